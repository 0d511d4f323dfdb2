package clans.biome;
import java.util.HashMap;
import java.util.Map;

public enum TerrainType {
    ;
    /**
     * Starting weight of each terrain type, grouped by biome; the fallback loop at the end of
     * initTypes checks these inner maps for emptiness.
     */
    private static final Map<Biome, Map<TerrainType, Float>> initialTypes = new HashMap<>(1);

    /**
     * Fills the starting terrain weights for each biome. The NONE fallback must stay after every
     * addInitialType call; if it ran earlier it would find still-empty maps and give NONE to
     * biomes configured later. Every Biome must already map to an inner map by then, since get on
     * an absent key returns null and isEmpty would throw.
     */
    private static void initTypes() {
        /*
         *   TROPICAL RAIN FOREST
         */
        addInitialType(Biome.TROPICAL_RAIN_FOREST, TRO_LOW, 0.25f);
        addInitialType(Biome.TROPICAL_RAIN_FOREST, TRO_HIGH, 0.5f);
        addInitialType(Biome.TROPICAL_RAIN_FOREST, TRO_STONES, 0.05f);
        addInitialType(Biome.TROPICAL_RAIN_FOREST, TRO_WATER, 0.04f);
        // The sea type is added with weight 0, so it is listed for the biome but gets no starting
        // share; every biome below does the same. Here the non-zero weights add up to 0.25 + 0.5 +
        // 0.05 + 0.04 = 0.84.
        addInitialType(Biome.TROPICAL_RAIN_FOREST, TRO_SEA, 0f);

        /*
         * TEMPERATE RAIN FOREST
         */
        addInitialType(Biome.TEMPERATE_RAIN_FOREST, TRF_LOW, 0.30f);
        addInitialType(Biome.TEMPERATE_RAIN_FOREST, TRF_HIGH, 0.45f);
        addInitialType(Biome.TEMPERATE_RAIN_FOREST, TRF_STONES, 0.05f);
        addInitialType(Biome.TEMPERATE_RAIN_FOREST, TRF_WATER, 0.04f);
        addInitialType(Biome.TEMPERATE_RAIN_FOREST, TRF_SEA, 0f);

        /*
         * TROPICAL SEASONAL FOREST
         */
        addInitialType(Biome.TROPICAL_SEASONAL_FOREST, TSF_LOW, 0.4f);
        addInitialType(Biome.TROPICAL_SEASONAL_FOREST, TSF_HIGH, 0.4f);
        addInitialType(Biome.TROPICAL_SEASONAL_FOREST, TSF_STONES, 0.05f);
        addInitialType(Biome.TROPICAL_SEASONAL_FOREST, TSF_WATER, 0.03f);
        addInitialType(Biome.TROPICAL_SEASONAL_FOREST, TSF_SEA, 0f);

        /*
         * TEMPERATE DECIDUOUS FOREST
         */
        addInitialType(Biome.TEMPERATE_DECIDUOUS_FOREST, TDF_LOW, 0.45f);
        addInitialType(Biome.TEMPERATE_DECIDUOUS_FOREST, TDF_HIGH, 0.35f);
        addInitialType(Biome.TEMPERATE_DECIDUOUS_FOREST, TDF_STONES, 0.05f);
        addInitialType(Biome.TEMPERATE_DECIDUOUS_FOREST, TDF_WATER, 0.03f);
        addInitialType(Biome.TEMPERATE_DECIDUOUS_FOREST, TDF_SEA, 0f);

        /*
         * TAIGA
         */
        addInitialType(Biome.TAIGA, TAI_LOW, 0.55f);
        addInitialType(Biome.TAIGA, TAI_HIGH, 0.3f);
        addInitialType(Biome.TAIGA, TAI_STONES, 0.05f);
        addInitialType(Biome.TAIGA, TAI_WATER, 0.02f);
        addInitialType(Biome.TAIGA, TAI_SEA, 0f);

        /*
         * TUNDRA
         */
        addInitialType(Biome.TUNDRA, TUN_LOW, 0.65f);
        addInitialType(Biome.TUNDRA, TUN_HIGH, 0.2f);
        addInitialType(Biome.TUNDRA, TUN_STONES, 0.05f);
        addInitialType(Biome.TUNDRA, TUN_WATER, 0.02f);
        addInitialType(Biome.TUNDRA, TUN_SEA, 0f);

        /*
         * MEDITERRANEAN
         */
        addInitialType(Biome.MEDITERRANEAN, MED_LOW, 0.65f);
        addInitialType(Biome.MEDITERRANEAN, MED_HIGH, 0.2f);
        addInitialType(Biome.MEDITERRANEAN, MED_STONES, 0.05f);
        addInitialType(Biome.MEDITERRANEAN, MED_WATER, 0.02f);
        addInitialType(Biome.MEDITERRANEAN, MED_SEA, 0f);

        /*
         * GRASSLAND
         */
        addInitialType(Biome.GRASSLAND, GRA_LOW, 0.75f);
        addInitialType(Biome.GRASSLAND, GRA_HIGH, 0.15f);
        addInitialType(Biome.GRASSLAND, GRA_STONES, 0.05f);
        addInitialType(Biome.GRASSLAND, GRA_WATER, 0.01f);
        addInitialType(Biome.GRASSLAND, GRA_SEA, 0f);

        /*
         * SAVANNA
         */
        addInitialType(Biome.SAVANNA, SAV_LOW, 0.75f);
        addInitialType(Biome.SAVANNA, SAV_HIGH, 0.015f);
        addInitialType(Biome.SAVANNA, SAV_STONES, 0.05f);
        addInitialType(Biome.SAVANNA, SAV_WATER, 0.01f);
        addInitialType(Biome.SAVANNA, SAV_SEA, 0f);

        /*
         * SUBTROPICAL DESERT
         */
        addInitialType(Biome.SUBTROPICAL_DESERT, DES_LOW, 0.8f);
        addInitialType(Biome.SUBTROPICAL_DESERT, DES_HIGH, 0.1f);
        addInitialType(Biome.SUBTROPICAL_DESERT, DES_STONES, 0.05f);
        addInitialType(Biome.SUBTROPICAL_DESERT, DES_WATER, 0.01f);
        addInitialType(Biome.SUBTROPICAL_DESERT, DES_SEA, 0f);

        /*
         * SNOW
         */
        addInitialType(Biome.SNOW, SNO_LOW, 0.75f);
        addInitialType(Biome.SNOW, SNO_HIGH, 0.1f);
        addInitialType(Biome.SNOW, SNO_STONES, 0.05f);
        addInitialType(Biome.SNOW, SNO_WATER, 0.02f);
        addInitialType(Biome.SNOW, SNO_SEA, 0f);

        // biomes without any configured type fall back to NONE
        for (Biome biome : Biome.values())
            if (initialTypes.get(biome).isEmpty())
                addInitialType(biome, NONE, 1f);
    }
}
