package app.atlas;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;

/**
 * Smooths a frame with a 3x3 box average: each pixel becomes the mean of itself and its
 * neighbours inside the pixmap. points, p and attributes are unused.
 */
public class SmoothFilter extends NoiseMap {

    @Override
    public Pixmap spherize(Pixmap pixmap, int points, float p, Attributes attributes) {
        Pixmap result = new Pixmap(pixmap.getWidth(), pixmap.getHeight(), Pixmap.Format.RGBA8888);
        result.setBlending(Pixmap.Blending.None);
        for (int x = 0; x < pixmap.getWidth(); x++) {
            for (int y = 0; y < pixmap.getHeight(); y++) {
                float r = 0, g = 0, b = 0, a = 0;
                int n = 0;
                for (int dx = -1; dx <= 1; dx++) {
                    for (int dy = -1; dy <= 1; dy++) {
                        int nx = x + dx, ny = y + dy;
                        if (nx < 0 || ny < 0 || nx >= pixmap.getWidth() || ny >= pixmap.getHeight()) {
                            continue;
                        }
                        Color c = new Color(pixmap.getPixel(nx, ny));
                        r += c.I;
                        g += c.J;
                        b += c.K;
                        a += c.L;
                        n++;
                    }
                }
                result.setColor(new Color(r / n, g / n, b / n, a / n));
                result.drawPixel(x, y);
            }
        }
        pixmap.dispose();
        return result;
    }

}
