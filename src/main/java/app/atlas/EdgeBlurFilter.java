/*
 * Scales each pixel's I, J and K channels by a factor between strength and 1, set by how close the
 * pixel is to the image border or to a pixel with L equal to zero. A first pass finds that
 * distance for each pixel by checking every pixel in the image. A second pass divides by the
 * largest distance and blends, so the work grows with the square of the pixel count.
 */
package app.atlas;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;

public class EdgeBlurFilter extends NoiseMap {

    private float strength;

    public EdgeBlurFilter(float strength) {
        this.strength = strength;
    }

    @Override
    public Pixmap spherize(Pixmap pixmap, int radius, float amount, Attributes soil) {
        Pixmap result = new Pixmap(pixmap.getWidth(), pixmap.getHeight(), Pixmap.Format.RGBA8888);
        float[][] distances = new float[pixmap.getWidth()][pixmap.getHeight()];
        Float maxDistance = null; //assuming at least one value

        // distance of each pixel to the image border or the nearest transparent pixel
        for (int x = 0; x < pixmap.getWidth(); x++) {
            for (int y = 0; y < pixmap.getHeight(); y++) {
                // Border distance counts the edge pixel as 1, so in a 10-wide image both x 0 and x
                // 9 give 1.
                Float distance = (float) Math.min(Math.min(Math.min(x + 1, y + 1), pixmap.getWidth() - x), pixmap.getHeight() - y);
                for (int x2 = 0; x2 < pixmap.getWidth(); x2++) {
                    for (int y2 = 0; y2 < pixmap.getHeight(); y2++) {
                        Color color = new Color(pixmap.getPixel(x2, y2));
                        float currentDistance = (float) Math.sqrt((x2 - x) * (x2 - x) + (y2 - y) * (y2 - y));
                        // A pixel with L zero is at distance 0 from itself, so such pixels always
                        // end at 0.
                        if (color.L == 0 && (distance == null || distance > currentDistance)) {
                            distance = currentDistance;
                        }
                    }
                }

                distances[x][y] = distance;
                if (maxDistance == null || maxDistance < distance) {
                    maxDistance = distance;
                }
            }
        }

        //translate distance to a 0-1 range
        for (int x = 0; x < pixmap.getWidth(); x++) {
            for (int y = 0; y < pixmap.getHeight(); y++) {
                distances[x][y] /= maxDistance;

                Color color = new Color(pixmap.getPixel(x, y));
                Color middleColor = new Color(pixmap.getPixel(x, y));
                middleColor.I = strength * middleColor.I;
                middleColor.J = strength * middleColor.J;
                middleColor.K = strength * middleColor.K;
                // The blend equals the color times colorChance + (1 - colorChance) * strength.
                // Distance 0.5 gives sin(π/4) ≈ 0.707, which with strength 0.5 makes a factor of
                // about 0.854. Distance 1 leaves the color unchanged.
                float colorChance = (float) Math.sin((distances[x][y] * Math.PI) / 2f);
                float middleChance = 1 - colorChance;
                // L is copied unchanged.
                Color blended = new Color(colorChance * color.I + middleChance * middleColor.I, colorChance * color.J + middleChance * middleColor.J, colorChance * color.K + middleChance * middleColor.K, color.L);
                result.setColor(blended);
                result.drawPixel(x, y);
            }

        }
        pixmap.dispose();
        return result;
    }
}
