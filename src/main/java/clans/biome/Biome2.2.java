package clans.biome;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Landscape tile and house types. The static block wires each Biome to its tiles, fills the tile
 * groups, sets the per-type flags and registers every production before initUpgrades and initTypes
 * run.
 */
public enum Biome2 {
    ;
    /**
     * All low landscape tiles
     */
    public static final List<Biome2> LOW = new ArrayList<>();
    /**
     * All high landscape tiles
     */
    public static final List<Biome2> HIGH = new ArrayList<>();
    /**
     * All stone landscape tiles
     */
    public static final List<Biome2> STONES = new ArrayList<>();
    /**
     * All water landscape tiles
     */
    public static final List<Biome2> WATER = new ArrayList<>();
    /**
     * All sea landscape tiles
     */
    public static final List<Biome2> SEA = new ArrayList<>();
    /**
     * One inner map per Biome, created in the static block before anything else reads it. The
     * capacity of 1 is only the starting size; the maps grow as entries are added.
     */
    private static final Map<Biome, Map<Biome2, Float>> initialTypes = new HashMap<>(1);
    /**
     * Defaults to 0. The static block sets it to 1 only for the fisherman and fishery houses,
     * levels 1 to 4.
     */
    public int keepVariants;

    /**
     * Set only by the SEA group loop in the static block. It is true exactly for tiles in SEA.
     */
    private boolean sea;
    /**
     * Set only by the WATER group loop in the static block. It is true exactly for tiles in WATER.
     */
    private boolean water;
    /**
     * Defaults to false. The static block sets it only on the level-1 variant of each house listed
     * there.
     */
    public boolean allowProductionTypeLoss = false;
    /**
     * Defaults to false. The static block sets it for fishery, field, orchard, pen and mine houses
     * only.
     */
    public boolean reversedCultivation = false;

    // assigns biome tiles, tile groups, house flags and all productions
    static {
        // This pass must run before the per-biome assignments below. It gives every Biome an empty
        // initialTypes map and SAV_HIGH as its defaultTile. A biome that none of the following
        // lines names still ends up with a non-null default tile and a map to fill.
        for (Biome b : Biome.values()) {
            initialTypes.put(b, new HashMap<>(1));
            b.defaultTile = SAV_HIGH;
        }

        // These override the SAV_HIGH fallback set in the loop. The SAVANNA line repeats the
        // fallback value, which keeps every biome listed explicitly.
        Biome.GRASSLAND.defaultTile = GRA_HIGH;
        Biome.MEDITERRANEAN.defaultTile = MED_HIGH;
        Biome.SAVANNA.defaultTile = SAV_HIGH;
        Biome.SNOW.defaultTile = SNO_HIGH;
        Biome.SUBTROPICAL_DESERT.defaultTile = DES_HIGH;
        Biome.TAIGA.defaultTile = TAI_HIGH;
        Biome.TEMPERATE_DECIDUOUS_FOREST.defaultTile = TDF_HIGH;
        Biome.TEMPERATE_RAIN_FOREST.defaultTile = TRF_HIGH;
        Biome.TROPICAL_RAIN_FOREST.defaultTile = TRO_HIGH;
        Biome.TROPICAL_SEASONAL_FOREST.defaultTile = TSF_HIGH;
        Biome.TUNDRA.defaultTile = TUN_HIGH;

        // Each biome's high, low, stone, water and sea tiles all use that biome's own prefix. For
        // example, TUNDRA maps to TUN_HIGH, TUN_LOW, TUN_STONES, TUN_WATER and TUN_SEA.
        Biome.GRASSLAND.highTile = GRA_HIGH;
        Biome.MEDITERRANEAN.highTile = MED_HIGH;
        Biome.SAVANNA.highTile = SAV_HIGH;
        Biome.SNOW.highTile = SNO_HIGH;
        Biome.SUBTROPICAL_DESERT.highTile = DES_HIGH;
        Biome.TAIGA.highTile = TAI_HIGH;
        Biome.TEMPERATE_DECIDUOUS_FOREST.highTile = TDF_HIGH;
        Biome.TEMPERATE_RAIN_FOREST.highTile = TRF_HIGH;
        Biome.TROPICAL_RAIN_FOREST.highTile = TRO_HIGH;
        Biome.TROPICAL_SEASONAL_FOREST.highTile = TSF_HIGH;
        Biome.TUNDRA.highTile = TUN_HIGH;

        Biome.GRASSLAND.lowTile = GRA_LOW;
        Biome.MEDITERRANEAN.lowTile = MED_LOW;
        Biome.SAVANNA.lowTile = SAV_LOW;
        Biome.SNOW.lowTile = SNO_LOW;
        Biome.SUBTROPICAL_DESERT.lowTile = DES_LOW;
        Biome.TAIGA.lowTile = TAI_LOW;
        Biome.TEMPERATE_DECIDUOUS_FOREST.lowTile = TDF_LOW;
        Biome.TEMPERATE_RAIN_FOREST.lowTile = TRF_LOW;
        Biome.TROPICAL_RAIN_FOREST.lowTile = TRO_LOW;
        Biome.TROPICAL_SEASONAL_FOREST.lowTile = TSF_LOW;
        Biome.TUNDRA.lowTile = TUN_LOW;

        Biome.GRASSLAND.stoneTile = GRA_STONES;
        Biome.MEDITERRANEAN.stoneTile = MED_STONES;
        Biome.SAVANNA.stoneTile = SAV_STONES;
        Biome.SNOW.stoneTile = SNO_STONES;
        Biome.SUBTROPICAL_DESERT.stoneTile = DES_STONES;
        Biome.TAIGA.stoneTile = TAI_STONES;
        Biome.TEMPERATE_DECIDUOUS_FOREST.stoneTile = TDF_STONES;
        Biome.TEMPERATE_RAIN_FOREST.stoneTile = TRF_STONES;
        Biome.TROPICAL_RAIN_FOREST.stoneTile = TRO_STONES;
        Biome.TROPICAL_SEASONAL_FOREST.stoneTile = TSF_STONES;
        Biome.TUNDRA.stoneTile = TUN_STONES;

        Biome.GRASSLAND.waterTile = GRA_WATER;
        Biome.MEDITERRANEAN.waterTile = MED_WATER;
        Biome.SAVANNA.waterTile = SAV_WATER;
        Biome.SNOW.waterTile = SNO_WATER;
        Biome.SUBTROPICAL_DESERT.waterTile = DES_WATER;
        Biome.TAIGA.waterTile = TAI_WATER;
        Biome.TEMPERATE_DECIDUOUS_FOREST.waterTile = TDF_WATER;
        Biome.TEMPERATE_RAIN_FOREST.waterTile = TRF_WATER;
        Biome.TROPICAL_RAIN_FOREST.waterTile = TRO_WATER;
        Biome.TROPICAL_SEASONAL_FOREST.waterTile = TSF_WATER;
        Biome.TUNDRA.waterTile = TUN_WATER;

        Biome.GRASSLAND.seaTile = GRA_SEA;
        Biome.MEDITERRANEAN.seaTile = MED_SEA;
        Biome.SAVANNA.seaTile = SAV_SEA;
        Biome.SNOW.seaTile = SNO_SEA;
        Biome.SUBTROPICAL_DESERT.seaTile = DES_SEA;
        Biome.TAIGA.seaTile = TAI_SEA;
        Biome.TEMPERATE_DECIDUOUS_FOREST.seaTile = TDF_SEA;
        Biome.TEMPERATE_RAIN_FOREST.seaTile = TRF_SEA;
        Biome.TROPICAL_RAIN_FOREST.seaTile = TRO_SEA;
        Biome.TROPICAL_SEASONAL_FOREST.seaTile = TSF_SEA;
        Biome.TUNDRA.seaTile = TUN_SEA;

        // Only these eight house types get keepVariants = 1; every other value keeps the default
        // of 0.
        HOUSE_FISHERMAN_1.keepVariants = 1;
        HOUSE_FISHERMAN_2.keepVariants = 1;
        HOUSE_FISHERMAN_3.keepVariants = 1;
        HOUSE_FISHERMAN_4.keepVariants = 1;
        HOUSE_FISHERY_1.keepVariants = 1;
        HOUSE_FISHERY_2.keepVariants = 1;
        HOUSE_FISHERY_3.keepVariants = 1;
        HOUSE_FISHERY_4.keepVariants = 1;

        // Fishery, field, orchard, pen and mine houses get reversedCultivation at all four levels.
        // Fisherman houses do not, although they share keepVariants with the fisheries.
        HOUSE_FISHERY_1.reversedCultivation = true;
        HOUSE_FISHERY_2.reversedCultivation = true;
        HOUSE_FISHERY_3.reversedCultivation = true;
        HOUSE_FISHERY_4.reversedCultivation = true;

        HOUSE_FIELD_1.reversedCultivation = true;
        HOUSE_FIELD_2.reversedCultivation = true;
        HOUSE_FIELD_3.reversedCultivation = true;
        HOUSE_FIELD_4.reversedCultivation = true;

        HOUSE_ORCHARD_1.reversedCultivation = true;
        HOUSE_ORCHARD_2.reversedCultivation = true;
        HOUSE_ORCHARD_3.reversedCultivation = true;
        HOUSE_ORCHARD_4.reversedCultivation = true;

        HOUSE_PEN_1.reversedCultivation = true;
        HOUSE_PEN_2.reversedCultivation = true;
        HOUSE_PEN_3.reversedCultivation = true;
        HOUSE_PEN_4.reversedCultivation = true;

        HOUSE_MINE_1.reversedCultivation = true;
        HOUSE_MINE_2.reversedCultivation = true;
        HOUSE_MINE_3.reversedCultivation = true;
        HOUSE_MINE_4.reversedCultivation = true;

        // All five tile groups add their biomes in the same order (TDF, TRO, TSF, TRF, SAV, DES,
        // MED, GRA, TAI, TUN, SNO). Index i therefore names the same biome in LOW, HIGH, STONES,
        // WATER and SEA: index 0 is TDF and index 10 is SNO. Keep that order aligned in every list
        // when adding a biome.
        LOW.add(TDF_LOW);
        LOW.add(TRO_LOW);
        LOW.add(TSF_LOW);
        LOW.add(TRF_LOW);
        LOW.add(SAV_LOW);
        LOW.add(DES_LOW);
        LOW.add(MED_LOW);
        LOW.add(GRA_LOW);
        LOW.add(TAI_LOW);
        LOW.add(TUN_LOW);
        LOW.add(SNO_LOW);

        HIGH.add(TDF_HIGH);
        HIGH.add(TRO_HIGH);
        HIGH.add(TSF_HIGH);
        HIGH.add(TRF_HIGH);
        HIGH.add(SAV_HIGH);
        HIGH.add(DES_HIGH);
        HIGH.add(MED_HIGH);
        HIGH.add(GRA_HIGH);
        HIGH.add(TAI_HIGH);
        HIGH.add(TUN_HIGH);
        HIGH.add(SNO_HIGH);

        STONES.add(TDF_STONES);
        STONES.add(TRO_STONES);
        STONES.add(TSF_STONES);
        STONES.add(TRF_STONES);
        STONES.add(SAV_STONES);
        STONES.add(DES_STONES);
        STONES.add(MED_STONES);
        STONES.add(GRA_STONES);
        STONES.add(TAI_STONES);
        STONES.add(TUN_STONES);
        STONES.add(SNO_STONES);

        WATER.add(TDF_WATER);
        WATER.add(TRO_WATER);
        WATER.add(TSF_WATER);
        WATER.add(TRF_WATER);
        WATER.add(SAV_WATER);
        WATER.add(DES_WATER);
        WATER.add(MED_WATER);
        WATER.add(GRA_WATER);
        WATER.add(TAI_WATER);
        WATER.add(TUN_WATER);
        WATER.add(SNO_WATER);

        SEA.add(TDF_SEA);
        SEA.add(TRO_SEA);
        SEA.add(TSF_SEA);
        SEA.add(TRF_SEA);
        SEA.add(SAV_SEA);
        SEA.add(DES_SEA);
        SEA.add(MED_SEA);
        SEA.add(GRA_SEA);
        SEA.add(TAI_SEA);
        SEA.add(TUN_SEA);
        SEA.add(SNO_SEA);

        // The water and sea flags come only from group membership. WATER and SEA must be filled
        // before these loops, and a tile added to those lists later in the block would not get its
        // flag.
        for (Biome2 t : WATER) {
            t.water = true;
        }
        for (Biome2 t : SEA) {
            t.sea = true;
        }
        // Only the level-1 variants are flagged; levels 2 to 4 of the same houses keep false.
        HOUSE_1.allowProductionTypeLoss = true;
        JEWELRY_WORKSHOP_1.allowProductionTypeLoss = true;
        CLOTHING_WORKSHOP_1.allowProductionTypeLoss = true;
        FRUIT_AND_VEGETABLE_WORKSHOP_1.allowProductionTypeLoss = true;
        MEAT_WORKSHOP_1.allowProductionTypeLoss = true;
        FISH_WORKSHOP_1.allowProductionTypeLoss = true;
        GRAIN_WORKSHOP_1.allowProductionTypeLoss = true;
        DAIRY_WORKSHOP_1.allowProductionTypeLoss = true;
        HERBS_AND_SPICES_WORKSHOP_1.allowProductionTypeLoss = true;
        FUN_WORKSHOP_1.allowProductionTypeLoss = true;
        TEMPLE_1.allowProductionTypeLoss = true;

        HOUSE_GATHERER_GRASS_1.allowProductionTypeLoss = true;
        HOUSE_FIELD_1.allowProductionTypeLoss = true;
        HOUSE_GATHERER_FOREST_1.allowProductionTypeLoss = true;
        HOUSE_ORCHARD_1.allowProductionTypeLoss = true;
        HOUSE_HUNTER_1.allowProductionTypeLoss = true;
        HOUSE_PEN_1.allowProductionTypeLoss = true;
        HOUSE_FISHERMAN_1.allowProductionTypeLoss = true;
        HOUSE_FISHERY_1.allowProductionTypeLoss = true;
        HOUSE_WELL_1.allowProductionTypeLoss = true;
        HOUSE_WOODCUTTER_1.allowProductionTypeLoss = true;
        HOUSE_QUARY_1.allowProductionTypeLoss = true;

        // Runs after the tiles, groups and house flags above are set, and before any production is
        // added.
        populateAdditionalTypes();

        addClothingProduction(Landscape2.LEATHER_COAT);
        addClothingProduction(Landscape2.WOOL_COAT);
        addClothingProduction(Landscape2.FUR_COAT);
        addClothingProduction(Landscape2.METAL_ARMOR);
        addClothingProduction(Landscape2.FUR_AND_LEATHER_COAT);
        addClothingProduction(Landscape2.WOOL_AND_LEATHER_COAT);
        addClothingProduction(Landscape2.FUR_AND_WOOL_COAT);
        addClothingProduction(Landscape2.LEATHER_AND_METAL_COAT);
        addClothingProduction(Landscape2.FUR_AND_METAL_COAT);
        addClothingProduction(Landscape2.LEATHER_AND_GEM_COAT);
        addClothingProduction(Landscape2.FUR_AND_GEM_COAT);
        addClothingProduction(Landscape2.LEATHER_METAL_AND_GEM_COAT);
        addClothingProduction(Landscape2.FUR_METAL_AND_GEM_COAT);
        addClothingProduction(Landscape2.METAL_AND_GEM_COAT);

        addFunProduction(Landscape2.WINE);
        addFunProduction(Landscape2.BEER);
        addFunProduction(Landscape2.CHOCOLATE_COOKIES);
        addFunProduction(Landscape2.HONEY_COOKIES);
        addFunProduction(Landscape2.NUT_COOKIES);
        addFunProduction(Landscape2.FRUIT_CAKE);
        addFunProduction(Landscape2.CAPPUCCINO);

        addDairyProduction(Landscape2.OMELETTE);
        addDairyProduction(Landscape2.CHEESE);
        addDairyProduction(Landscape2.PORRIDGE);
        addDairyProduction(Landscape2.FRUIT_PORRIDGE);
        addDairyProduction(Landscape2.BUTTER);

        addMeatProduction(Landscape2.SAUSAGE);
        addMeatProduction(Landscape2.HOT_DOG);
        addMeatProduction(Landscape2.STEW);
        addMeatProduction(Landscape2.STEAK);
        addMeatProduction(Landscape2.SPICY_MEAT_AND_VEGETABLE);
        addMeatProduction(Landscape2.MEAT_WITH_HERBS);
        addMeatProduction(Landscape2.MEAT_WITH_MUSHROOM);
        addMeatProduction(Landscape2.MEAT_WITH_MUSHROOM_AND_HERBS);

        addFishProduction(Landscape2.DRIED_FISH);
        addFishProduction(Landscape2.FISH_WITH_VEGETABLE);
        addFishProduction(Landscape2.FISH_SOUP);
        addFishProduction(Landscape2.FISH_WITH_FRUIT);
        addFishProduction(Landscape2.FISH_WITH_HERBS);

        addGrainProduction(Landscape2.FLOUR);
        addGrainProduction(Landscape2.BREAD);
        addGrainProduction(Landscape2.MEAT_SANDWICH);
        addGrainProduction(Landscape2.CHEESE_SANDWICH);
        addGrainProduction(Landscape2.PIZZA);
        addGrainProduction(Landscape2.HAMBURGER);
        addGrainProduction(Landscape2.PASTA);

        addFruitAndVegetableProduction(Landscape2.VEGETABLE_SOUP);
        addFruitAndVegetableProduction(Landscape2.VEGETABLE_SALAD);
        addFruitAndVegetableProduction(Landscape2.SPICY_VEGETABLE);
        addFruitAndVegetableProduction(Landscape2.SPICY_VEGETABLE_SOUP);
        addFruitAndVegetableProduction(Landscape2.FRUIT_SALAD);
        addFruitAndVegetableProduction(Landscape2.OLIVE_OIL);

        addHerbsProduction(Landscape2.HERBAL_MIX);
        addHerbsProduction(Landscape2.CLOUDY_OINTMENT);
        addHerbsProduction(Landscape2.CLEAR_OINTMENT);
        addHerbsProduction(Landscape2.FRUITY_OINTMENT);
        addHerbsProduction(Landscape2.SPICY_OINTMENT);
        addHerbsProduction(Landscape2.CLOUDY_POTION);
        addHerbsProduction(Landscape2.CLEAR_POTION);
        addHerbsProduction(Landscape2.FRUITY_POTION);
        addHerbsProduction(Landscape2.SPICY_POTION);
        addHerbsProduction(Landscape2.SPICY_MIX);
        addHerbsProduction(Landscape2.SPICY_SOUP);

        addJewelryProduction(Landscape2.BONE_NECKLACE);
        addJewelryProduction(Landscape2.METAL_NECKLACE);
        addJewelryProduction(Landscape2.FEATHER_NECKLACE);
        addJewelryProduction(Landscape2.GEM_NECKLACE);
        addJewelryProduction(Landscape2.FEATHER_AND_GEM_NECKLACE);
        addJewelryProduction(Landscape2.BONE_AND_FEATHER_NECKLACE);
        addJewelryProduction(Landscape2.BONE_AND_METAL_NECKLACE);
        addJewelryProduction(Landscape2.BONE_AND_GEM_NECKLACE);
        addJewelryProduction(Landscape2.METAL_AND_GEM_NECKLACE);
        addJewelryProduction(Landscape2.BONE_GEM_AND_FEATHER_NECKLACE);

        // STONE and STONE_IDOL pass no Resource. Each ore and gem line below names the Resource
        // that matches its Landscape2 value.
        addMiningProduction(Landscape2.STONE, null, null);
        addMiningProduction(Landscape2.STONE_IDOL, null, null);

        addMiningProduction(Landscape2.DIAMOND, Resource.DIAMOND, null);
        addMiningProduction(Landscape2.COAL, Resource.COAL, null);
        addMiningProduction(Landscape2.GOLD, Resource.GOLD, null);
        addMiningProduction(Landscape2.SALT, Resource.SALT, null);
        addMiningProduction(Landscape2.SILVER, Resource.SILVER, null);

        addMiningProduction(Landscape2.RUBY, Resource.RUBY, null);
        addMiningProduction(Landscape2.EMERALD, Resource.EMERALD, null);
        addMiningProduction(Landscape2.COPPER, Resource.COPPER, null);
        addMiningProduction(Landscape2.MOLYBDENUM, Resource.MOLYBDENUM, null);
        addMiningProduction(Landscape2.PLATINUM, Resource.PLATINUM, null);

        addMiningProduction(Landscape2.ZINC, Resource.ZINC, null);
        addMiningProduction(Landscape2.ALUMINUM, Resource.ALUMINUM, null);
        addMiningProduction(Landscape2.LED, Resource.LED, null);
        addMiningProduction(Landscape2.NICKEL, Resource.NICKEL, null);
        addMiningProduction(Landscape2.IRON, Resource.IRON, null);

        addMiningProduction(Landscape2.ONYX, Resource.ONYX, null);
        addMiningProduction(Landscape2.AMETHYST, Resource.AMETHYST, null);
        addMiningProduction(Landscape2.OPAL, Resource.OPAL, null);
        addMiningProduction(Landscape2.CALCITE, Resource.CALCITE, null);
        addMiningProduction(Landscape2.JADE, Resource.JADE, null);

        addMiningProduction(Landscape2.TOPAZ, Resource.TOPAZ, null);
        addMiningProduction(Landscape2.ZIRCON, Resource.ZIRCON, null);
        addMiningProduction(Landscape2.QUARTZ, Resource.QUARTZ, null);

        // The production levels here and below follow one ladder: level n gets amount n + 1 and
        // float argument 0.2 × (n + 1). POOR_FIREWOOD is the base step (amount 1, 0.2) and goes on
        // every HIGH tile. The woodcutters run 2/0.4, 3/0.6, 4/0.8 and 5/1.0, so level 3 gets 4
        // and 0.8. Keep the ladder in step if you add a level.
        addProductionOnTiles(Landscape2.POOR_FIREWOOD, 1, 0.2F, HIGH);
        // The woodcutters get FIREWOOD tied to Resource.FIREWOOD. The tile-wide POOR_FIREWOOD line
        // above needs no resource.
        HOUSE_WOODCUTTER_1.addProductionWithResource(new ProductionType2(Landscape2.FIREWOOD, 2), 0.4F, Resource.FIREWOOD, null);
        HOUSE_WOODCUTTER_2.addProductionWithResource(new ProductionType2(Landscape2.FIREWOOD, 3), 0.6F, Resource.FIREWOOD, null);
        HOUSE_WOODCUTTER_3.addProductionWithResource(new ProductionType2(Landscape2.FIREWOOD, 4), 0.8F, Resource.FIREWOOD, null);
        HOUSE_WOODCUTTER_4.addProductionWithResource(new ProductionType2(Landscape2.FIREWOOD, 5), 1.0F, Resource.FIREWOOD, null);

        // The POOR_* productions and WOOD pass no Resource. The named goods further down each pass
        // their own.
        addWoodcutterProduction(Landscape2.WOOD, null, null);
        addGathererGrassProduction(Landscape2.POOR_VEGETABLE, null, null);

        addGathererForestProduction(Landscape2.POOR_BERRIES, null, null);

        addFishingProduction(Landscape2.POOR_FISH, null, null);

        addHunterProduction(Landscape2.POOR_MEAT, null, null);

        addGathererForestProduction(Landscape2.POOR_MUSHROOM, null, null);

        addGathererForestProduction(Landscape2.POOR_NUTS, null, null);

        addGathererGrassProduction(Landscape2.POOR_GRAIN, null, null);
        addGathererGrassProduction(Landscape2.POOR_HERBS, null, null);
        // Built once and shared by every RAIN_WATER call in the loop, so all listed biomes use the
        // same low forest tile list.
        final List<Biome2> lowForestTypes = listLowForestTypes();
        // This list names every biome used in this block except SNOW and SUBTROPICAL_DESERT. SNOW
        // gets ICE instead just below. SUBTROPICAL_DESERT gets neither RAIN_WATER nor ICE from
        // this block.
        List<Biome> rainWaterBiomes = new ArrayList<>();
        rainWaterBiomes.add(Biome.TROPICAL_RAIN_FOREST);
        rainWaterBiomes.add(Biome.TROPICAL_SEASONAL_FOREST);
        rainWaterBiomes.add(Biome.TEMPERATE_RAIN_FOREST);
        rainWaterBiomes.add(Biome.TEMPERATE_DECIDUOUS_FOREST);
        rainWaterBiomes.add(Biome.GRASSLAND);
        rainWaterBiomes.add(Biome.MEDITERRANEAN);
        rainWaterBiomes.add(Biome.SAVANNA);
        rainWaterBiomes.add(Biome.TAIGA);
        rainWaterBiomes.add(Biome.TUNDRA);
        for (Biome b : rainWaterBiomes) {
            // Each call passes levels 1 to 4 of both the grass gatherer and the field house, plus
            // the tile list, for a single biome. RAIN_WATER is added once per biome in
            // rainWaterBiomes.
            addBiomeProduction(Landscape2.RAIN_WATER, null, b, HOUSE_GATHERER_GRASS_1, HOUSE_GATHERER_GRASS_2, HOUSE_GATHERER_GRASS_3, HOUSE_GATHERER_GRASS_4, HOUSE_FIELD_1, HOUSE_FIELD_2, HOUSE_FIELD_3,
                    HOUSE_FIELD_4,
                    lowForestTypes);
        }
        final List<Biome2> snowLowTypes = listSnowLowTypes();
        // Same house set as RAIN_WATER, but only for SNOW and with its own low tile list.
        addBiomeProduction(Landscape2.ICE, null, Biome.SNOW, HOUSE_GATHERER_GRASS_1, HOUSE_GATHERER_GRASS_2, HOUSE_GATHERER_GRASS_3, HOUSE_GATHERER_GRASS_4, HOUSE_FIELD_1, HOUSE_FIELD_2, HOUSE_FIELD_3,
                HOUSE_FIELD_4, snowLowTypes);

        // Several Resources back two products: COW gives COW_HUNT and COW_MILK, and CHICKEN gives
        // CHICKEN and CHICKEN_EGGS. Goat, sheep, penguin, ostrich, owl, tortoise, eagle and crow
        // follow the same pattern. Removing one such Resource affects both products.
        addHunterProduction(Landscape2.BEAR, Resource.BEAR, null);
        addHunterProduction(Landscape2.POLAR_BEAR, Resource.POLAR_BEAR, null);
        addHunterProduction(Landscape2.BLACK_WOLF, Resource.BLACK_WOLF, null);
        addHunterProduction(Landscape2.GRAY_WOLF, Resource.GRAY_WOLF, null);
        addHunterProduction(Landscape2.POLAR_WOLF, Resource.POLAR_WOLF, null);
        addHunterProduction(Landscape2.COW_HUNT, Resource.COW, null);
        addHunterProduction(Landscape2.COW_MILK, Resource.COW, null);
        addHunterProduction(Landscape2.CHICKEN, Resource.CHICKEN, null);
        addHunterProduction(Landscape2.CHICKEN_EGGS, Resource.CHICKEN, null);
        addHunterProduction(Landscape2.PIG, Resource.PIG, null);
        addHunterProduction(Landscape2.HORSE, Resource.HORSE, null);
        addHunterProduction(Landscape2.GOAT_HUNT, Resource.GOAT, null);
        addHunterProduction(Landscape2.GOAT_MILK, Resource.GOAT, null);
        addHunterProduction(Landscape2.SHEEP_HUNT, Resource.SHEEP, null);
        addHunterProduction(Landscape2.SHEEP_MILK, Resource.SHEEP, null);
        addHunterProduction(Landscape2.ELEPHANT, Resource.ELEPHANT, null);
        addHunterProduction(Landscape2.LION, Resource.LION, null);
        addHunterProduction(Landscape2.CROCODILE, Resource.CROCODILE, null);
        addHunterProduction(Landscape2.PENGUIN, Resource.PENGUIN, null);
        addHunterProduction(Landscape2.PENGUIN_EGGS, Resource.PENGUIN, null);
        addHunterProduction(Landscape2.SEAL, Resource.SEAL, null);
        addHunterProduction(Landscape2.BOAR, Resource.BOAR, null);
        addHunterProduction(Landscape2.OX, Resource.OX, null);
        addHunterProduction(Landscape2.COYOTE, Resource.COYOTE, null);
        addHunterProduction(Landscape2.FOX, Resource.FOX, null);
        addHunterProduction(Landscape2.KOALA, Resource.KOALA, null);
        addHunterProduction(Landscape2.LEMUR, Resource.LEMUR, null);
        addHunterProduction(Landscape2.MARTEN, Resource.MARTEN, null);
        addHunterProduction(Landscape2.OSTRICH, Resource.OSTRICH, null);
        addHunterProduction(Landscape2.OSTRICH_EGGS, Resource.OSTRICH, null);
        addHunterProduction(Landscape2.OWL, Resource.OWL, null);
        addHunterProduction(Landscape2.OWL_EGGS, Resource.OWL, null);
        addHunterProduction(Landscape2.PANDA, Resource.PANDA, null);
        addHunterProduction(Landscape2.RACCOON, Resource.RACCOON, null);
        addHunterProduction(Landscape2.SKUNK, Resource.SKUNK, null);
        addHunterProduction(Landscape2.SNAKE, Resource.SNAKE, null);
        addHunterProduction(Landscape2.BABOON, Resource.BABOON, null);
        addHunterProduction(Landscape2.BATTLESHIP, Resource.BATTLESHIP, null);
        addHunterProduction(Landscape2.HEDGEHOG, Resource.HEDGEHOG, null);
        addHunterProduction(Landscape2.HIPPO, Resource.HIPPO, null);
        addHunterProduction(Landscape2.LIZARD, Resource.LIZARD, null);
        addHunterProduction(Landscape2.TORTOISE, Resource.TORTOISE, null);
        addHunterProduction(Landscape2.TORTOISE_EGGS, Resource.TORTOISE, null);
        addHunterProduction(Landscape2.EAGLE, Resource.EAGLE, null);
        addHunterProduction(Landscape2.EAGLE_EGGS, Resource.EAGLE, null);
        addHunterProduction(Landscape2.CROW, Resource.CROW, null);
        addHunterProduction(Landscape2.CROW_EGGS, Resource.CROW, null);
        addHunterProduction(Landscape2.BAT, Resource.BAT, null);
        addHunterProduction(Landscape2.HYENA, Resource.HYENA, null);
        addHunterProduction(Landscape2.RAT, Resource.RAT, null);

        addGathererGrassProduction(Landscape2.HERBS, Resource.HERBS, null);
        addGathererGrassProduction(Landscape2.ALOE, Resource.ALOE, null);
        addGathererGrassProduction(Landscape2.BASIL, Resource.BASIL, null);
        addGathererGrassProduction(Landscape2.FERN, Resource.FERN, null);
        addGathererGrassProduction(Landscape2.HABR, Resource.HABR, null);
        addGathererGrassProduction(Landscape2.LAVENDER, Resource.LAVENDER, null);
        addGathererGrassProduction(Landscape2.MINT, Resource.MINT, null);
        addGathererGrassProduction(Landscape2.NETTLE, Resource.NETTLE, null);
        addGathererGrassProduction(Landscape2.OREGANO, Resource.OREGANO, null);
        addGathererGrassProduction(Landscape2.THISTLE, Resource.THISTLE, null);

        addGathererGrassProduction(Landscape2.STRAWBERRY, Resource.STRAWBERRY, null);
        addGathererGrassProduction(Landscape2.BLUEBERRY, Resource.BLUEBERRY, null);
        addGathererGrassProduction(Landscape2.CRANBERRY, Resource.CRANBERRY, null);
        addGathererGrassProduction(Landscape2.GOOSEBERRY, Resource.GOOSEBERRY, null);

        addGathererGrassProduction(Landscape2.TOMATO, Resource.TOMATO, null);
        addGathererGrassProduction(Landscape2.CUCUMBER, Resource.CUCUMBER, null);
        addGathererGrassProduction(Landscape2.LETTUCE, Resource.LETTUCE, null);
        addGathererGrassProduction(Landscape2.BEET, Resource.BEET, null);
        addGathererGrassProduction(Landscape2.CARROT, Resource.CARROT, null);
        addGathererGrassProduction(Landscape2.PUMPKIN, Resource.PUMPKIN, null);
        addGathererGrassProduction(Landscape2.EGGPLANT, Resource.EGGPLANT, null);
        addGathererGrassProduction(Landscape2.GARLIC, Resource.GARLIC, null);
        addGathererGrassProduction(Landscape2.ONION, Resource.ONION, null);
        addGathererGrassProduction(Landscape2.CAULIFLOWER, Resource.CAULIFLOWER, null);

        addGathererGrassProduction(Landscape2.BROCCOLI, Resource.BROCCOLI, null);
        addGathererGrassProduction(Landscape2.AVOCADO, Resource.AVOCADO, null);
        addGathererGrassProduction(Landscape2.GINGER, Resource.GINGER, null);
        addGathererGrassProduction(Landscape2.ZUCCHINI, Resource.ZUCCHINI, null);
        addGathererGrassProduction(Landscape2.BEAN, Resource.BEAN, null);
        addGathererGrassProduction(Landscape2.PEAS, Resource.PEAS, null);

        addGathererGrassProduction(Landscape2.RED_PEPPER, Resource.RED_PEPPER, null);
        addGathererGrassProduction(Landscape2.GREEN_PEPPER, Resource.GREEN_PEPPER, null);
        addGathererGrassProduction(Landscape2.YELLOW_PEPPER, Resource.YELLOW_PEPPER, null);
        addGathererGrassProduction(Landscape2.CHILI_PEPPER, Resource.CHILI_PEPPER, null);
        addGathererGrassProduction(Landscape2.SQUASH, Resource.SQUASH, null);
        addGathererGrassProduction(Landscape2.CABBAGE, Resource.CABBAGE, null);
        addGathererGrassProduction(Landscape2.POTATO, Resource.POTATO, null);
        addGathererGrassProduction(Landscape2.CORN, Resource.CORN, null);
        addGathererGrassProduction(Landscape2.WHEAT, Resource.WHEAT, null);
        addGathererGrassProduction(Landscape2.RICE, Resource.RICE, null);
        addGathererGrassProduction(Landscape2.RYE, Resource.RYE, null);
        addGathererGrassProduction(Landscape2.COFFEE, Resource.COFFEE, null);
        addGathererGrassProduction(Landscape2.TEA, Resource.TEA, null);
        addGathererGrassProduction(Landscape2.TOBACCO, Resource.TOBACCO, null);
        addGathererGrassProduction(Landscape2.CHOCOLATE, Resource.CHOCOLATE, null);

        // There is one mushroom per biome prefix except SNO and DES.
        addGathererForestProduction(Landscape2.MUSHROOM_SAV, Resource.MUSHROOM_SAV, null);
        addGathererForestProduction(Landscape2.MUSHROOM_MED, Resource.MUSHROOM_MED, null);
        addGathererForestProduction(Landscape2.MUSHROOM_TRO, Resource.MUSHROOM_TRO, null);
        addGathererForestProduction(Landscape2.MUSHROOM_TSF, Resource.MUSHROOM_TSF, null);
        addGathererForestProduction(Landscape2.MUSHROOM_GRA, Resource.MUSHROOM_GRA, null);
        addGathererForestProduction(Landscape2.MUSHROOM_TDF, Resource.MUSHROOM_TDF, null);
        addGathererForestProduction(Landscape2.MUSHROOM_TRF, Resource.MUSHROOM_TRF, null);
        addGathererForestProduction(Landscape2.MUSHROOM_TAI, Resource.MUSHROOM_TAI, null);
        addGathererForestProduction(Landscape2.MUSHROOM_TUN, Resource.MUSHROOM_TUN, null);

        addGathererForestProduction(Landscape2.WALNUT, Resource.WALNUT, null);
        addGathererForestProduction(Landscape2.ALMOND, Resource.ALMOND, null);
        addGathererForestProduction(Landscape2.HAZELNUT, Resource.HAZELNUT, null);
        addGathererForestProduction(Landscape2.PEANUT, Resource.PEANUT, null);
        addGathererForestProduction(Landscape2.MACADAMIANUT, Resource.MACADAMIANUT, null);
        addGathererForestProduction(Landscape2.CHESTNUT, Resource.CHESTNUT, null);
        addGathererForestProduction(Landscape2.OLIVE, Resource.OLIVE, null);

        addGathererForestProduction(Landscape2.APPLE, Resource.APPLE, null);
        addGathererForestProduction(Landscape2.PEAR, Resource.PEAR, null);
        addGathererForestProduction(Landscape2.PLUM, Resource.PLUM, null);
        addGathererForestProduction(Landscape2.CHERRY, Resource.CHERRY, null);

        addGathererForestProduction(Landscape2.ORANGE, Resource.ORANGE, null);
        addGathererForestProduction(Landscape2.BANANA, Resource.BANANA, null);
        addGathererForestProduction(Landscape2.KIWI, Resource.KIWI, null);
        addGathererForestProduction(Landscape2.GRAPES, Resource.GRAPES, null);
        addGathererForestProduction(Landscape2.RED_GRAPES, Resource.RED_GRAPES, null);

        addGathererForestProduction(Landscape2.WATERMELON, Resource.WATERMELON, null);
        addGathererForestProduction(Landscape2.PINEAPPLE, Resource.PINEAPPLE, null);
        addGathererForestProduction(Landscape2.COCONUT, Resource.COCONUT, null);
        addGathererForestProduction(Landscape2.LEMON, Resource.LEMON, null);
        addGathererForestProduction(Landscape2.MELON, Resource.MELON, null);
        addGathererForestProduction(Landscape2.GRANAT, Resource.GRANAT, null);
        addGathererForestProduction(Landscape2.PEACH, Resource.PEACH, null);
        addGathererForestProduction(Landscape2.LIME, Resource.LIME, null);
        addGathererForestProduction(Landscape2.MANGO, Resource.MANGO, null);
        addGathererForestProduction(Landscape2.PAPAYA, Resource.PAPAYA, null);

        addGathererForestProduction(Landscape2.HONEY, Resource.HONEY, null);

        addFishingProduction(Landscape2.SCALLOPS, Resource.SCALLOPS, null);
        addFishingProduction(Landscape2.OYSTERS, Resource.OYSTERS, null);
        addFishingProduction(Landscape2.SHRIMP, Resource.SHRIMP, null);
        addFishingProduction(Landscape2.FROG, Resource.FROG, null);
        addFishingProduction(Landscape2.LOBSTER, Resource.LOBSTER, null);
        addFishingProduction(Landscape2.CRAYFISH, Resource.CRAYFISH, null);
        addFishingProduction(Landscape2.STARFISH, Resource.STARFISH, null);
        addFishingProduction(Landscape2.OCTOPUS, Resource.OCTOPUS, null);

        addFishingProduction(Landscape2.TROPICAL_FISH, Resource.TROPICAL_FISH, null);
        addFishingProduction(Landscape2.CYAN_FISH, Resource.CYAN_FISH, null);
        addFishingProduction(Landscape2.GREEN_FISH, Resource.GREEN_FISH, null);
        addFishingProduction(Landscape2.SEA_FISH, Resource.SEA_FISH, null);
        addFishingProduction(Landscape2.BLUE_FISH, Resource.BLUE_FISH, null);
        addFishingProduction(Landscape2.HOT_FISH, Resource.HOT_FISH, null);
        addFishingProduction(Landscape2.BROWN_FISH, Resource.BROWN_FISH, null);
        addFishingProduction(Landscape2.GOLD_FISH, Resource.GOLD_FISH, null);
        addFishingProduction(Landscape2.GRAY_FISH, Resource.GRAY_FISH, null);
        addFishingProduction(Landscape2.COLD_FISH, Resource.COLD_FISH, null);
        addFishingProduction(Landscape2.NORTH_FISH, Resource.NORTH_FISH, null);

        addFishingProduction(Landscape2.AMBER, Resource.AMBER, null);

        addWaterProduction(Landscape2.WATER, null, null);
        // WATER is registered twice. The call above passes no Resource, while the wells use
        // Resource.WATER with the same ladder as the woodcutters: level 1 gets 2/0.4f and level 4
        // gets 5/1f.
        addLevelledProduction(Landscape2.WATER, Resource.WATER, null, HOUSE_WELL_1, HOUSE_WELL_2, HOUSE_WELL_3, HOUSE_WELL_4, 2, 3, 4, 5, 0.4f, 0.6f, 0.8f, 1f);

        // The temples use the same ladder: PRAYER amount 2 to 5 with float 0.4 to 1 across levels
        // 1 to 4.
        TEMPLE_1.addProduction(new ProductionType2(Landscape2.PRAYER, 2), 0.4f);
        TEMPLE_2.addProduction(new ProductionType2(Landscape2.PRAYER, 3), 0.6f);
        TEMPLE_3.addProduction(new ProductionType2(Landscape2.PRAYER, 4), 0.8f);
        TEMPLE_4.addProduction(new ProductionType2(Landscape2.PRAYER, 5), 1f);

        // Called only after every production in this block is registered. initTypes comes last of
        // all.
        initUpgrades();

        initTypes();
    }
}
