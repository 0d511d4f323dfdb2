/*
 * Public, mutable holder for village tile animations and their atlas builders, as flat arrays or
 * keyed by Biome and integer, with a count and flags that start false.
 */
package clans.biome;

import app.animation.Animation;
import app.atlas.AtlasBuilder;

import java.util.HashMap;
import java.util.Map;

public class VillageData {

    public Animation[] tiles;
    public AtlasBuilder[] tileTextures;
    public int count;
    public boolean climateDependent = false;
    public boolean water = false;
    public Map<Biome, Map<Integer, Animation[]>> tilesByClimate = new HashMap<>();
    public Map<Biome, Map<Integer, AtlasBuilder[]>> textureBuildersByClimate = new HashMap<>();
    public boolean sharedBuilders = false;
    public boolean subsampled = false;
}
