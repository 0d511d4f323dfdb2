/*
 * Maps a point through sourceCam.b and then targetCam.a, and finally mirrors the b component
 * against 800.
 */
package clans.util.common;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector3;

public class ScreenCoords {
    public static Vector3
    toScreenPosition(Camera sourceCam, Camera targetCam, float vx, float vy) {
        Vector3 worldPos = sourceCam.b(new Vector3(vx, vy, 0));
        Vector3 screenPos = targetCam.a(new Vector3(worldPos.a, worldPos.b, 0));
        // The component is replaced by 800 minus itself, so 100 becomes 700.
        screenPos.b = 800 - screenPos.b;
        return screenPos;
    }
}
