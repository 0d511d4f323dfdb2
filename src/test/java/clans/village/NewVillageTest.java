/*
 * Joins the map meadow for the first time, in a game against a loopback server on port 9000, and
 * checks the new village in stages. With updates held off, it checks the centre tile in the middle
 * of the board, the starting wood and stone, one pending player and one settler with no home. With
 * updates resumed, it waits for that settler's house. It then moves the player into the same house
 * and calls the private updateSupplyTrips through reflection to check that the shared home gets a
 * single market trip.
 */
package clans.village;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.timer.BoundedValue;
import clans.ClansGame;
import clans.biome.Biome2;
import clans.biome.Resource;
import intelligent.creatures.StartGame;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.LoopbackServer;

/** A first join of a map opens a new village on a generated board: its centre, its first settlers, then their home. */
@RunWith(RobolectricTestRunner.class)
public class NewVillageTest {

    @Test
    public void aNewVillageHasItsCentreItsFirstSettlersAndTheirHome() throws Exception {
        LoopbackServer server = new LoopbackServer(9000).start();
        try {
            intelligent.creatures.AndroidLauncher launcher = StartGame.launch(0.002, 0.002);
            // The village takes no step until its start is read: running, its settler may pay for a house at once.
            ClansGame.getInstance().updateCount = 0;
            StartGame.joinMap(launcher, "meadow");
            VillageStage stage = ClansGame.getInstance().mediumMap;
            Village2 village = stage.getVillage();

            // Both flags must be set: the stage and the village each mark a board made on this
            // join.
            assertTrue(stage.newGame && village.isNew);
            // assertSame requires the very tile object at (7, 7), not just an equal one.
            assertSame("the centre is the middle of the 15x15 board", village.getTile(7, 7), village.center);
            assertEquals(Biome2.WAREHOUSE_1, village.center.getTileKind());
            assertTrue(village.tiles.contains(village.center) && stage.t().contains(village.center, true));
            assertEquals("the village starts with 2 wood and 2 stone", Integer.valueOf(2), stage.getResources().getAllCounts().get(Resource.WOOD));
            assertEquals(Integer.valueOf(2), stage.getResources().getAllCounts().get(Resource.STONE));

            PersonRegistry persons = stage.getVillagerManager();
            assertEquals("the player waits to be placed", 1, persons.getPendingPersons().size());
            // The pending person is the player, marked by the saved flag on its needs.
            assertTrue(persons.getPendingPersons().get(0).getNeeds().saved);
            assertEquals("one settler lives in the village", 1, persons.getVillagers().size());
            Villager settler = persons.getVillagers().get(0);
            assertTrue(stage.t().contains(settler, true));
            assertNull("no house stands yet", settler.getHome());

            // The settler builds a house from the starting stock, then moves in.
            ClansGame.getInstance().updateCount = 1;
            // Setting updateCount to 1 lets the game step again, and the test fails if no home is
            // set within the wait.
            assertTrue(StartGame.runUntil(60000, () -> settler.getHome() != null));
            Tile2 home = settler.getHome();
            assertEquals(Biome2.HOUSE_1, home.getTileKind());
            assertTrue(home.getOccupants().contains(settler));
            // The settler's house is also the first home that the registry lists.
            assertEquals(home, persons.getHomes().get(0));

            // With the player moved in too and food in stock, the shared home sends one villager to the market.
            Villager player = persons.getPendingPersons().get(0);
            // Placing the player in the settler's house makes the two share it.
            player.assignHome(home, stage);
            // Adds 50 of the first resource that meets some need, so there is food to fetch; get()
            // throws if no resource has a need.
            stage.getResources().addItems(Arrays.stream(Resource.values()).filter(r -> r.getNeed() != null).findFirst().get(), 50);
            // Pausing and emptying both queues means any task counted afterwards was made by the
            // supply update below.
            stage.pause();
            settler.actionQueue.clear();
            player.actionQueue.clear();
            // The private raidTimer is replaced with a new BoundedValue(1f) through reflection
            // before that update runs.
            Field timer = VillageStage.class.getDeclaredField("raidTimer");
            timer.setAccessible(true);
            timer.set(stage, new BoundedValue(1f));
            Method supplyTrips = VillageStage.class.getDeclaredMethod("updateSupplyTrips", float.class);
            supplyTrips.setAccessible(true);
            supplyTrips.invoke(stage, 2f);
            // Two villagers share one home, so the tasks across both queues must add up to 1, not
            // 2.
            assertEquals("one trip for the shared home", 1, tasks(settler) + tasks(player));
        } finally {
            server.stop();
        }
    }

    /**
     * Counts a villager's tasks in all three states that the action queue reports: active, waiting
     * and current.
     */
    private static int tasks(Villager villager) {
        return villager.actionQueue.getActiveCount() + villager.actionQueue.getWaitingCount()
                + villager.actionQueue.getCurrentCount();
    }
}
