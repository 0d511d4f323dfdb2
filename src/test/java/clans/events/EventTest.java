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
import intelligent.creatures.AndroidLauncher;
import intelligent.creatures.StartGame;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.LoopbackServer;

/**
 * A build-resources event kept in the store for the village's own tile (as the saver writes the events it holds)
 * is consumed when the stage loads the events: its dialog shows and the centre gets two wood and two stone.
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
}
