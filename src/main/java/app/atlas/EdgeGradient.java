/*
 * Paints a noisy gradient band into the given pixmap, on rows where y exceeds center, and returns
 * that same pixmap. A one-row noise grid, resampled with p, gives each column a value that shifts
 * where its pixels fall along the colour ramp. The ramp steps through the first and last colours
 * of gradientColors rows 0 and 1. Both edges of the band fade through t1 and t2.
 */
package app.atlas;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;

public class EdgeGradient extends NoiseMap {

    private Color[][] gradientColors;

    public EdgeGradient(Color[][] gradientColors){
        this.gradientColors = gradientColors;
    }

    @Override
    public Pixmap spherize(Pixmap pixmap, int points, float p, Attributes attributes) {
        // Integer division runs first: with pixmap.b() of 64, 64/15 is 4, so size is 16.
        float size = pixmap.b() / 15 * 4;
        float radius = pixmap.b() * 0.5f;
        float center = pixmap.c() * 0.5f;

        double[][] gradient = resampleGrid(16, randomGrid(pixmap.b(), 1), p);

        Color starric2 = gradientColors[0][0].d();
        Color starric = gradientColors[0][gradientColors[0].length - 1].d();

        Color darker2 = gradientColors[1][0].d().a(Color.b, 0.2f);
        Color darker = gradientColors[1][gradientColors[1].length - 1].d().a(Color.b, 0.2f);

        Color c1, c2;
        float t1, t2, dist, interp;
        Color s, e;
        for(int x = 0; x < pixmap.b(); x++){
            double val = gradient[x][0];

            for(int y = 0; y < pixmap.c(); y++){
                // Equal dist traces a diamond around (radius, center) in which vertical offsets
                // count 4/3 as much as horizontal ones.
                dist = Math.abs(radius - x) + Math.abs(center - y) * 4f/3f;

                // band in the lower half
                if(dist > radius - 2 && y > center && dist <= radius + 4 + pixmap.b() / 4){

                    // t1 drops from 1 to 0 as dist nears radius + 2 + pixmap.b()/4, and t2 climbs
                    // from 0 to 1 as dist goes from radius - 2 to radius.
                    t1 = Math.max( Math.min(radius + 2 + pixmap.b() / 4 - dist, 2), 0)/2f;
                    t2 =  Math.max(Math.min(dist - (radius - 2),2),0)/2f;

                    // Mix the bg color with a transparent gradient
                    c1 = t1 < t2 ?
                            new Color(gradientColors[1][0].I, gradientColors[1][0].J,gradientColors[1][0].K, 0) :
                            new Color(gradientColors[0][0].I, gradientColors[0][0].J,gradientColors[0][0].K, 0);

                    // alpha is always the minimum of the two values
                    t2 = Math.min(t1, t2);
                    if(t2 > 0) {
                        // Gives a ramp position in 0..1; for example, val 0 at dist equal to
                        // radius gives size/2 over size, which is 0.5, the middle third.
                        t1 = (float) Math.max(Math.min((pixmap.b() * val)/4d - (dist - radius) + size/2f, size), 0)/size;

                        if (t1 < 1 / 3f) {
                            // pick gradient
                            s = darker2.d();
                            e = darker;
                            t1 = t1 * 3;
                            c2 = s.a(e, t1);
                        } else if(t1 > 2/3f){
                            // pick gradient
                            s = starric.d();
                            e = starric2;

                            t1 = (t1 - 2/3f) * 3;

                            c2 = s.a(e, t1);
                        } else{
                            // pick gradient
                            s = darker.d();
                            e = starric;

                            t1 = (t1 - 1/3f) * 3;

                            c2 = s.a(e, t1);
                        }

                        c2 = new Color(c2.I, c2.J, c2.K, t2);

                        interp = 1 - t2;
                        // Blends c2 and c1 by t2; a t2 of 0.25 keeps a quarter of c2 and three
                        // quarters of c1.
                        c2 = new Color(c2.I * t2 + c1.I * interp, c2.J * t2 + c1.J * interp, c2.K * t2 + c1.K * interp, t2 + interp * c1.L);
                        c1 = c2;
                    }

                } else{
                    // Outside the band nothing is drawn.
                    c1 = null;
                }

                if (c1 != null && c1.L > 0) {
                    // add the pixel
                    pixmap.a(c1);
                    pixmap.b(x, y);
                }
            }
        }

        return pixmap;
    }

}
