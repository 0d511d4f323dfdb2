package clans.util.common;

import com.badlogic.gdx.graphics.a_2;
import com.badlogic.gdx.math.l;

public class ScreenCoords {
    public static l
    toScreenPosition(a_2 sourceCam, a_2 targetCam, float vx, float vy) {
        l worldPos = sourceCam.b(new l(vx, vy, 0));
        l screenPos = targetCam.a(new l(worldPos.a, worldPos.b, 0));
        // Mirrored against a fixed 800, so 300 becomes 500 and 800 becomes 0.
        screenPos.b = 800 - screenPos.b;
        return screenPos;
    }
}
