package clans.web.locations;

import static org.junit.Assert.assertTrue;

import clans.ClansGame;
import clans.ui.Village;

import intelligent.creatures.StartGame;

import server.LoopbackServer;

/**
 * Fixture: the server stand-in where version.txt points the game; the player joins the map meadow and the new
 * village's first save comes back. The game keeps its state in statics: once per class.
 */
final class JoinedMeadow {

	private JoinedMeadow() {
	}

	static LoopbackServer start() throws Exception {
		LoopbackServer server = Village.serve();
		try {
			intelligent.creatures.AndroidLauncher launcher = StartGame.launch(0.002, 0.002);
			StartGame.joinMap(launcher, "meadow");
			assertTrue("the new village is saved",
					StartGame.runUntil(10000, () -> ClansGame.getInstance().mediumMap.siegeManager.synced));
			return server;
		} catch (RuntimeException | Error e) {
			server.stop();
			throw e;
		}
	}
}
