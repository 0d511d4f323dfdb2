/*
 * Starts the launcher against a loopback server on port 9000 and waits for the main menu to list
 * the meadow and fjord maps and to load meadow's map data. It then joins meadow through
 * StartGame.joinMap. The checks show that the main menu is cleared, the village stage is set and
 * the map type reads meadow.
 */
package intelligent.creatures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import clans.ClansGame;
import clans.map.MapView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.LoopbackServer;

/** The start as the device runs it: the main menu shows the server's maps, and joining one opens its village. */
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    @Test
    public void joiningAMapFromTheMainMenuOpensTheVillage() throws Exception {
        LoopbackServer server = new LoopbackServer(9000).start();
        try {
            AndroidLauncher launcher = StartGame.launch(0.002, 0.002);
            // The maps arrive from the server asynchronously, so the test polls for up to 10000 ms
            // instead of reading the menu at once.
            assertTrue("the menu shows the server's maps", StartGame.runUntil(10000, () ->
                    ClansGame.getInstance().mainMenu.mapSlots.keySet().containsAll(java.util.List.of("meadow", "fjord"))));
            MapView meadow = ClansGame.getInstance().mainMenu.mapSlots.get("meadow");
            assertTrue(StartGame.runUntil(10000, () -> meadow.mapData2.map != null));
            // No village exists before joining, which makes the later non-null check meaningful.
            assertNull(ClansGame.getInstance().mediumMap);

            StartGame.joinMap(launcher, "meadow");

            ClansGame game = ClansGame.getInstance();
            assertNotNull("joining opens the village", game.mediumMap);
            // Joining replaces the menu: its field goes back to null.
            assertNull(game.mainMenu);
            assertEquals("meadow", game.mapInfo.getType());
        } finally {
            server.stop();
        }
    }
}
