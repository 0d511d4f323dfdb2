/*
 * Converts a point with ScreenCoords.toScreenPosition between two j instances of the same 480 by
 * 800 size and checks where it lands.
 */
package clans.util.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.math.Vector3;

public class ScreenCoordsTest {

    @Test
    public void worldPointOfAZoomedCameraLandsInTheOtherCamerasCoordinates() {
        j medium = new j(480, 800);
        medium.m = 2;
        medium.a.set(240, 400, 0);
        medium.a();
        j small = new j(480, 800);

        // 140 left of and 100 below the centre at zoom 2 is 70 and 50 on screen
        Vector3 result = ScreenCoords.toScreenPosition(medium, small, 100, 300);

        // Halving the offsets from the centre gives 240 − 70 = 170 and 400 − 50 = 350.
        assertEquals(170, result.a, 1e-3);
        assertEquals(350, result.b, 1e-3);
    }
}
