/*
 * Uses a loopback server and MenuFixture to save a meadow game and open its slot, then presses the
 * slot's delete button and the DeleteGameDialog inside the confirmation window. The test then
 * waits up to five seconds for the game's schedule rows to leave the local store. It also checks
 * that the village rows are gone and that the meadow slot comes back without a game. Both store
 * lookups filter on gameId, using the name of the saved game.
 */
package clans.f.deletegame;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import clans.ClansGame;
import clans.GameTouch;
import clans.db.tables.GameDao;
import clans.db.tables.VillageMapper;
import clans.f.MenuFixture;
import clans.map.MapDeleteButton;
import clans.map.MapView;
import clans.store.KeyValueStore;
import clans.store.model.ScheduleRecord;
import clans.store.model.VillageRecord;
import com.badlogic.gdx.f.a.b_2;
import intelligent.creatures.AndroidLauncher;
import intelligent.creatures.StartGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.LoopbackServer;

/** Deleting a game from its map slot: the server confirms, the game and its villages leave the local store. */
@RunWith(RobolectricTestRunner.class)
public class DeleteGameTest {

	@Test
	public void confirmingTheDeleteWindowDeletesTheGameOnTheServerAndLocally() throws Exception {
		LoopbackServer server = new LoopbackServer(9000).start();
		try {
			AndroidLauncher launcher = StartGame.launch(0.002, 0.002);
			MapView meadow = MenuFixture.meadowWithAGame(launcher);
			String gameId = meadow.mapData2.game.getName();
			// This precondition matters: without village rows for this game, the emptiness check
			// at the end would prove nothing.
			assertTrue(!villages(gameId).isEmpty());

			GameTouch.press(launcher, ClansGame.getInstance().mainMenu, MenuFixture.child(meadow, MapDeleteButton.class));
			DeleteGameWindow window = ClansGame.getInstance().mainMenu.dialog;
			assertNotNull("the delete button opens the confirmation", window);
			// One second of game time passes before the confirmation's children are searched.
			StartGame.run(1000, () -> { });
			b_2 confirm = null;
			// The dialog sits one level down, inside a group child of the window. If several
			// match, the last one found is kept, and if none match, confirm stays null.
			for (b_2 panel : window.U().toArray()) {
				if (panel instanceof com.badlogic.gdx.f.a.e) {
					for (b_2 child : ((com.badlogic.gdx.f.a.e) panel).U().toArray()) {
						if (child instanceof DeleteGameDialog) {
							confirm = child;
						}
					}
				}
			}
			GameTouch.press(launcher, ClansGame.getInstance().mainMenu, confirm);

			// The schedule rows are read through the handler that KeyValueStore registers for
			// ScheduleRecord.
			assertTrue("the server's reply deletes the game", StartGame.runUntil(5000,
					() -> ((GameDao) KeyValueStore.handlers.get(ScheduleRecord.class)).findWhere("gameId='" + gameId + "'").isEmpty()));
			assertTrue(villages(gameId).isEmpty());
			assertTrue(StartGame.runUntil(5000, () -> ClansGame.getInstance().mainMenu.mapSlots.containsKey("meadow")));
			// The slot is fetched again from mapSlots instead of reusing the earlier meadow
			// reference, and its game must be null.
			assertNull(ClansGame.getInstance().mainMenu.mapSlots.get("meadow").mapData2.game);
		} finally {
			server.stop();
		}
	}

	/**
	 * Returns the village rows of one game, read through the handler that KeyValueStore registers
	 * for VillageRecord.
	 */
	private static java.util.List<VillageRecord> villages(String gameId) {
		return ((VillageMapper) KeyValueStore.handlers.get(VillageRecord.class)).findWhere("gameId='" + gameId + "'");
	}
}
