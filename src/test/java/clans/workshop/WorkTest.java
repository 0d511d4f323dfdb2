package clans.workshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import clans.ClansGame;
import clans.biome.Landscape2;
import clans.biome.ProductionType2;
import clans.biome.Resource;
import clans.k.a.sequence.GoToWorkQueue;
import clans.ui.cost.CostSlot;
import clans.ui.cost.ItemListWindow;
import clans.village.Tile2;
import clans.village.TileAction;
import clans.village.VillageStage;
import clans.village.Villager;
import intelligent.creatures.AndroidLauncher;
import intelligent.creatures.StartGame;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.LoopbackServer;

/** A job given through the workplace choice: the villager walks to the tile and its work fills the village's stock. */
@RunWith(RobolectricTestRunner.class)
public class WorkTest {

    @Test
    public void assignedVillagerWalksToWorkAndTheTileProducesIntoTheStock() throws Exception {
        LoopbackServer server = new LoopbackServer(9000).start();
        try {
            AndroidLauncher launcher = StartGame.launch(0.002, 0.002);
            StartGame.joinMap(launcher, "meadow");
            VillageStage stage = ClansGame.getInstance().mediumMap;
            Villager villager = stage.getVillagerManager().getVillagers().get(0);
            Tile2 forest = giveJob(launcher, stage, villager, Landscape2.WOOD);
            assertEquals(forest, villager.getJob());
            assertEquals(Landscape2.WOOD, villager.getTalkTarget());

            assertTrue("walks to work", StartGame.runUntil(90000, () -> villager.actionQueue.peekNext() instanceof GoToWorkQueue
                    && ((GoToWorkQueue) villager.actionQueue.peekNext()).hasSingleAction()));
            int wood = stage.getVillage().center.hoverTooltip.getTotalCount(Resource.WOOD);
            assertTrue("the wood reaches the stock", StartGame.runUntil(60000,
                    () -> stage.getVillage().center.hoverTooltip.getTotalCount(Resource.WOOD) > wood));
            assertEquals(forest, villager.getJob());
        } finally {
            server.stop();
        }
    }

    /**
     * Gives the villager the job of the given production on the first tile that offers it: what the workplace panel
     * and then the tile do in this mode (a tap on the tile itself may land on the HUD, where the map is random), then
     * a tap on the production's slot of the window. Returns the tile.
     */
    public static Tile2 giveJob(AndroidLauncher launcher, VillageStage stage, Villager villager, Landscape2 type)
            throws InterruptedException {
        Tile2 site = null;
        int slot = -1;
        for (Tile2 tile : stage.getVillage().tiles) {
            List<ProductionType2> offered = tile.getTileKind().getProductions(tile.getResource(),
                    stage.getVillage().getBiome());
            for (int i = 0; i < offered.size() && site == null; i++) {
                if (offered.get(i).type == type) {
                    site = tile;
                    slot = i;
                }
            }
        }
        stage.eventLog.selectedVillager = villager;
        stage.eventLog.mode = TileAction.SELECT_PRODUCTION;
        stage.pause();
        assertTrue(site.canPlaceSelected());
        ItemListWindow window = new ItemListWindow(site);
        ClansGame.getInstance().getSmallMap().b(window);
        StartGame.run(1000, () -> { }); // the window slides in
        List<CostSlot> slots = StartGame.findAll(window, CostSlot.class);
        StartGame.tap(launcher, ClansGame.getInstance().getSmallMap(), slots.get(slot));
        return site;
    }
}
