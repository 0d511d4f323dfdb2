/*
 * Runs the real game loop on a freshly joined map through the first nightfall and into day 2,
 * checking the clock and that no villager is left paused.
 */
package clans.village;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import clans.ClansGame;
import intelligent.creatures.StartGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.LoopbackServer;

/** The game's own loop runs the village's day: at nightfall everyone sleeps, and once all do the next day starts. */
@RunWith(RobolectricTestRunner.class)
public class VillageDayTest {

    @Test
    public void aDayPassesAndTheNextDayStartsOnceEveryoneSleeps() throws Exception {
        LoopbackServer server = new LoopbackServer(9000).start();
        try {
            StartGame.joinMap(StartGame.launch(0.002, 0.002), "meadow");
            VillageStage stage = ClansGame.getInstance().mediumMap;
            // A new village starts on day 1, in daytime.
            assertEquals(1, stage.clock.day);
            assertTrue(stage.clock.isDaytime());

            // The wait for dusk is up to 70000, and the day number must still be 1 once night has
            // fallen.
            assertTrue("night falls", StartGame.runUntil(70000, () -> !stage.clock.isDaytime()));
            assertEquals(1, stage.clock.day);
            // The next morning has a shorter wait of up to 30000, since it needs only everyone
            // asleep.
            assertTrue("the next day starts", StartGame.runUntil(30000, () -> stage.clock.day == 2));

            assertTrue("a new morning", stage.clock.isDaytime());
            float elapsed = stage.clock.getTotalElapsed();
            // The total is bounded on both sides: it must be at least 60 and under 120.
            assertTrue("the rest of the night was skipped: " + elapsed, elapsed >= 60f && elapsed < 120f);
            // getAllPersonsWithPending also includes the player waiting to be placed, so that
            // person is checked for being woken too.
            for (Villager v : stage.getVillagerManager().getAllPersonsWithPending()) {
                assertFalse("everyone is woken", v.paused);
            }
        } finally {
            server.stop();
        }
    }
}
