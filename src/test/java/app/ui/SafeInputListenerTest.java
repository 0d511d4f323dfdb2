package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import clans.map.MapPlaceholder;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.h;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.j;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

/** A button of the game: a SafeInputListener on an actor inside a panel on a stage. */
public class SafeInputListenerTest {
    private static final int SCREEN_HEIGHT = 480;

    private h stage;
    private final List<float[]> taps = new ArrayList<float[]>();
    private final List<float[]> drags = new ArrayList<float[]>();

    @Before
    public void buildAStageWithAButtonInAPanel() {
        // Without a running application the screen is the world: 800 x 480, y running down.
        stage = new h(new com.badlogic.gdx.utils.c.b_2(800, SCREEN_HEIGHT, new j(800, SCREEN_HEIGHT)), new l());
        e panel = new e();
        panel.a(300, 200, 400, 200);
        MapPlaceholder button = new MapPlaceholder(100, 100, 200, 50);
        button.a(new SafeInputListener() {
            @Override
            public void onTouchDragged(f event, float x, float y, int pointer, int button) {
                taps.add(new float[] {x, y});
            }

            @Override
            public void onDragged(f event, float x, float y, float deltaX, float deltaY) {
                drags.add(new float[] {deltaX, deltaY});
            }
        });
        panel.c(button);
        stage.b(panel);
    }

    private boolean touch(int stageX, int stageY) {
        int screenY = SCREEN_HEIGHT - 1 - stageY;
        boolean down = stage.a(stageX, screenY, 0, 0);
        stage.b(stageX, screenY, 0, 0);
        return down;
    }

    @Test
    public void aTapOnTheButtonReachesItsHandlerAndATouchBesideItDoesNot() {
        // The button spans 400..600 x 300..350 on the stage.
        assertTrue(touch(450, 320));
        assertEquals(1, taps.size());
        assertEquals(50f, taps.get(0)[0], 0.01f);
        assertEquals(20f, taps.get(0)[1], 0.01f);

        assertFalse(touch(450, 360));
        assertEquals(1, taps.size());
    }

    @Test
    public void aDragThatLeavesTheButtonPansAndIsNoTap() {
        int x = 450, y = SCREEN_HEIGHT - 1 - 320;
        assertTrue(stage.a(x, y, 0, 0));
        // 60 px up the screen, past the top of the button; the touch focus keeps the events coming.
        for (int step = 1; step <= 4; step++) {
            stage.a(x, y - step * 15, 0);
        }
        stage.b(x, y - 60, 0, 0);

        assertEquals(0, taps.size());
        float panned = 0;
        for (float[] delta : drags) {
            assertEquals(0f, delta[0], 0.01f);
            panned += delta[1];
        }
        // The first step stays inside the 20 px tap square; the rest is reported, y up as on the stage.
        assertEquals(45f, panned, 0.01f);
    }
}
