package app.atlas;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;

/**
 * Each layer is a layers x layers grid of tiles cut from one noise field of width*layers pixels
 * square. Each call writes one tile and records its average color under points.
 */
public class CellularNoise extends NoiseMap {

    // X = x-coordinate
    // Y = y-coordinate
    // L = layer
    // C = cell within the layer
    private double[][][][] cellWeights;

    // phase, then the same layout as cellWeights
    private double[][][][][] cachedBlend;

    // X = x-coordinate
    // Y = y-coordinate
    // L = layer
    private double[][][] rowWeights;

    // phase, then the same layout as rowWeights
    private double[][][][] mixTable;

    /**
     * Seeds follow the palette layout: cellSeeds and sheetSeeds by [row][cell], rowSeeds and
     * columnSeeds by row. Each must cover palette.length rows and palette[0].length cells.
     */
    private Long[][] cellSeeds,
            sheetSeeds;

    private Long[] rowSeeds,
            columnSeeds;

    private Color[][]   palette;
    private Color borderColor;

    private int octaves,
            frequency,
            phases,
            layers,
            sampleCount,
            seedOffset;

    /**
     * Phases step by about 0.618 modulo 1 (0, 0.618, 0.236, 0.854, ...), so successive phases
     * spread over [0,1) without repeating.
     */
    private static final float goldenRatioConjugate = (float)(Math.sqrt(5) - 1)/2;

    private SumMode type;
    private Stone stone;
    private Float threshold;
    private boolean[] mask;
    private float[] weights;

    private Integer seed;

    public CellularNoise(Color[][] palette,
                         int octaves,
                         int frequency,
                         int phases,
                         int layers,
                         SumMode type,
                         int sampleCount,
                         int seedOffset,
                         Stone stone,
                         Float threshold,
                         float[] weights,
                         boolean[] mask,
                         Integer seed,
                         Long[][] cellSeeds,
                         Long[] rowSeeds,
                         Long[][] sheetSeeds,
                         Long[] columnSeeds,
                         Color borderColor
    ){
        this.palette = palette;
        this.borderColor = borderColor;

        this.octaves = octaves;
        this.frequency = frequency;
        this.phases = phases;
        this.layers = layers;
        this.type = type;
        this.sampleCount = sampleCount;
        this.seedOffset = seedOffset;
        this.stone = stone;
        this.threshold = threshold;
        this.weights = weights;
        this.mask = mask;
        this.seed = seed;
        this.cellSeeds = cellSeeds;
        this.rowSeeds = rowSeeds;
        this.sheetSeeds = sheetSeeds;
        this.columnSeeds = columnSeeds;
    }

    /**
     * points = layer*layers*layers + tile. With layers 3, points 14 gives layer 1, tile 5, tileX
     * 1, tileY 2. A pixmap.b() of 66 gives width 64.
     */
    @Override
    public Pixmap spherize(Pixmap pixmap, int points, float p, Attributes attributes) {
        // points encodes the layer and the tile within a layers x layers grid
        int layer = points/layers/layers,
                tile = points % (layers * layers),
                tileX = tile/layers,
                tileY = tile % layers;

        // pixmap includes a 1 pixel wide border, we need to reserve that
        int width = pixmap.b()-2;

        // generate the textures required
        if(tile == 0){

            // generate our cell weights
            cellWeights = new double[width*layers][width*layers][this.palette.length][this.palette[0].length];
            // These fields are built only on a tile 0 call. A first call for any other tile passes
            // null weights to buildTiles.
            rowWeights = new double[width*layers][width*layers][this.palette.length];
            double[][] pic;

            for(int i = 0; i < this.palette.length; i++){

                for(int k = 0; k < this.palette[0].length; k++){
                    // Every palette cell gets its own seeded noise, so the same seeds and p
                    // reproduce the same field.
                    pic = resampleGrid(this.octaves, randomGrid(width*layers, width*layers, cellSeeds[i][k]), p);

                    for(int x = 0; x < width*layers; x++){
                        for(int y = 0; y < width*layers; y++){
                            cellWeights[x][y][i][k] = pic[x][y];
                        }
                    }

                }

                // add in the row weights
                pic = resampleGrid(this.frequency, randomGrid(width*layers, width*layers, rowSeeds[i]), p);
                for(int x = 0; x < width*layers; x++){
                    for(int y = 0; y < width*layers; y++){
                        // Row weights are clamped to [0,1] so 1 - w stays non-negative. A negative
                        // base with the fractional power below would give NaN.
                        if(pic[x][y] > 1) pic[x][y] = 1;
                        else if(pic[x][y] < 0) pic[x][y] = 0;
                        rowWeights[x][y][i] = pic[x][y];
                    }
                }

            }

            // run through all tiles and fix the values
            for(int x = 0; x < width*layers; x++) {
                for (int y = 0; y < width * layers; y++) {

                    for (int i = 0; i < this.palette.length; i++) {

                        // With 2 rows and row weight 0.25, even cells are scaled by 0.5 here and
                        // odd cells by about 0.87.
                        for (int k = 0; k < this.palette[0].length; k++) {
                            // add in the row influence
                            if(k % 2 == 0) {
                                // modulate with the row weight for the same row
                                cellWeights[x][y][i][k] *= Math.pow(rowWeights[x][y][i],1f/this.palette.length);
                            } else {
                                // modulate with the inverse of the row weight for the same row
                                cellWeights[x][y][i][k] *= Math.pow(1-rowWeights[x][y][i],1f/this.palette.length);
                            }

                            // Over the whole i loop, each cell [l][k] is scaled once with its own
                            // parity and palette.length-1 times with the opposite, all by row l's
                            // weight. With 2 rows and w = 0.25, both parities end at
                            // sqrt(0.25*0.75), about 0.43.
                            for(int l = 0; l < this.palette.length; l++) {
                                if (l != i) {
                                    // this is for every other row
                                    if(k % 2 == 1) {
                                        // modulate with the row weight for the same row
                                        cellWeights[x][y][l][k] *= Math.pow(rowWeights[x][y][l], 1f / this.palette.length);
                                    } else {
                                        // modulate with the inverse of the row weight for the same row
                                        cellWeights[x][y][l][k] *= Math.pow(1-rowWeights[x][y][l], 1f / this.palette.length);
                                    }
                                }
                            }
                        }

                    }

                }
            }

        }

        // computed once and cached for all later calls
        if(cachedBlend == null){
            // Built on the first call only and never rebuilt. width, layers and palette size must
            // stay the same for every later call, or indexing goes out of range.
            cachedBlend = new double[phases*2][width*layers][width*layers][this.palette.length][this.palette[0].length];
            mixTable = new double[phases*2][width*layers][width*layers][this.palette.length];

            double[][] pic;
            float phase;

            double[][][] rowPic = new double[this.palette.length][][];
            double[][][][] regPic = new double[this.palette.length][this.palette[0].length][][];

            for(int f = 0; f < phases*2; f++){

                // add in the phase constant of GoldenRatioConjugate for the next iteration
                phase = f*goldenRatioConjugate % 1f;

                for(int i = 0; i < this.palette.length; i++){

                    for(int k = 0; k < this.palette[0].length; k++){

                        // random grid, created once per cell
                        pic = regPic[i][k];
                        // The raw random grid per cell is made once and reused for every phase;
                        // only the resample phase changes between frames.
                        if(pic == null){
                            pic = regPic[i][k] = randomGrid(width*layers, width*layers, sheetSeeds[i][k]);
                        }

                        // filter the level down
                        pic = filterGrid(resampleGrid(this.octaves, pic, phase));

                        for(int x = 0; x < width*layers; x++){
                            for(int y = 0; y < width*layers; y++){
                                cachedBlend[f][x][y][i][k] = pic[x][y];
                            }
                        }
                    }

                    // add in the row weights
                    pic = rowPic[i];
                    if(pic == null){
                        pic = rowPic[i] = randomGrid(width*layers, width*layers, columnSeeds[i]);
                    }

                    // filter the level down
                    pic = filterGrid(resampleGrid(this.frequency, pic, phase));

                    for(int x = 0; x < width*layers; x++){
                        for(int y = 0; y < width*layers; y++){
                            if(pic[x][y] > 1) pic[x][y] = 1;
                            else if(pic[x][y] < 0) pic[x][y] = 0;
                            mixTable[f][x][y][i] = pic[x][y];
                        }
                    }

                }

            }

            // run through all tiles and fix the values
            for(int f = 0; f < phases*2; f++) {
                // Same modulation as the tile 0 pass, repeated for every phase.
                for (int x = 0; x < width * layers; x++) {
                    for (int y = 0; y < width * layers; y++) {

                        for (int i = 0; i < this.palette.length; i++) {
                            for (int k = 0; k < this.palette[0].length; k++) {
                                // add in the row influence
                                if(k % 2 == 0) {
                                    // modulate with the row weight for the same row
                                    cachedBlend[f][x][y][i][k] *= Math.pow(mixTable[f][x][y][i],1f/this.palette.length);
                                } else {
                                    // modulate with the inverse of the row weight for the same row
                                    cachedBlend[f][x][y][i][k] *= Math.pow(1-mixTable[f][x][y][i],1f/this.palette.length);
                                }

                                for(int l = 0; l < this.palette.length; l++) {
                                    if (l != i) {
                                        // this is for every other row
                                        if(k % 2 == 1) {
                                            // modulate with the row weight for the same row
                                            cachedBlend[f][x][y][l][k] *= Math.pow(mixTable[f][x][y][l],1f/this.palette.length);
                                        } else {
                                            // modulate with the inverse of the row weight for the same row
                                            cachedBlend[f][x][y][l][k] *= Math.pow(1-mixTable[f][x][y][l],1f/this.palette.length);
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }

        }

        // The result covers the full width*layers field. offsetX and offsetY select this tile's
        // window from it.
        PixelGrid pixels = buildTiles(width*layers, this.palette, this.cellWeights, rowWeights, cachedBlend, mixTable, layer, phases, this.type, this.sampleCount, this.seedOffset, this.weights, this.seed);

        Color[][] colors = pixels.colors;
        int[][] indices = pixels.indices;

        int offsetX = width * tileX,
                offsetY = width * tileY;

        Color c, b;
        float r = 0, g = 0, blue = 0;
        int pixelwidth = 0;

        for(int x = 0; x < pixmap.b(); x++){
            for(int y = 0; y < pixmap.c(); y++){

                // mask is indexed by the value in indices, so it needs an entry for every index
                // that appears. Masked-off cells become transparent white.
                if(this.mask[indices[offsetX+x][offsetY+y]]){
                    c = colors[offsetX+x][offsetY+y].d();
                } else{
                    c = new Color(1, 1, 1, 0);
                }

                c.I *= 1;
                c.J *= 1;
                c.K *= 1;

                // Only the outermost ring of pixels with a positive L is mixed toward borderColor,
                // by borderColor.L.
                if(c.L > 0 && (x == 0 || y == 0 || x == pixmap.b()-1 || y == pixmap.c()-1)){
                    b = c.d();
                    b = b.a(new Color(this.borderColor.I, this.borderColor.J, this.borderColor.K, 1), this.borderColor.L);

                    pixmap.a(b);
                } else{
                    pixmap.a(c);
                }

                pixmap.b(x,y);

                // Sums use the color before border mixing and count masked-off pixels too, so
                // those pull the average toward white.
                r += c.I;
                g += c.J;
                blue += c.K;

                pixelwidth++;
            }
        }

        // average color of the tile (ignores transparency)
        r = r / (float)pixelwidth;
        g = g / (float)pixelwidth;
        blue = blue / (float)pixelwidth;

        // Each channel becomes two lowercase hex digits: 0.5 gives 127, "7f", and 0.02 gives 5,
        // padded to "05".
        String red = Integer.toString((int)(r*255),16);
        String green = Integer.toString((int)(g*255),16);
        String bl = Integer.toString((int)(blue*255),16);

        while(red.length() < 2){
            red = "0" + red;
        }

        while(green.length() < 2){
            green = "0" + green;
        }

        while(bl.length() < 2){
            bl = "0" + bl;
        }

        // Stored as a six-digit rrggbb string under points, replacing any earlier value for that
        // id.
        red = red + green + bl;

        // new average color of the mix
        attributes.setProperty(points, "color", red);

        return pixmap;
    }

}
