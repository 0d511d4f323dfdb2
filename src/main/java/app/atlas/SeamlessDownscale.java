package app.atlas;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;

/**
 * Halves the pixmap. Each output pixel blends the source pixels half a width and half a height
 * away, weighted by closeness to the center, so opposite edges of the result meet.
 */
public class SeamlessDownscale extends NoiseMap {
    public SeamlessDownscale(){ }

    @Override
    public int size(int n){
        // we want to cascade a seamless downscale to keep the scale proper for radius calculation
        return n / 2;
    }

    @Override
    public Pixmap spherize(Pixmap pixmap, int points, float p, Attributes attributes) {
        // create a new pixmap half the size of the original
        int pixmapWidth = pixmap.b(),
                pixmapHeight = pixmap.c(),
                sizeX, sizeY,
                x, y;

        // Odd sizes round down: 65x33 gives 32x16.
        Pixmap pic = new Pixmap(sizeX = pixmapWidth / 2, sizeY = pixmapHeight / 2, Pixmap.Format.RGBA8888);

        // clear the texture
        pic.a(Color.a);
        pic.a();

        // fade the texture
        for(int i = 0; i < sizeX; i++){
            for(int j = 0; j < sizeY; j++){
                x = i;
                y = j;

                // percentage of the way from the center
                float a = 1 - Math.abs(x - pixmapWidth * 0.5f)/(pixmapWidth * 0.5f);

                // a and b run from 0 at the edge toward 1 at the center. With width 64, x = 16
                // gives a = 0.5.
                float b = 1 - Math.abs(y - pixmapHeight * 0.5f)/(pixmapHeight * 0.5f);

                // blend amongst the following pixels
                // (x, y)
                // (x + pixmapWidth / 2, y)
                // (x, y + pixmapHeight / 2)
                // (x + pixmapWidth / 2, y + pixmapHeight / 2)

                Color interp = new Color(pixmap.a(x, y));

                // Each mix takes its weight over the running total, the sequential form of a
                // weighted average. The four weights a*b, (1-a)*b, a*(1-b) and (1-a)*(1-b) sum to
                // 1.
                float total = a * b;

                float t2 = (1-a) * b;
                // Zero weights skip their lookup. At x = 0, a is 0, so total starts at 0 and the
                // first mix here uses a ratio of 1.
                if(t2 > 0){
                    Color interp2 = new Color(pixmap.a((x + (pixmapWidth / 2)) % pixmapWidth, y));
                    total += t2;
                    interp.a(interp2, t2 / total);
                }

                float t3 = a * (1-b);
                if(t3 > 0){
                    Color interp3 = new Color(pixmap.a(x, (y + (pixmapHeight / 2)) % pixmapHeight));
                    total += t3;
                    interp.a(interp3, t3 / total);
                }

                float t4 = (1-a) * (1-b);
                if(t4 > 0){
                    interp.a(new Color(pixmap.a((x + (pixmapWidth / 2)) % pixmapWidth, (y + (pixmapHeight / 2)) % pixmapHeight)), t4 / (total + t4));
                }

                pic.a(interp);

                // done with the pixel
                pic.b(i, j);
            }
        }

        // free resources
        pixmap.e();

        return pic;
    }

    @Override
    public int radius(int n){
        // we want to cascade a seamless downscale to keep the scale proper for radius calculation
        return n / 2;
    }
}
