/*
 * Builds a wrapped 2D value grid by blending a base grid at three scales. Each base cell is mixed
 * with a per-cell phase before blending. randomGrid fills baseGrid once. cellValue maps a base
 * value plus phase / period through e.a, scaled by 2π, into 0..1. interpolate blends four
 * neighbouring cells, and sampleOctaves sums interpolations at coordinate divisors 4, 2 and 1.
 * update advances phases on every call, but noiseGrid is only rebuilt from them when e.a() returns
 * below 0.01.
 */
package clans.village;

import com.badlogic.gdx.math.e;

public class NoiseGenerator {

    private int octaves = 4; // number of grids to interpolate with
    private int width;
    private int height;
    private float period;
    private float[][] phases;
    private float[][] baseGrid; // randomized once, then smoothly upsampled
    public float[][] noiseGrid; // current upsampled grid, taken from baseGrid

    public NoiseGenerator(int width, int height, float period) {
        this.width = width;
        this.height = height;
        this.period = period;

        // Phases start at zero, so the first noiseGrid depends on baseGrid alone.
        phases = new float[width][height];

        baseGrid = randomGrid(width,height);
        noiseGrid = upsampleGrid(octaves, baseGrid);
    }

    private double interpolate(double pcx, double pcy, int width, float[][] base_noise, int iw, int ih) {
        double r = 0;
        // Weight for the lower cell is one minus the fractional part. For pcx = 2.25, x = 0.75, ax
        // = 2 and bx = 3, so the nearer cell 2 gets 0.75.
        double x = 1 - (pcx - Math.floor(pcx));
        double y = 1 - (pcy - Math.floor(pcy));
        // Adding iw before the modulo makes a floor of -1 map to iw - 1; the right neighbour wraps
        // from iw - 1 back to 0.
        int ax = (int) (Math.round(Math.floor(pcx)) + iw) % iw;
        int ay = (int) (Math.round(Math.floor(pcy)) + ih) % ih;
        int bx = (ax + iw + 1) % iw;
        int by = (ay + ih + 1) % ih;

        // The four weights sum to 1, so the result stays within the range of the four cell values.
        r += (x * y) * cellValue(ax, ay, base_noise);
        r += (x * (1 - y)) * cellValue(ax, by, base_noise);
        r += ((1 - x) * y) * cellValue(bx, ay, base_noise);
        r += ((1 - x) * (1 - y)) * cellValue(bx, by, base_noise);

        return r;
    }

    private double cellValue(int x, int y, float[][] base_noise) {//0 to 1
        return (1 + e.a((base_noise[x][y] + phases[x][y] / period) * 6.2831855f)) / 2;
    }

    private float sampleOctaves(double x, double y, int width, int height, int octaves, float[][] base_noise) {
        float r = 0;
        // With octaves = 4 the loop runs for divisors 4, 2 and 1 with matching weights. Those
        // weights total 7 and the divisor is 8, so the output is at most 7/8 of the largest cell
        // value.
        int current = octaves;
        while (current >= 1) {
            double pcx = (double) x / current;
            double pcy = (double) y / current;
            double log_current = current;
            r += interpolate(pcx, pcy, octaves, base_noise, width, height) * log_current;
            current = current / 2;
        }

        return r / (octaves * 2);
    }

    private float[][] randomGrid(int width, int height) {
        float[][] result = new float[width][height];
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                result[x][y] = e.a();
            }
        }
        return result;
    }

    private float[][] upsampleGrid(int octaves, float[][] base_noise) {
        float[][] result = new float[base_noise.length][base_noise[0].length];
        int w = result.length;
        int h = result[0].length;
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                float value = sampleOctaves(x, y, w, h, octaves, base_noise);

                result[x][y] = value;
            }
        }
        return result;
    }

    public void update(float dt) {
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Taking the modulo keeps each phase below period, so phase / period in cellValue
                // stays under 1.
                phases[x][y] += e.a() * dt * 2f;
                phases[x][y] = phases[x][y] % period;
            }
        }
        if (e.a() < 0.01f) {
            noiseGrid = upsampleGrid(octaves, baseGrid);
        }
    }

}
