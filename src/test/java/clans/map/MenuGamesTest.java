/*
 * Runs the main menu against a loopback server. Village.join enters a game first, and switchScreen
 * then returns to the menu, where the meadow slot is looked up afresh through meadow() after each
 * switch. The game's name is recorded before leaving, so that continuing can be checked against
 * it. Deletion is then checked on the slot object that was tapped.
 */
package clans.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import clans.ClansGame;
import clans.f.deletegame.DeleteGameDialog;
import clans.f.deletegame.DeleteGameWindow;
import clans.ui.Village;
import intelligent.creatures.AndroidLauncher;
import intelligent.creatures.StartGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.LoopbackServer;

/** The main menu's slot, action and delete controls: a slot's details, joining, continuing and deleting its game. */
@RunWith(RobolectricTestRunner.class)
public class MenuGamesTest {

	/**
	 * Waits, with a limit of 10000, until the menu has a meadow slot whose map data is loaded,
	 * then returns that slot; the result of runUntil is not checked here.
	 */
	private static MapView meadow() throws InterruptedException {
		StartGame.runUntil(10000, () -> ClansGame.getInstance().mainMenu.mapSlots.containsKey("meadow")
				&& ClansGame.getInstance().mainMenu.mapSlots.get("meadow").mapData2.map != null);
		return ClansGame.getInstance().mainMenu.mapSlots.get("meadow");
	}

	@Test
	public void slotShowsDetailsAndJoinsContinuesAndDeletesItsGame() throws Exception {
		LoopbackServer server = Village.serve();
		try {
			AndroidLauncher launcher = Village.join();
			// Kept so the continue below can be shown to resume this game rather than start
			// another.
			String gameId = ClansGame.getInstance().mapInfo.getName();

			// Back in the menu the slot holds the game; its action button continues it.
			ClansGame.getInstance().switchScreen();
			MapView slot = meadow();
			assertNotNull(slot.mapData2.game);
			// A first tap on the slot only shows its details; the action button inside the slot is
			// tapped next.
			StartGame.tap(launcher, ClansGame.getInstance().mainMenu, slot);
			assertTrue("a tap shows the details", slot.showDetails);
			StartGame.tap(launcher, ClansGame.getInstance().mainMenu, Village.findIn(slot, MapActionButton.class));
			// A non-null mediumMap marks that the game screen is back.
			StartGame.runUntil(10000, () -> ClansGame.getInstance().mediumMap != null);
			assertEquals("the same game goes on", gameId, ClansGame.getInstance().mapInfo.getName());

			// Delete: the button opens the confirmation; confirming deletes the game on the server and here.
			ClansGame.getInstance().switchScreen();
			MapSelectScreen menu = ClansGame.getInstance().mainMenu;
			slot = meadow();
			StartGame.tap(launcher, menu, slot);
			StartGame.tap(launcher, menu, Village.findIn(slot, MapDeleteButton.class));
			StartGame.run(600, () -> { });
			DeleteGameWindow window = Village.find(menu, DeleteGameWindow.class);
			assertNotNull(window);
			StartGame.tap(launcher, menu, Village.findIn(window, DeleteGameDialog.class));
			// slot is reassigned above, so the lambda needs this unchanging copy to capture it.
			MapView deleted = slot;
			assertTrue(StartGame.runUntil(5000, () -> deleted.mapData2.game == null));
			// Deleting the game also hides the slot's details.
			assertFalse(deleted.showDetails);
		} finally {
			server.stop();
		}
	}
}
