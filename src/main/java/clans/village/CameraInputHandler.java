/*
 * Moves the world camera in response to gesture callbacks while a medium map is loaded. One touch
 * callback arms panning. The pan callback shifts the camera and clamps it to a rectangle, and the
 * pinch callback rescales cam.m from the value captured at the first pinch step. The callback with
 * no arguments clears that captured value, so each pinch gesture starts from the camera's value at
 * its own first step. Every callback first checks ClansGame.getInstance().mediumMap and does
 * nothing while it is null, and only the pinch callback can return true.
 */
package clans.village;

import clans.ClansGame;
import clans.assets.Config;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import java.util.Calendar;

public class CameraInputHandler implements com.badlogic.gdx.input.GestureDetector.b_2 {
    /**
     * Wall-clock milliseconds of the latest c(...) callback made while a map is loaded; null until
     * then.
     */
    public Long lastTouchTime;
    /**
     * cam.m as it was at the first pinch step of the current gesture; null between gestures, which
     * makes the next pinch step capture it afresh.
     */
    private Float initialZoom;
    /**
     * Midpoint of the two initial pinch pointers.
     */
    private Vector3 panStart;
    /**
     * Set by a(x, y, pointer, button); while it is false the pan callback still clears the hover
     * state but leaves the camera alone.
     */
    public boolean panEnabled = false;

    @Override
    public boolean a(float x, float y, int pointer, int button) {
        if (ClansGame.getInstance().mediumMap == null) {
            return false;
        }
        this.panEnabled = true;
        return false;
    }

    @Override
    public boolean b(float x, float y, int pointer, int button) {
        if (ClansGame.getInstance().mediumMap == null) {
        }
        return false;
    }

    @Override
    public boolean c(float x, float y, int pointer, int button) {
        if (ClansGame.getInstance().mediumMap == null) {
            return false;
        }
        lastTouchTime = Calendar.getInstance().getTimeInMillis();
        return false;
    }

    @Override
    public boolean a(float velocityX, float velocityY, int button) {
        if (ClansGame.getInstance().mediumMap == null) {
        }
        return false;
    }

    @Override
    public boolean a(float x, float y, float deltaX, float deltaY) {
        if (ClansGame.getInstance().mediumMap == null) {
            return false;
        }
        ClansGame.getInstance().mediumMap.hoverState.reset();
        if (!this.panEnabled) {
            return false;
        }
        j cam = ClansGame.getInstance().getWorldCamera();
        float zoom = cam.m;
        // The drag is scaled by cam.m and halved, and the horizontal delta is negated while the
        // vertical one keeps its sign; e.g. deltaX 10, deltaY 4 and cam.m 0.5 move position.a by
        // -2.5 and position.b by 1.
        cam.translate((-deltaX) * zoom / 2.0f, deltaY * zoom / 2.0f);
        // The default clamp rectangle is a in [0, Config.virtualWidth] and b in [0, 800]; enabled
        // camera bounds replace it with the map bounds.
        float maxX = Config.virtualWidth;
        float maxY = 800.0f;
        float minX = 0.0f;
        float minY = 0.0f;
        if (ClansGame.getInstance().mediumMap.cameraBounds.enabled) {
            minX = ClansGame.getInstance().mediumMap.mapBounds.minX;
            maxX = ClansGame.getInstance().mediumMap.mapBounds.maxX;
            minY = ClansGame.getInstance().mediumMap.mapBounds.minY;
            maxY = ClansGame.getInstance().mediumMap.mapBounds.maxY;
        }
        // Clamping runs after the translate, so a drag past an edge pins the position to that edge
        // instead of rejecting the move.
        if (cam.position.a < minX) {
            cam.position.a = minX;
        }
        if (cam.position.a > maxX) {
            cam.position.a = maxX;
        }
        if (cam.position.b < minY) {
            cam.position.b = minY;
        }
        if (cam.position.b > maxY) {
            cam.position.b = maxY;
        }
        cam.update();
        return false;
    }

    @Override
    public boolean a(Vector2 startPointerA, Vector2 startPointerB, Vector2 pointerA, Vector2 pointerB) {
        if (ClansGame.getInstance().mediumMap == null) {
            return false;
        }
        ClansGame.getInstance().getWorldCamera();
        // Midpoint of the starting pointers, e.g. (100, 200) and (300, 400) give (200, 300).
        float centerScreenX = (startPointerA.x + startPointerB.x) / 2.0f;
        float centerScreenY = (startPointerA.y + startPointerB.y) / 2.0f;
        this.panStart = new Vector3(centerScreenX, centerScreenY, 0.0f);
        return false;
    }

    @Override
    public boolean b(float distance, float ratio) {
        if (ClansGame.getInstance().mediumMap == null) {
            return false;
        }
        // With camera bounds enabled the pinch is consumed without changing the camera.
        if (ClansGame.getInstance().mediumMap.cameraBounds.enabled) {
            return true;
        }
        ClansGame.getInstance().mediumMap.hoverState.reset();
        j cam = ClansGame.getInstance().getWorldCamera();
        if (this.initialZoom == null) {
            this.initialZoom = Float.valueOf(cam.m);
        }
        // Scale comes from the captured starting value, not the current one, so repeated pinch
        // steps don't compound; e.g. a captured 1.0 with distance 150 and ratio 100 gives 1.5,
        // which the clamp cuts to 1.2.
        float newZ = (this.initialZoom.floatValue() * distance) / ratio;
        float maxZ = 1.2f;
        if (newZ > maxZ) {
            newZ = maxZ;
        }
        if (newZ < 0.4f) {
            newZ = 0.4f;
        }
        Vector3 newCamPos = new Vector3(cam.position.a + 0.0f, cam.position.b, 0.0f);
        cam.position.set(new Vector3(cam.position.a + ((newCamPos.a - cam.position.a) * cam.m) - ((newCamPos.a - cam.position.a) * newZ), cam.position.b + ((newCamPos.b - cam.position.b) * cam.m) - ((newCamPos.b - cam.position.b) * newZ), cam.position.c));
        cam.m = newZ;
        cam.update();
        return true;
    }

    @Override
    public boolean a(float x, float y) {
        if (ClansGame.getInstance().mediumMap == null) {
        }
        return false;
    }

    @Override
    public void a() {
        if (ClansGame.getInstance().mediumMap == null) {
            return;
        }
        ClansGame.getInstance().getWorldCamera();
        // Clearing the captured value makes the next pinch capture cam.m again.
        this.initialZoom = null;
    }
}
