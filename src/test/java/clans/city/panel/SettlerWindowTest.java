/*
 * Runs the game against a loopback server on port 9000, joins the meadow map, and reaches the
 * settler window through simulated presses on the HUD and the village stage. Slide panels still
 * open on the HUD are closed first. The test then waits for a non-warehouse tile with people on
 * it, enters the upgrade mode through the TileCostActor, presses that tile, and presses the
 * ActionButton inside the ClanListWindow that opens. The server is stopped in finally, so it also
 * stops when an assertion fails.
 */
package clans.city.panel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import clans.ClansGame;
import clans.GameTouch;
import clans.garden.ui.TileCostActor;
import clans.h.c.clanlist.ClanListWindow;
import clans.ui.MainScreen;
import clans.ui.action.ActionButton;
import clans.village.Tile2;
import clans.village.VillageStage;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.e;
import intelligent.creatures.AndroidLauncher;
import intelligent.creatures.StartGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.LoopbackServer;

/** An owned tile tapped in the upgrade mode lists its people; a villager's button there opens the settler window. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class SettlerWindowTest {

	@Test
	public void aTilesVillagerButtonOpensTheSettlerWindow() throws Exception {
		LoopbackServer server = new LoopbackServer(9000).start();
		try {
			AndroidLauncher launcher = StartGame.launch(0.002, 0.002);
			StartGame.joinMap(launcher, "meadow");
			VillageStage village = ClansGame.getInstance().mediumMap;
			MainScreen hud = ClansGame.getInstance().smallMap;
			StartGame.run(2000, () -> { });
			// At most four closing taps are made, and the loop stops early once no SlidePanel is
			// found on the HUD.
			for (int i = 0; i < 4 && StartGame.find(hud, clans.panel.SlidePanel.class) != null; i++) {
				GameTouch.closeTopPanel(launcher, hud);
			}
			// The game runs for up to 15 seconds of game time until some tile has people.
			// peopledTile is called again at the press rather than reusing this result.
			assertTrue("a tile has people", StartGame.runUntil(15000, () -> peopledTile(village) != null));

			// Owned tiles take taps in the upgrade mode (in NORMAL mode Tile2's hit test refuses them).
			GameTouch.press(launcher, hud, StartGame.find(hud, TileCostActor.class));
			GameTouch.press(launcher, village, peopledTile(village));
			ClanListWindow tile = StartGame.find(hud, ClanListWindow.class);
			assertNotNull("the tile lists its people", tile);
			// One second of game time runs before the button inside the list is pressed.
			StartGame.run(1000, () -> { });
			GameTouch.press(launcher, hud, StartGame.find(tile, ActionButton.class));
			assertNotNull("the villager's button opens the settler window", StartGame.find(hud, CityWindow.class));
		} finally {
			server.stop();
		}
	}

	/**
	 * Returns the first tile, in the village's tile order, whose kind is not a warehouse and that
	 * has either a dweller or a non-empty occupant list. Returns null when no tile qualifies.
	 */
	private static Tile2 peopledTile(VillageStage village) {
		for (Tile2 t : village.getVillage().tiles) {
			if (!t.getTileKind().warehouse && (t.getDweller() != null || !t.getOccupants().isEmpty())) {
				return t;
			}
		}
		return null;
	}
}
