/*
 * Launches the game against a loopback server, joins the meadow map and follows the one pending
 * upgrade from payment to a finished house, polling with StartGame.runUntil between checks. Two
 * tile scans carry the state: site finds the tile being built by its pendingKind, and houses
 * counts tiles that are already HOUSE_1. Between those polls the test runs a second
 * UpgradeBuildingAction on the same site by hand, then compares the site's phase and pendingKind
 * before and after.
 */
package clans.workshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import clans.ClansGame;
import clans.biome.Biome2;
import clans.biome.Resource;
import clans.k.a.sequence.UpgradeQueue;
import clans.village.ItemStock;
import clans.village.Tile2;
import clans.village.VillageStage;
import clans.village.Villager;
import intelligent.creatures.AndroidLauncher;
import intelligent.creatures.StartGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.LoopbackServer;

/**
 * The first house of a new village: the villager the stage sends walks to the centre, pays two wood and two
 * stone there, walks to the tile and builds, and the tile becomes a house; a second upgrade of the tile meanwhile
 * leaves the one under way alone.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    @Test
    public void upgradeIsPaidForAndBuilt() throws Exception {
        // Stopped in the finally block, so a failing assertion still frees port 9000 for the next
        // test.
        LoopbackServer server = new LoopbackServer(9000).start();
        try {
            AndroidLauncher launcher = StartGame.launch(0.002, 0.002);
            StartGame.joinMap(launcher, "meadow");
            VillageStage stage = ClansGame.getInstance().mediumMap;
            int builders = 0;
            for (Villager villager : stage.getVillagerManager().getAllPersonsWithPending()) {
                // Counts villagers whose next queued action is an UpgradeQueue; exactly one
                // builder is expected.
                builders += villager.actionQueue.peekNext() instanceof UpgradeQueue ? 1 : 0;
            }
            assertEquals(1, builders);
            ItemStock centre = stage.getVillage().center.hoverTooltip;
            assertEquals(2, centre.getTotalCount(Resource.WOOD).intValue());
            assertEquals(2, centre.getTotalCount(Resource.STONE).intValue());

            // runUntil returns the condition's last value, so the assertion fails if the stock is
            // not emptied within 30000 ms of game time.
            assertTrue("paid for", StartGame.runUntil(30000, () -> centre.getTotalCount(Resource.WOOD) == 0
                    && centre.getTotalCount(Resource.STONE) == 0));
            // Checked right after payment, while the builder is still on its way to the tile.
            assertTrue("not built before the builder gets there", houses(stage) == 0);

            // A phase above zero means building has started on the tile that site finds.
            assertTrue("under way", StartGame.runUntil(60000, () -> site(stage) != null && site(stage).phase > 0));
            Tile2 site = site(stage);
            // Saved so the second upgrade can be shown to leave it unchanged.
            float phase = site.phase;
            UpgradeBuildingAction second = new UpgradeBuildingAction(stage.getVillagerManager().getVillagers().get(0),
                    site, site.getTileKind().getUpgrade(Biome2.HOUSE_1));
            // The second action is driven to completion directly through adjust and finish with no
            // elapsed time, not through a villager's queue.
            second.adjust(0f);
            second.finish();
            assertTrue(second.isCompleted());
            // A delta of 0 demands the exact same float.
            assertEquals("a second upgrade of the tile leaves the one under way alone", phase, site.phase, 0f);
            assertSame(Biome2.HOUSE_1, site.pendingKind);
            assertTrue("built", StartGame.runUntil(60000, () -> houses(stage) == 1));
        } finally {
            server.stop();
        }
    }

    /**
     * The first tile in the village's list whose pendingKind is set, or null when none is.
     */
    private static Tile2 site(VillageStage stage) {
        for (Tile2 tile : stage.getVillage().tiles) {
            if (tile.pendingKind != null) {
                return tile;
            }
        }
        return null;
    }

    private static int houses(VillageStage stage) {
        int n = 0;
        for (Tile2 tile : stage.getVillage().tiles) {
            n += tile.getTileKind() == Biome2.HOUSE_1 ? 1 : 0;
        }
        return n;
    }
}
