package clans.ui;

import clans.ClansGame;
import com.badlogic.gdx.f.a.b_2;
import intelligent.creatures.AndroidLauncher;
import intelligent.creatures.StartGame;
import java.net.BindException;
import server.LoopbackServer;

/** Fixture for the HUD and menu tests: the server stand-in, the launched game, and look-ups among a stage's actors. */
public final class Village {

	private Village() {
	}

	/** The server stand-in on port 9000, waiting while another test JVM on this machine holds the port. */
	public static LoopbackServer serve() throws Exception {
		for (int i = 0;; i++) {
			try {
				return new LoopbackServer(9000).start();
			} catch (BindException e) {
				if (i > 600) {
					throw e;
				}
				Thread.sleep(1000);
			}
		}
	}

	/** Launches the game near the maps' origin and joins the meadow map; returns with the village and its HUD open. */
	public static AndroidLauncher join() throws InterruptedException {
		AndroidLauncher launcher = StartGame.launch(0.002, 0.002);
		StartGame.runUntil(10000, () -> ClansGame.getInstance().mainMenu != null
				&& ClansGame.getInstance().mainMenu.mapSlots.containsKey("meadow"));
		StartGame.joinMap(launcher, "meadow");
		StartGame.runUntil(5000, () -> ClansGame.getInstance().smallMap != null);
		return launcher;
	}

	/** The first actor of the given class on the stage, or null. */
	public static <T> T find(com.badlogic.gdx.f.a.h stage, Class<T> type) {
		for (b_2 actor : stage.t()) {
			if (type.isInstance(actor)) {
				return type.cast(actor);
			}
		}
		return null;
	}
}
