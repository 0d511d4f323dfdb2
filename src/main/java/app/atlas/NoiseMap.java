/*
 * Builds wrap-around value noise and blended color tiles. randomGrid fills a grid with uniform
 * values, sinNoise maps each cell through a phase-shifted sine, periodicNoise interpolates
 * bilinearly between wrapped cells, and octaveNoise sums coarser samplings into resampleGrid's
 * output. filterGrid runs seamlessValue over a grid so its opposite edges meet without a seam.
 * buildTiles turns per-pixel palette and group weights of a tile and of neighbour tiles, picked by
 * a digit code, into a padded color grid through mixColor and weight, and can then flatten the
 * colors into random Voronoi cells.
 */
package app.atlas;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class NoiseMap
                implements SpherizeFilter
{
    /**
     * Boxed sizes exposed by the getters below, with layers returned by getRadius; they can be
     * null, so unboxing a field that was never set throws NullPointerException.
     */
    protected Integer width, height, depth, layers;
    /**
     * The standard 3x3 Sobel kernels: sobelX responds to change along the second array index and
     * sobelY to change along the first.
     */
    protected float sobelX[][] = { { -1f, 0f, 1f }, { -2f, 0f, 2f }, { -1f, 0f, 1f } };
    protected float sobelY[][] = { { -1f, -2f, -1f }, { 0f, 0f, 0f }, { 1f, 2f, 1f } };

    /**
     * The result is a weighted mean of periodicNoise values, each in [0, 1]; for oct = 8 the
     * samples weigh 8, 4, 2 and 1, summing to 15, and dividing by 16 keeps the result below 1.
     */
    public static double octaveNoise( double u, double v, int texw, int texh, int oct, double[][] noise, double polar )
    {
        double total = 0;
        // Halving o walks from the finest weight down to 1, and dividing u and v by o samples a
        // stretched copy; oct of zero or less skips the loop.
        for( int o = oct; o >= 1; o /= 2 )
            total += o * periodicNoise( u/o, v/o, oct, noise, polar, texw, texh );
        // Divides by 2*oct rather than by the true weight total, so the result never reaches 1
        // even for a constant grid.
        return total /= 2*oct;
    }

    /**
     * Blends the four wrapped grid cells around (u, v) by their bilinear weights, which sum to 1,
     * so the result stays within the sinNoise range of [0, 1].
     */
    public static double periodicNoise( double u, double v, int oct, double[][] noise, double polar, int texw, int texh )
    {
        double w00, noise_u, noise_v;
        int u0, v0, u1, v1;

        // noise_u ends up as the weight of the lower cell: for u = 2.25 it is 0.75 for column 2
        // and 0.25 for column 3.
        noise_u = u - Math.floor( u );
        noise_u = 1 - noise_u;
        noise_v = v - Math.floor( v );
        noise_v = 1 - noise_v;

        // Adding texw before the modulo wraps a floor of down to -texw into range; u1 and v1 wrap
        // the last column and row back to index 0.
        u0 = ((int) (Math.round( Math.floor( u ) ) + texw)) % texw;
        v0 = ((int) (Math.round( Math.floor( v ) )  + texh)) % texh;
        u1 = (u0 + texw + 1) % texw;
        v1 = (v0 + texh + 1) % texh;

        w00 = 0; w00 += noise_u * noise_v * sinNoise( u0, v0, noise, polar );
        w00 += noise_u * (1 - noise_v) * sinNoise( u0, v1, noise, polar );
        w00 += (1-noise_u) * noise_v * sinNoise( u1, v0, noise, polar );
        w00 += (1-noise_u) *(1-noise_v) * sinNoise( u1, v1, noise, polar );

        return w00;
    }

    /** Generate a value for noise texture based on sin function. */
    public static double sinNoise( int u, int v, double[][] n, double polar )
    {
        // With n in [0, 1) the sine covers one full period, so polar shifts the phase and a polar
        // change of 1 gives the same value; for n = 0.25 and polar = 0 the result is (1 + 1) / 2 =
        // 1.
        return (Math.sin( 2 * Math.PI * (n[u][v] + polar)) + 1) / 2;
    }

    /**
     * SEPARATE returns one raised entry, while the sum modes average raised entries from 0 to
     * index or from index to the end; for values {0.2, 0.4, 0.6}, power 2 and index 1 these give
     * 0.16, 0.1 and 0.26.
     */
    private float weight( double[] values, double scale, int index, SumMode mode, int power )
    {
        float sum = 0;
        float count;
        // A null mode throws NullPointerException in this switch, and any other constant falls to
        // the default and returns 0.
        switch( mode )
        {
            case SEPARATE:
                return (float) Math.pow( values[index] * scale, power );
            case SUM_FROM_ZERO:
                for( int k = 0; k <= index; k++ )
                    sum += Math.pow( values[k] * scale, power );
                count = index + 1;
                break;
            case SUM_TO_INFINITY:
                for( int k = index; k < values.length; k++ )
                    sum += Math.pow( values[k] * scale, power );
                count = values.length - index;
                break;
            default:
                return 0;
        }
        return sum / count;
    }

    private int argMax( double[] values )
    {
        // Ties keep the first index, NaN entries never win because every comparison with them is
        // false, and an empty array returns 0.
        int best = 0;
        for( int k = 0; k < values.length; k++ )
            if( values[k] > values[best] )
                best = k;
        return best;
    }

    /** Aquire a pixel's color via bilinear interpolation between source texture pixels. */
    public static Color bilinearColor( double u, double v, Pixmap img )
    {
        double w00, w01,
            w10, w11, 
            noise_u, noise_v;
        int u0, v0, u1, v1;
        Color c00, c01, c10, c11;
        float r = 0, g = 0, b = 0, a = 0;

        // Same weighting and wrapping as periodicNoise, applied to the pixmap's pixels instead of
        // a noise grid.
        noise_u = u - Math.floor( u );
        noise_u = 1 - noise_u;
        noise_v = v - Math.floor( v );
        noise_v = 1 - noise_v;

        u0 = ((int) (Math.round( Math.floor( u ) ) + img.getWidth())) % img.getWidth();
        v0 = ((int) (Math.round( Math.floor( v ) )  + img.getHeight())) % img.getHeight();
        u1 = (u0 + img.getWidth() + 1) % img.getWidth();
        v1 = (v0 + img.getHeight() + 1) % img.getHeight();
        // Each corner pixel value becomes a new Color so that its four components can be weighted
        // separately.
        c00 = new Color( img.getPixel( u0, v0 ) );
        c01 = new Color( img.getPixel( u0, v1 ) );
        c10 = new Color( img.getPixel( u1, v0 ) );
        c11 = new Color( img.getPixel( u1, v1 ) );

        w00 = noise_u * noise_v;
        w01 = noise_u * (1 - noise_v);
        w10 = (1-noise_u) * noise_v;
        w11 = (1-noise_u) *(1-noise_v);

        // Each of the four components is interpolated on its own with the same four weights, which
        // sum to 1.
        r += w00 * c00.I; r += w01 * c01.I; r += w10 * c10.I; r += w11 * c11.I;
        g += w00 * c00.J; g += w01 * c01.J; g += w10 * c10.J; g += w11 * c11.J;
        b += w00 * c00.K; b += w01 * c01.K; b += w10 * c10.K; b += w11 * c11.K;
        a += w00 * c00.L; a += w01 * c01.L; a += w10 * c10.L; a += w11 * c11.L;
        return new Color( r, g, b, a );
    }

    public static double[][] randomGrid( int w, int h )
    {
        return randomGrid( w, h, null );
    }

    /**
     * A null seed leaves the Random unseeded, so each call differs; a given seed reproduces the
     * same grid. Values lie in [0, 1) and the grid is indexed [x][y].
     */
    public static double[][] randomGrid( int w, int h, Long seed )
    {
        Random random = new Random();
        if( seed != null )
            random.setSeed( seed );
        double[][] noise = new double[w][h];
        for( int x = 0; x < w; x++ )
            for( int y = 0; y < h; y++ )
                noise[x][y] = random.nextDouble();
        return noise;
    }

    /**
     * Replaces every cell by octaveNoise sampled at that cell's integer coordinates, using the
     * grid's own size as the wrap period; noise must be non-empty and rectangular.
     */
    public static double[][] resampleGrid( int oct, double[][] noise, float polar )
    {
        int w = noise.length;
        int h = noise[0].length;
        double[][] result = new double[w][h];
        for( int x = 0; x < w; x++ )
            for( int y = 0; y < h; y++ )
                result[x][y] = octaveNoise( x, y, w, h, oct, noise, polar );
        return result;
    }

    /** Blends a value with its copies shifted by half the size, so the map wraps without seams. */
    protected double seamlessValue( double[][] values, int w, int h, int x, int y )
    {
        // Weights fall linearly from 1 at the middle to 0 at index 0: for w = 8, x = 4 gives wx =
        // 1 with sx = 0, while x = 0 gives wx = 0 and takes the value wholly from the copy at sx =
        // 4.
        int halfW = w / 2;
        int halfH = h / 2;
        // A size below 2 makes the half size 0, so the divisor is forced to 1 to avoid division by
        // zero.
        int divW = halfW == 0 ? 1 : halfW;
        int divH = halfH != 0 ? halfH : 1;
        float wx = 1f - (float) Math.abs( x - halfW ) / divW;
        float wy = 1f - (float) Math.abs( y - halfH ) / divH;
        float ix = 1f - wx;
        float iy = 1f - wy;
        int sx = (x + halfW) % w;
        int sy = (y + halfH) % h;
        // Averaging copies shrinks spread around 0.5; norm is the inverse sum of squared blend
        // weights, 1 at the middle and 4 when all four weights are 0.5.
        double norm = 1.0
                / (Math.pow( wx * wy, 2.0 ) + Math.pow( wx * iy, 2.0 ) + Math.pow( ix * wy, 2.0 ) + Math.pow( ix * iy, 2.0 ));
        double value = wy * (values[x][y] * wx + values[sx][y] * ix) + iy * (values[x][sy] * wx + values[sx][sy] * ix) - 0.5;
        double sign = Math.signum( value );
        // The signum and square root reduce to 0.5 plus the centred blend times sqrt(norm), so an
        // even four-way blend has its deviation from 0.5 doubled.
        return Math.sqrt( Math.abs( value * value * norm ) ) * sign + 0.5;
    }

    /**
     * Returns its argument unchanged.
     */
    @Override
    public int size( int x )
    {
        return x;
    }

    /**
     * Builds a tile of colors with a one pixel border; inner pixels blend the tile's own weights
     * with those of the four neighbour tiles selected by neighbourCode, border pixels take the
     * neighbours' edge weights. Optionally averages the colors over random Voronoi cells.
     */
    protected PixelGrid buildTiles( int size, Color[][] palette, double[][][][] tileWeights, double[][][] tileGroupWeights,
            double[][][][][] neighbourWeights, double[][][][] neighbourGroupWeights, int neighbourCode, int variants,
            SumMode mode, int power, int groupPower, float[] groupScale, Integer cellCount )
    {
        // The tile is stored with a one-pixel border, so inner pixel (x, y) lives at (x + 1, y +
        // 1) and groups records the winning group at the same place.
        int padded = size + 2;
        Color[][] colors = new Color[padded][padded];
        int[][] groups = new int[padded][padded];
        for( int x = 0; x < size; x++ )
        {
            for( int y = 0; y < size; y++ )
            {
                // neighbourCode holds four base-variants digits, read as north, south, west and
                // east. West and east add variants, so neighbourWeights needs 2 * variants
                // entries. For variants = 3 and code 50 this gives north 2, south 1, west 5 and
                // east 4.
                int northIndex = neighbourCode % variants;
                double[][] northWeights = neighbourWeights[northIndex][x][y];
                int rest = neighbourCode / variants;
                int southIndex = rest % variants;
                double[][] southWeights = neighbourWeights[southIndex][x][y];
                int rest2 = rest / variants;
                int westIndex = variants + rest2 % variants;
                double[][] westWeights = neighbourWeights[westIndex][x][y];
                int eastIndex = variants + rest2 / variants % variants;
                double[][] eastWeights = neighbourWeights[eastIndex][x][y];
                double[] northGroupWeights = neighbourGroupWeights[northIndex][x][y];
                double[] southGroupWeights = neighbourGroupWeights[southIndex][x][y];
                double[] westGroupWeights = neighbourGroupWeights[westIndex][x][y];
                double[] eastGroupWeights = neighbourGroupWeights[eastIndex][x][y];
                // For even sizes the center falls between pixels (3.5 for size 8), so the special
                // case below is reached only for odd sizes, such as pixel (3, 3) when size is 7.
                float center = size / 2f - 0.5f;
                float fx = x;
                float wNorth;
                float own;
                float wWest;
                float wSouth;
                float wEast;
                if( fx == center && y == center )
                {
                    wNorth = 0.25f;
                    own = 1f;
                    wWest = 0.25f;
                    wSouth = 0.25f;
                    wEast = 0.25f;
                }
                else
                {
                    float dx = fx - center;
                    // edgeX counts pixels from the nearest left or right edge, starting at 1, and
                    // ratioX grows toward that edge; the power of 1.0 leaves the ratio unchanged.
                    float edgeX = center - Math.abs( dx ) + 1f;
                    float fy = y;
                    float dy = fy - center;
                    float edgeY = center - Math.abs( dy ) + 1f;
                    float absX = Math.abs( dx );
                    float absY = Math.abs( dy );
                    float ratioY;
                    float ratioX;
                    if( edgeX == 0f && edgeY == 0f )
                    {
                        ratioY = 0.5f;
                        ratioX = 0.5f;
                    }
                    else if( edgeX == 0f )
                    {
                        ratioY = 0f;
                        ratioX = 1f;
                    }
                    else if( edgeY == 0f )
                    {
                        ratioY = 1f;
                        ratioX = 0f;
                    }
                    else
                    {
                        ratioX = (float) Math.pow( absX / edgeX, 1.0 );
                        ratioY = (float) Math.pow( absY / edgeY, 1.0 );
                    }
                    // The axis farther from the center decides the falloff of own and which side
                    // neighbour leads; ties go to the x axis.
                    if( absX >= absY )
                    {
                        if( fx < center )
                        {
                            // own is 1 - |dx| / center: 1 at the center and 0 on the outermost
                            // column. For size 8 and pixel (0, 2), ratioX = 3.5 and ratioY = 0.5,
                            // so wWest = 0.875, wNorth = 0.125 and own = 0.
                            own = 1f - (center - fx) / center;
                            wWest = ratioX / (ratioX + ratioY);
                            if( fy < center )
                            {
                                wNorth = 1f - wWest;
                                wSouth = 0f;
                                wEast = 0f;
                            }
                            else
                            {
                                wSouth = 1f - wWest;
                                wEast = 0f;
                                wNorth = 0f;
                            }
                        }
                        else
                        {
                            own = 1f - dx / center;
                            wEast = ratioX / (ratioX + ratioY);
                            if( fy < center )
                            {
                                wNorth = 1f - wEast;
                                wWest = 0f;
                                wSouth = 0f;
                            }
                            else
                            {
                                wSouth = 1f - wEast;
                                wWest = 0f;
                                wNorth = 0f;
                            }
                        }
                    }
                    else if( !(fy < center) )
                    {
                        own = 1f - dy / center;
                        wSouth = ratioY / (ratioX + ratioY);
                        if( fx < center )
                        {
                            wEast = 0f;
                            wWest = 1f - wSouth;
                            wNorth = 0f;
                        }
                        else
                        {
                            wEast = 1f - wSouth;
                            wNorth = 0f;
                            wWest = 0f;
                        }
                    }
                    else
                    {
                        own = 1f - (center - fy) / center;
                        wNorth = ratioY / (ratioX + ratioY);
                        if( fx < center )
                        {
                            wEast = 0f;
                            wWest = 1f - wNorth;
                        }
                        else
                        {
                            wEast = 1f - wNorth;
                            wWest = 0f;
                        }
                        wSouth = 0f;
                    }
                }
                // A cosine ease of own: 0 maps to 0, 0.5 to 0.5 and 1 to 1, with a flatter
                // approach at both ends.
                float ownBlend = 1f - ((float) Math.cos( own * Math.PI ) + 1f) / 2f;
                double[][] mixedWeights = new double[palette.length][palette[0].length];
                double[] mixedGroupWeights = new double[palette.length];
                for( int group = 0; group < palette.length; group++ )
                {
                    for( int k = 0; k < palette[group].length; k++ )
                    {
                        // The two neighbours on this pixel's side are blended by their share of
                        // the total side weight.
                        double value = (wNorth * northWeights[group][k] + wSouth * southWeights[group][k]
                                + wWest * westWeights[group][k] + wEast * eastWeights[group][k])
                                / (wNorth + wSouth + wWest + wEast);
                        // all neighbour weights were zero: fall back to a plain average
                        if( Double.isNaN( value ) )
                            value = (northWeights[group][k] + southWeights[group][k] + westWeights[group][k]
                                    + eastWeights[group][k]) / 4.0;
                        mixedWeights[group][k] = value;
                    }
                    double value = (wNorth * northGroupWeights[group] + wSouth * southGroupWeights[group]
                            + wWest * westGroupWeights[group] + wEast * eastGroupWeights[group])
                            / (wNorth + wSouth + wWest + wEast);
                    if( Double.isNaN( value ) )
                        value = (northGroupWeights[group] + southGroupWeights[group] + westGroupWeights[group]
                                + eastGroupWeights[group]) / 4.0;
                    mixedGroupWeights[group] = value;
                }
                for( int group = 0; group < mixedGroupWeights.length; group++ )
                {
                    // Group weights are multiplied by the number of groups times
                    // groupScale[group], so groupScale must be non-null and hold an entry per
                    // group here.
                    double scale = mixedGroupWeights.length * groupScale[group];
                    mixedGroupWeights[group] = scale
                            * (ownBlend * tileGroupWeights[x][y][group] + (1f - ownBlend) * mixedGroupWeights[group]);
                }
                // Both the mixed and the own copies keep only the entry of the winning group found
                // in the mixed weights, so both colors are built around the same group; the full
                // copy goes to mixColor unchanged.
                int best = argMax( mixedGroupWeights );
                double[] fullGroupWeights = mixedGroupWeights.clone();
                double[] ownGroupWeights = tileGroupWeights[x][y].clone();
                for( int group = 0; group < mixedGroupWeights.length; group++ )
                {
                    if( group != best )
                    {
                        mixedGroupWeights[group] = 0;
                        ownGroupWeights[group] = 0;
                    }
                }
                // Each mixColor call produces its color at alpha 1f, and the blended result below
                // takes its fourth component from ownColor without blending.
                Color ownColor = mixColor( 1f, tileWeights[x][y], ownGroupWeights, tileGroupWeights[x][y], palette, mode, power, groupPower );
                Color mixedColor = mixColor( 1f, mixedWeights, mixedGroupWeights, fullGroupWeights, palette, mode, power, groupPower );
                float mixedBlend = 1f - ownBlend;
                colors[x + 1][y + 1] = new Color( ownColor.I * ownBlend + mixedColor.I * mixedBlend,
                        ownColor.J * ownBlend + mixedColor.J * mixedBlend, ownBlend * ownColor.K + mixedBlend * mixedColor.K, ownColor.L );
                groups[x + 1][y + 1] = best;
            }
        }
        // Corners touch no neighbour edge in this layout and are set to copies of WHITE.
        colors[0][0] = Color.WHITE.cpy();
        int last = size + 1;
        colors[0][last] = Color.WHITE.cpy();
        colors[last][0] = Color.WHITE.cpy();
        colors[last][last] = Color.WHITE.cpy();
        // The top border copies the north neighbour's row size - 1, which borders this tile; its
        // group weights are scaled only by groupScale, without the group-count factor or any blend
        // with the tile's own weights.
        for( int x = 0; x < size; x++ )
        {
            double[][] edgeWeights = new double[palette.length][palette[0].length];
            double[] edgeGroupWeights = new double[palette.length];
            for( int group = 0; group < palette.length; group++ )
            {
                for( int k = 0; k < palette[group].length; k++ )
                    edgeWeights[group][k] = neighbourWeights[neighbourCode % variants][x][size - 1][group][k];
                edgeGroupWeights[group] = neighbourGroupWeights[neighbourCode % variants][x][size - 1][group];
                if( groupScale != null )
                    edgeGroupWeights[group] *= groupScale[group];
            }
            int best = argMax( edgeGroupWeights );
            double[] fullGroupWeights = edgeGroupWeights.clone();
            for( int group = 0; group < edgeGroupWeights.length; group++ )
                if( group != best )
                    edgeGroupWeights[group] = 0;
            colors[x + 1][0] = mixColor( 1f, edgeWeights, edgeGroupWeights, fullGroupWeights, palette, mode, power, groupPower );
            groups[x + 1][0] = best;
        }
        // The bottom border copies row 0 of the south neighbour, decoded from the second digit of
        // neighbourCode.
        for( int x = 0; x < size; x++ )
        {
            double[][] edgeWeights = new double[palette.length][palette[0].length];
            double[] edgeGroupWeights = new double[palette.length];
            for( int group = 0; group < palette.length; group++ )
            {
                for( int k = 0; k < palette[group].length; k++ )
                    edgeWeights[group][k] = neighbourWeights[neighbourCode / variants % variants][x][0][group][k];
                edgeGroupWeights[group] = neighbourGroupWeights[neighbourCode / variants % variants][x][0][group];
                if( groupScale != null )
                    edgeGroupWeights[group] *= groupScale[group];
            }
            int best = argMax( edgeGroupWeights );
            double[] fullGroupWeights = edgeGroupWeights.clone();
            for( int group = 0; group < edgeGroupWeights.length; group++ )
                if( group != best )
                    edgeGroupWeights[group] = 0;
            colors[x + 1][last] = mixColor( 1f, edgeWeights, edgeGroupWeights, fullGroupWeights, palette, mode, power, groupPower );
            groups[x + 1][last] = best;
        }
        // The left border copies column size - 1 of the west neighbour, from the third digit plus
        // the variants offset.
        for( int y = 0; y < size; y++ )
        {
            double[][] edgeWeights = new double[palette.length][palette[0].length];
            double[] edgeGroupWeights = new double[palette.length];
            for( int group = 0; group < palette.length; group++ )
            {
                for( int k = 0; k < palette[group].length; k++ )
                    edgeWeights[group][k] = neighbourWeights[variants + neighbourCode / variants / variants % variants][size - 1][y][group][k];
                edgeGroupWeights[group] = neighbourGroupWeights[variants + neighbourCode / variants / variants % variants][size - 1][y][group];
                if( groupScale != null )
                    edgeGroupWeights[group] *= groupScale[group];
            }
            int best = argMax( edgeGroupWeights );
            double[] fullGroupWeights = edgeGroupWeights.clone();
            for( int group = 0; group < edgeGroupWeights.length; group++ )
                if( group != best )
                    edgeGroupWeights[group] = 0;
            colors[0][y + 1] = mixColor( 1f, edgeWeights, edgeGroupWeights, fullGroupWeights, palette, mode, power, groupPower );
            groups[0][y + 1] = best;
        }
        // The right border copies column 0 of the east neighbour, from the fourth digit plus the
        // variants offset.
        for( int y = 0; y < size; y++ )
        {
            double[][] edgeWeights = new double[palette.length][palette[0].length];
            double[] edgeGroupWeights = new double[palette.length];
            for( int group = 0; group < palette.length; group++ )
            {
                for( int k = 0; k < palette[group].length; k++ )
                    edgeWeights[group][k] = neighbourWeights[variants + neighbourCode / variants / variants / variants % variants][0][y][group][k];
                edgeGroupWeights[group] = neighbourGroupWeights[variants + neighbourCode / variants / variants / variants % variants][0][y][group];
                if( groupScale != null )
                    edgeGroupWeights[group] *= groupScale[group];
            }
            int best = argMax( edgeGroupWeights );
            double[] fullGroupWeights = edgeGroupWeights.clone();
            for( int group = 0; group < edgeGroupWeights.length; group++ )
                if( group != best )
                    edgeGroupWeights[group] = 0;
            colors[last][y + 1] = mixColor( 1f, edgeWeights, edgeGroupWeights, fullGroupWeights, palette, mode, power, groupPower );
            groups[last][y + 1] = best;
        }
        // Seeds may fall on border pixels too; cellCount must be at least 1, since every pixel
        // needs a nearest seed.
        if( cellCount != null )
        {
            List<Point> seeds = new ArrayList<>();
            Map<Point, List<Point>> cells = new HashMap<>();
            // The Random is unseeded, so cell layouts differ between calls even for equal input.
            Random random = new Random();
            for( int n = 0; n < cellCount.intValue(); n++ )
            {
                Point seed = new Point( random.nextInt( padded ), random.nextInt( padded ) );
                seeds.add( seed );
                cells.put( seed, new ArrayList<>() );
            }
            // Among seeds at equal distance the first in this shuffled order wins, because a later
            // seed replaces it only when strictly closer.
            Collections.shuffle( seeds );
            // assign every pixel to its nearest seed
            for( int px = 0; px < padded; px++ )
            {
                for( int py = 0; py < padded; py++ )
                {
                    Point point = new Point( px, py );
                    Double bestDistance = null;
                    Point nearest = null;
                    for( Point seed : seeds )
                    {
                        int dx = point.x - seed.x;
                        int dy = point.y - seed.y;
                        // A seed is skipped when its offset on either axis is not below the best
                        // distance so far, since its true distance cannot be smaller.
                        if( bestDistance == null || Math.abs( dx ) < bestDistance && Math.abs( dy ) < bestDistance )
                        {
                            double distance = Math.sqrt( dx * dx + dy * dy );
                            if( bestDistance == null || bestDistance > distance )
                            {
                                bestDistance = distance;
                                nearest = seed;
                            }
                        }
                    }
                    // Point keeps the identity equals and hashCode of Object, so seeds at the same
                    // position are separate keys; the later one collects no pixels, and its empty
                    // cell writes nothing.
                    cells.get( nearest ).add( point );
                }
            }
            // fill every cell with its average color
            for( List<Point> cell : cells.values() )
            {
                float r = 0f;
                float g = 0f;
                float b = 0f;
                float a = 0f;
                for( Point point : cell )
                {
                    Color color = colors[point.x][point.y];
                    r += color.I;
                    g += color.J;
                    b += color.K;
                    a += color.L;
                }
                // All pixels of a cell share this one Color object, so changing it later would
                // change the whole cell.
                Color average = new Color( r / cell.size(), g / cell.size(), b / cell.size(), a / cell.size() );
                for( Point point : cell )
                    colors[point.x][point.y] = average;
            }
        }
        return new PixelGrid( colors, groups );
    }

    /**
     * Mixes the palette colors of each group by their weights, then mixes the group colors by
     * the group weights. fullGroupWeights is not used.
     */
    protected Color mixColor( float alpha, double[][] weights, double[] groupWeights, double[] fullGroupWeights,
            Color[][] palette, SumMode mode, int power, int groupPower )
    {
        // Each group's color is a normalized mix of its palette entries, and the result is a
        // normalized mix of the group colors; if every weight is zero, the total is zero and the
        // division gives NaN.
        Color[] groupColors = new Color[palette.length];
        for( int group = 0; group < palette.length; group++ )
        {
            float total = 0f;
            for( int k = 0; k < palette[group].length; k++ )
                total += weight( weights[group], 1.0, k, mode, power );
            float r = 0f;
            float g = 0f;
            float b = 0f;
            for( int k = 0; k < palette[group].length; k++ )
            {
                // Shares sum to 1: with SEPARATE, power 2 and weights {0.2, 0.4}, the raised
                // values 0.04 and 0.16 give shares 0.2 and 0.8.
                float share = weight( weights[group], 1.0, k, mode, power ) / total;
                r += palette[group][k].I * share;
                g += palette[group][k].J * share;
                b += share * palette[group][k].K;
            }
            groupColors[group] = new Color( r, g, b, alpha );
        }
        // The group level uses groupPower; with SEPARATE and group weights {0, 0.8, 0}, the result
        // equals group 1's color.
        float total = 0f;
        for( int group = 0; group < groupColors.length; group++ )
            total += weight( groupWeights, 1.0, group, mode, groupPower );
        float r = 0f;
        float g = 0f;
        float b = 0f;
        for( int group = 0; group < groupColors.length; group++ )
        {
            float share = weight( groupWeights, 1.0, group, mode, groupPower ) / total;
            r += groupColors[group].I * share;
            g += groupColors[group].J * share;
            b += share * groupColors[group].K;
        }
        return new Color( r, g, b, alpha );
    }

    @Override
    public Pixmap spherize( Pixmap pixmap, int size, float amount, Attributes settings )
    {
        return null;
    }

    /**
     * Returns the boxed field, which may be null.
     */
    @Override
    public Integer getWidth()
    {
        return width;
    }

    /**
     * Writes into a new array and reads only the input, so every cell is filtered from unfiltered
     * neighbours; values must be non-empty and rectangular.
     */
    protected double[][] filterGrid( double[][] values )
    {
        int w = values.length;
        int h = values[0].length;
        double[][] result = new double[w][h];
        for( int x = 0; x < w; x++ )
            for( int y = 0; y < h; y++ )
                result[x][y] = seamlessValue( values, w, h, x, y );
        return result;
    }

    /**
     * Returns its argument unchanged.
     */
    @Override
    public int radius( int y )
    {
        return y;
    }

    @Override
    public Integer getHeight()
    {
        return height;
    }

    /**
     * Reports layers as the radius.
     */
    @Override
    public Integer getRadius()
    {
        return layers;
    }

    @Override
    public Integer getDepth()
    {
        return depth;
    }

    /**
     * Immutable grid position. As an inner class, each instance holds a reference to its NoiseMap,
     * and it has no equals or hashCode of its own, so map lookups use identity.
     */
    class Point
    {
        public final int x;
        public final int y;

        public Point( int x, int y )
        {
            this.x = x;
            this.y = y;
        }
    }
}
