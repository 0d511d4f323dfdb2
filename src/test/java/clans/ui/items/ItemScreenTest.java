/*
 * Drives a settler's item screen from end to end, in a game run under Robolectric against a
 * loopback server. One stock item is taken up with the slot and confirm buttons, then put back
 * with the toggle and confirm buttons. The test then checks the settler's held item, the in-memory
 * inventory, and the key-value store's records: the settler's row must lose the item and the stock
 * row must count it once. open reuses the settlers window when it is still shown and otherwise
 * taps the profile button first.
 */
package clans.ui.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import clans.ClansGame;
import clans.biome.Upgrade;
import clans.garden.ui.ProfileButton;
import clans.store.KeyValueStore;
import clans.store.model.ListRecord;
import clans.store.model.ScheduleRecord;
import clans.ui.MainScreen;
import clans.ui.Village;
import clans.ui.screen.settlers.SettlersWindow;
import clans.ui.screen.settlers.WeaponButton;
import clans.village.VillageStage;
import clans.village.Villager;
import intelligent.creatures.AndroidLauncher;
import intelligent.creatures.StartGame;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.LoopbackServer;

/**
 * A settler's item screen, opened from the settlers window: an item of the village's stock taken up with its slot and
 * confirm, then put back with the toggle and confirm, is saved in the stock alone.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemScreenTest {

	@Test
	public void anItemTakenUpAndPutBackIsSavedInTheStockAlone() throws Exception {
		LoopbackServer server = Village.serve();
		try {
			AndroidLauncher launcher = Village.join();
			MainScreen hud = ClansGame.getInstance().smallMap;
			VillageStage village = ClansGame.getInstance().mediumMap;
			// The enum's first constant is used, so Upgrade must have at least one value.
			Upgrade item = Upgrade.values()[0];
			// Putting the item into the stock gives the slot something to take up.
			village.inventory.add(item);

			ItemScreen screen = open(launcher, hud);
			// This settler is compared after the second open, so both opens must land on the same
			// villager.
			Villager settler = screen.game;
			Village.tap(launcher, hud, Village.findIn(screen, SlotButton.class));
			Village.tap(launcher, hud, Village.findIn(screen, ConfirmButton.class));
			assertEquals("taken up", item, settler.getNeeds().getHeldItem());
			// Lets the game run with an empty callback so the take-up settles before the screen is
			// opened again.
			StartGame.run(1000, () -> { });

			screen = open(launcher, hud);
			assertEquals(settler, screen.game);
			Village.tap(launcher, hud, Village.findIn(screen, ToggleButton.class));
			Village.tap(launcher, hud, Village.findIn(screen, ConfirmButton.class));
			assertNull("put back", settler.getNeeds().getHeldItem());
			// Exactly one copy must remain, so putting the item back must not duplicate it.
			assertEquals(1, Collections.frequency(village.inventory, item));
			// The villageId filter limits the rows to this village, and only the row named after
			// the settler's title is checked.
			for (Object row : KeyValueStore.handlers.get(ListRecord.class).findWhere("villageId='" + village.identity.getVillageId() + "'")) {
				if (((ListRecord) row).getName().equals(settler.title)) {
					assertNull("the save gives it to the settler no more", ((ListRecord) row).getItem());
				}
			}
			// get(0) needs at least one stock row for the map, or it throws
			// IndexOutOfBoundsException.
			List<?> stock = KeyValueStore.handlers.get(ScheduleRecord.class).findWhere("gameId='" + ClansGame.getInstance().mapInfo.getName() + "'");
			assertEquals("and in the stock once", 1, Collections.frequency(((ScheduleRecord) stock.get(0)).getTasks(), item));
		} finally {
			// The server is stopped even when an assertion fails.
			server.stop();
		}
	}

	/** The first settler's weapon button in the settlers window, which the HUD's profile button opens. */
	private static ItemScreen open(AndroidLauncher launcher, MainScreen hud) throws InterruptedException {
		SettlersWindow window = Village.find(hud, SettlersWindow.class);
		// Only when no settlers window is found is the profile button tapped, and then the game
		// runs before the window is looked up again.
		if (window == null) {
			Village.tap(launcher, hud, Village.find(hud, ProfileButton.class));
			StartGame.run(600, () -> { });
			window = Village.find(hud, SettlersWindow.class);
		}
		Village.tap(launcher, hud, Village.findIn(window, WeaponButton.class));
		StartGame.run(600, () -> { });
		ItemScreen screen = Village.find(hud, ItemScreen.class);
		assertNotNull("the weapon button opens the item screen", screen);
		return screen;
	}
}
