/*
 * Builds wrap-around value-noise grids. createSeededGrid fills a grid with uniform random doubles.
 * resampleGrid replaces each cell with a weighted sum of bilinearly interpolated samples at
 * coarser scales, each passed through a sine so it lies between 0 and 1. smoothGrid blends each
 * cell with the cell half a grid away. generateNoise chains the three steps for a one-row strip
 * twice the requested width.
 */
package clans.ui.effects;

import java.util.Random;

public class NoiseGenerator {
  /**
   * Scales k start at octaveCount and halve by integer division, and each sample is weighted by k.
   * For 8 the scales are 8, 4, 2 and 1, summing to 15 against a divisor of 16, so the result is at
   * most 15/16. For 6 the scales are 6, 3 and 1.
   */
  public static double octaveNoise(double x, double y, int width, int height, int octaveCount,  double[][] baseNoise, double offset) {
    double total = 0.0D;
    for (int k = octaveCount; k >= 1; k /= 2)
      total += interpolatedNoise(x / k, y / k, octaveCount, baseNoise, offset, width, height) * k; 
    return total / (octaveCount * 2);
  }
  
  /**
   * Bilinear blend of the four surrounding cells, with coordinates wrapping; negative ones down to
   * -width map to the far side. The fractions are flipped so that x1 gets weight 1 - frac: at x
   * 2.25, column 2 weighs 0.75 and column 3 weighs 0.25.
   */
  public static double interpolatedNoise(double x, double y, int octaveCount,  double[][] baseNoise, double offset, int width, int height) {
    double fractX = x - Math.floor(x);
    double fractY = y - Math.floor(y);
    fractX = 1.0D - fractX;
    fractY = 1.0D - fractY;
    int x1 = (int)(Math.round(Math.floor(x)) + width) % width;
    int y1 = (int)(Math.round(Math.floor(y)) + height) % height;
    // The neighbour index wraps too, so the last column blends with column 0.
    int x2 = (x1 + width + 1) % width;
    int y2 = (y1 + height + 1) % height;
    double v1 = 0.0D;
    v1 += fractX * fractY * noiseValue(x1, y1, baseNoise, offset);
    v1 += fractX * (1.0D - fractY) * noiseValue(x1, y2, baseNoise, offset);
    v1 += (1.0D - fractX) * fractY * noiseValue(x2, y1, baseNoise, offset);
    v1 += (1.0D - fractX) * (1.0D - fractY) * noiseValue(x2, y2, baseNoise, offset);
    return v1;
  }
  
  public static double noiseValue(int x, int y,  double[][] baseNoise, double offset) {
    // The stored value plus offset is taken as a fraction of a full turn, so shifting offset by 1
    // gives the same result. The sine is then moved from -1..1 into 0..1.
    double v = Math.sin((baseNoise[x][y] + offset) * 2.0D * Math.PI);
    return (v + 1.0D) / 2.0D;
  }
  
  // blends each cell with the cells half a grid away so the result tiles seamlessly
  protected static double smoothValue( double[][] input, int width, int height, int x, int y) {
    // fx and fy are 1 at the centre cell and fall to 0 at the edges. With a dimension of 1, ox or
    // oy is 0 and the divisor becomes 1 to avoid dividing by zero.
    int ox = width / 2;
    int oy = height / 2;
    int dx = (ox == 0) ? 1 : ox;
    int dy = (oy == 0) ? 1 : oy;
    float fx = 1.0F - (float)Math.abs(x - ox) / dx;
    float fy = 1.0F - (float)Math.abs(y - oy) / dy;
    int nx = (x + ox) % width;
    int ny = (y + oy) % height;
    double v1 = fy * (input[x][y] * fx + input[nx][y] * (1.0F - fx)) + (1.0F - fy) * (input[x][ny] * fx + input[nx][ny] * (1.0F - fx));
    // Blending pulls values toward 0.5. patternFactor is one over the sum of the squared weights,
    // and it scales the deviation from 0.5 back up while keeping its sign. With all four weights
    // at 0.25 the sum is 0.25 and the factor is 4, so the deviation doubles.
    double patternFactor = (1.0D / (Math.pow((fx * fy), 2.0D) + Math.pow((fx * (1.0F - fy)), 2.0D) + Math.pow(((1.0F - fx) * fy), 2.0D) + Math.pow(((1.0F - fx) * (1.0F - fy)), 2.0D)));
    v1 -= 0.5D;
    double v2 = Math.signum(v1);
    v2 *= Math.sqrt(Math.abs(v1 * v1 * patternFactor));
    v2 += 0.5D;
    return v2;
  }
  
  public static double[][] generateNoise(int width) {
    // A request of width w yields a 2w by 1 strip; with a single row every y maps to row 0, so the
    // noise varies along x only.
    double[][] noise = createRandomGrid(width * 2, 1);
    int iterations = 8;
    noise = resampleGrid(iterations, noise, 0.0F);
    double[][] smooth = smoothGrid(noise);
    return smooth;
  }
  
  public static double[][] createRandomGrid(int width, int height) {
    return createSeededGrid(width, height, null);
  }
  
  /**
   * A null seed leaves Random unseeded, giving different grids on each run; a given seed repeats
   * the same grid.
   */
  public static double[][] createSeededGrid(int width, int height, Long seed) {
    Random r = new Random();
    if (seed != null)
      r.setSeed(seed.longValue()); 
    double[][] noise = new double[width][height];
    for (int x = 0; x < width; x++) {
      for (int y = 0; y < height; y++)
        noise[x][y] = r.nextDouble(); 
    } 
    return noise;
  }
  
  public static double[][] resampleGrid(int octaves, double[][] noise, float offset) {
    // The height comes from the first column, so an empty outer array throws.
    int width = noise.length;
    int height = noise[0].length;
    double[][] output = new double[width][height];
    for (int x = 0; x < width; x++) {
      for (int y = 0; y < height; y++) {
        double n = octaveNoise(x, y, width, height, octaves, noise, offset);
        output[x][y] = n;
      } 
    } 
    return output;
  }
  
  protected static double[][] smoothGrid( double[][] input) {
    int width = input.length;
    int height = input[0].length;
    double[][] output = new double[width][height];
    for (int x = 0; x < width; x++) {
      for (int y = 0; y < height; y++) {
        double smooth = smoothValue(input, width, height, x, y);
        output[x][y] = smooth;
      } 
    } 
    return output;
  }
}
