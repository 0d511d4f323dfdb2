package clans.web.locations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import clans.ClansGame;
import clans.messages.NotificationCard;
import clans.store.KeyValueStore;
import clans.village.VillageManager;

import intelligent.creatures.StartGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.LoopbackServer;

/** The game's village sync (LocationsHelper.saveVillage) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SavedVillageTest {

	@Test
	public void villageSavedByOnePlayerIsSeenByAnother() throws Exception {
		LoopbackServer server = JoinedMeadow.start();
		try {
			ClansGame game = ClansGame.getInstance();
			String first = game.playerId;
			// Another player on the same tile: the game's periodic save (ToggleTask) under that player's identity.
			game.playerId = "another";
			KeyValueStore.upsertKey("instanceId", "another-instance");
			game.setMediumMapInputEnabled(false);

			VillageManager sync = game.mediumMap.siegeManager;
			assertTrue(StartGame.runUntil(10000, () -> !sync.villages.isEmpty()));
			assertEquals(1, sync.villages.size());
			assertEquals(first, sync.villages.get(0).getPlayerId());
			assertEquals((Integer) game.mediumMap.getVillage().x, sync.villages.get(0).getX());

			// A third player on the tile sees both; of them only the second one's village is new to this game.
			for (NotificationCard card : game.smallMap.messages.getItems()) {
				card.A();
			}
			game.playerId = "third";
			KeyValueStore.upsertKey("instanceId", "third-instance");
			sync.saveVillage(false);
			assertTrue(StartGame.runUntil(10000, () -> {
				// Other cards are cleared meanwhile, since each card shown makes the next one likelier to be skipped.
				for (NotificationCard card : game.smallMap.messages.getItems()) {
					if (!card.getName().contains("founded a new village")) {
						card.A();
					}
				}
				return sync.villages.size() == 2;
			}));
			assertEquals(1, game.smallMap.messages.getItems().size());
		} finally {
			server.stop();
		}
	}
}
