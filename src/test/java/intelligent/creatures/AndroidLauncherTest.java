package intelligent.creatures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import clans.ClansGame;
import clans.map.MapActionButton;
import clans.map.MapView;
import clans.store.KeyValueStore;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.math.Vector2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.LoopbackServer;

/** The start as the device runs it: the main menu shows the server's maps, and joining one opens its village. */
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    private static void tap(AndroidLauncher launcher, b_2 actor) throws InterruptedException {
        float x = actor.I() / 2, y = actor.J() / 2;
        for (b_2 a = actor; a != null; a = a.E()) {
            x += a.G();
            y += a.H();
        }
        Vector2 screen = ClansGame.getInstance().mainMenu.y().project(new Vector2(x, y));
        View view = ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        view = ((ViewGroup) view).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, screen.x, screen.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, screen.x, screen.y, 0));
        StartGame.run(200, () -> { });
    }

    @Test
    public void joiningAMapFromTheMainMenuOpensTheVillage() throws Exception {
        LoopbackServer server = new LoopbackServer(9000).start();
        try {
            AndroidLauncher launcher = StartGame.launch(0.002, 0.002);
            // A returning player: the menu tutorial was finished before, and the menu is rebuilt as on a return to it.
            KeyValueStore.upsertKey("menuTutorial", "done");
            ClansGame.getInstance().switchScreen();
            final MapView[] meadow = {null};
            for (int i = 0; i < 100 && (meadow[0] == null || meadow[0].mapData2.map == null); i++) {
                StartGame.run(100, () -> { });
                ClansGame game = ClansGame.getInstance();
                meadow[0] = game.mainMenu == null ? null : game.mainMenu.mapSlots.get("meadow");
            }
            assertNotNull("the menu shows the server's map", meadow[0]);
            assertNotNull(meadow[0].mapData2.map);
            assertNull(ClansGame.getInstance().mediumMap);

            tap(launcher, meadow[0]);
            assertTrue(meadow[0].showDetails);
            MapActionButton join = null;
            for (b_2 child : meadow[0].U().toArray()) {
                if (child instanceof MapActionButton) {
                    join = (MapActionButton) child;
                }
            }
            tap(launcher, join);
            for (int i = 0; i < 100 && ClansGame.getInstance().mediumMap == null; i++) {
                StartGame.run(100, () -> { });
            }
            ClansGame game = ClansGame.getInstance();
            assertNotNull("joining opens the village", game.mediumMap);
            assertNull(game.mainMenu);
            assertEquals("meadow", game.mapInfo.getType());
        } finally {
            server.stop();
        }
    }
}
