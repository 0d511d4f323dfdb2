/*
 * Pairs a Color grid with an int grid. The constructor stores both array references as given.
 */
package app.atlas;

import com.badlogic.gdx.graphics.Color;

public class PixelGrid {

    public final int[][] indices;
    public final Color[][] colors;

    public PixelGrid(Color[][] colors, int[][] indices) {
        this.colors = colors;
        this.indices = indices;
    }

}
