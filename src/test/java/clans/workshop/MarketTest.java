package clans.workshop;

import static org.junit.Assert.assertTrue;

import clans.ClansGame;
import clans.biome.Resource;
import clans.k.a.sequence.GoToMarketQueue;
import clans.k.a.sequence.GoingHomeQueue;
import clans.village.VillageStage;
import clans.village.Villager;
import intelligent.creatures.AndroidLauncher;
import intelligent.creatures.StartGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.LoopbackServer;

/**
 * Food in the village's stock: a villager with a home goes to the market, carries it home, and at night walks
 * home and sleeps until the village's day ends.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {

    @Test
    public void villagersFetchFromTheMarketAndGoHomeAtNight() throws Exception {
        LoopbackServer server = new LoopbackServer(9000).start();
        try {
            AndroidLauncher launcher = StartGame.launch(0.002, 0.002);
            StartGame.joinMap(launcher, "meadow");
            VillageStage stage = ClansGame.getInstance().mediumMap;
            Villager villager = stage.getVillagerManager().getVillagers().get(0);
            assertTrue("the first house is his", StartGame.runUntil(60000, () -> villager.getHome() != null));
            // the warehouse lets the village eat what arrives while it is hungry; the rest waits for the market
            stage.getResources().addItems(Resource.POOR_VEGETABLE, 8);
            int left = stage.getResources().getTotalCount(Resource.POOR_VEGETABLE);
            assertTrue(left > 0);

            boolean[] went = {false};
            assertTrue("carried home from the market", StartGame.runUntil(240000, () -> {
                went[0] |= villager.actionQueue.peekNext() instanceof GoToMarketQueue;
                return villager.getHome().hoverTooltip.getTotalCount(Resource.POOR_VEGETABLE) > 0;
            }));
            assertTrue(went[0]);
            assertTrue(stage.getResources().getTotalCount(Resource.POOR_VEGETABLE) < left);

            assertTrue(StartGame.runUntil(120000, () -> !stage.clock.isDaytime()));
            int day = stage.clock.day;
            assertTrue("walks home", StartGame.runUntil(10000, () -> villager.actionQueue.peekNext() instanceof GoingHomeQueue));
            assertTrue("sleeps, and the night ends", StartGame.runUntil(20000, () -> stage.clock.day == day + 1));
            assertTrue(stage.clock.isDaytime());
        } finally {
            server.stop();
        }
    }
}
