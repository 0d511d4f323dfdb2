package clans.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import clans.ClansGame;
import clans.biome.Resource;
import clans.store.KeyValueStore;
import clans.db.tables.MapEventDao;
import clans.store.model.StampedRecord;
import clans.village.ItemStock;
import clans.village.VillageStage;
import clans.village.Villager;
import intelligent.creatures.AndroidLauncher;
import intelligent.creatures.StartGame;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.LoopbackServer;

/**
 * A build-resources event kept in the store for the village's own tile (as the saver writes the events it holds)
 * is consumed when the stage loads the events: its dialog shows and the centre gets two wood and two stone.
 * A sick settler's second phase takes a settler from the world, and what it carried stays in the village.
 */
@RunWith(RobolectricTestRunner.class)
public class EventTest {

    @Test
    public void eventOnTheVillageTileAppliesItsEffect() throws Exception {
        LoopbackServer server = new LoopbackServer(9000).start();
        try {
            AndroidLauncher launcher = StartGame.launch(0.002, 0.002);
            StartGame.joinMap(launcher, "meadow");
            VillageStage stage = ClansGame.getInstance().mediumMap;
            StartGame.run(1000, () -> { });
            ItemStock centre = stage.getResources();
            int wood = centre.getTotalCount(Resource.WOOD), stone = centre.getTotalCount(Resource.STONE);
            int dialogs = ClansGame.getInstance().getSmallMap().t().b;

            StampedRecord stored = new StampedRecord();
            stored.setKey(KeyValueStore.randomHex(4));
            stored.setValue(ClansGame.getInstance().mapInfo.getName());
            stored.setLabel(stage.getVillage().x + "/" + stage.getVillage().y);
            stored.setText(EventType.BUILD_RESOURCES.name());
            ((MapEventDao) KeyValueStore.handlers.get(StampedRecord.class)).insertAll(List.of(stored));
            stage.weatherSystem.reload();

            assertEquals(wood + 2, centre.getTotalCount(Resource.WOOD).intValue());
            assertEquals(stone + 2, centre.getTotalCount(Resource.STONE).intValue());
            assertTrue("the consume dialog shows", ClansGame.getInstance().getSmallMap().t().b > dialogs);
            assertTrue("consumed, not kept", stage.weatherSystem.getEventsAt(stage.getVillage().x, stage.getVillage().y).isEmpty());
        } finally {
            server.stop();
        }
    }

    /** A settler who dies of the second phase of a sickness without a home leaves all that it carried in the centre. */
    @Test
    public void aHomelessSettlerWhoDiesLeavesItsLongTermStockInTheCentre() throws Exception {
        LoopbackServer server = new LoopbackServer(9000).start();
        try {
            AndroidLauncher launcher = StartGame.launch(0.002, 0.002);
            StartGame.joinMap(launcher, "meadow");
            VillageStage stage = ClansGame.getInstance().mediumMap;
            StartGame.run(1000, () -> { });
            List<Villager> present = new ArrayList<>(stage.getVillagerManager().getPresentPersons());
            Map<Villager, Integer> carried = new HashMap<>();
            for (Villager v : present) {
                v.assignHome(null);
                v.getNeeds().longNeeds.addItem(Resource.STONE);
                carried.put(v, v.getNeeds().shortTermNeeds.getTotalCount(Resource.STONE)
                        + v.getNeeds().mediumNeeds.getTotalCount(Resource.STONE) + v.getNeeds().longNeeds.getTotalCount(Resource.STONE));
            }
            int stone = stage.getResources().getTotalCount(Resource.STONE);

            new SickSettlerEvent(false, true).apply(stage);

            present.removeAll(stage.getVillagerManager().getPresentPersons());
            assertEquals("one settler dies", 1, present.size());
            assertTrue(carried.get(present.get(0)) > 0);
            assertEquals(stone + carried.get(present.get(0)), stage.getResources().getTotalCount(Resource.STONE).intValue());
        } finally {
            server.stop();
        }
    }
}
