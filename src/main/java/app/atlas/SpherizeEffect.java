/*
 * Warps a source pixmap onto a disc so it looks wrapped around a sphere, darkening toward a rim
 * color near the edge. spherize records the source size that size() later returns, so size() is
 * meaningful only after spherize has run.
 */
package app.atlas;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;

public class SpherizeEffect extends NoiseMap {
    private Color overlay;
    private Color rimColor = Color.b;
    private int sourceSize;

    public SpherizeEffect() {}
    public SpherizeEffect(Color rimColor) {
        this.rimColor = rimColor;
    }
    
    @Override
    public int size(int size) {
        // Ignores its argument and returns the value stored by the latest spherize call, which is
        // 0 before any call.
        return sourceSize;
    }

    // Projects the source onto a sphere; outside the disc only the rim color is drawn, fading out.
    @Override
    public Pixmap spherize(Pixmap source, int size, float amount, Attributes soil) {
        Color color;
        float alpha;
        Pixmap pixmap = new Pixmap(source.c(), source.c(), Pixmap.Format.RGBA8888);
        this.sourceSize = source.c();
        float radius = (float) pixmap.c() * 0.5F;
        float offsetY = (float) source.b() * 0.5F;
        float centerX = (float) pixmap.b() * 0.5F;
        float centerY = (float) pixmap.c() * 0.5F;
        for (int y = 0; y < pixmap.c(); y++) {
            for (int x = 0; x < pixmap.b(); x++) {
                float dx = x - centerX;
                float dy = y - centerY;
                float distance = (float) Math.sqrt((dx * dx) + (dy * dy));
                if (distance <= radius - 1.0F) {
                    double d = dy / centerY;
                    // The arcsine of dx over the row's half-chord, divided by pi/2, gives a value
                    // from -1 to 1; scaling by centerX and adding offsetY turns it into a source
                    // column, so columns crowd together near the edge.
                    float px = (float) Math.asin(dx / (((float) Math.sqrt(1.0d - (d * d))) * centerX)) / 1.5707964F * centerX + offsetY;
                    // Equals 1 at the center and 0 at the edge; at half the radius,
                    // asin(0.5)/(pi/2) is 1/3, so alpha is about 0.67.
                    alpha = 1.0F - Math.abs((float) Math.asin(distance / radius) / 1.5707964F);
                    Color out = bilinearColor(px, y, source);
                    float a = out.L;
                    if (overlay != null) {
                        out = new Color((overlay.I * (1.0F - out.L)) + (out.I * out.L), (overlay.J * (1.0F - out.L)) + (out.J * out.L), (overlay.K * (1.0F - out.L)) + (out.K * out.L), (overlay.L * (1.0F - out.L)) + (out.L * out.L));
                    }
                    color = out.a(rimColor, (1.0F - alpha) * (1.0F - a));
                } else {
                    // Gives a one-pixel soft edge: a distance of radius-0.5 yields 0.5, and
                    // anything past the radius clamps to 0.
                    alpha = radius - distance;
                    if (alpha < 0) {
                        alpha = 0;
                    }
                    color = new Color(rimColor.I, rimColor.J, rimColor.K, alpha);
                }
                pixmap.a(color);
                pixmap.b(x, y);
            }
        }
        source.e();
        return pixmap;
    }
}
