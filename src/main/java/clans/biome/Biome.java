/*
 * Defines the fixed set of map biomes, each holding its palette as hex strings, the tile texture
 * holder arrays it draws with, four float parameters and a multiplier array, plus lazily built
 * background, small background and cliff animations. At construction each biome parses its colors
 * and groundColors into Color objects and rescales both groups onto one shared average range,
 * storing the result in the four-row clrs grid that the background tints read. Texture generation
 * follows a fixed order: createAllBuilders configures every biome's AtlasBuilders with fresh
 * random seeds, startBuilders asks each existing builder to prepare its files, and the getters
 * build and cache an Animation on first use. disposeTextures and disposeBigMaps release built
 * animations together with their builders and clear the caches, while the static bigMapsBuilder,
 * shared by all biomes, supplies the fog animation.
 */
package clans.biome;

import app.animation.Animation;
import app.animation.AnimationState;
import app.animation.TextureHolder;
import app.atlas.AtlasBuilder;
import app.atlas.Stone;
import app.atlas.SumMode;
import clans.assets.HexTileAtlas;
import clans.assets.Config;
import clans.assets.TileSet;
import clans.data.UiString;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.m;
import java.util.Random;

/**
 * List of all biomes. Each biome has a set of colours, textures and lazily built background and cliff textures.
 */
public enum Biome {

    /**
     * Arguments follow the constructor order: abbreviation, UI string, a single colour string,
     * then colors, colorsLight, colorsPaleLight, colorsPale and groundColors as hex strings, the
     * hex tile holders, five TileSet holder arrays, minA, minB, maxA, maxB and the multipliers.
     * The HexTileAtlas and TileSet singletons are read while the enum class initializes, so both
     * must be usable before Biome is first touched. Every constant passes four entries for colors
     * and four for groundColors, so clrs always ends up as four rows of four.
     */
    TROPICAL_RAIN_FOREST("TRO", UiString.BIG_MAP_TRO, "277553",
            new String[]{"a7c24b", "59831e", "a7c24b", "59831e"},
            new String[]{"39A939", "8CDC8C", "5CC45C", "1F911F", "0A730A",
                    "99C542", "D6F39B", "BCE46C", "7CA924", "5D860C",
                    "2B7E7E", "76B8B8", "459393", "176C6C", "085656"},
            new String[]{"74B974", "B8DAB8", "98CC98", "53A553", "328F32",
                    "BDD888", "E6F3CD", "DAEEB1", "A1C161", "82A63B",
                    "578B8B", "9AB6B6", "729A9A", "3E7C7C", "266B6B"},
            new String[]{"568B56", "AAC9AA", "7AA67A", "3B6F3B", "215C21",
                    "8DA264", "DEEAC6", "B1C28E", "6D8145", "546B26",
                    "406868", "7F9797", "5B7D7D", "2C5353", "194545"},
            new String[]{"9c9761", "5c7022", "9c9761", "5c7022"},
            HexTileAtlas.getInstance().troTiles,
            TileSet.getInstance().troHunterTiles,
            TileSet.getInstance().troGathererTiles,
            TileSet.getInstance().troWoodcutterTiles,
            TileSet.getInstance().troPenTiles,
            TileSet.getInstance().troOrchardTiles,
            11.896769f,
            20.773207f,
            12.708287f,
            9.712465f,
            new float[]{1, 1, 1, 0}),
    /**
     * maxA and maxB carry the same two values in every constant; only minA and minB, along with
     * the palettes and holders, differ between biomes.
     */
    TEMPERATE_RAIN_FOREST("TRF", UiString.BIG_MAP_TRF, "2A7F41",
            new String[]{"afb75f", "384c1e", "afb75f", "384c1e"},
            new String[]{"68B73E", "B1E894", "8CD564", "4D9D21", "337D0B",
                    "ABC944", "E3F79E", "CEEA6E", "8EAD25", "6D890C",
                    "2F8B6F", "7CC3AE", "4CA288", "19775B", "085F44"},
            new String[]{"99C97F", "D0E7C3", "B9DEA5", "79B35A", "5A9B37",
                    "CBDD8B", "EEF7D0", "E6F4B5", "AFC563", "91AA3C",
                    "609988", "A3C1B8", "7EA99C", "458874", "2A765F"},
            new String[]{"71975D", "C4DAB8", "95B584", "547840", "3A6424",
                    "97A666", "E7F0CB", "BBC791", "768446", "5E6D27",
                    "477365", "8CA69E", "64897E", "315B4E", "1B4C3D"},
            new String[]{"8d973e", "776e31", "8d973e", "776e31"},
            HexTileAtlas.getInstance().trfTiles,
            TileSet.getInstance().trfHunterTiles,
            TileSet.getInstance().trfGathererTiles,
            TileSet.getInstance().trfWoodcutterTiles,
            TileSet.getInstance().trfPenTiles,
            TileSet.getInstance().trfOrchardTiles,
            11.613859f,
            28.796974f,
            12.708287f,
            9.712465f,
            new float[]{1, 1, 1, 0}),
    TROPICAL_SEASONAL_FOREST("TSF", UiString.BIG_MAP_TSF, "448F30",
            new String[]{"ded661", "9f9637", "ded661", "9f9637"},
            new String[]{"84BF40", "C7EF98", "A8DE69", "68A423", "4B820B",
                    "BECE45", "F0FBA0", "E0EF71", "A0B026", "7D8C0C",
                    "33965E", "82CCA2", "52AF7A", "1B8148", "096631"},
            new String[]{"AED284", "DDEEC9", "CCE8AC", "90BB5E", "71A239",
                    "D8E28E", "F6FBD4", "F1F9B9", "BEC965", "A1AE3D",
                    "68A582", "ABCBB9", "88B69C", "4A936A", "2D7F51"},
            new String[]{"819D61", "D3E4C0", "A5BD8A", "627D43", "496825",
                    "A2A968", "F1F5CF", "C5CB94", "7F8748", "677028",
                    "4C7C61", "97B3A3", "6C947E", "356349", "1D5234"},
            new String[]{"e9b667", "bf8a48", "e9b667", "bf8a48"},
            HexTileAtlas.getInstance().tsfTiles,
            TileSet.getInstance().tsfHunterTiles,
            TileSet.getInstance().tsfGathererTiles,
            TileSet.getInstance().tsfWoodcutterTiles,
            TileSet.getInstance().tsfPenTiles,
            TileSet.getInstance().tsfOrchardTiles,
            12.296978f,
            33.416240f,
            12.708287f,
            9.712465f,
            new float[]{1, 1, 1, 0}),
    TEMPERATE_DECIDUOUS_FOREST("TDF", UiString.BIG_MAP_TDF, "609732",
            new String[]{"9fb64a", "747c23", "9fb64a", "747c23"},
            new String[]{"99C542", "D6F39B", "BCE46C", "7CA924", "5D860C",
                    "D3D347", "FFFFA3", "F5F573", "B5B526", "8F8F0D",
                    "39A939", "8CDC8C", "5CC45C", "1F911F", "0A730A"},
            new String[]{"BDD888", "E6F3CD", "DAEEB1", "A1C161", "82A63B",
                    "E7E792", "FFFFD7", "FFFFBE", "CECE68", "B2B23F",
                    "74B974", "B8DAB8", "98CC98", "53A553", "328F32"},
            new String[]{"8DA264", "DEEAC6", "B1C28E", "6D8145", "546B26",
                    "ADAD6B", "FBFBD4", "D0D098", "8A8A4A", "727229",
                    "568B56", "AAC9AA", "7AA67A", "3B6F3B", "215C21"},
            new String[]{"8f7f53", "6e5429", "8f7f53", "6e5429"},
            HexTileAtlas.getInstance().tdfTiles,
            TileSet.getInstance().tdfHunterTiles,
            TileSet.getInstance().tdfGathererTiles,
            TileSet.getInstance().tdfWoodcutterTiles,
            TileSet.getInstance().tdfPenTiles,
            TileSet.getInstance().tdfOrchardTiles,
            10.981668f,
            29.677715f,
            12.708287f,
            9.712465f,
            new float[]{1, 1, 1, 0}),
    TAIGA("TAI", UiString.BIG_MAP_TAI, "739D34",
            new String[]{"6f8b45", "3f4929", "6f8b45", "3f4929"},
            new String[]{"ABC944", "E3F79E", "CEEA6E", "8EAD25", "6D890C",
                    "D3CA47", "FFF9A3", "F5ED73", "B5AC26", "8F870D",
                    "68B73E", "B1E894", "8CD564", "4D9D21", "337D0B"},
            new String[]{"CBDD8B", "EEF7D0", "E6F4B5", "AFC563", "91AA3C",
                    "E7E292", "FFFDD7", "FFFBBE", "CEC868", "B2AB3F",
                    "99C97F", "D0E7C3", "B9DEA5", "79B35A", "5A9B37"},
            new String[]{"97A666", "E7F0CB", "BBC791", "768446", "5E6D27",
                    "ADA96B", "FBF9D4", "D0CD98", "8A864A", "726E29",
                    "71975D", "C4DAB8", "95B584", "547840", "3A6424"},
            new String[]{"bdbdb2", "7f7e5c", "bdbdb2", "7f7e5c"},
            HexTileAtlas.getInstance().taiTiles,
            TileSet.getInstance().taiHunterTiles,
            TileSet.getInstance().taiGathererTiles,
            TileSet.getInstance().taiWoodcutterTiles,
            TileSet.getInstance().taiPenTiles,
            TileSet.getInstance().taiOrchardTiles,
            6.403131f,
            11.793752f,
            12.708287f,
            9.712465f,
            new float[]{1, 1, 1, 0}),
    TUNDRA("TUN", UiString.BIG_MAP_TUN, "83A136",
            new String[]{"457340", "7698a1", "457340", "7698a1"},
            new String[]{"BECE45", "F0FBA0", "E0EF71", "A0B026", "7D8C0C",
                    "D3C247", "FFF4A3", "F5E573", "B5A426", "8F800D",
                    "84BF40", "C7EF98", "A8DE69", "68A423", "4B820B"},
            new String[]{"D8E28E", "F6FBD4", "F1F9B9", "BEC965", "A1AE3D",
                    "E7DD92", "FFFAD7", "FFF7BE", "CEC268", "B2A53F",
                    "AED284", "DDEEC9", "CCE8AC", "90BB5E", "71A239"},
            new String[]{"A2A968", "F1F5CF", "C5CB94", "7F8748", "677028",
                    "ADA66B", "FBF6D4", "D0C998", "8A834A", "726A29",
                    "819D61", "D3E4C0", "A5BD8A", "627D43", "496825"},
            new String[]{"768a4c", "aec4ce", "768a4c", "aec4ce"},
            HexTileAtlas.getInstance().tunTiles,
            TileSet.getInstance().tunHunterTiles,
            TileSet.getInstance().tunGathererTiles,
            TileSet.getInstance().tunWoodcutterTiles,
            TileSet.getInstance().tunPenTiles,
            TileSet.getInstance().tunOrchardTiles,
            5.043319f,
            8.091808f,
            12.708287f,
            9.712465f,
            new float[]{1, 1, 1, 0}),
    MEDITERRANEAN("MED", UiString.BIG_MAP_MED, "91A437",
            new String[]{"c2cb5c", "909d41", "c2cb5c", "909d41"},
            new String[]{"D3D347", "FFFFA3", "F5F573", "B5B526", "8F8F0D",
                    "D3BB47", "FFEFA3", "F5DF73", "B59C26", "8F790D",
                    "99C542", "D6F39B", "BCE46C", "7CA924", "5D860C"},
            new String[]{"E7E792", "FFFFD7", "FFFFBE", "CECE68", "B2B23F",
                    "E7D992", "FFF8D7", "FFF4BE", "CEBD68", "B29E3F",
                    "BDD888", "E6F3CD", "DAEEB1", "A1C161", "82A63B"},
            new String[]{"ADAD6B", "FBFBD4", "D0D098", "8A8A4A", "727229",
                    "ADA26B", "FBF4D4", "D0C698", "8A7F4A", "726629",
                    "8DA264", "DEEAC6", "B1C28E", "6D8145", "546B26"},
            new String[]{"d3caa6", "aa9d6d", "d3caa6", "aa9d6d"},
            HexTileAtlas.getInstance().medTiles,
            TileSet.getInstance().medHunterTiles,
            TileSet.getInstance().medGathererTiles,
            TileSet.getInstance().medWoodcutterTiles,
            TileSet.getInstance().medPenTiles,
            TileSet.getInstance().medOrchardTiles,
            10.376307f,
            26.703766f,
            12.708287f,
            9.712465f,
            new float[]{1, 1, 1, 0}),
    GRASSLAND("GRA", UiString.BIG_MAP_GRA, "A1A838",
            new String[]{"b6b141", "7b8627", "b6b141", "7b8627"},
            new String[]{"D3CA47", "FFF9A3", "F5ED73", "B5AC26", "8F870D",
                    "D3B347", "FFEAA3", "F5D873", "B59526", "8F720D",
                    "ABC944", "E3F79E", "CEEA6E", "8EAD25", "6D890C"},
            new String[]{"E7E292", "FFFDD7", "FFFBBE", "CEC868", "B2AB3F",
                    "E7D492", "FFF6D7", "FFF0BE", "CEB768", "B2983F",
                    "CBDD8B", "EEF7D0", "E6F4B5", "AFC563", "91AA3C"},
            new String[]{"ADA96B", "FBF9D4", "D0CD98", "8A864A", "726E29",
                    "AD9F6B", "FBF2D4", "D0C398", "8A7C4A", "726229",
                    "97A666", "E7F0CB", "BBC791", "768446", "5E6D27"},
            new String[]{"a29069", "6d5822", "a29069", "6d5822"},
            HexTileAtlas.getInstance().graTiles,
            TileSet.getInstance().graHunterTiles,
            TileSet.getInstance().graGathererTiles,
            TileSet.getInstance().graWoodcutterTiles,
            TileSet.getInstance().graPenTiles,
            TileSet.getInstance().graOrchardTiles,
            13.036661f,
            38.693066f,
            12.708287f,
            9.712465f,
            new float[]{1, 1, 1, 0}),
    SAVANNA("SAV", UiString.BIG_MAP_SAV, "AAA639",
            new String[]{"e9ba74", "c6924d", "e9ba74", "c6924d"},
            new String[]{"D3C247", "FFF4A3", "F5E573", "B5A426", "8F800D",
                    "D3AC47", "FFE5A3", "F5D173", "B58D26", "8F6B0D",
                    "BECE45", "F0FBA0", "E0EF71", "A0B026", "7D8C0C"},
            new String[]{"E7DD92", "FFFAD7", "FFF7BE", "CEC268", "B2A53F",
                    "E7D092", "FFF4D7", "FFEDBE", "CEB268", "B2923F",
                    "D8E28E", "F6FBD4", "F1F9B9", "BEC965", "A1AE3D"},
            new String[]{"ADA66B", "FBF6D4", "D0C998", "8A834A", "726A29",
                    "AD9B6B", "FBF0D4", "D0C098", "8A784A", "725E29",
                    "A2A968", "F1F5CF", "C5CB94", "7F8748", "677028"},
            new String[]{"c99e74", "946e46", "c99e74", "946e46"},
            HexTileAtlas.getInstance().savTiles,
            TileSet.getInstance().savHunterTiles,
            TileSet.getInstance().savGathererTiles,
            TileSet.getInstance().savWoodcutterTiles,
            TileSet.getInstance().savPenTiles,
            TileSet.getInstance().savOrchardTiles,
            13.074833f,
            30.767680f,
            12.708287f,
            9.712465f,
            new float[]{1, 1, 1, 0}),
    /**
     * This constant and SNOW pass the multiplier array {0, 0, 1, 1}; every other biome passes {1,
     * 1, 1, 0}. The array goes unchanged to each background tint.
     */
    SUBTROPICAL_DESERT("DES", UiString.BIG_MAP_DES, "AAA039",
            new String[]{"dac38c", "7b6543", "dac38c", "7b6543"},
            new String[]{"D3BB47", "FFEFA3", "F5DF73", "B59C26", "8F790D",
                    "D3A447", "FFE0A3", "F5CA73", "B58526", "8F640D",
                    "D3D347", "FFFFA3", "F5F573", "B5B526", "8F8F0D"},
            new String[]{"E7D992", "FFF8D7", "FFF4BE", "CEBD68", "B29E3F",
                    "E7CB92", "FFF2D7", "FFE9BE", "CEAC68", "B28C3F",
                    "E7E792", "FFFFD7", "FFFFBE", "CECE68", "B2B23F"},
            new String[]{"ADA26B", "FBF4D4", "D0C698", "8A7F4A", "726629",
                    "AD976B", "FBEED4", "D0BD98", "8A754A", "725A29",
                    "ADAD6B", "FBFBD4", "D0D098", "8A8A4A", "727229"},
            new String[]{"eadcb0", "d2c28e", "eadcb0", "d2c28e"},
            HexTileAtlas.getInstance().desTiles,
            TileSet.getInstance().desHunterTiles,
            TileSet.getInstance().desGathererTiles,
            TileSet.getInstance().desWoodcutterTiles,
            TileSet.getInstance().desPenTiles,
            TileSet.getInstance().desOrchardTiles,
            13.030336f,
            20.868950f,
            12.708287f,
            9.712465f,
            new float[]{0, 0, 1, 1}),
    /**
     * SNOW passes the des arrays from TileSet, so it shares those holder arrays with
     * SUBTROPICAL_DESERT, and any change made through one biome's arrays shows in the other. Its
     * colorsLight, colorsPaleLight and colorsPale lists are identical.
     */
    SNOW("SNO", UiString.BIG_MAP_SNO, "DDDDDD",
            new String[]{"f0f9ff", "abcee7", "f0f9ff", "abcee7"},
            new String[]{"8A8A8A", "D7D7D7", "AEAEAE", "686868", "3E3E3E",
                    "686868", "AFAFAF", "828282", "4E4E4E", "2F2F2F",
                    "A2A2A2", "F2F2F2", "CBCBCB", "797979", "494949"},
            new String[]{"8A8A8A", "D7D7D7", "AEAEAE", "686868", "3E3E3E",
                    "686868", "AFAFAF", "828282", "4E4E4E", "2F2F2F",
                    "A2A2A2", "F2F2F2", "CBCBCB", "797979", "494949"},
            new String[]{"8A8A8A", "D7D7D7", "AEAEAE", "686868", "3E3E3E",
                    "686868", "AFAFAF", "828282", "4E4E4E", "2F2F2F",
                    "A2A2A2", "F2F2F2", "CBCBCB", "797979", "494949"},
            new String[]{"dcddd9", "ffffff", "dcddd9", "ffffff"},
            HexTileAtlas.getInstance().snoTiles,
            TileSet.getInstance().desHunterTiles,
            TileSet.getInstance().desGathererTiles,
            TileSet.getInstance().desWoodcutterTiles,
            TileSet.getInstance().desPenTiles,
            TileSet.getInstance().desOrchardTiles,
            7.776034f,
            3.565980f,
            12.708287f,
            9.712465f,
            new float[]{0, 0, 1, 1});

    /**
     * Cached fog state, built on the first getFogAnimation call and cleared by disposeBigMaps so
     * that the next call rebuilds it.
     */
    private static AnimationState fogAnimation;
    /**
     * Shared by every biome and created once in the static block below. disposeBigMaps disposes it
     * but keeps the reference, so the same builder object is reused afterwards.
     */
    public static AtlasBuilder bigMapsBuilder;

    static {
        // Java initializes enum static fields only after all constants are constructed, so the
        // constructors cannot use bigMapsBuilder. The single tag here matches the "fog" frame that
        // getFogAnimation selects.
        String[] fogTags = {"fog"};
        bigMapsBuilder = new AtlasBuilder(130, 130, 1, 1);
        bigMapsBuilder.setFilters(m.TextureFilter.Linear, m.TextureFilter.Linear);
        bigMapsBuilder.setBaseName("sprites/local/interface/bigMap");
        bigMapsBuilder.setTags(fogTags);
    }

    /**
     * Each Animation field is a cache that its getter fills on first use and that disposeTextures
     * or disposeBigMaps resets to null. Each paired builder is assigned only by createBuilders.
     */
    private Animation background;
    private Animation background2;
    public AtlasBuilder backgroundBuilder;
    public AtlasBuilder backgroundBuilder2;
    private Animation bigMap;
    private Animation bigMap2;
    private Animation cliff;
    private AtlasBuilder cliffBuilder;
    /**
     * The Biome2 tile fields are public and never assigned inside this enum, so they stay null
     * until other code sets them. getTileBackground reads defaultTile.
     */
    public Biome2 defaultTile;
    public Biome2 highTile;
    public Biome2 lowTile;
    public Biome2 seaTile;
    private Animation smallBackground;
    private Animation smallBackground2;
    public AtlasBuilder smallBackgroundBuilder;
    public AtlasBuilder smallBackgroundBuilder2;
    public Biome2 stoneTile;
    private Animation texture;
    private Animation waitingScreen;
    public Biome2 waterTile;
    public final String abbreviation;
    private final UiString localizationEnum;
    public final String color;
    public final String[] colors;
    public final String[] colorsLight;
    public final String[] colorsPaleLight;
    public final String[] colorsPale;
    public final String[] groundColors;
    public final TextureHolder[] hexTextures;
    public final TextureHolder[] hunterTextures;
    public final TextureHolder[] gathererTextures;
    public final TextureHolder[] woodcutterTextures;
    public final TextureHolder[] penTextures;
    public final TextureHolder[] orchardTextures;
    /**
     * Holds four rows. Rows 0 and 1 both hold the very same rescaled Color objects as colorsC, and
     * rows 2 and 3 hold those of groundColorsC. Changing a Color through any row therefore changes
     * it in its twin row and in the source array.
     */
    public Color[][] clrs;
    public final float minA;
    public final float minB;
    public final float maxA;
    public final float maxB;
    public final float[] multipliers;
    /**
     * Rescaled copies of colors and groundColors, parsed in the constructor. clrs shares these
     * objects rather than copies.
     */
    public Color[] colorsC;
    public Color[] groundColorsC;

    Biome(String abbreviation,
          UiString localizationEnum,
          String color,
          String[] colors,
          String[] colorsLight,
          String[] colorsPaleLight,
          String[] colorsPale,
          String[] groundColors,
          TextureHolder[] hexTextures,
          TextureHolder[] hunterTextures,
          TextureHolder[] gathererTextures,
          TextureHolder[] woodcutterTextures,
          TextureHolder[] penTextures,
          TextureHolder[] orchardTextures,
          float minA,
          float minB,
          float maxA,
          float maxB,
          float[] multipliers) {
        this.abbreviation = abbreviation;
        this.localizationEnum = localizationEnum;
        this.color = color;
        this.colors = colors;
        this.colorsLight = colorsLight;
        this.colorsPaleLight = colorsPaleLight;
        this.colorsPale = colorsPale;
        this.groundColors = groundColors;
        this.hexTextures = hexTextures;
        this.hunterTextures = hunterTextures;
        this.gathererTextures = gathererTextures;
        this.woodcutterTextures = woodcutterTextures;
        this.penTextures = penTextures;
        this.orchardTextures = orchardTextures;
        this.minA = minA;
        this.minB = minB;
        this.maxA = maxA;
        this.maxB = maxB;
        this.multipliers = multipliers;

        // Rescale the tile and ground colours so that both share the average darkest/brightest channel range
        this.colorsC = new Color[this.colors.length];
        this.groundColorsC = new Color[this.groundColors.length];
        // sumOfMins and sumOfMaxes gather per-colour extremes across both groups together, while
        // the other four totals gather each group on its own. All six become averages after both
        // loops.
        float sumOfMins = 0;
        float sumOfMaxes = 0;
        float colorsMin = 0;
        float colorsMax = 0;
        float groundColorsMin = 0;
        float groundColorsMax = 0;
        // For each colour, thisminmin ends as the smallest of the fields I, J and K, and
        // thisminmax as the largest, using two comparisons each.
        for (int a = 0; a < this.colors.length; a++) {
            // Color.valueOf builds a new Color from the hex text, so the rescaling below changes
            // only these objects and never the stored strings.
            this.colorsC[a] = Color.valueOf(this.colors[a].toUpperCase());
            float thisminmin = this.colorsC[a].I;
            if (this.colorsC[a].J < thisminmin) {
                thisminmin = this.colorsC[a].J;
            }
            if (this.colorsC[a].K < thisminmin) {
                thisminmin = this.colorsC[a].K;
            }
            float thisminmax = this.colorsC[a].I;
            if (this.colorsC[a].J > thisminmax) {
                thisminmax = this.colorsC[a].J;
            }
            if (this.colorsC[a].K > thisminmax) {
                thisminmax = this.colorsC[a].K;
            }

            sumOfMins += thisminmin;
            sumOfMaxes += thisminmax;
            colorsMin += thisminmin;
            colorsMax += thisminmax;
        }

        // Same extraction as the loop above, applied to the ground colours. Its totals feed both
        // the shared sums and the ground-only sums.
        for (int a = 0; a < this.groundColors.length; a++) {
            this.groundColorsC[a] = Color.valueOf(this.groundColors[a].toUpperCase());
            float thisminmin = this.groundColorsC[a].I;
            if (this.groundColorsC[a].J < thisminmin) {
                thisminmin = this.groundColorsC[a].J;
            }
            if (this.groundColorsC[a].K < thisminmin) {
                thisminmin = this.groundColorsC[a].K;
            }
            float thisminmax = this.groundColorsC[a].I;
            if (this.groundColorsC[a].J > thisminmax) {
                thisminmax = this.groundColorsC[a].J;
            }
            if (this.groundColorsC[a].K > thisminmax) {
                thisminmax = this.groundColorsC[a].K;
            }

            sumOfMins += thisminmin;
            sumOfMaxes += thisminmax;
            groundColorsMin += thisminmin;
            groundColorsMax += thisminmax;
        }

        // Each total is divided by its element count. With four colours and four ground colours,
        // the shared sums are divided by 8 and the group sums by 4. An empty array would make
        // these divisions produce NaN.
        sumOfMins /= (this.colors.length + this.groundColors.length);
        sumOfMaxes /= (this.colors.length + this.groundColors.length);
        colorsMin /= this.colors.length;
        colorsMax /= this.colors.length;
        groundColorsMin /= this.groundColors.length;
        groundColorsMax /= this.groundColors.length;
        // Linear remap that moves this group's average minimum and maximum onto the shared ones.
        // For example, with colorsMin 0.2, colorsMax 0.6, sumOfMins 0.3 and sumOfMaxes 0.7, a
        // field value of 0.4 becomes (0.4 − 0.2) / 0.4 × 0.4 + 0.3 = 0.5. The remap requires
        // colorsMax to differ from colorsMin. Nothing clamps the results, so a value can land
        // outside the original range.
        for (int a = 0; a < this.colors.length; a++) {
            this.colorsC[a].I = (this.colorsC[a].I - colorsMin) / (colorsMax - colorsMin) * (sumOfMaxes - sumOfMins)
                    + sumOfMins;
            this.colorsC[a].J = (this.colorsC[a].J - colorsMin) / (colorsMax - colorsMin) * (sumOfMaxes - sumOfMins)
                    + sumOfMins;
            this.colorsC[a].K = (this.colorsC[a].K - colorsMin) / (colorsMax - colorsMin) * (sumOfMaxes - sumOfMins)
                    + sumOfMins;
        }
        // Ground colours use their own averages but the same shared target. After both loops, the
        // two groups have equal average extremes, so tints mixing them keep a consistent
        // brightness range.
        for (int a = 0; a < this.groundColors.length; a++) {
            this.groundColorsC[a].I = (this.groundColorsC[a].I - groundColorsMin) / (groundColorsMax - groundColorsMin)
                            * (sumOfMaxes - sumOfMins) + sumOfMins;
            this.groundColorsC[a].J = (this.groundColorsC[a].J - groundColorsMin) / (groundColorsMax - groundColorsMin)
                            * (sumOfMaxes - sumOfMins) + sumOfMins;
            this.groundColorsC[a].K = (this.groundColorsC[a].K - groundColorsMin) / (groundColorsMax - groundColorsMin)
                            * (sumOfMaxes - sumOfMins) + sumOfMins;
        }

        // Rows are filled with references to the rescaled objects, with each group listed twice,
        // in the four-row shape the background tints receive.
        this.clrs = new Color[4][];
        this.clrs[0] = new Color[this.colors.length];
        this.clrs[1] = new Color[this.colors.length];
        this.clrs[2] = new Color[this.groundColors.length];
        this.clrs[3] = new Color[this.groundColors.length];
        for (int i = 0; i < this.colors.length; i++) {
            this.clrs[0][i] = this.colorsC[i];
            this.clrs[1][i] = this.colorsC[i];
        }
        for (int i = 0; i < this.groundColors.length; i++) {
            this.clrs[2][i] = this.groundColorsC[i];
            this.clrs[3][i] = this.groundColorsC[i];
        }
    }

    /**
     * Calls disposeBigMaps first, so the big backgrounds, big maps and fog go as well. The cliff
     * and small-background builders are disposed only when their animation was built, and the
     * builder references are kept rather than nulled. texture is never assigned in this enum, so
     * its check matters only if other code sets it.
     */
    public static void disposeTextures() {
        disposeBigMaps();
        for (Biome biome : Biome.values()) {
            if (biome.texture != null) {
                biome.texture.dispose();
                biome.texture = null;
            }
            if (biome.cliff != null) {
                biome.cliffBuilder.dispose();
                biome.cliff.dispose();
                biome.cliff = null;
            }
            if (biome.smallBackground != null) {
                biome.smallBackgroundBuilder.dispose();
                biome.smallBackground.dispose();
                biome.smallBackground = null;
            }
            if (biome.smallBackground2 != null) {
                biome.smallBackgroundBuilder2.dispose();
                biome.smallBackground2.dispose();
                biome.smallBackground2 = null;
            }
        }
    }

    /**
     * bigMapsBuilder is disposed on every call, including repeated ones. A biome's background
     * builders are disposed only when the matching animation had been built. bigMap, bigMap2 and
     * waitingScreen are never assigned here and are disposed only if set elsewhere.
     */
    public static void disposeBigMaps() {
        bigMapsBuilder.dispose();
        // Dropping the cached state makes the next getFogAnimation call build from bigMapsBuilder
        // again.
        if (fogAnimation != null) fogAnimation = null;
        for (Biome biome : Biome.values()) {
            if (biome.bigMap != null) {
                biome.bigMap.dispose();
                biome.bigMap = null;
            }
            if (biome.bigMap2 != null) {
                biome.bigMap2.dispose();
                biome.bigMap2 = null;
            }
            if (biome.background != null) {
                biome.backgroundBuilder.dispose();
                biome.background.dispose();
                biome.background = null;
            }
            if (biome.background2 != null) {
                biome.backgroundBuilder2.dispose();
                biome.background2.dispose();
                biome.background2 = null;
            }
            if (biome.waitingScreen != null) {
                biome.waitingScreen.dispose();
                biome.waitingScreen = null;
            }
        }
    }

    /**
     * Calls prepareFiles on every builder that exists. The null checks let this run before
     * createAllBuilders, in which case only bigMapsBuilder is prepared. The cliff builder is not
     * covered by the per-biome list of background builders and is checked separately.
     */
    public static void startBuilders() {
        if (Biome.bigMapsBuilder != null) {
            Biome.bigMapsBuilder.prepareFiles();
        }
        for (Biome biome : Biome.values()) {
            if (biome.cliffBuilder != null) {
                biome.cliffBuilder.prepareFiles();
            }
            if (biome.backgroundBuilder != null) {
                biome.backgroundBuilder.prepareFiles();
            }
            if (biome.smallBackgroundBuilder2 != null) {
                biome.smallBackgroundBuilder2.prepareFiles();
            }
            if (biome.smallBackgroundBuilder != null) {
                biome.smallBackgroundBuilder.prepareFiles();
            }
            if (biome.backgroundBuilder2 != null) {
                biome.backgroundBuilder2.prepareFiles();
            }
        }
    }

    /**
     * Replaces every biome's builders with newly configured ones and fresh seeds. The previous
     * builders are not disposed here.
     */
    public static void createAllBuilders() {
        for (Biome biome : Biome.values()) {
            biome.createBuilders();
        }
    }
    /**
     * Builds the shared atlas once, selects its "fog" frame and keeps a state for it. If build
     * returns null, this returns null and tries again on the next call. After a successful build,
     * every call returns the same state object until disposeBigMaps clears it.
     */
    public static AnimationState getFogAnimation() {
        if (fogAnimation == null) {
            Animation fogAnimations = bigMapsBuilder.build();
            if (fogAnimations != null) fogAnimation = fogAnimations.selectFrame("fog").createState();
        }
        return fogAnimation;
    }

    /**
     * Must run before any background, small-background or cliff getter, because those getters call
     * build on builders that are null until this method assigns them.
     */
    private void createBuilders() {
        // Only background is cleared. A previously built background2, small background or cliff
        // stays cached until one of the dispose methods runs, so it is not rebuilt from the new
        // builders.
        this.background = null;

        // This local clrs shadows the field. It holds freshly parsed, non-rescaled colours in two
        // rows, colours then ground colours, and is passed only to the cliff pattern.
        Color[][] clrs = new Color[2][];
        clrs[0] = new Color[this.colors.length];
        clrs[1] = new Color[this.groundColors.length];
        for (int i = 0; i < this.colors.length; i++) {
            clrs[0][i] = Color.valueOf(this.colors[i].toUpperCase());
        }
        for (int i = 0; i < this.groundColors.length; i++) {
            clrs[1][i] = Color.valueOf(this.groundColors[i].toUpperCase());
        }

        // Random seeds shared by all background builders of this biome
        Random randomGenerator = new Random();
        // The Random is unseeded, so each createBuilders call draws new seeds and the generated
        // backgrounds differ from run to run. In total 40 boxed longs are drawn: two 4×4 grids and
        // two arrays of four.
        Long[][] grassBaseMethodAAtlas = {
                {randomGenerator.nextLong(), randomGenerator.nextLong(), randomGenerator.nextLong(),
                        randomGenerator.nextLong()},
                {randomGenerator.nextLong(), randomGenerator.nextLong(), randomGenerator.nextLong(),
                        randomGenerator.nextLong()},
                {randomGenerator.nextLong(), randomGenerator.nextLong(), randomGenerator.nextLong(),
                        randomGenerator.nextLong()},
                {randomGenerator.nextLong(), randomGenerator.nextLong(), randomGenerator.nextLong(),
                        randomGenerator.nextLong()}
        };
        Long[] grassBaseD1Atlas = {
                randomGenerator.nextLong(), randomGenerator.nextLong(), randomGenerator.nextLong(),
                randomGenerator.nextLong()
        };
        Long[][] grassBaseMethodBAtlas = {
                {randomGenerator.nextLong(), randomGenerator.nextLong(), randomGenerator.nextLong(),
                        randomGenerator.nextLong()},
                {randomGenerator.nextLong(), randomGenerator.nextLong(), randomGenerator.nextLong(),
                        randomGenerator.nextLong()},
                {randomGenerator.nextLong(), randomGenerator.nextLong(), randomGenerator.nextLong(),
                        randomGenerator.nextLong()},
                {randomGenerator.nextLong(), randomGenerator.nextLong(), randomGenerator.nextLong(),
                        randomGenerator.nextLong()}
        };
        Long[] grassBaseD2Atlas = {
                randomGenerator.nextLong(), randomGenerator.nextLong(), randomGenerator.nextLong(),
                randomGenerator.nextLong()
        };


        // The last constructor argument is Config.scale to the fourth power times 9; with
        // Config.scale 2 that gives 16 × 9 = 144. The tint reads the rescaled field clrs, not the
        // local two-row array, together with the seed arrays shared by all four background
        // builders.
        this.backgroundBuilder = new AtlasBuilder(66, 66, 1, (Config.scale * Config.scale
                        * Config.scale * Config.scale * 3 * 3))
                .addTint(32, 32, Config.scale, this.clrs, SumMode.SEPARATE, 3, 4, 4, Stone.BLACK, 0.9f,
                        this.multipliers, new boolean[]{true, true, true, true},
                        2304,
                        grassBaseMethodAAtlas, grassBaseD1Atlas,
                        grassBaseMethodBAtlas, grassBaseD2Atlas, Color.a)
                .setFilters(m.TextureFilter.Linear, m.TextureFilter.Linear)
                .setPageCount(1)
                .setBaseName("sprites/local/biome-background-big-a/" + this.name());
        // Both branches add the same 24f border, so SNOW is configured here exactly like every
        // other biome. The same holds for the matching checks below.
        if (this == Biome.SNOW) {
            this.backgroundBuilder.addPageBorder(24f, null, null, null, null);
        } else {
            this.backgroundBuilder.addPageBorder(24f, null, null, null, null);
        }

        // Configured identically to backgroundBuilder, with the same seeds, palette and
        // multipliers; only the base name for its files differs.
        this.backgroundBuilder2 = new AtlasBuilder(66, 66, 1, (Config.scale * Config.scale
                        * Config.scale * Config.scale * 3 * 3))
                .addTint(32, 32, Config.scale, this.clrs, SumMode.SEPARATE, 3, 4, 4, Stone.BLACK, 0.9f,
                        this.multipliers, new boolean[]{true, true, true, true},
                        2304,
                        grassBaseMethodAAtlas, grassBaseD1Atlas,
                        grassBaseMethodBAtlas, grassBaseD2Atlas, Color.a)
                .setFilters(m.TextureFilter.Linear, m.TextureFilter.Linear)
                .setPageCount(1)
                .setBaseName("sprites/local/biome-background-big-b/" + this.name());
        if (this == Biome.SNOW) {
            this.backgroundBuilder2.addPageBorder(24f, null, null, null, null);
        } else {
            this.backgroundBuilder2.addPageBorder(24f, null, null, null, null);
        }

        // Smaller variant: a 128×128 builder with a final constructor argument of 1, a tint scale
        // of 1, Stone.NONE with a null in place of the 0.9f, and 1024 in place of 2304. It passes
        // the same seed arrays as the big backgrounds.
        this.smallBackgroundBuilder = new AtlasBuilder(128, 128, 1, 1)
                .addTint(32, 32, 1, this.clrs, SumMode.SEPARATE, 1, 2, 4, Stone.NONE,
                        null,
                        this.multipliers, new boolean[]{true, true, true, true},
                        1024,
                        grassBaseMethodAAtlas, grassBaseD1Atlas,
                        grassBaseMethodBAtlas, grassBaseD2Atlas, Color.a)
                .setPageCount(1)
                .setFilters(m.TextureFilter.Linear, m.TextureFilter.Linear)
                .setBaseName("sprites/local/biome-background-small-a/" + this.name());
        if (this == Biome.SNOW) {
            this.smallBackgroundBuilder.addPageBorder(24f, null, null, null, null);
        } else {
            this.smallBackgroundBuilder.addPageBorder(24f, null, null, null, null);
        }

        // Identical to smallBackgroundBuilder apart from its base name.
        this.smallBackgroundBuilder2 = new AtlasBuilder(128, 128, 1, 1)
                .addTint(32, 32, 1, this.clrs, SumMode.SEPARATE, 1, 2, 4, Stone.NONE,
                        null,
                        this.multipliers, new boolean[]{true, true, true, true},
                        1024,
                        grassBaseMethodAAtlas, grassBaseD1Atlas,
                        grassBaseMethodBAtlas, grassBaseD2Atlas, Color.a)
                .setPageCount(1)
                .setFilters(m.TextureFilter.Linear, m.TextureFilter.Linear)
                .setBaseName("sprites/local/biome-background-small-b/" + this.name());
        if (this == Biome.SNOW) {
            this.smallBackgroundBuilder2.addPageBorder(24f, null, null, null, null);
        } else {
            this.smallBackgroundBuilder2.addPageBorder(24f, null, null, null, null);
        }


        // The cliff atlas takes its pattern from the local two-row clrs of raw parsed colours, so
        // the constructor's rescaling does not affect cliffs.
        this.cliffBuilder = new AtlasBuilder(240, 360, 1, 9)
                .addPattern(clrs)
                .setFilters(m.TextureFilter.Linear, m.TextureFilter.Linear)
                .setBaseName("sprites/local/biome-cliffs/" + this.name());
        if (this == Biome.SNOW) {
            this.cliffBuilder.addPageBorder(24f, null, null, null, null);
        } else {
            this.cliffBuilder.addPageBorder(24f, null, null, null, null);
        }
    }

    /**
     * Builds on first call and caches the result. It throws if createBuilders has not run, and a
     * null result from build is retried on the next call. The same pattern applies to the getters
     * below.
     */
    public Animation getBackground() {
        if (background == null) {
            this.background = this.backgroundBuilder.build();
        }
        return background;
    }

    public Animation getBackground2() {
        if (background2 == null) {
            this.background2 = this.backgroundBuilder2.build();
        }
        return background2;
    }

    public Animation getSmallBackground() {
        if (smallBackground == null) {
            this.smallBackground = this.smallBackgroundBuilder.build();
        }
        return smallBackground;
    }

    public Animation getSmallBackground2() {
        if (smallBackground2 == null) {
            this.smallBackground2 = this.smallBackgroundBuilder2.build();
        }
        return smallBackground2;
    }

    /**
     * Lazily built from cliffBuilder. disposeTextures clears this cache and disposes its builder.
     */
    public Animation getCliff() {
        if (cliff == null) {
            cliff = cliffBuilder.build();
        }
        return cliff;
    }

    /**
     * Delegates to defaultTile, passing this biome. Nothing in this enum assigns defaultTile, so
     * it must be set before this call.
     */
    public Animation getTileBackground() { return this.defaultTile.getBaseSprite(this); }

    /**
     * Resolves the display name through the biome's UiString at each call rather than caching it.
     */
    public String getLocalizedName() { return localizationEnum.getText(); }
}
