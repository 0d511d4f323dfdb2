package com.badlogic.gdx.backends.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.b_2;
import com.badlogic.gdx.l;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidApplicationTest {
    /** Records the life cycle calls and the touches that reach its input processor. */
    private static class Recorder extends b_2 {
        final List<String> calls = new ArrayList<>();
        final l touches = new l() {
            @Override public boolean a(int x, int y, int pointer, int button) { calls.add("down " + x + "," + y); return true; }
            @Override public boolean b(int x, int y, int pointer, int button) { calls.add("up " + x + "," + y); return true; }
            @Override public boolean a(int x, int y, int pointer) { return false; }
            @Override public boolean a(int x, int y) { return false; }
            @Override public boolean a(int keycode) { return false; }
            @Override public boolean b(int keycode) { return false; }
            @Override public boolean a(char character) { return false; }
            @Override public boolean c(int amount) { return false; }
        };

        @Override public void l() { calls.add("create"); Gdx.d.a(touches); }
        @Override public void a(int width, int height) { calls.add("resize " + width + "x" + height); }
        @Override public void f() { calls.add("render " + Gdx.b.f()); }
    }

    @Test
    public void framesRunOnTheMainLooperAndTouchesReachTheProcessor() {
        AndroidApplication app = Robolectric.buildActivity(AndroidApplication.class).setup().get();
        Recorder game = new Recorder();
        View view = app.initializeForView(game, new AndroidApplicationConfiguration());
        app.setContentView(view);
        assertSame(app, Gdx.a);
        assertSame(Gdx.b, Gdx.graphics);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        int w = view.getWidth(), h = view.getHeight();
        assertTrue(w > 0 && h > 0);
        assertEquals(List.of("create", "resize " + w + "x" + h, "render 0", "render 1", "render 2", "render 3"),
                game.calls);

        game.calls.clear();
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 12, 22, 0));
        assertEquals(List.of("down 10,20", "up 12,22"), game.calls);
    }
}
