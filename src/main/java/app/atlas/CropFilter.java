/*
 * Cuts border pixels off every side. spherize copies the inner region into a smaller pixmap and
 * disposes the input. size and radius report the matching reduction of 2 * border, so width 100
 * with border 5 becomes 90.
 */
package app.atlas;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;

public class CropFilter extends NoiseMap {

    private int border;

    public CropFilter(int border) {
        this.border = border;
    }

    @Override
    public int size(int width) {
        return width - 2 * border;
    }

    @Override
    public Pixmap spherize(Pixmap pixmap, int radius, float amount, Attributes soil) {
        Pixmap result = new Pixmap(pixmap.getWidth() - 2 * border, pixmap.getHeight() - 2 * border, Pixmap.Format.RGBA8888);

        for (int x = 0; x < result.getWidth(); x++) {
            for (int y = 0; y < result.getHeight(); y++) {
                // Source coordinates are offset by border on both axes.
                Color pixel = new Color(pixmap.getPixel(border + x, border + y));

                result.setColor(pixel);
                result.drawPixel(x, y);
            }
        }

        pixmap.dispose();

        return result;

    }

    @Override
    public int radius(int radius) {
        return radius - 2 * border;
    }


}
