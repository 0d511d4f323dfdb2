package app.atlas;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;

/**
 * Sine Pattern creates abstract looking sine wave patterns
 */
public class SinePattern extends NoiseMap implements SpherizeFilter {

    private Color maskColor, baseColor;
    /**
     * Noise is created once, at the size of the first pixmap, and reused for every later call.
     */
    private double[][] noise;

    private float strength;
    private boolean animated;
    private double frequencyX, frequencyY, phaseScale;
    private int octaves;

    public SinePattern(Color maskColor,
                       Color baseColor,
                       double frequencyX, double frequencyY, double phaseScale,
                       int octaves, float strength, boolean animated){
        this.maskColor = maskColor;
        this.baseColor = baseColor;
        this.strength = strength;
        this.animated = animated;

        this.octaves = octaves;

        this.frequencyX = frequencyX;
        this.frequencyY = frequencyY;
        this.phaseScale = phaseScale;

    }

    /**
     * Returns a new pixmap of the same size. The incoming pixmap goes to e() and is not returned.
     */
    @Override
    public Pixmap spherize(Pixmap pixmap, int points, float p, Attributes attributes) {

        int pixmapWidth = pixmap.b(),
                pixmapHeight = pixmap.c();

        // this is our background layer with a blank alpha value
        Pixmap background = new Pixmap(pixmapWidth, pixmapHeight, Pixmap.Format.RGBA8888);
        background.a(Color.a);
        background.a();

        // generate random noise
        if(noise == null) {
            // first run: cache noise
            noise = randomGrid(pixmapWidth, pixmapHeight);
        }

        Color n;
        float val;

        // animate the sine pattern?
        double phase = animated ? p : 0;

        // |sin| repeats every 1 in its argument, so frequencyX 4 on 64 pixels gives a stripe every
        // 16 pixels before the noise offset. val stays in [0,1].
        for(int i = 0; i < pixmapWidth; i++){
            for(int j = 0; j < pixmapHeight; j++){
                val = Math.abs( (float) Math.sin( Math.PI * (frequencyX * i / pixmapWidth + frequencyY * j / pixmapHeight + phaseScale * (octaveNoise(i, j, pixmapWidth, pixmapHeight, octaves, noise, (float)phase ))) ));

                // set the color to the mask color
                if(this.maskColor != null) {

                    // mix as necessary
                    n = this.maskColor.d().a(baseColor, strength * val);

                } else{

                    n = new Color(pixmap.a(i, j));
                    // Without a mask color, the pattern goes only into L, scaled by strength.
                    n = this.baseColor.d();
                    n.L = strength * val;

                }

                background.a(n);

                // done with the pixel
                background.b(i, j);
            }
        }

        // free resources
        pixmap.e();

        // set the sphere texture
        return background;
    }
}
