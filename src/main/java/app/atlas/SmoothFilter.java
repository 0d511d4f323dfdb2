/*
 * Produces a smoothed copy of a frame as a new RGBA8888 pixmap, each pixel set to the mean of its
 * in-bounds neighbours, then disposes the input, so callers must keep only the returned pixmap.
 */
package app.atlas;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;

/**
 * Smooths a frame: each output pixel is the mean of the source pixels in its 3x3 neighbourhood
 * (fewer at the edges), channel by channel, alpha included.
 */
public class SmoothFilter extends NoiseMap {

    @Override
    public Pixmap spherize(Pixmap pixmap, int points, float p, Attributes attributes) {
        Pixmap result = new Pixmap(pixmap.getWidth(), pixmap.getHeight(), Pixmap.Format.RGBA8888);
        // Without blending, drawPixel writes the averaged colour, alpha included, as is.
        result.setBlending(Pixmap.Blending.None);
        for (int x = 0; x < pixmap.getWidth(); x++) {
            for (int y = 0; y < pixmap.getHeight(); y++) {
                float r = 0, g = 0, b = 0, a = 0;
                int count = 0;
                for (int dx = -1; dx <= 1; dx++) {
                    for (int dy = -1; dy <= 1; dy++) {
                        // Neighbours outside the frame are skipped, so count is 4 at a corner, 6
                        // on an edge and 9 inside. It is never 0, because the centre pixel is
                        // always in bounds.
                        if (x + dx < 0 || y + dy < 0 || x + dx >= pixmap.getWidth() || y + dy >= pixmap.getHeight()) {
                            continue;
                        }
                        Color color = new Color(pixmap.getPixel(x + dx, y + dy));
                        r += color.I;
                        g += color.J;
                        b += color.K;
                        a += color.L;
                        count++;
                    }
                }
                result.setColor(new Color(r / count, g / count, b / count, a / count));
                result.drawPixel(x, y);
            }
        }
        // The caller's pixmap is freed here and must not be used again.
        pixmap.dispose();
        return result;
    }
}
