/*
 * Defines every map tile type as one enum constant: per-biome terrain in five kinds (low, high,
 * stones, water, sea), then warehouses, dwelling houses, workshops, producer houses and temples in
 * four levels each. When the enum loads, the static block does the setup in a fixed order. It
 * links each Biome to its terrain constants, fills the LOW/HIGH/STONES/WATER/SEA groups and sets
 * per-type flags. It then fills each type's extra Produce list, registers every production with
 * its level and efficiency, and finally registers upgrade paths and the per-biome starting weights
 * that pickRandomType samples. Productions sit in three stores on each constant: unconditional,
 * keyed by Produce, and keyed by Biome. getProductions merges them for findProduction and
 * hasProduction. Drawing is separate: buildAllDrawSteps must run before getSprite or
 * disposeBiomeTextures, and applyVariants normalizes a caller's per-step variant indexes before
 * getSprite reads them.
 */
package clans.biome;

import static com.badlogic.gdx.graphics.m.TextureFilter.Linear;

import app.animation.Animation;
import app.animation.TextureHolder;
import app.atlas.AtlasBuilder;
import clans.ClansGame;
import clans.RandomUtil;
import clans.assets.TileSet;
import clans.data.UiString;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/** Map tile types: natural terrain per biome and buildings by level. */
public enum Biome2 {

  /**
   * NONE uses the eight-argument constructor, so its bigType stays null. initTypes gives it weight
   * 1 only in a Biome whose starting map is still empty. Because disposeBiomeTextures treats a
   * null bigType as matching, NONE is visited for every biome there.
   */
  NONE(UiString.SMALL_MAP_NONE, TileSet.getInstance().tiles, 0.5f, true, true, 0, true, null),
  /**
   * Terrain constants use the ten-argument constructor with baseType true, natural true, level 0,
   * and no village type or automatic Produce. LOW, WATER and SEA pass flat true, while HIGH and
   * STONES pass false. Wind runs 0.5 for LOW, 1.0 for HIGH and 0.25 for the other three. This
   * five-per-biome pattern repeats for each Biome below.
   */
  TDF_LOW(UiString.SMALL_MAP_GRASS, TileSet.getInstance().tiles, 0.5f, true, true, 
      Biome.TEMPERATE_DECIDUOUS_FOREST, 0, true, null, null),
  /**
   * Each HIGH tile gets its own per-biome texture array. LOW, WATER and SEA point at the common
   * tiles array, and STONES at the common stones array. createTextureDrawStep sizes a type's
   * variants from this array's length.
   */
  TDF_HIGH(UiString.SMALL_MAP_TREES, TileSet.getInstance().tdfHigh, 1.0f, true, false, 
     Biome.TEMPERATE_DECIDUOUS_FOREST, 0, true, null, null),
  TDF_STONES(UiString.SMALL_MAP_STONES, TileSet.getInstance().stones, 
      0.25f, true, false, Biome.TEMPERATE_DECIDUOUS_FOREST, 0, true, null, null),

  /**
   * The private water and sea flags are not constructor arguments. The static block sets them by
   * walking the WATER and SEA groups, and pickRandomType, findWaterType, findSeaType and
   * isWaterBased read them.
   */
  TDF_WATER(UiString.SMALL_MAP_WATER, TileSet.getInstance().tiles, 
      0.25f, true, true, Biome.TEMPERATE_DECIDUOUS_FOREST, 0, true, null, null),
  TDF_SEA(UiString.SMALL_MAP_SEA, TileSet.getInstance().tiles, 0.25f, true, true, 
      Biome.TEMPERATE_DECIDUOUS_FOREST, 0, true, null, null),
  
  TRO_LOW(UiString.SMALL_MAP_GRASS, TileSet.getInstance().tiles, 0.5f, true, true, 
      Biome.TROPICAL_RAIN_FOREST, 0, true, null, null),
  TRO_HIGH(UiString.SMALL_MAP_TREES, TileSet.getInstance().troHigh, 1.0f, true, false, 
      Biome.TROPICAL_RAIN_FOREST, 0, true, null, null), 
  TRO_STONES(UiString.SMALL_MAP_STONES, TileSet.getInstance().stones, 
      0.25f, true, false, Biome.TROPICAL_RAIN_FOREST, 0, true, null, null),
  
  TRO_WATER(UiString.SMALL_MAP_WATER, TileSet.getInstance().tiles, 0.25f, true, true, 
      Biome.TROPICAL_RAIN_FOREST, 0, true, null, null), 
  TRO_SEA(UiString.SMALL_MAP_SEA, TileSet.getInstance().tiles, 0.25f, true, true, 
      Biome.TROPICAL_RAIN_FOREST, 0, true, null, null),
  
  TRF_LOW(UiString.SMALL_MAP_GRASS, TileSet.getInstance().tiles, 0.5f, true, true, 
      Biome.TEMPERATE_RAIN_FOREST, 0, true, null, null),
  TRF_HIGH(UiString.SMALL_MAP_TREES, TileSet.getInstance().trfHigh, 1.0f, true, false, 
      Biome.TEMPERATE_RAIN_FOREST, 0, true, null, null), 
  TRF_STONES(UiString.SMALL_MAP_STONES, TileSet.getInstance().stones, 
      0.25f, true, false, Biome.TEMPERATE_RAIN_FOREST, 0, true, null, null), 
      
  TRF_WATER(UiString.SMALL_MAP_WATER, TileSet.getInstance().tiles, 0.25f, true, 
      true, Biome.TEMPERATE_RAIN_FOREST, 0, true, null, null), 
  TRF_SEA(UiString.SMALL_MAP_SEA, TileSet.getInstance().tiles, 
      0.25f, true, true, Biome.TEMPERATE_RAIN_FOREST, 0, true, null, null),  
      
  MED_LOW(UiString.SMALL_MAP_GRASS, TileSet.getInstance().tiles, 0.5f, true, true, 
      Biome.MEDITERRANEAN, 0, true, null, null),
  MED_HIGH(UiString.SMALL_MAP_TREES, TileSet.getInstance().medHigh, 1.0f, true, false, 
      Biome.MEDITERRANEAN, 0, true, null, null), 
  MED_STONES(UiString.SMALL_MAP_STONES, TileSet.getInstance().stones, 
      0.25f, true, false, Biome.MEDITERRANEAN, 0, true, null, null),
  MED_WATER(UiString.SMALL_MAP_WATER, TileSet.getInstance().tiles, 0.25f, true, true, 
      Biome.MEDITERRANEAN, 0, true, null, null),
  MED_SEA(UiString.SMALL_MAP_SEA, TileSet.getInstance().tiles, 
      0.25f, true, true, Biome.MEDITERRANEAN, 0, true, null, null),
      
  TSF_LOW(UiString.SMALL_MAP_GRASS, TileSet.getInstance().tiles, 0.5f, true, true, 
      Biome.TROPICAL_SEASONAL_FOREST, 0, true, null, null),
  TSF_HIGH(UiString.SMALL_MAP_TREES, TileSet.getInstance().tsfHigh, 1.0f, true, false, 
      Biome.TROPICAL_SEASONAL_FOREST, 0, true, null, null), 
  TSF_STONES(UiString.SMALL_MAP_STONES, TileSet.getInstance().stones, 
      0.25f, true, false, Biome.TROPICAL_SEASONAL_FOREST, 0, true, null, null), 
      
  TSF_WATER(UiString.SMALL_MAP_WATER, TileSet.getInstance().tiles, 0.25f, true, true, 
      Biome.TROPICAL_SEASONAL_FOREST, 0, true, null, null), 
  TSF_SEA(UiString.SMALL_MAP_SEA, TileSet.getInstance().tiles, 
      0.25f, true, true, Biome.TROPICAL_SEASONAL_FOREST, 0, true, null, null),       
      
  SAV_LOW(UiString.SMALL_MAP_GRASS, TileSet.getInstance().tiles, 0.5f, true, true, 
      Biome.SAVANNA, 0, true, null, null),
  SAV_HIGH(UiString.SMALL_MAP_TREES, TileSet.getInstance().savHigh, 1.0f, true, false, 
      Biome.SAVANNA, 0, true, null, null), 
  SAV_STONES(UiString.SMALL_MAP_STONES, TileSet.getInstance().stones, 0.25f, 
      true, false, Biome.SAVANNA, 0, true, null, null),
  SAV_WATER(UiString.SMALL_MAP_WATER, TileSet.getInstance().tiles, 
      0.25f, true, true, Biome.SAVANNA, 0, true, null, null),
  SAV_SEA(UiString.SMALL_MAP_SEA, TileSet.getInstance().tiles, 0.25f, 
      true, true, Biome.SAVANNA, 0, true, null, null),
      
  DES_LOW(UiString.SMALL_MAP_GRASS, TileSet.getInstance().tiles, 0.5f, true, true, 
      Biome.SUBTROPICAL_DESERT, 0, true, null, null),
  DES_HIGH(UiString.SMALL_MAP_TREES, TileSet.getInstance().desHigh, 1.0f, true, false, 
      Biome.SUBTROPICAL_DESERT, 0, true, null, null), 
  DES_STONES(UiString.SMALL_MAP_STONES, TileSet.getInstance().stones, 0.25f, 
      true, false, Biome.SUBTROPICAL_DESERT, 0, true, null, null), 
      
  DES_WATER(UiString.SMALL_MAP_WATER, TileSet.getInstance().tiles, 0.25f, true, true, 
      Biome.SUBTROPICAL_DESERT, 0, true, null, null), 
  DES_SEA(UiString.SMALL_MAP_SEA, TileSet.getInstance().tiles, 0.25f, 
      true, true, Biome.SUBTROPICAL_DESERT, 0, true, null, null),
      
  TAI_LOW(UiString.SMALL_MAP_GRASS, TileSet.getInstance().tiles, 0.5f, true, true, 
      Biome.TAIGA, 0, true, null, null),
  TAI_HIGH(UiString.SMALL_MAP_TREES, TileSet.getInstance().taiHigh, 1.0f,
      true, false, Biome.TAIGA, 0, true, null, null), 
  TAI_STONES(UiString.SMALL_MAP_STONES, TileSet.getInstance().stones, 0.25f,
      true, false, Biome.TAIGA, 0, true, null, null),

  TAI_WATER(UiString.SMALL_MAP_WATER, TileSet.getInstance().tiles, 0.25f,
      true, true, Biome.TAIGA, 0, true, null, null),   
  TAI_SEA(UiString.SMALL_MAP_SEA, TileSet.getInstance().tiles, 0.25f,
      true, true, Biome.TAIGA, 0, true, null, null),
      
  TUN_LOW(UiString.SMALL_MAP_GRASS, TileSet.getInstance().tiles, 0.5f, true, true, 
      Biome.TUNDRA, 0, true, null, null),
  TUN_HIGH(UiString.SMALL_MAP_TREES, TileSet.getInstance().tunHigh, 1.0f, true, false, 
      Biome.TUNDRA, 0, true, null, null), 
  TUN_STONES(UiString.SMALL_MAP_STONES, TileSet.getInstance().stones, 0.25f, 
      true, false, Biome.TUNDRA, 0, true, null, null), 
      
  TUN_WATER(UiString.SMALL_MAP_WATER, TileSet.getInstance().tiles, 0.25f, true, true, 
      Biome.TUNDRA, 0, true, null, null),   
  TUN_SEA(UiString.SMALL_MAP_SEA, TileSet.getInstance().tiles, 0.25f, 
      true, true, Biome.TUNDRA, 0, true, null, null),  
 
  GRA_LOW(UiString.SMALL_MAP_GRASS, TileSet.getInstance().tiles, 0.5f, true, true, 
      Biome.GRASSLAND, 0, true, null, null),
  GRA_HIGH(UiString.SMALL_MAP_TREES, TileSet.getInstance().graHigh, 1.0f, true, false, 
      Biome.GRASSLAND, 0, true, null, null), 
  GRA_STONES(UiString.SMALL_MAP_STONES, TileSet.getInstance().stones, 0.25f, 
      true, false, Biome.GRASSLAND, 0, true, null, null),
      
  GRA_WATER(UiString.SMALL_MAP_WATER, TileSet.getInstance().tiles, 0.25f, true, true, 
      Biome.GRASSLAND, 0, true, null, null),   
  GRA_SEA(UiString.SMALL_MAP_SEA, TileSet.getInstance().tiles, 0.25f, true, true, 
      Biome.GRASSLAND, 0, true, null, null), 
  
  SNO_LOW(UiString.SMALL_MAP_GRASS, TileSet.getInstance().tiles, 0.5f, true, true, 
      Biome.SNOW, 0, true, null, null),
  /**
   * SNO_HIGH passes desHigh, the same array as DES_HIGH, and buildDrawSteps gives both the
   * DEAD_HIGH base name. The two therefore share sprite file names and variant count.
   */
  SNO_HIGH(UiString.SMALL_MAP_TREES, TileSet.getInstance().desHigh, 1.0f, true, false, 
      Biome.SNOW, 0, true, null, null), 
  SNO_STONES(UiString.SMALL_MAP_STONES, TileSet.getInstance().stones, 0.25f, 
      true, false, Biome.SNOW, 0, true, null, null),
      
  SNO_WATER(UiString.SMALL_MAP_WATER, TileSet.getInstance().tiles, 0.25f, true, true, 
      Biome.SNOW, 0, true, null, null),   
  SNO_SEA(UiString.SMALL_MAP_SEA, TileSet.getInstance().tiles, 0.25f,
      true, true, Biome.SNOW, 0, true, null, null),
   
  /**
   * Warehouses use the five-argument constructor, the only one that sets warehouse true. It fixes
   * maxDwellers at 0 and houseEfficiency at 0.2. Only the level-1 warehouse passes a nonzero wind.
   */
  WAREHOUSE_1(UiString.SMALL_MAP_WAREHOUSE, TileSet.getInstance().warehouse1, 1.0f, 1, false),
  WAREHOUSE_2(UiString.SMALL_MAP_WAREHOUSE, TileSet.getInstance().warehouse2, 0.0f, 2, false),
  WAREHOUSE_3(UiString.SMALL_MAP_WAREHOUSE, TileSet.getInstance().warehouse3, 0.0f, 3, false),
  WAREHOUSE_4(UiString.SMALL_MAP_WAREHOUSE, TileSet.getInstance().warehouse4, 0.0f, 4, false),

  /**
   * Houses use the seven-argument constructor: 2 dwellers each, with houseEfficiency rising 0.4,
   * 0.6, 0.8 and 1.0 across the four levels, and warehouse, baseType and flat all false.
   */
  HOUSE_1(UiString.SMALL_MAP_HOUSE, TileSet.getInstance().house1, 
      0.0f, 2, 0.4f, 1, false), 
  HOUSE_2(UiString.SMALL_MAP_HOUSE, TileSet.getInstance().house2, 
      0.0f, 2, 0.6f, 2, false),
  HOUSE_3(UiString.SMALL_MAP_HOUSE, TileSet.getInstance().house3, 
      0.0f, 2, 0.8f, 3, false),
  HOUSE_4(UiString.SMALL_MAP_HOUSE, TileSet.getInstance().house4, 
      0.0f, 2, 1.0f, 4, false),

  /**
   * Workshops use the eight-argument constructor with a VillageType. findWaterType(VillageType)
   * reads that field through each upgrade's getOwner() to filter upgrades. Their productions come
   * from the matching add*Productions helper at count 2 to 5 and efficiency 0.4 to 1.0, with no
   * tile-based base level.
   */
  JEWELRY_WORKSHOP_1(UiString.SMALL_MAP_WORKSHOP_JEWELRY, TileSet.getInstance().jewelryWorkshop1, 
      0.0f, false, false, 1, false, VillageType.INFLUENCE), 
  JEWELRY_WORKSHOP_2(UiString.SMALL_MAP_WORKSHOP_JEWELRY, TileSet.getInstance().jewelryWorkshop2, 
      0.0f, false, false, 2, false, VillageType.INFLUENCE), 
  JEWELRY_WORKSHOP_3(UiString.SMALL_MAP_WORKSHOP_JEWELRY, TileSet.getInstance().jewelryWorkshop3, 
      0.0f, false, false, 3, false, VillageType.INFLUENCE),
  JEWELRY_WORKSHOP_4(UiString.SMALL_MAP_WORKSHOP_JEWELRY, TileSet.getInstance().jewelryWorkshop4, 
      0.0f, false, false, 4, false, VillageType.INFLUENCE),

  CLOTHING_WORKSHOP_1(UiString.SMALL_MAP_WORKSHOP_CLOTHING, TileSet.getInstance().clothingWorkshop1, 
      0.0f, false, false, 1, false, VillageType.CLOTHES), 
  CLOTHING_WORKSHOP_2(UiString.SMALL_MAP_WORKSHOP_CLOTHING, TileSet.getInstance().clothingWorkshop2, 
      0.0f, false, false, 2, false, VillageType.CLOTHES), 
  CLOTHING_WORKSHOP_3(UiString.SMALL_MAP_WORKSHOP_CLOTHING, TileSet.getInstance().clothingWorkshop3, 
      0.0f, false, false, 3, false, VillageType.CLOTHES),
  CLOTHING_WORKSHOP_4(UiString.SMALL_MAP_WORKSHOP_CLOTHING, TileSet.getInstance().clothingWorkshop4, 
      0.0f, false, false, 4, false, VillageType.CLOTHES),
      
  FRUIT_AND_VEGETABLE_WORKSHOP_1(UiString.SMALL_MAP_WORKSHOP_FRUIT, TileSet.getInstance().fruitWorkshop1, 
      0.0f, false, false, 1, false, VillageType.FRUIT_AND_VEGETABLE),
  FRUIT_AND_VEGETABLE_WORKSHOP_2(UiString.SMALL_MAP_WORKSHOP_FRUIT, TileSet.getInstance().fruitWorkshop2, 
          0.0f, false, false, 2, false, VillageType.FRUIT_AND_VEGETABLE),
  FRUIT_AND_VEGETABLE_WORKSHOP_3(UiString.SMALL_MAP_WORKSHOP_FRUIT, TileSet.getInstance().fruitWorkshop3, 
          0.0f, false, false, 3, false, VillageType.FRUIT_AND_VEGETABLE),
  FRUIT_AND_VEGETABLE_WORKSHOP_4(UiString.SMALL_MAP_WORKSHOP_FRUIT, TileSet.getInstance().fruitWorkshop4, 
      0.0f, false, false, 4, false, VillageType.FRUIT_AND_VEGETABLE),
      
  GRAIN_WORKSHOP_1(UiString.SMALL_MAP_WORKSHOP_GRAIN, TileSet.getInstance().grainWorkshop1, 
              0.0f, false, false, 1, false, VillageType.GRAIN),
  GRAIN_WORKSHOP_2(UiString.SMALL_MAP_WORKSHOP_GRAIN, TileSet.getInstance().grainWorkshop2, 
      0.0f, false, false, 2, false, VillageType.GRAIN),
  GRAIN_WORKSHOP_3(UiString.SMALL_MAP_WORKSHOP_GRAIN, TileSet.getInstance().grainWorkshop3, 
      0.0f, false, false, 3, false, VillageType.GRAIN),
  GRAIN_WORKSHOP_4(UiString.SMALL_MAP_WORKSHOP_GRAIN, TileSet.getInstance().grainWorkshop4, 
      0.0f, false, false, 4, false, VillageType.GRAIN),

  MEAT_WORKSHOP_1(UiString.SMALL_MAP_WORKSHOP_MEAT, TileSet.getInstance().meatWorkshop1, 
      0.0f, false, false, 1, false, VillageType.MEAT),
  MEAT_WORKSHOP_2(UiString.SMALL_MAP_WORKSHOP_MEAT, TileSet.getInstance().meatWorkshop2, 
      0.0f, false, false, 2, false, VillageType.MEAT),
  MEAT_WORKSHOP_3(UiString.SMALL_MAP_WORKSHOP_MEAT, TileSet.getInstance().meatWorkshop3, 
      0.0f, false, false, 3, false, VillageType.MEAT),
  MEAT_WORKSHOP_4(UiString.SMALL_MAP_WORKSHOP_MEAT, TileSet.getInstance().meatWorkshop4, 
      0.0f, false, false, 4, false, VillageType.MEAT),

  FISH_WORKSHOP_1(UiString.SMALL_MAP_WORKSHOP_FISH, TileSet.getInstance().fishWorkshop1, 
      0.0f, false, false, 1, false, VillageType.FISH), 
  FISH_WORKSHOP_2(UiString.SMALL_MAP_WORKSHOP_FISH, TileSet.getInstance().fishWorkshop2, 
      0.0f, false, false, 2, false, VillageType.FISH), 
  FISH_WORKSHOP_3(UiString.SMALL_MAP_WORKSHOP_FISH, TileSet.getInstance().fishWorkshop3, 
      0.0f, false, false, 3, false, VillageType.FISH),
  FISH_WORKSHOP_4(UiString.SMALL_MAP_WORKSHOP_FISH, TileSet.getInstance().fishWorkshop4, 
      0.0f, false, false, 4, false, VillageType.FISH),  

  DAIRY_WORKSHOP_1(UiString.SMALL_MAP_WORKSHOP_DAIRY, TileSet.getInstance().dairyWorkshop1, 
      0.0f, false, false, 1, false, VillageType.DAIRY), 
  DAIRY_WORKSHOP_2(UiString.SMALL_MAP_WORKSHOP_DAIRY, TileSet.getInstance().dairyWorkshop2, 
      0.0f, false, false, 2, false, VillageType.DAIRY), 
  DAIRY_WORKSHOP_3(UiString.SMALL_MAP_WORKSHOP_DAIRY, TileSet.getInstance().dairyWorkshop3, 
      0.0f, false, false, 3, false, VillageType.DAIRY),
  DAIRY_WORKSHOP_4(UiString.SMALL_MAP_WORKSHOP_DAIRY, TileSet.getInstance().dairyWorkshop4, 
      0.0f, false, false, 4, false, VillageType.DAIRY),
      
  HERBS_AND_SPICES_WORKSHOP_1(UiString.SMALL_MAP_WORKSHOP_HERBS, TileSet.getInstance().herbsWorkshop1, 
      0.0f, false, false, 1, false, VillageType.HERBS), 
  HERBS_AND_SPICES_WORKSHOP_2(UiString.SMALL_MAP_WORKSHOP_HERBS, TileSet.getInstance().herbsWorkshop2, 
          0.0f, false, false, 2, false, VillageType.HERBS), 
  HERBS_AND_SPICES_WORKSHOP_3(UiString.SMALL_MAP_WORKSHOP_HERBS, TileSet.getInstance().herbsWorkshop3, 
          0.0f, false, false, 3, false, VillageType.HERBS),
  HERBS_AND_SPICES_WORKSHOP_4(UiString.SMALL_MAP_WORKSHOP_HERBS, TileSet.getInstance().herbsWorkshop4, 
      0.0f, false, false, 4, false, VillageType.HERBS),

  FUN_WORKSHOP_1(UiString.SMALL_MAP_WORKSHOP_FUN, TileSet.getInstance().funWorkshop1, 
      0.0f, false, false, 1, false, VillageType.FUN),
  FUN_WORKSHOP_2(UiString.SMALL_MAP_WORKSHOP_FUN, TileSet.getInstance().funWorkshop2, 
      0.0f, false, false, 2, false, VillageType.FUN),
  FUN_WORKSHOP_3(UiString.SMALL_MAP_WORKSHOP_FUN, TileSet.getInstance().funWorkshop3, 
      0.0f, false, false, 3, false, VillageType.FUN),
  FUN_WORKSHOP_4(UiString.SMALL_MAP_WORKSHOP_FUN, TileSet.getInstance().funWorkshop4, 
      0.0f, false, false, 4, false, VillageType.FUN),     
        
  /**
   * Hunter houses pass null textures. buildDrawSteps routes them to createLevelDrawStep, which
   * never reads the textures array, so no texture step is sized from null.
   */
  HOUSE_HUNTER_1(UiString.SMALL_MAP_HUNTER, null, 0.0f, false, false, 1, false, null),
  HOUSE_HUNTER_2(UiString.SMALL_MAP_HUNTER, null, 0.0f, false, false, 2, false, null),
  HOUSE_HUNTER_3(UiString.SMALL_MAP_HUNTER, null, 0.0f, false, false, 3, false, null),
  HOUSE_HUNTER_4(UiString.SMALL_MAP_HUNTER, null, 0.0f, false, false, 4, false, null),

  /**
   * Each pen level gets one texture step whose base name is its own name plus an extra _1 suffix.
   * The static block marks pens reversedCultivation and fills their extra list with every Produce
   * flagged animal.
   */
  HOUSE_PEN_1(UiString.SMALL_MAP_PEN, TileSet.getInstance().pen1, 
      0.0f, false, false, 1, false, null), 
  HOUSE_PEN_2(UiString.SMALL_MAP_PEN, TileSet.getInstance().pen2, 
      0.0f, false, false, 2, false, null),
  HOUSE_PEN_3(UiString.SMALL_MAP_PEN, TileSet.getInstance().pen3, 
      0.0f, false, false, 3, false, null),
  HOUSE_PEN_4(UiString.SMALL_MAP_PEN, TileSet.getInstance().pen4, 
      0.0f, false, false, 4, false, null),

  /**
   * Forest gatherers are offered on HIGH tiles and get per-biome level draw steps, like hunters
   * and woodcutters.
   */
  HOUSE_GATHERER_FOREST_1(UiString.SMALL_MAP_GATHERER_FOREST, TileSet.getInstance().gatherer1, 
      0.0f, false, false, 1, false, null), 
  HOUSE_GATHERER_FOREST_2(UiString.SMALL_MAP_GATHERER_FOREST, TileSet.getInstance().gatherer2, 
      0.0f, false, false, 2, false, null),
  HOUSE_GATHERER_FOREST_3(
      UiString.SMALL_MAP_GATHERER_FOREST, TileSet.getInstance().gatherer3, 0.0f, false, false, 3, false, null),
  HOUSE_GATHERER_FOREST_4(
      UiString.SMALL_MAP_GATHERER_FOREST, TileSet.getInstance().gatherer4, 0.0f, false, false, 4, false, null),

  HOUSE_ORCHARD_1(UiString.SMALL_MAP_ORCHARD, TileSet.getInstance().orchard1, 
      0.0f, false, false, 1, false, null), 
  HOUSE_ORCHARD_2(UiString.SMALL_MAP_ORCHARD, TileSet.getInstance().orchard2, 
      0.0f, false, false, 2, false, null),
  HOUSE_ORCHARD_3(UiString.SMALL_MAP_ORCHARD, TileSet.getInstance().orchard3, 
      0.0f, false, false, 3, false, null),
  HOUSE_ORCHARD_4(UiString.SMALL_MAP_ORCHARD, TileSet.getInstance().orchard4, 
      0.0f, false, false, 4, false, null),
      
  /**
   * Grass gatherers reuse the gatherer1 to gatherer4 arrays of the forest gatherers.
   * buildDrawSteps matches only the forest prefix, so these take the default texture step instead
   * of a level step.
   */
  HOUSE_GATHERER_GRASS_1(UiString.SMALL_MAP_GATHERER, TileSet.getInstance().gatherer1, 
          0.0f, false, false, 1, false, null), 
  HOUSE_GATHERER_GRASS_2(UiString.SMALL_MAP_GATHERER, TileSet.getInstance().gatherer2, 
          0.0f, false, false, 2, false, null),
  HOUSE_GATHERER_GRASS_3(
      UiString.SMALL_MAP_GATHERER, TileSet.getInstance().gatherer3, 0.0f, false, false, 3, false, null),
  HOUSE_GATHERER_GRASS_4(
      UiString.SMALL_MAP_GATHERER, TileSet.getInstance().gatherer4, 0.0f, false, false, 4, false, null),  

  HOUSE_FIELD_1(UiString.SMALL_MAP_FIELD, TileSet.getInstance().field1, 
      0.0f, false, false, 1, false, null), 
  HOUSE_FIELD_2(UiString.SMALL_MAP_FIELD, TileSet.getInstance().field2, 
      0.0f, false, false, 2, false, null),
  HOUSE_FIELD_3(UiString.SMALL_MAP_FIELD, TileSet.getInstance().field3, 
      0.0f, false, false, 3, false, null),
  HOUSE_FIELD_4(UiString.SMALL_MAP_FIELD, TileSet.getInstance().field4, 
      0.0f, false, false, 4, false, null),

  /**
   * HOUSE_WOODCUTTER_1 alone uses the ten-argument form, which sets autoAddAdditional to FIREWOOD.
   * Levels 2 to 4 use the eight-argument form, which leaves it null. All four pass null textures
   * and get level draw steps.
   */
  HOUSE_WOODCUTTER_1(UiString.SMALL_MAP_WOODCUTTER, null, 
      0.0f, false, false, null, 1, false, null, Produce.FIREWOOD),
  HOUSE_WOODCUTTER_2(
      UiString.SMALL_MAP_WOODCUTTER, null, 0.0f, false, false, 2, false, null),
  HOUSE_WOODCUTTER_3(
      UiString.SMALL_MAP_WOODCUTTER, null, 0.0f, false, false, 3, false, null),
  HOUSE_WOODCUTTER_4(
      UiString.SMALL_MAP_WOODCUTTER, null, 0.0f, false, false, 4, false, null),

  /**
   * Quarries are the only buildings built with flat true. STONES tiles offer them directly, while
   * mines are reached only by switching from a quarry with the MINING skill.
   */
  HOUSE_QUARY_1(UiString.SMALL_MAP_QUARY, TileSet.getInstance().quarry1, 
      0.0f, false, true, 1, false, null), 
  HOUSE_QUARY_2(UiString.SMALL_MAP_QUARY, TileSet.getInstance().quarry2, 
      0.0f, false, true, 2, false, null),
  HOUSE_QUARY_3(UiString.SMALL_MAP_QUARY, TileSet.getInstance().quarry3, 
      0.0f, false, true, 3, false, null),
  HOUSE_QUARY_4(UiString.SMALL_MAP_QUARY, TileSet.getInstance().quarry4, 
      0.0f, false, true, 4, false, null),

  HOUSE_MINE_1(UiString.SMALL_MAP_MINE, TileSet.getInstance().mine1, 
      0.0f, false, false, 1, false, null), 
  HOUSE_MINE_2(UiString.SMALL_MAP_MINE, TileSet.getInstance().mine2, 
      0.0f, false, false, 2, false, null),
  HOUSE_MINE_3(UiString.SMALL_MAP_MINE, TileSet.getInstance().mine3, 
      0.0f, false, false, 3, false, null),
  HOUSE_MINE_4(UiString.SMALL_MAP_MINE, TileSet.getInstance().mine4, 
      0.0f, false, false, 4, false, null),

  /**
   * Fisherman houses get two draw steps, a water step first and a texture step second.
   * applyVariants clears bit 64 of their first variant, while fishery houses set it.
   */
  HOUSE_FISHERMAN_1(UiString.SMALL_MAP_FISHERMAN, TileSet.getInstance().fisherman1, 
      0.0f, false, false, 1, false, null), 
  HOUSE_FISHERMAN_2(UiString.SMALL_MAP_FISHERMAN, TileSet.getInstance().fisherman2, 
      0.0f, false, false, 2, false, null),
  HOUSE_FISHERMAN_3(UiString.SMALL_MAP_FISHERMAN, TileSet.getInstance().fisherman3, 
      0.0f, false, false, 3, false, null),
  HOUSE_FISHERMAN_4(UiString.SMALL_MAP_FISHERMAN, TileSet.getInstance().fisherman4, 
      0.0f, false, false, 4, false, null),

  /**
   * Fishery houses reuse the fisherman textures, so bit 64 of the water-step variant is what tells
   * them apart when drawing. The static block also gives them every Produce flagged fish and sets
   * reversedCultivation.
   */
  HOUSE_FISHERY_1(UiString.SMALL_MAP_FISHERY, TileSet.getInstance().fisherman1, 
      0.0f, false, false, 1, false, null), 
  HOUSE_FISHERY_2(UiString.SMALL_MAP_FISHERY, TileSet.getInstance().fisherman2, 
      0.0f, false, false, 2, false, null),
  HOUSE_FISHERY_3(UiString.SMALL_MAP_FISHERY, TileSet.getInstance().fisherman3, 
      0.0f, false, false, 3, false, null),
  HOUSE_FISHERY_4(UiString.SMALL_MAP_FISHERY, TileSet.getInstance().fisherman4, 
      0.0f, false, false, 4, false, null),

  /**
   * HOUSE_WELL_1 sets autoAddAdditional to WATER. Well productions are stored under Produce.WATER,
   * and only the eight LOW tiles returned by baseTypes offer a well.
   */
  HOUSE_WELL_1(UiString.SMALL_MAP_WELL, TileSet.getInstance().well1, 
      0.0f, false, false, null, 1, false, null, Produce.WATER),
  HOUSE_WELL_2(UiString.SMALL_MAP_WELL, TileSet.getInstance().well2, 
      0.0f, false, false, 2, false, null),
  HOUSE_WELL_3(UiString.SMALL_MAP_WELL, TileSet.getInstance().well3, 
      0.0f, false, false, 3, false, null),
  HOUSE_WELL_4(UiString.SMALL_MAP_WELL, TileSet.getInstance().well4, 
      0.0f, false, false, 4, false, null),

  /**
   * Temples carry VillageType.FAITH and produce PRAYER directly, from count 2 at 0.4 up to count 5
   * at 1.0, with no tile-based base level.
   */
  TEMPLE_1(UiString.SMALL_MAP_TEMPLE, TileSet.getInstance().temple1, 
      0.0f, false, false, 1, false, VillageType.FAITH), 
  TEMPLE_2(UiString.SMALL_MAP_TEMPLE, TileSet.getInstance().temple2, 
      0.0f, false, false, 2, false, VillageType.FAITH),
  TEMPLE_3(UiString.SMALL_MAP_TEMPLE, TileSet.getInstance().temple3, 
      0.0f, false, false, 3, false, VillageType.FAITH),
  TEMPLE_4(UiString.SMALL_MAP_TEMPLE, TileSet.getInstance().temple4, 
      0.0f, false, false, 4, false, VillageType.FAITH),   
;
  /** probability water appears on map */
  public static final float WATER_PROBABILITY = 0.01f;

  /** probability low appears on map */
  public static final float LOW_PROBABILITY = 0.4f;

  /** probability high appears on map */
  public static final float HIGH_PROBABILITY = 0.4f;

  /** probability stones appear on map */
  public static final float STONES_PROBABILITY = 0.05f;

  /** probability sea appears on map */
  public static final float SEA_PROBABILITY = 0;

  /**
   * These lists are created empty, after all constants exist. A Java enum constructor may not read
   * non-constant static fields, so no constant can add itself here while it is being built. The
   * lists are plain ArrayLists, so any caller can change them.
   * Groups passed as base-level targets to the add*Productions helpers. Every tile in a list
   * gets count 1 at efficiency 0.2.
   * These groups are public and their contents can be changed. The reference is final, but the
   * lists are not, so anything added or removed changes which types initUpgrades gives starting
   * entries to.
   * All low landscape tiles
   */
  public static final List<Biome2> LOW = new ArrayList<Biome2>();
  /**
   * All high landscape tiles
   */
  public static final List<Biome2> HIGH = new ArrayList<Biome2>();
  /**
   * Java initializes an enum's static fields only after every constant has been constructed, so
   * this list is still empty while any constant is being built. initAdditionalTypes reads it, so
   * stones must be added here before that call. A stone added afterwards gets none of the
   * minerals. A stone listed twice gets every mineral twice.
   * All stone landscape tiles
   */
  public static final List<Biome2> STONES = new ArrayList<Biome2>();
  /**
   * All water landscape tiles
   */
  public static final List<Biome2> WATER = new ArrayList<Biome2>();
  /**
   * All sea landscape tiles
   */
  public static final List<Biome2> SEA = new ArrayList<Biome2>();

  /**
   * This is the text key read by getLocalizedName and getLeveledName. No constructor checks it for
   * null.
   */
  private final UiString localizationEnum;

  /** normal type on which biome is placed */
  public Biome bigType;

  /**
   * createTextureDrawStep makes one builder per holder, so a type with three holders offers
   * variants 0 to 2. It is null for hunter and woodcutter houses, which draw through level steps
   * instead.
   */
  public final TextureHolder[] textures;

  /**
   * Wind is fixed per constant: 0.5 on NONE and LOW, 1.0 on HIGH, 0.25 on STONES, WATER and SEA,
   * 1.0 on the first warehouse and 0.0 on every other building.
   */
  public final float wind;

  /** limit of ppl living in it */
  public final int maxDwellers;

  /** how effective dwellers are when producing */
  public final float houseEfficiency;

  /**
   * Only the five-argument constructor sets this true, which limits it to WAREHOUSE_1 through
   * WAREHOUSE_4.
   */
  public final boolean warehouse;

  /**
   * This is true for NONE and each terrain constant and false for each building. Buildings either
   * pass false or use a constructor that hardcodes it.
   */
  public final boolean baseType;

  /**
   * This is null for terrain and producer houses, while workshops and temples carry one. The field
   * is not final, so a later assignment changes it for every tile of the type.
   */
  public VillageType villageType;

  /**
   * This is a static, unsynchronized HashMap shared across the whole game. It must not be written
   * from several threads at once without outside locking.
   * One inner map per Biome, created in the static block before anything else reads it. The
   * capacity of 1 is only the starting size; the maps grow as entries are added.
   * Starting weight of each terrain type, grouped by biome; the fallback loop at the end of
   * initTypes checks these inner maps for emptiness.
   */
  // initial types to build map from
  private static final Map<Biome, Map<Biome2, Float>>
      initialTypes = new HashMap<Biome, Map<Biome2, Float>>(1);

  /**
   * This reference is static and not final, so the whole map can be replaced. Callers that cached
   * the old map keep seeing the old one.
   */
  // water atlas per biome and slot, shared by all water draw steps
  private static Map<Biome, Map<Integer, AtlasBuilder>>
      biomeWaterBuilder = new HashMap<Biome, Map<Integer, AtlasBuilder>>(1);

  /**
   * This field is public and mutable on a shared enum instance. Any change is global.
   * Defaults to 0. The static block sets it to 1 only for the fisherman and fishery houses,
   * levels 1 to 4.
   */
  public int keepVariants;

  /** is flat or made up of something else? */
  public final boolean flat;

  /**
   * The value is 0 for terrain and 1 to 4 for buildings. getLeveledName turns it into zero to
   * three plus signs.
   */
  public final int developmentLevel;

  /**
   * This is true for NONE and terrain constants and false for every building.
   */
  public final boolean natural;

  /**
   * The static block sets this only for the tiles in SEA at class load. A tile added to SEA
   * afterwards keeps false.
   */
  private boolean sea;

  /**
   * The static block sets this only for the tiles in WATER at class load. A tile added to WATER
   * afterwards keeps false.
   */
  private boolean water;

  /**
   * These flags start false on every constant and are public. Setting one affects every tile of
   * that type.
   * Defaults to false. The static block sets it only on the level-1 variant of each house listed
   * there.
   */
  public boolean allowProductionTypeLoss = false;

  /**
   * The static block sets this for the fishery, field, orchard, pen and mine houses at all four
   * levels. The field is public, so any change affects every tile of the type.
   */
  public boolean reversedCultivation = false;

  /**
   * This is non-null only on HOUSE_WOODCUTTER_1 (FIREWOOD) and HOUSE_WELL_1 (WATER).
   */
  public Produce autoAddAdditional;

  /**
   * These collections are final references, but their contents can be changed. Each constant owns
   * one set, and that set is shared by every tile of that type.
   * Each constant carries its own list of extra Produce types. The lists are filled by
   * initAdditionalTypes, not by constructor arguments.
   * This is a list, not a set: adding the same Produce twice stores two entries, and entries
   * keep the order of the add calls. The reference is final but the contents grow, and every
   * constant starts with an empty list.
   */
  private final List<Produce> additionalTypes = new ArrayList<Produce>();

  /**
   * These are productions with no condition. getProductions appends them last, but
   * findProductionType searches them first.
   */
  private final List<ProductionType2> productionTypes = new ArrayList<>();

  /**
   * This store is filled only when addProductionFor gets a non-null condition and a null biome.
   * Each list keeps its entries in registration order.
   */
  private final Map<Produce, List<ProductionType2>> conditionalProductionTypes = new HashMap<>();

  /**
   * This store takes productions tied to a Biome. When a call passes both a biome and a condition,
   * the production lands here and the condition is not stored.
   */
  private final Map<Biome, List<ProductionType2>> biomeProductionTypes = new HashMap<>();

  /**
   * The map starts with initial capacity 1 and grows as entries are added. Its keys are
   * ProductionType2 values.
   */
  private final Map<ProductionType2, Float> efficiency = new HashMap<>(1);

  /**
   * Upgrade entries are kept in the order initUpgrades adds them. getUpgrade returns the first one
   * whose owner matches, so order decides between entries that share an owner.
   */
  private final List<Requirements> upgrades = new ArrayList<>();

  /**
   * One Stock is created with each constant. Because the constant is shared, every tile of this
   * type reads and writes the same Stock.
   */
  public final Stock consumption = new Stock();

  /**
   * There is one VillageData per draw layer, built by buildDrawSteps. A step's position in this
   * list is the index callers use in the variants array given to getSprite and applyVariants.
   */
  private List<VillageData> tileDrawSteps = new ArrayList<>();

	/**
	 * This is the dwelling-house constructor. It takes maxDwellers and houseEfficiency, hardcodes
	 * warehouse, baseType and flat to false, and leaves bigType, villageType and autoAddAdditional
	 * null.
	 */
	Biome2(UiString localizationEnum, TextureHolder[] textures, float wind, int maxDwellers, float houseEfficiency,
			int developmentLevel, boolean natural) {
		this.localizationEnum = localizationEnum;
		this.textures = textures;
		this.wind = wind;
		this.maxDwellers = maxDwellers;
		this.houseEfficiency = houseEfficiency;
		warehouse = false;
		baseType = false;
		flat = false;
		this.developmentLevel = developmentLevel;
		this.natural = natural;
	}
	
	/**
	 * This is the warehouse constructor: no dwellers, efficiency 0.2, warehouse true, everything
	 * else false or null.
	 */
	Biome2(UiString localizationEnum, TextureHolder[] textures, float wind, int developmentLevel, boolean natural) {
		this.localizationEnum = localizationEnum;
		this.textures = textures;
		this.wind = wind;
		maxDwellers = 0;
		houseEfficiency = 0.2f;
		warehouse = true;
		baseType = false;
		flat = false;
		this.developmentLevel = developmentLevel;
		this.natural = natural;
	}
	
	/**
	 * Buildings and NONE use this constructor. It delegates to the full one with bigType and
	 * autoAddAdditional null.
	 */
	Biome2(UiString localizationEnum, TextureHolder[] textures, float wind, boolean baseType, boolean flat,
			int developmentLevel, boolean natural, VillageType villageType) {
		this(localizationEnum, textures, wind, baseType, flat, null, developmentLevel, natural, villageType, null);
	}
	
	/**
	 * This is the full constructor. It fixes maxDwellers at 0 and houseEfficiency at 0.2, leaves
	 * warehouse false, and stores each other argument as given.
	 */
	Biome2(UiString localizationEnum, TextureHolder[] textures, float wind, boolean baseType, boolean flat, Biome bigType,
			int developmentLevel, boolean natural, VillageType villageType, Produce autoAddAdditional) {
		this.localizationEnum = localizationEnum;
		this.textures = textures;
		this.wind = wind;
		maxDwellers = 0;
		houseEfficiency = 0.2f;
		warehouse = false;
		this.baseType = baseType;
		this.flat = flat;
		this.bigType = bigType;
		this.developmentLevel = developmentLevel;
		this.natural = natural;
		this.villageType = villageType;
		this.autoAddAdditional = autoAddAdditional;
	}
	
	/**
	 * The method returns the first type in this biome's starting map whose water flag is set.
	 * Configured biomes hold one WATER tile each, so that tile is returned. A biome that holds
	 * only NONE gives null. A null biome makes the lookup return null and the loop throw
	 * NullPointerException.
	 */
	public static Biome2 findWaterType(Biome biome) {
		for (Entry<Biome2, Float> entry : initialTypes.get(biome).entrySet()) {
			if (entry.getKey().water) {
				return entry.getKey();
			}
		}
		
		return null;
	}
	
	/**
	 * Weighted draw over the biome's starting weights. One pass sums the eligible weights, and a
	 * second pass walks a running total until it reaches a random point below that sum. Because
	 * both passes add the same floats in the same iteration order, the last eligible entry always
	 * reaches the sum. The result is null only when no entry is eligible. The outcome odds do not
	 * depend on HashMap order.
	 */
	public static Biome2 pickRandomType(Biome biome, boolean land, boolean notSpecial) {
		double sum = 0;
		
		for (Entry<Biome2, Float> entry : initialTypes.get(biome).entrySet()) {
			Biome2 t = entry.getKey();

			// With land true, WATER tiles are skipped but the zero-weight SEA tile stays eligible.
			// With land false, SEA tiles are skipped and WATER tiles count.
			if ((t.sea && !land) || (t.water && land)) {
				continue;
			}
			
			sum += entry.getValue();
		}
		
		// Example: TEMPERATE_DECIDUOUS_FOREST with land true sums 0.45 + 0.35 + 0.05 + 0 = 0.85.
		// If r is 0.5 and the order is LOW then HIGH, k goes 0.45, which is below r, then 0.80,
		// which reaches it, so TDF_HIGH is returned.
		double k = 0, r = Math.random() * sum;
		for (Entry<Biome2, Float> entry : initialTypes.get(biome).entrySet()) {
			Biome2 t = entry.getKey();

			if ((t.sea && !land) || (t.water && land)) {
				continue;
			}
			
			k += entry.getValue();
			// Because the test is >=, a zero-weight entry can win only if k already reaches r when
			// it is visited. For a first entry that needs r to be exactly 0.
			if (k >= r) {
				return t;
			}
		}
		
		return null;
	}

	/**
	 * This builds one climate-dependent layer holding a single builder per Biome. Each builder's
	 * file name is the type name plus the biome name. Animations start null and getSprite fills
	 * them on first use.
	 */
	private VillageData createLevelDrawStep(String prefix, int maxLevel) {
		// throws if the name carries no numeric level after the prefix
		Integer.valueOf(name().split(prefix)[1]);
		
		VillageData data = new VillageData();
		data.climateDependent = true;
		data.count = 1;
		// Each biome gets its own one-element builder and animation arrays. The builder has the
		// same size and filter settings as the texture steps.
		for (Biome b : Biome.values()) {
			String n = "sprites/local/tiles/" + name() + "_" + b.name();
			
			AtlasBuilder[] builder = new AtlasBuilder[1];
			Animation[] anims = new Animation[1];
			
			builder[0] = new AtlasBuilder(480, 540, 1.0f, 16.0f);
			builder[0].setFilters(Linear, Linear).setBaseName(n);
			
			Map<Integer, AtlasBuilder[]> tmp = new HashMap<>(1);
			Map<Integer, Animation[]> tmp2 = new HashMap<>(1);
			// Both maps must hold the same biome and slot keys, because getSprite and
			// disposeDrawSteps read them in pairs.
			data.textureBuildersByClimate.put(b, tmp);
			data.tilesByClimate.put(b, tmp2);
			// Slots 0, 1 and 2 hold the very same arrays. The first getSprite call for a biome
			// builds an animation that the other two slots then return as well.
			for (int s = 0; s < 3; s++) {
				tmp.put(s, builder);
				tmp2.put(s, anims);
			}
		}
		
		return data;
	}

	/**
	 * This makes one builder per texture holder, named with the given base plus _0, _1 and so on.
	 * The animation array starts all null and is filled lazily by getSprite. climateDependent and
	 * subsampled stay as VillageData initializes them.
	 */
	private VillageData createTextureDrawStep(String n, boolean seasons) {
		VillageData data = new VillageData();
		
		data.tileTextures = new AtlasBuilder[this.textures.length];
		data.tiles = new Animation[this.textures.length];
		
		for (int i = 0; i < this.textures.length; i++) {
			data.tileTextures[i] = new AtlasBuilder(480, 540, 1.0f, 16.0f);
			data.tileTextures[i].setFilters(Linear, Linear).setBaseName(n + "_" + i);
		}
		
		return data;
	}

	/**
	 * This must run before getSprite, getVariantCount, applyVariants or disposeBiomeTextures. It
	 * also fills the shared biomeWaterBuilder map when it reaches the first water type. A second
	 * call disposes and rebuilds each type's steps, but createWaterDrawStep creates water builders
	 * only where none exist yet.
	 */
	public static void buildAllDrawSteps() {
		for (Biome2 b : values()) {
			b.buildDrawSteps();
		}
	}

	/**
	 * Integer.MAX_VALUE minus the mask leaves every bit set except the mask bit and the sign bit.
	 * With mask 64, a value of 70 becomes 6, and -1 becomes Integer.MAX_VALUE minus 64.
	 */
	private void clearBits(int offset, int[] bits, int byteMask) {
		bits[offset] &= ((int) Integer.MAX_VALUE) - byteMask;
	}
	
	/**
	 * The inner map is created on first use. A second call for the same biome and type replaces
	 * the earlier weight instead of adding to it.
	 */
	public static void addInitialType(Biome nature, Biome2 type, Float weight) {
		Map<Biome2, Float> map = initialTypes.get(nature);
		if (map == null) {
			map = new HashMap<>(1);
			initialTypes.put(nature, map);
		}
		
		map.put(type, weight);
	}
	
	/**
	 * For each tile in each passed group, this builds a fresh ProductionType2 and hands it to
	 * addProductionFor, which picks the store from condition and biome. A tile that appears in two
	 * passed groups gets two entries.
	 */
	private static void addConditionalProductions(Landscape2 type, int count, float efficienty, Produce res, Biome biome,
			List<Biome2>... moves) {
		for (List<Biome2> move : moves) {
			for (Biome2 b : move) {
				b.addProductionFor(new ProductionType2(type, count), efficienty, res, biome);
			}
		}
	}
	
	/**
	 * This is the condition-free form: both condition and biome are null, so every listed tile
	 * gets the production in its unconditional store.
	 */
	private static void addUnconditionalProductions(Landscape2 type, int count, float efficienty, List<Biome2>... moves) {
		addConditionalProductions(type, count, efficienty, null, null, moves);
	}
	
	/**
	 * The method registers one production across three groups. First each tile in the passed
	 * groups gets the base level at count 1 and efficiency 0.2. Then two house chains get counts 2
	 * to 5 at efficiency 0.4 to 1.0. Example with BEAR under Produce.BEAR: each HIGH tile gets 1
	 * at 0.2, and HOUSE_HUNTER_3 and HOUSE_PEN_3 each get 4 at 0.8.
	 */
	private static void addStandardProductions(Landscape2 type, Produce condition, Biome biome, Biome2 g1, Biome2 g2,
			Biome2 g3, Biome2 g4, Biome2 f1, Biome2 f2, Biome2 f3, Biome2 f4, List<Biome2>... moves) {
		addConditionalProductions(type, 1, 0.2f, condition, biome, moves);
		
		addLevelProductions(type, condition, biome, g1, g2, g3, g4, 2, 3, 4, 5, 0.4f, 0.6f, 0.8f, 1.0f);
		addLevelProductions(type, condition, biome, f1, f2, f3, f4, 2, 3, 4, 5, 0.4f, 0.6f, 0.8f, 1.0f);
	}

	/**
	 * Any null house is skipped, so a shorter chain can be passed. Each efficiency is unboxed on
	 * the way into addProductionFor, so a null efficiency would throw NullPointerException.
	 */
	private static void addLevelProductions(Landscape2 type, Produce condition, Biome biome, Biome2 h1, Biome2 h2, Biome2 h3,
			Biome2 h4, Integer l1, Integer l2, Integer l3, Integer l4, Float e1, Float e2, Float e3, Float e4) {
		if (h1 != null) {
			h1.addProductionFor(new ProductionType2(type, l1), e1, condition, biome);
		}
		if (h2 != null) {
			h2.addProductionFor(new ProductionType2(type, l2), e2, condition, biome);
		}
		if (h3 != null) {
			h3.addProductionFor(new ProductionType2(type, l3), e3, condition, biome);
		}
		if (h4 != null) {
			h4.addProductionFor(new ProductionType2(type, l4), e4, condition, biome);
		}
	}
	
	/**
	 * This is addStandardProductions with a single house chain. It gives the tile base level at 1
	 * and 0.2, then levels 2 to 5 at 0.4 to 1.0 on the four houses.
	 */
	private static void addFourTypeProductions(Landscape2 type, Produce condition, Biome biome, Biome2 h1, Biome2 h2,
			Biome2 h3, Biome2 h4, List<Biome2>... moves) {
		addConditionalProductions(type, 1, 0.2f, condition, biome, moves);
		
		addLevelProductions(type, condition, biome, h1, h2, h3, h4, 2, 3, 4, 5, 0.4f, 0.6f, 0.8f, 1.0f);
	}

	/**
	 * The pair is appended unconditionally. Calling again with an equal pair appends a second list
	 * entry, while the efficiency map keeps only the last value.
	 */
	private void addProduction(ProductionType2 pair, float e) {
		productionTypes.add(pair);
		efficiency.put(pair, e);
	}

	/**
	 * The store is chosen in order. With no condition and no biome the pair goes to the
	 * unconditional store. With a biome it goes under that biome, even if a condition was also
	 * given. Otherwise it goes under the condition. The efficiency is recorded in every case.
	 */
	private void addProductionFor(ProductionType2 pair, float e, Produce condition, Biome biome) {
		if (condition == null && biome == null) {
			addProduction(pair, e);
			return;
		}
		
		if (biome != null) {
			List<ProductionType2> l = biomeProductionTypes.get(biome);
			if (l == null) {
				l = new ArrayList<>();
				biomeProductionTypes.put(biome, l);
			}
			
			l.add(pair);
		} else {
			List<ProductionType2> l = conditionalProductionTypes.get(condition);
			if (l == null) {
				l = new ArrayList<>();
				conditionalProductionTypes.put(condition, l);
			}
			
			l.add(pair);
		}
		
		efficiency.put(pair, e);
	}
	
	/**
	 * This works like findWaterType but tests the sea flag. Each configured biome keeps its SEA
	 * tile in the map at weight 0, so the tile is still found here even though pickRandomType
	 * almost never draws it.
	 */
	public static Biome2 findSeaType(Biome biome) {
		for (Entry<Biome2, Float> entry : initialTypes.get(biome).entrySet()) {
			if (entry.getKey().sea) {
				return entry.getKey();
			}
		}
		
		return null;
	}
	
	/**
	 * This is a bitwise OR with the mask. With 64, a value of 6 becomes 70 and a value of 70 stays
	 * 70.
	 */
	private void setBits(int offset, int[] bits, int byteMask) {
		bits[offset] |= byteMask;
	}

	/**
	 * LOW tiles get the base level, and the grass-gatherer and field chains get levels 2 to 5.
	 */
	private static void addGathererGrassProductions(Landscape2 type, Produce condition, Biome biome) {
		addStandardProductions(type, condition, biome, HOUSE_GATHERER_GRASS_1, HOUSE_GATHERER_GRASS_2,
				HOUSE_GATHERER_GRASS_3, HOUSE_GATHERER_GRASS_4, HOUSE_FIELD_1, HOUSE_FIELD_2, HOUSE_FIELD_3,
				HOUSE_FIELD_4, LOW);
	}

	/**
	 * The length check makes a short array a no-op. A size of 0 makes the int remainder throw
	 * ArithmeticException. Java's % keeps the sign, so -3 % 4 stays -3. Example: 130 % 128 gives
	 * 2.
	 */
	private void modBits(int offset, int[] bits, int modulo) {
		if (bits.length > offset) {
			bits[offset] %= modulo;
		}
	}

	/**
	 * HIGH tiles get the base level, and the forest-gatherer and orchard chains get levels 2 to 5.
	 */
	private static void addGathererForestProductions(Landscape2 type, Produce condition, Biome biome) {
		addStandardProductions(type, condition, biome, HOUSE_GATHERER_FOREST_1, HOUSE_GATHERER_FOREST_2,
				HOUSE_GATHERER_FOREST_3, HOUSE_GATHERER_FOREST_4, HOUSE_ORCHARD_1, HOUSE_ORCHARD_2, HOUSE_ORCHARD_3,
				HOUSE_ORCHARD_4, HIGH);
	}

	/**
	 * This calls prepareFiles on every builder tied to one biome: per-type texture builders, that
	 * biome's non-shared climate builders, and finally the shared water builders for slots 0 to 2.
	 * It needs buildAllDrawSteps to have run first. Otherwise biomeWaterBuilder has no entry for
	 * the biome and the last loop throws NullPointerException.
	 */
	public static void disposeBiomeTextures(Biome biome) {
		for (Biome2 t : values()) {
			// A null bigType counts as a match, so NONE and every building are processed for
			// whichever biome is passed.
			if (t.bigType != null && t.bigType != biome) {
				continue;
			}
			
			for (VillageData data : t.tileDrawSteps) {
				if (data.tileTextures != null) {
					// This loop is bounded by the texture holder count. createTextureDrawStep
					// sized tileTextures from that same count.
					for (int i = 0; i < t.textures.length; i++) {
						data.tileTextures[i].prepareFiles();
					}
				}
			
				// Water steps share their builders across all water types. They are skipped here
				// and handled once, in the loop after this one.
				if (!data.sharedBuilders && data.textureBuildersByClimate != null && data.textureBuildersByClimate.containsKey(biome)) {
					// The loop reads slot keys 0 up to the map size minus one. Level steps hold
					// the same builder array in slots 0 to 2, so that builder gets prepareFiles
					// three times.
					for (int i = 0; i < data.textureBuildersByClimate.get(biome).size(); i++) {
						AtlasBuilder[] bs = data.textureBuildersByClimate.get(biome).get(i);
						for (AtlasBuilder b : bs) {
							b.prepareFiles();
						}
					}
				}
			}
		}
		
		for (int i = 0; i < 3; i++) {
			biomeWaterBuilder.get(biome).get(i).prepareFiles();
		}
	}

	/**
	 * Jewelry workshops get these productions unconditionally, with no tile base level. Adding 1
	 * to 4 to a count of 1 gives counts 2 to 5 at 0.4 to 1.0 for levels 1 to 4.
	 */
	private static void addJewelryProductions(Landscape2 type) {
		int count = 1;
		
		JEWELRY_WORKSHOP_1.addProduction(new ProductionType2(type, count + 1), 0.4f);
		JEWELRY_WORKSHOP_2.addProduction(new ProductionType2(type, count + 2), 0.6f);
		JEWELRY_WORKSHOP_3.addProduction(new ProductionType2(type, count + 3), 0.8f);
		JEWELRY_WORKSHOP_4.addProduction(new ProductionType2(type, count + 4), 1.0f);
	}

	/**
	 * HIGH tiles get the base level and the woodcutter chain gets levels 2 to 5. Woodcutters have
	 * no second house family.
	 */
	private static void addWoodcutterProductions(Landscape2 type, Produce condition, Biome biome) {
		addFourTypeProductions(type, condition, biome, HOUSE_WOODCUTTER_1, HOUSE_WOODCUTTER_2, HOUSE_WOODCUTTER_3,
				HOUSE_WOODCUTTER_4, HIGH);
	}

	/**
	 * Base level on the WATER tiles only; the wells get their WATER ladder from addLevelProductions.
	 */
	private static void addWaterProduction(Landscape2 type, Produce condition, Biome biome) {
		addConditionalProductions(type, 1, 0.2f, condition, biome, WATER);
	}

	/**
	 * This disposes each type's draw steps but leaves the step lists and the shared
	 * biomeWaterBuilder entries in place. buildAllDrawSteps must run before the next getSprite,
	 * and it will reuse the existing water builders.
	 */
	public static void resetAll() {
		for (Biome2 t : values()) {
			t.disposeDrawSteps();
		}
	}

	/**
	 * These are unconditional clothing-workshop productions at counts 2 to 5 and efficiency 0.4 to
	 * 1.0.
	 */
	private static void addClothingProductions(Landscape2 type) {
		int count = 1;
		
		CLOTHING_WORKSHOP_1.addProduction(new ProductionType2(type, count + 1), 0.4f);
		CLOTHING_WORKSHOP_2.addProduction(new ProductionType2(type, count + 2), 0.6f);
		CLOTHING_WORKSHOP_3.addProduction(new ProductionType2(type, count + 3), 0.8f);
		CLOTHING_WORKSHOP_4.addProduction(new ProductionType2(type, count + 4), 1.0f);
	}

	/**
	 * HIGH tiles get the base level, with the hunter and pen chains above them.
	 */
	private static void addHunterProductions(Landscape2 type, Produce condition, Biome biome) {
		addStandardProductions(type, condition, biome, HOUSE_HUNTER_1, HOUSE_HUNTER_2, HOUSE_HUNTER_3, HOUSE_HUNTER_4,
				HOUSE_PEN_1, HOUSE_PEN_2, HOUSE_PEN_3, HOUSE_PEN_4, HIGH);
	}

	/**
	 * These are unconditional fruit-and-vegetable workshop productions at counts 2 to 5 and
	 * efficiency 0.4 to 1.0.
	 */
	private static void addFruitProductions(Landscape2 type) {
		int count = 1;
		
		FRUIT_AND_VEGETABLE_WORKSHOP_1.addProduction(new ProductionType2(type, count + 1), 0.4f);
		FRUIT_AND_VEGETABLE_WORKSHOP_2.addProduction(new ProductionType2(type, count + 2), 0.6f);
		FRUIT_AND_VEGETABLE_WORKSHOP_3.addProduction(new ProductionType2(type, count + 3), 0.8f);
		FRUIT_AND_VEGETABLE_WORKSHOP_4.addProduction(new ProductionType2(type, count + 4), 1.0f);
	}

	/**
	 * Both WATER and SEA tiles get the base level, with the fisherman and fishery chains above
	 * them.
	 */
	private static void addFisheryProductions(Landscape2 type, Produce condition, Biome biome) {
		addStandardProductions(type, condition, biome, HOUSE_FISHERMAN_1, HOUSE_FISHERMAN_2, HOUSE_FISHERMAN_3,
				HOUSE_FISHERMAN_4, HOUSE_FISHERY_1, HOUSE_FISHERY_2, HOUSE_FISHERY_3, HOUSE_FISHERY_4, WATER, SEA);
	}

	/**
	 * These are unconditional meat-workshop productions at counts 2 to 5 and efficiency 0.4 to
	 * 1.0.
	 */
	private static void addMeatProductions(Landscape2 type) {
		int count = 1;
		
		MEAT_WORKSHOP_1.addProduction(new ProductionType2(type, count + 1), 0.4f);
		MEAT_WORKSHOP_2.addProduction(new ProductionType2(type, count + 2), 0.6f);
		MEAT_WORKSHOP_3.addProduction(new ProductionType2(type, count + 3), 0.8f);
		MEAT_WORKSHOP_4.addProduction(new ProductionType2(type, count + 4), 1.0f);
	}

	/**
	 * This uses the same two chains as addFisheryProductions, but only WATER tiles get the base
	 * level, not SEA tiles.
	 */
	private static void addFishermanProductions(Landscape2 type, Produce condition, Biome biome) {
		addStandardProductions(type, condition, biome, HOUSE_FISHERMAN_1, HOUSE_FISHERMAN_2, HOUSE_FISHERMAN_3,
				HOUSE_FISHERMAN_4, HOUSE_FISHERY_1, HOUSE_FISHERY_2, HOUSE_FISHERY_3, HOUSE_FISHERY_4, WATER);
	}

	/**
	 * These are unconditional fish-workshop productions at counts 2 to 5 and efficiency 0.4 to
	 * 1.0.
	 */
	private static void addFishProductions(Landscape2 type) {
		int count = 1;
		
		FISH_WORKSHOP_1.addProduction(new ProductionType2(type, count + 1), 0.4f);
		FISH_WORKSHOP_2.addProduction(new ProductionType2(type, count + 2), 0.6f);
		FISH_WORKSHOP_3.addProduction(new ProductionType2(type, count + 3), 0.8f);
		FISH_WORKSHOP_4.addProduction(new ProductionType2(type, count + 4), 1.0f);
	}

	/**
	 * STONES tiles get the base level, with the quarry and mine chains above them.
	 */
	private static void addMineProductions(Landscape2 type, Produce condition, Biome biome) {
		addStandardProductions(type, condition, biome, HOUSE_QUARY_1, HOUSE_QUARY_2, HOUSE_QUARY_3, HOUSE_QUARY_4,
				HOUSE_MINE_1, HOUSE_MINE_2, HOUSE_MINE_3, HOUSE_MINE_4, STONES);
	}

	/**
	 * The steps are built from the constant's name alone. The base file name is picked first, then
	 * one or two steps are added depending on which name pattern matches first.
	 */
	private void buildDrawSteps() {
		// The old builders and animations are disposed before the list is cleared. Otherwise they
		// would be dropped while still holding their resources.
		disposeDrawSteps();
		
		tileDrawSteps.clear();
		
		String n = "sprites/local/tiles/" + name();
		
		// All eleven STONES tiles share one STONES base name. LOW tiles share LOW, and the two
		// dead high tiles share DEAD_HIGH.
		if (name().contains("_STONES")) {
			n = "sprites/local/tiles/STONES";
		}
		
		if (name().contains("_LOW")) {
			n = "sprites/local/tiles/LOW";
		}
		
		if (name().contains("SNO_HIGH") || name().contains("DES_HIGH")) {
			n = "sprites/local/tiles/DEAD_HIGH";
		}
		
		// WATER and SEA tiles get only the shared water step, so their own textures array is never
		// turned into builders.
		if (name().contains("_SEA") || name().contains("_WATER")) {
			tileDrawSteps.add(createWaterDrawStep());
		} else if (name().contains("HOUSE_FISHERMAN_") || name().contains("HOUSE_FISHERY_")) {
			tileDrawSteps.add(createWaterDrawStep());
			tileDrawSteps.add(createTextureDrawStep(n, true));
		} else if (name().contains("_FIELD_")) {
			tileDrawSteps.add(createTextureDrawStep(n + "_1", false));
		} else if (name().contains("_ORCHARD_")) {
			tileDrawSteps.add(createTextureDrawStep(n + "_1", false));
		} else if (name().contains("_PEN_")) {
			tileDrawSteps.add(createTextureDrawStep(n + "_1", false));
		} else if (name().contains("_MINE_")) {
			tileDrawSteps.add(createTextureDrawStep(n + "_1", false));
		} else if (name().contains("HOUSE_HUNTER_")) {
			tileDrawSteps.add(createLevelDrawStep("HOUSE_HUNTER_", 1));
		} else if (name().contains("HOUSE_GATHERER_FOREST_")) {
			tileDrawSteps.add(createLevelDrawStep("HOUSE_GATHERER_FOREST_", 2));
		} else if (name().contains("HOUSE_WOODCUTTER_")) {
			tileDrawSteps.add(createLevelDrawStep("HOUSE_WOODCUTTER_", 3));
		} else {
			tileDrawSteps.add(createTextureDrawStep(n, true));
		}
	}

	/**
	 * These are unconditional dairy-workshop productions at counts 2 to 5 and efficiency 0.4 to
	 * 1.0.
	 */
	private static void addDairyProductions(Landscape2 type) {
		int count = 1;
		
		DAIRY_WORKSHOP_1.addProduction(new ProductionType2(type, count + 1), 0.4f);
		DAIRY_WORKSHOP_2.addProduction(new ProductionType2(type, count + 2), 0.6f);
		DAIRY_WORKSHOP_3.addProduction(new ProductionType2(type, count + 3), 0.8f);
		DAIRY_WORKSHOP_4.addProduction(new ProductionType2(type, count + 4), 1.0f);
	}

	/**
	 * This builds a climate-dependent, subsampled layer with 128 slots per biome and slot key.
	 * Every one of those slots points at one shared AtlasBuilder per biome and slot, kept in the
	 * static biomeWaterBuilder. Every type that gets a water step therefore shares the same
	 * builders, while each keeps its own Animation arrays.
	 */
	private VillageData createWaterDrawStep() {
		VillageData data = new VillageData();
		data.water = true;
		data.sharedBuilders = true;
		data.climateDependent = true;
		data.subsampled = true;
		// getSprite turns each of the 128 entries into one piece of the built atlas via
		// subsample(variant, 128). A variant of 5 therefore selects the sixth piece.
		data.count = 128;
		for (Biome b : Biome.values()) {
			for (int s = 0; s < 3; s++) {
				AtlasBuilder[] aArray = new AtlasBuilder[data.count];
				Animation[] anims = new Animation[data.count];
				
				Map<Integer, AtlasBuilder[]> tmp = data.textureBuildersByClimate.get(b);
				if (tmp == null) {
					tmp = new HashMap<>(1);
					data.textureBuildersByClimate.put(b, tmp);
				}

				Map<Integer, Animation[]> tmp2 = data.tilesByClimate.get(b);
				if (tmp2 == null) {
					tmp2 = new HashMap<>(1);
					data.tilesByClimate.put(b, tmp2);
				}
				
				tmp.put(s, aArray);
				tmp2.put(s, anims);
				
				// Only missing builders are created, so the first water type built for a biome and
				// slot creates the builder and every later one reuses it.
				Map<Integer, AtlasBuilder> tmpNatureMap = biomeWaterBuilder.get(b);
				if (tmpNatureMap == null) {
					tmpNatureMap = new HashMap<>(1);
					biomeWaterBuilder.put(b, tmpNatureMap);
				}
				
				AtlasBuilder tmpMap = tmpNatureMap.get(s);
				if (tmpMap == null) {
					String n = "sprites/local/tiles/WATER";
					// Slot 2 uses the SEA file base and slots 0 and 1 use WATER. The choice
					// depends on the slot, not on whether this type is a water or sea tile.
					if (s == 2) {
						n = "sprites/local/tiles/SEA";
					}
					
					tmpMap = new AtlasBuilder(320, 320, 0.5f, 512.0f);
					tmpMap.setPadding(1);
					tmpMap.addAttribute2("skewed", "true").setPageCount(4).setFilters(Linear, Linear).setBaseName(
			    			n + "_" + b.name() + "_" + 0).enableTrim();
					
					tmpNatureMap.put(s, tmpMap);
				}
				
				// All 128 entries hold the same builder reference. disposeDrawSteps therefore
				// reaches that builder once per entry.
				for (int i = 0; i < aArray.length; i++) {
					aArray[i] = tmpMap;
				}
			}
		}
		
		return data;
	}

	/**
	 * These are unconditional grain-workshop productions at counts 2 to 5 and efficiency 0.4 to
	 * 1.0.
	 */
	private static void addGrainProductions(Landscape2 type) {
		int count = 1;
		
		GRAIN_WORKSHOP_1.addProduction(new ProductionType2(type, count + 1), 0.4f);
		GRAIN_WORKSHOP_2.addProduction(new ProductionType2(type, count + 2), 0.6f);
		GRAIN_WORKSHOP_3.addProduction(new ProductionType2(type, count + 3), 0.8f);
		GRAIN_WORKSHOP_4.addProduction(new ProductionType2(type, count + 4), 1.0f);
	}

	/**
	 * A fresh one-element list with SNO_LOW. The static block passes it as the tile group for ICE.
	 */
	private static List<Biome2> listSnowLowTypes() {
		List<Biome2> list = new ArrayList<>();

		list.add(SNO_LOW);
		
		return list;
	}

	/**
	 * These are unconditional herbs-and-spices workshop productions at counts 2 to 5 and
	 * efficiency 0.4 to 1.0.
	 */
	private static void addHerbProductions(Landscape2 type) {
		int count = 1;
		
		HERBS_AND_SPICES_WORKSHOP_1.addProduction(new ProductionType2(type, count + 1), 0.4f);
		HERBS_AND_SPICES_WORKSHOP_2.addProduction(new ProductionType2(type, count + 2), 0.6f);
		HERBS_AND_SPICES_WORKSHOP_3.addProduction(new ProductionType2(type, count + 3), 0.8f);
		HERBS_AND_SPICES_WORKSHOP_4.addProduction(new ProductionType2(type, count + 4), 1.0f);
	}

	/**
	 * A fresh list of the nine LOW tiles other than DES_LOW and SNO_LOW. The static block uses it
	 * as the tile group for RAIN_WATER.
	 */
	private static List<Biome2> listLowForestTypes() {
		List<Biome2> list = new ArrayList<>();

		list.add(TRO_LOW);
		list.add(TRF_LOW);
		list.add(TSF_LOW);
		list.add(TDF_LOW);
		list.add(GRA_LOW);
		list.add(MED_LOW);
		list.add(SAV_LOW);
		list.add(TAI_LOW);
		list.add(TUN_LOW);
		
		return list;
	}

	/**
	 * These are unconditional fun-workshop productions at counts 2 to 5 and efficiency 0.4 to 1.0.
	 */
	private static void addFunProductions(Landscape2 type) {
		int count = 1;
		
		FUN_WORKSHOP_1.addProduction(new ProductionType2(type, count + 1), 0.4f);
		FUN_WORKSHOP_2.addProduction(new ProductionType2(type, count + 2), 0.6f);
		FUN_WORKSHOP_3.addProduction(new ProductionType2(type, count + 3), 0.8f);
		FUN_WORKSHOP_4.addProduction(new ProductionType2(type, count + 4), 1.0f);
	}

	/**
	 * A fresh list of eight LOW tiles: the same as listLowForestTypes but without TUN_LOW.
	 * initUpgrades offers wells only on these.
	 */
	private static List<Biome2> baseTypes() {
		List<Biome2> baseTypes = new ArrayList<>();
		baseTypes.add(Biome2.TRO_LOW);
		baseTypes.add(Biome2.TSF_LOW);
		baseTypes.add(Biome2.TRF_LOW);
		baseTypes.add(Biome2.TDF_LOW);
		baseTypes.add(Biome2.GRA_LOW);
		baseTypes.add(Biome2.MED_LOW);
		baseTypes.add(Biome2.SAV_LOW);
		baseTypes.add(Biome2.TAI_LOW);
		return baseTypes;
	}

	/**
	 * This disposes built animations and builders without removing the steps themselves. Animation
	 * slots are set back to null so getSprite would build them again, but builder slots keep their
	 * disposed references.
	 */
	private void disposeDrawSteps() {
		for (VillageData vo : tileDrawSteps) {

			// Layers that are not climate-dependent hold one flat array per layer. Both arrays
			// have the holder count as their length.
			if (!vo.climateDependent) {

				for (int i = 0; i < vo.tileTextures.length; i++) {

					if (vo.tiles[i] != null) {
						vo.tiles[i].dispose();
						vo.tiles[i] = null;
					}

					if (vo.tileTextures[i] != null) {
						vo.tileTextures[i].dispose();
					}
				}
			} else {

				// Climate-dependent layers are walked by biome and slot. The animation map is read
				// with the same keys, which both step creators register together.
				for (Map.Entry<Biome, Map<Integer, AtlasBuilder[]>> biomeEntry : vo.textureBuildersByClimate.entrySet()) {
					Biome b = biomeEntry.getKey();

					for (Map.Entry<Integer, AtlasBuilder[]> variantEntry : biomeEntry.getValue().entrySet()) {
						Integer v = variantEntry.getKey();

						for (int i = 0; i < variantEntry.getValue().length; i++) {

							if (vo.tilesByClimate.get(b).get(v)[i] != null) {
								vo.tilesByClimate.get(b).get(v)[i].dispose();
								vo.tilesByClimate.get(b).get(v)[i] = null;
							}

							if (vo.textureBuildersByClimate.get(b).get(v)[i] != null) {
								vo.textureBuildersByClimate.get(b).get(v)[i].dispose();
							}
						}
					}
				}
			}
		}
	}

	/**
	 * The count is the number of selectable variants in one layer: the holder count for texture
	 * steps, 128 for water steps and 1 for level steps. A vIndex at or beyond the step count
	 * throws IndexOutOfBoundsException.
	 */
	public int getVariantCount(int vIndex, Biome b, Integer v) {
		VillageData villageData = tileDrawSteps.get(vIndex);

		if (!villageData.climateDependent) {
			// no climates
			return villageData.tileTextures.length;
		} else {
			// An unregistered biome or slot key makes get return null and this line throw
			// NullPointerException. Only slots 0 to 2 exist.
			return villageData.textureBuildersByClimate.get(b).get(v).length;
		}
	}

	/**
	 * The method returns the lazily built animation for one layer, variant, biome and slot, and
	 * caches it in the step so later calls reuse it. The variants array must have an entry at
	 * vIndex, normally already reduced by applyVariants.
	 */
	public Animation getSprite(int vIndex, int[] variants, Biome b, Integer v) {

		VillageData villageData = tileDrawSteps.get(vIndex);
		int variant = variants[vIndex];

		if (!villageData.climateDependent) {

			// Only this branch checks the variant against the array length. Here an out-of-range
			// variant returns null instead of throwing.
			if (villageData.tiles.length <= variant) {
				return null;
			}

			if (villageData.tiles[variant] == null) {

				if (!villageData.subsampled) {
					villageData.tiles[variant] = villageData.tileTextures[variant].build();
				} else {

					Animation a = villageData.tileTextures[variant].build();

					// A null build leaves the slot empty, so the next call tries to build again.
					if (a != null) {
						villageData.tiles[variant] = a.subsample(variant, villageData.count);
					}
				}
			}

			return villageData.tiles[variant];

		} else {

			// This branch has no bounds check, so the variant must already be inside the layer: 0
			// to 127 for water steps, 0 for level steps.
			if (villageData.tilesByClimate.get(b).get(v)[variant] == null) {

				if (!villageData.subsampled) {
					villageData.tilesByClimate.get(b).get(v)[variant] = villageData.textureBuildersByClimate.get(b)
							.get(v)[variant].build();
				} else {

					Animation a = villageData.textureBuildersByClimate.get(b).get(v)[variant].build();

					if (a != null) {
						villageData.tilesByClimate.get(b).get(v)[variant] = a.subsample(variant, villageData.count);
					}
				}
			}

			return villageData.tilesByClimate.get(b).get(v)[variant];
		}
	}

	/**
	 * The method collects every landscape this type can produce under Produce p in biome c that
	 * has a probability key matching the need or equals resource r, then returns one at random. An
	 * empty result gives null. A landscape stored in several stores is collected once per entry,
	 * which raises its odds. For example, two entries out of three give it 2/3.
	 */
	public Landscape2 findProduction(Need need, Resource r, Produce p, Biome c) {

		List<Landscape2> ls = new ArrayList<>();

		for (ProductionType2 pt : getProductions(p, c)) {

			Landscape2 l = pt.type;

			for (Resource r2 : l.getProbabilityKeys(pt.level)) {

				// The need test runs first. The break stops after the first matching key, so one
				// production adds its landscape at most once.
				if (need != null && r2.getNeed() == need) {
					ls.add(l);
					break;
				} else if (r != null && r == r2) {
					ls.add(l);
					break;
				}

			}
		}

		if (ls.isEmpty()) {
			return null;
		}

		// RandomUtil.nextInt picks a uniform index among the collected entries.
		return ls.get(RandomUtil.nextInt(ls.size()));
	}

	/**
	 * This is a linear scan in registration order comparing getOwner() by identity. The first
	 * match wins, and no match gives null.
	 */
	public Requirements getUpgrade(Biome2 c) {

		for (Requirements r : upgrades) {

			if (r.getOwner() == c) {
				return r;
			}
		}

		return null;
	}

	/**
	 * The efficiency comes from whichever production findProductionType finds first. If no
	 * production for l exists, the map lookup with a null key returns null.
	 */
	public Float getEfficiency(Landscape2 l) {

		ProductionType2 pt = findProductionType(l);
		return efficiency.get(pt);
	}

	/**
	 * Returns a new list, so a caller can change it without touching the stored entries. An
	 * unknown or null Produce gives an empty list.
	 */
	public List<ProductionType2> getConditionalProductions(Produce p) {

		List<ProductionType2> res = new ArrayList<>();

		List<ProductionType2> a = conditionalProductionTypes.get(p);

		if (a != null) {
			res.addAll(a);
		}

		return res;
	}

	/**
	 * Merges the three stores into a new list in this order: entries under Produce p, then entries
	 * under Biome c, then unconditional ones. Nothing is stored under a null key, so a null p or c
	 * only drops its part.
	 */
	public List<ProductionType2> getProductions(Produce p, Biome c) {

		List<ProductionType2> res = new ArrayList<>();

		List<ProductionType2> a = conditionalProductionTypes.get(p);

		if (a != null) {
			res.addAll(a);
		}

		a = biomeProductionTypes.get(c);

		if (a != null) {
			res.addAll(a);
		}

		res.addAll(productionTypes);

		return res;
	}

	/**
	 * Returns the upgrades whose owner has no village type or has exactly the given one. With a
	 * null argument only owners with a null village type are kept. With VillageType.FISH, owners
	 * of type FISH or with no type are kept.
	 */
	public List<Requirements> findWaterType(VillageType type) {
		List<Requirements> res = new ArrayList<>();

		for (Requirements u : upgrades) {

			if (u.getOwner().villageType != null && u.getOwner().villageType != type) {
				continue;
			} else {
				res.add(u);
			}
		}

		return res;
	}

	/**
	 * Reduces each layer's variant to that layer's range, then toggles bit 64 of the first entry
	 * for fishing houses. Example: a fisherman with variants {70, 5} and three texture holders
	 * keeps 70 unreduced in the first entry, reduces 5 to 2, then clears bit 64, giving {6, 2}. A
	 * fishery with {6, 5} ends as {70, 2}. For fishing houses the caller's first entry must
	 * already lie in 0 to 127.
	 */
	public void applyVariants(int[] variants, Biome b, int v) {

		int i = 0;

		for (VillageData vd : tileDrawSteps) {

			// Each layer's size is read with this biome and slot, so v must be one of the
			// registered slot keys 0 to 2.
			int size = getVariantCount(i, b, v);

			// fishing houses keep their variants below keepVariants
			if (i >= keepVariants || this != Biome2.HOUSE_FISHERMAN_1 && this != Biome2.HOUSE_FISHERMAN_2
					&& this != Biome2.HOUSE_FISHERMAN_3 && this != Biome2.HOUSE_FISHERMAN_4
					&& this != Biome2.HOUSE_FISHERY_1 && this != Biome2.HOUSE_FISHERY_2 && this != Biome2.HOUSE_FISHERY_3
					&& this != Biome2.HOUSE_FISHERY_4) {
				// Every layer is reduced except a fishing house's layers below keepVariants. With
				// keepVariants 1 that means only the water layer at index 0. Other types have
				// keepVariants 0, so each of their layers is reduced.
				modBits(i, variants, size);
			}

			i++;
		}

		// Name matching covers levels 1 to 4 of each family. The early return keeps the two
		// families from both touching bit 64.
		if (name().contains("HOUSE_FISHERMAN_")) {
			clearBits(0, variants, 64);
			return;
		}

		if (name().contains("HOUSE_FISHERY_")) {
			setBits(0, variants, 64);
			return;
		}
	}

	/**
	 * Compares the production's type by identity against all productions from getProductions for
	 * this Produce and Biome.
	 */
	public boolean hasProduction(Landscape2 l, Produce p, Biome c) {

		List<ProductionType2> productions = getProductions(p, c);

		for (ProductionType2 factory : productions) {

			if (factory.type == l) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Picks uniformly by list position, so a Produce listed twice has twice the odds. SAV_LOW
	 * lists BEAN twice, so out of its entries BEAN has two chances.
	 */
	public Produce getRandomAdditionalType() {
		if (additionalTypes.isEmpty()) {
			return null;
		}
		return additionalTypes.get(RandomUtil.nextInt(additionalTypes.size()));
	}

	/**
	 * Searches unconditional productions first, then the Produce-keyed lists, then the Biome-keyed
	 * lists, and returns the first with this exact type. Which keyed list is searched first
	 * follows HashMap order.
	 */
	public ProductionType2 findProductionType(Landscape2 l) {

		for (ProductionType2 factory : productionTypes) {

			if (factory.type == l) {
				return factory;
			}
		}

		for (List<ProductionType2> a : conditionalProductionTypes.values()) {

			for (ProductionType2 factory : a) {
				if (factory.type == l) {
					return factory;
				}
			}
		}

		for (List<ProductionType2> a : biomeProductionTypes.values()) {

			for (ProductionType2 factory : a) {
				if (factory.type == l) {
					return factory;
				}
			}
		}

		return null;
	}

	/**
	 * Layer 0, variant 0, slot 0. For texture layers the biome is not read.
	 */
	public Animation getBaseSprite(Biome c) {
		return getSprite(0, new int[] {0}, c, 0);
	}

	/**
	 * Returns the level of the first matching production, or null when there is none. For example,
	 * a HIGH tile's base BEAR entry gives 1 and HOUSE_HUNTER_1's gives 2.
	 */
	public Integer getBaseProductionTime(Landscape2 l) {
		ProductionType2 pt = findProductionType(l);

		if (pt != null) {
			return pt.level;
		} else {
			return null;
		}
	}

	/**
	 * Returns the live list, so anything a caller adds or removes changes this constant for every
	 * tile of the type.
	 */
	public List<Produce> getAdditionalTypes() {
		return additionalTypes;
	}

	public int getDrawStepCount() {
		return tileDrawSteps.size();
	}

	/**
	 * True for tiles in WATER or SEA as the static block flagged them, and false for every
	 * building, fishing houses included.
	 */
	public boolean isWaterBased() {
		return sea || water;
	}

	public String getLocalizedName() {
		return localizationEnum.getText();
	}

	/**
	 * Draws layer 0, variant 0, slot 1 for the biome of the current village. It needs ClansGame to
	 * have a medium map with a village loaded.
	 */
	@Deprecated
	public Animation getAnimationSimple() {
		return getSprite(0, new int[] {0}, ClansGame.getInstance().mediumMap.getVillage().getBiome(), 1);
	}

	/**
	 * Example: level 3 gives the text followed by " ++". Levels 0 and 1 give the plain text, and
	 * anything above 4 gives null.
	 */
	public String getLeveledName() {
		if (developmentLevel <= 1) {
			return localizationEnum.getText();
		} else if (developmentLevel == 2) {
			return localizationEnum.getText() + " +";
		} else if (developmentLevel == 3) {
			return localizationEnum.getText() + " ++";
		} else if (developmentLevel == 4) {
			return localizationEnum.getText() + " +++";
		} else {
			return null;
		}
	}

    /**
     * Appends to each constant's list in call order, so the order here becomes the order
     * getAdditionalTypes returns. It must run after the static block has filled STONES, because
     * the stone loop below reads that list.
     */
    private static void initAdditionalTypes() {
        // Plants
        GRA_LOW.additionalTypes.add(Produce.HERBS);
        SAV_LOW.additionalTypes.add(Produce.HERBS);
        TSF_LOW.additionalTypes.add(Produce.HERBS);
        TRO_LOW.additionalTypes.add(Produce.HERBS);
        MED_LOW.additionalTypes.add(Produce.HERBS);
        TDF_LOW.additionalTypes.add(Produce.HERBS);
        TRF_LOW.additionalTypes.add(Produce.HERBS);
        TAI_LOW.additionalTypes.add(Produce.HERBS);
        TUN_LOW.additionalTypes.add(Produce.HERBS);
        GRA_LOW.additionalTypes.add(Produce.ALOE);
        SAV_LOW.additionalTypes.add(Produce.ALOE);
        TSF_LOW.additionalTypes.add(Produce.ALOE);
        TRO_LOW.additionalTypes.add(Produce.ALOE);
        MED_LOW.additionalTypes.add(Produce.ALOE);
        TDF_LOW.additionalTypes.add(Produce.ALOE);
        TRF_LOW.additionalTypes.add(Produce.ALOE);
        TAI_LOW.additionalTypes.add(Produce.ALOE);
        TUN_LOW.additionalTypes.add(Produce.ALOE);
        GRA_LOW.additionalTypes.add(Produce.BASIL);
        SAV_LOW.additionalTypes.add(Produce.BASIL);
        TSF_LOW.additionalTypes.add(Produce.BASIL);
        TRO_LOW.additionalTypes.add(Produce.BASIL);
        MED_LOW.additionalTypes.add(Produce.BASIL);
        TDF_LOW.additionalTypes.add(Produce.BASIL);
        TRF_LOW.additionalTypes.add(Produce.BASIL);
        TAI_LOW.additionalTypes.add(Produce.BASIL);
        TUN_LOW.additionalTypes.add(Produce.BASIL);
        GRA_LOW.additionalTypes.add(Produce.FERN);
        SAV_LOW.additionalTypes.add(Produce.FERN);
        TSF_LOW.additionalTypes.add(Produce.FERN);
        TRO_LOW.additionalTypes.add(Produce.FERN);
        MED_LOW.additionalTypes.add(Produce.FERN);
        TDF_LOW.additionalTypes.add(Produce.FERN);
        TRF_LOW.additionalTypes.add(Produce.FERN);
        TAI_LOW.additionalTypes.add(Produce.FERN);
        TUN_LOW.additionalTypes.add(Produce.FERN);
        GRA_LOW.additionalTypes.add(Produce.HABR);
        SAV_LOW.additionalTypes.add(Produce.HABR);
        TSF_LOW.additionalTypes.add(Produce.HABR);
        TRO_LOW.additionalTypes.add(Produce.HABR);
        MED_LOW.additionalTypes.add(Produce.HABR);
        TDF_LOW.additionalTypes.add(Produce.HABR);
        TRF_LOW.additionalTypes.add(Produce.HABR);
        TAI_LOW.additionalTypes.add(Produce.HABR);
        TUN_LOW.additionalTypes.add(Produce.HABR);
        GRA_LOW.additionalTypes.add(Produce.LAVENDER);
        SAV_LOW.additionalTypes.add(Produce.LAVENDER);
        TSF_LOW.additionalTypes.add(Produce.LAVENDER);
        TRO_LOW.additionalTypes.add(Produce.LAVENDER);
        MED_LOW.additionalTypes.add(Produce.LAVENDER);
        TDF_LOW.additionalTypes.add(Produce.LAVENDER);
        TRF_LOW.additionalTypes.add(Produce.LAVENDER);
        TAI_LOW.additionalTypes.add(Produce.LAVENDER);
        TUN_LOW.additionalTypes.add(Produce.LAVENDER);
        GRA_LOW.additionalTypes.add(Produce.MINT);
        SAV_LOW.additionalTypes.add(Produce.MINT);
        TSF_LOW.additionalTypes.add(Produce.MINT);
        TRO_LOW.additionalTypes.add(Produce.MINT);
        MED_LOW.additionalTypes.add(Produce.MINT);
        TDF_LOW.additionalTypes.add(Produce.MINT);
        TRF_LOW.additionalTypes.add(Produce.MINT);
        TAI_LOW.additionalTypes.add(Produce.MINT);
        TUN_LOW.additionalTypes.add(Produce.MINT);
        GRA_LOW.additionalTypes.add(Produce.NETTLE);
        SAV_LOW.additionalTypes.add(Produce.NETTLE);
        TSF_LOW.additionalTypes.add(Produce.NETTLE);
        TRO_LOW.additionalTypes.add(Produce.NETTLE);
        MED_LOW.additionalTypes.add(Produce.NETTLE);
        TDF_LOW.additionalTypes.add(Produce.NETTLE);
        TRF_LOW.additionalTypes.add(Produce.NETTLE);
        TAI_LOW.additionalTypes.add(Produce.NETTLE);
        TUN_LOW.additionalTypes.add(Produce.NETTLE);
        GRA_LOW.additionalTypes.add(Produce.OREGANO);
        SAV_LOW.additionalTypes.add(Produce.OREGANO);
        TSF_LOW.additionalTypes.add(Produce.OREGANO);
        TRO_LOW.additionalTypes.add(Produce.OREGANO);
        MED_LOW.additionalTypes.add(Produce.OREGANO);
        TDF_LOW.additionalTypes.add(Produce.OREGANO);
        TRF_LOW.additionalTypes.add(Produce.OREGANO);
        TAI_LOW.additionalTypes.add(Produce.OREGANO);
        TUN_LOW.additionalTypes.add(Produce.OREGANO);
        GRA_LOW.additionalTypes.add(Produce.THISTLE);
        SAV_LOW.additionalTypes.add(Produce.THISTLE);
        TSF_LOW.additionalTypes.add(Produce.THISTLE);
        TRO_LOW.additionalTypes.add(Produce.THISTLE);
        MED_LOW.additionalTypes.add(Produce.THISTLE);
        TDF_LOW.additionalTypes.add(Produce.THISTLE);
        TRF_LOW.additionalTypes.add(Produce.THISTLE);
        TAI_LOW.additionalTypes.add(Produce.THISTLE);
        TUN_LOW.additionalTypes.add(Produce.THISTLE);
        // From here on vegetables, grains and crops go only to the LOW tiles listed per crop.
        // Grass gatherers and fields draw from LOW tiles, so these entries line up with their base
        // level.
        TDF_LOW.additionalTypes.add(Produce.STRAWBERRY);
        MED_LOW.additionalTypes.add(Produce.STRAWBERRY);
        TDF_LOW.additionalTypes.add(Produce.BLUEBERRY);
        TDF_LOW.additionalTypes.add(Produce.CRANBERRY);
        TDF_LOW.additionalTypes.add(Produce.GOOSEBERRY);
        TDF_LOW.additionalTypes.add(Produce.TOMATO);
        MED_LOW.additionalTypes.add(Produce.TOMATO);
        TSF_LOW.additionalTypes.add(Produce.TOMATO);
        SAV_LOW.additionalTypes.add(Produce.TOMATO);
        GRA_LOW.additionalTypes.add(Produce.TOMATO);
        TDF_LOW.additionalTypes.add(Produce.CUCUMBER);
        TSF_LOW.additionalTypes.add(Produce.CUCUMBER);
        GRA_LOW.additionalTypes.add(Produce.CUCUMBER);
        TDF_LOW.additionalTypes.add(Produce.LETTUCE);
        TSF_LOW.additionalTypes.add(Produce.LETTUCE);
        GRA_LOW.additionalTypes.add(Produce.LETTUCE);
        TDF_LOW.additionalTypes.add(Produce.BEET);
        MED_LOW.additionalTypes.add(Produce.BEET);
        TDF_LOW.additionalTypes.add(Produce.CARROT);
        MED_LOW.additionalTypes.add(Produce.CARROT);
        GRA_LOW.additionalTypes.add(Produce.CARROT);
        TSF_LOW.additionalTypes.add(Produce.CARROT);
        TDF_LOW.additionalTypes.add(Produce.PUMPKIN);
        MED_LOW.additionalTypes.add(Produce.PUMPKIN);
        TSF_LOW.additionalTypes.add(Produce.PUMPKIN);
        SAV_LOW.additionalTypes.add(Produce.PUMPKIN);
        TSF_LOW.additionalTypes.add(Produce.EGGPLANT);
        MED_LOW.additionalTypes.add(Produce.EGGPLANT);
        TDF_LOW.additionalTypes.add(Produce.EGGPLANT);
        TSF_LOW.additionalTypes.add(Produce.GARLIC);
        MED_LOW.additionalTypes.add(Produce.GARLIC);
        TDF_LOW.additionalTypes.add(Produce.GARLIC);
        TDF_LOW.additionalTypes.add(Produce.ONION);
        GRA_LOW.additionalTypes.add(Produce.ONION);
        MED_LOW.additionalTypes.add(Produce.ONION);
        TAI_LOW.additionalTypes.add(Produce.ONION);
        TSF_LOW.additionalTypes.add(Produce.ONION);
        SAV_LOW.additionalTypes.add(Produce.ONION);
        TDF_LOW.additionalTypes.add(Produce.CAULIFLOWER);
        MED_LOW.additionalTypes.add(Produce.CAULIFLOWER);
        TSF_LOW.additionalTypes.add(Produce.CAULIFLOWER);
        TRF_LOW.additionalTypes.add(Produce.CAULIFLOWER);
        TDF_LOW.additionalTypes.add(Produce.BROCCOLI);
        MED_LOW.additionalTypes.add(Produce.BROCCOLI);
        TSF_LOW.additionalTypes.add(Produce.BROCCOLI);
        TRF_LOW.additionalTypes.add(Produce.BROCCOLI);
        TSF_LOW.additionalTypes.add(Produce.AVOCADO);
        SAV_LOW.additionalTypes.add(Produce.AVOCADO);
        MED_LOW.additionalTypes.add(Produce.AVOCADO);
        TRO_LOW.additionalTypes.add(Produce.AVOCADO);
        TSF_LOW.additionalTypes.add(Produce.GINGER);
        TRO_LOW.additionalTypes.add(Produce.GINGER);
        TDF_LOW.additionalTypes.add(Produce.ZUCCHINI);
        TDF_LOW.additionalTypes.add(Produce.BEAN);
        MED_LOW.additionalTypes.add(Produce.BEAN);
        TSF_LOW.additionalTypes.add(Produce.BEAN);
        SAV_LOW.additionalTypes.add(Produce.BEAN);
        TRF_LOW.additionalTypes.add(Produce.BEAN);
        // This is SAV_LOW's second BEAN entry. RED_PEPPER, GREEN_PEPPER, YELLOW_PEPPER,
        // CHILI_PEPPER, SQUASH and CABBAGE are also added twice to SAV_LOW, which doubles their
        // odds in getRandomAdditionalType.
        SAV_LOW.additionalTypes.add(Produce.BEAN);
        GRA_LOW.additionalTypes.add(Produce.BEAN);
        TRO_LOW.additionalTypes.add(Produce.BEAN);
        TDF_LOW.additionalTypes.add(Produce.PEAS);
        MED_LOW.additionalTypes.add(Produce.PEAS);
        TSF_LOW.additionalTypes.add(Produce.PEAS);
        TDF_LOW.additionalTypes.add(Produce.RED_PEPPER);
        MED_LOW.additionalTypes.add(Produce.RED_PEPPER);
        TSF_LOW.additionalTypes.add(Produce.RED_PEPPER);
        SAV_LOW.additionalTypes.add(Produce.RED_PEPPER);
        TRF_LOW.additionalTypes.add(Produce.RED_PEPPER);
        SAV_LOW.additionalTypes.add(Produce.RED_PEPPER);
        GRA_LOW.additionalTypes.add(Produce.RED_PEPPER);
        TRO_LOW.additionalTypes.add(Produce.RED_PEPPER);
        TDF_LOW.additionalTypes.add(Produce.GREEN_PEPPER);
        MED_LOW.additionalTypes.add(Produce.GREEN_PEPPER);
        TSF_LOW.additionalTypes.add(Produce.GREEN_PEPPER);
        SAV_LOW.additionalTypes.add(Produce.GREEN_PEPPER);
        TRF_LOW.additionalTypes.add(Produce.GREEN_PEPPER);
        SAV_LOW.additionalTypes.add(Produce.GREEN_PEPPER);
        GRA_LOW.additionalTypes.add(Produce.GREEN_PEPPER);
        TRO_LOW.additionalTypes.add(Produce.GREEN_PEPPER);
        TDF_LOW.additionalTypes.add(Produce.YELLOW_PEPPER);
        MED_LOW.additionalTypes.add(Produce.YELLOW_PEPPER);
        TSF_LOW.additionalTypes.add(Produce.YELLOW_PEPPER);
        SAV_LOW.additionalTypes.add(Produce.YELLOW_PEPPER);
        TRF_LOW.additionalTypes.add(Produce.YELLOW_PEPPER);
        SAV_LOW.additionalTypes.add(Produce.YELLOW_PEPPER);
        GRA_LOW.additionalTypes.add(Produce.YELLOW_PEPPER);
        TRO_LOW.additionalTypes.add(Produce.YELLOW_PEPPER);
        TDF_LOW.additionalTypes.add(Produce.CHILI_PEPPER);
        MED_LOW.additionalTypes.add(Produce.CHILI_PEPPER);
        TSF_LOW.additionalTypes.add(Produce.CHILI_PEPPER);
        SAV_LOW.additionalTypes.add(Produce.CHILI_PEPPER);
        TRF_LOW.additionalTypes.add(Produce.CHILI_PEPPER);
        SAV_LOW.additionalTypes.add(Produce.CHILI_PEPPER);
        GRA_LOW.additionalTypes.add(Produce.CHILI_PEPPER);
        TRO_LOW.additionalTypes.add(Produce.CHILI_PEPPER);
        TDF_LOW.additionalTypes.add(Produce.SQUASH);
        MED_LOW.additionalTypes.add(Produce.SQUASH);
        TSF_LOW.additionalTypes.add(Produce.SQUASH);
        SAV_LOW.additionalTypes.add(Produce.SQUASH);
        TRF_LOW.additionalTypes.add(Produce.SQUASH);
        SAV_LOW.additionalTypes.add(Produce.SQUASH);
        GRA_LOW.additionalTypes.add(Produce.SQUASH);
        TRO_LOW.additionalTypes.add(Produce.SQUASH);
        TDF_LOW.additionalTypes.add(Produce.CABBAGE);
        MED_LOW.additionalTypes.add(Produce.CABBAGE);
        TSF_LOW.additionalTypes.add(Produce.CABBAGE);
        SAV_LOW.additionalTypes.add(Produce.CABBAGE);
        TRF_LOW.additionalTypes.add(Produce.CABBAGE);
        SAV_LOW.additionalTypes.add(Produce.CABBAGE);
        GRA_LOW.additionalTypes.add(Produce.CABBAGE);
        TRO_LOW.additionalTypes.add(Produce.CABBAGE);
        GRA_LOW.additionalTypes.add(Produce.POTATO);
        TSF_LOW.additionalTypes.add(Produce.POTATO);
        MED_LOW.additionalTypes.add(Produce.POTATO);
        TDF_LOW.additionalTypes.add(Produce.POTATO);
        TAI_LOW.additionalTypes.add(Produce.POTATO);
        TRF_LOW.additionalTypes.add(Produce.POTATO);
        SAV_LOW.additionalTypes.add(Produce.POTATO);
        SAV_LOW.additionalTypes.add(Produce.CORN);
        TDF_LOW.additionalTypes.add(Produce.CORN);
        TRO_LOW.additionalTypes.add(Produce.CORN);
        TDF_LOW.additionalTypes.add(Produce.WHEAT);
        MED_LOW.additionalTypes.add(Produce.WHEAT);
        TAI_LOW.additionalTypes.add(Produce.WHEAT);
        TSF_LOW.additionalTypes.add(Produce.WHEAT);
        TRF_LOW.additionalTypes.add(Produce.WHEAT);
        GRA_LOW.additionalTypes.add(Produce.WHEAT);
        TSF_LOW.additionalTypes.add(Produce.RICE);
        TRO_LOW.additionalTypes.add(Produce.RICE);
        TDF_LOW.additionalTypes.add(Produce.RYE);
        TAI_LOW.additionalTypes.add(Produce.RYE);
        MED_LOW.additionalTypes.add(Produce.RYE);
        TSF_LOW.additionalTypes.add(Produce.RYE);
        TSF_LOW.additionalTypes.add(Produce.COFFEE);
        TRO_LOW.additionalTypes.add(Produce.COFFEE);
        SAV_LOW.additionalTypes.add(Produce.COFFEE);
        TSF_LOW.additionalTypes.add(Produce.TEA);
        TRO_LOW.additionalTypes.add(Produce.TEA);
        SAV_LOW.additionalTypes.add(Produce.TEA);
        GRA_LOW.additionalTypes.add(Produce.TEA);
        TSF_LOW.additionalTypes.add(Produce.TOBACCO);
        TRO_LOW.additionalTypes.add(Produce.TOBACCO);
        TDF_LOW.additionalTypes.add(Produce.TOBACCO);
        MED_LOW.additionalTypes.add(Produce.TOBACCO);
        SAV_LOW.additionalTypes.add(Produce.TOBACCO);
        GRA_LOW.additionalTypes.add(Produce.TOBACCO);

        // Animals, frogs, mushrooms, nuts, fruit and honey
        TDF_HIGH.additionalTypes.add(Produce.BEAR);
        // Animals, mushrooms, nuts, fruit and honey go on HIGH tiles, the same group that hunters
        // and forest gatherers use for their base level.
        TRF_HIGH.additionalTypes.add(Produce.BEAR);
        TAI_HIGH.additionalTypes.add(Produce.BEAR);
        TUN_HIGH.additionalTypes.add(Produce.BEAR);
        SNO_HIGH.additionalTypes.add(Produce.POLAR_BEAR);
        GRA_HIGH.additionalTypes.add(Produce.BLACK_WOLF);
        TDF_HIGH.additionalTypes.add(Produce.BLACK_WOLF);
        TRF_HIGH.additionalTypes.add(Produce.BLACK_WOLF);
        TAI_HIGH.additionalTypes.add(Produce.GRAY_WOLF);
        TUN_HIGH.additionalTypes.add(Produce.GRAY_WOLF);
        SNO_HIGH.additionalTypes.add(Produce.POLAR_WOLF);
        TDF_HIGH.additionalTypes.add(Produce.COW);
        TRF_HIGH.additionalTypes.add(Produce.COW);
        MED_HIGH.additionalTypes.add(Produce.COW);
        TSF_HIGH.additionalTypes.add(Produce.COW);
        SAV_HIGH.additionalTypes.add(Produce.COW);
        GRA_HIGH.additionalTypes.add(Produce.COW);
        TDF_HIGH.additionalTypes.add(Produce.CHICKEN);
        TRF_HIGH.additionalTypes.add(Produce.CHICKEN);
        MED_HIGH.additionalTypes.add(Produce.CHICKEN);
        TSF_HIGH.additionalTypes.add(Produce.CHICKEN);
        SAV_HIGH.additionalTypes.add(Produce.CHICKEN);
        GRA_HIGH.additionalTypes.add(Produce.CHICKEN);
        TDF_HIGH.additionalTypes.add(Produce.PIG);
        MED_HIGH.additionalTypes.add(Produce.PIG);
        SAV_HIGH.additionalTypes.add(Produce.PIG);
        TSF_HIGH.additionalTypes.add(Produce.PIG);
        TRF_HIGH.additionalTypes.add(Produce.PIG);
        TDF_HIGH.additionalTypes.add(Produce.HORSE);
        MED_HIGH.additionalTypes.add(Produce.HORSE);
        GRA_HIGH.additionalTypes.add(Produce.HORSE);
        DES_HIGH.additionalTypes.add(Produce.GOAT);
        GRA_HIGH.additionalTypes.add(Produce.GOAT);
        SAV_HIGH.additionalTypes.add(Produce.GOAT);
        TSF_HIGH.additionalTypes.add(Produce.GOAT);
        MED_HIGH.additionalTypes.add(Produce.GOAT);
        // FROG goes on six WATER tiles rather than HIGH tiles, and the fishery productions later
        // register it.
        GRA_WATER.additionalTypes.add(Produce.FROG);
        TSF_WATER.additionalTypes.add(Produce.FROG);
        MED_WATER.additionalTypes.add(Produce.FROG);
        TDF_WATER.additionalTypes.add(Produce.FROG);
        TRF_WATER.additionalTypes.add(Produce.FROG);
        TAI_WATER.additionalTypes.add(Produce.FROG);
        GRA_HIGH.additionalTypes.add(Produce.SHEEP);
        SAV_HIGH.additionalTypes.add(Produce.SHEEP);
        TSF_HIGH.additionalTypes.add(Produce.SHEEP);
        MED_HIGH.additionalTypes.add(Produce.SHEEP);
        TDF_HIGH.additionalTypes.add(Produce.SHEEP);
        TRF_HIGH.additionalTypes.add(Produce.SHEEP);
        TAI_HIGH.additionalTypes.add(Produce.SHEEP);
        SNO_HIGH.additionalTypes.add(Produce.PENGUIN);
        SNO_HIGH.additionalTypes.add(Produce.SEAL);
        TDF_HIGH.additionalTypes.add(Produce.BOAR);
        TRF_HIGH.additionalTypes.add(Produce.BOAR);
        TAI_HIGH.additionalTypes.add(Produce.BOAR);
        MED_HIGH.additionalTypes.add(Produce.OX);
        GRA_HIGH.additionalTypes.add(Produce.OX);
        SAV_HIGH.additionalTypes.add(Produce.OX);
        TSF_HIGH.additionalTypes.add(Produce.OX);
        TDF_HIGH.additionalTypes.add(Produce.OX);
        // This is TSF_HIGH's second OX entry, which gives OX two chances there.
        TSF_HIGH.additionalTypes.add(Produce.OX);
        MED_HIGH.additionalTypes.add(Produce.COYOTE);
        GRA_HIGH.additionalTypes.add(Produce.COYOTE);
        TDF_HIGH.additionalTypes.add(Produce.FOX);
        TRF_HIGH.additionalTypes.add(Produce.FOX);
        TAI_HIGH.additionalTypes.add(Produce.FOX);
        TSF_HIGH.additionalTypes.add(Produce.KOALA);
        MED_HIGH.additionalTypes.add(Produce.KOALA);
        TRO_HIGH.additionalTypes.add(Produce.LEMUR);
        TSF_HIGH.additionalTypes.add(Produce.LEMUR);
        TDF_HIGH.additionalTypes.add(Produce.MARTEN);
        GRA_HIGH.additionalTypes.add(Produce.MARTEN);
        MED_HIGH.additionalTypes.add(Produce.OSTRICH);
        GRA_HIGH.additionalTypes.add(Produce.OSTRICH);
        TDF_HIGH.additionalTypes.add(Produce.OWL);
        TRF_HIGH.additionalTypes.add(Produce.OWL);
        TAI_HIGH.additionalTypes.add(Produce.OWL);
        TSF_HIGH.additionalTypes.add(Produce.PANDA);
        TDF_HIGH.additionalTypes.add(Produce.RACCOON);
        TRF_HIGH.additionalTypes.add(Produce.RACCOON);
        TDF_HIGH.additionalTypes.add(Produce.SKUNK);
        DES_HIGH.additionalTypes.add(Produce.SNAKE);
        SAV_HIGH.additionalTypes.add(Produce.SNAKE);
        TRO_HIGH.additionalTypes.add(Produce.SNAKE);
        TSF_HIGH.additionalTypes.add(Produce.SNAKE);
        MED_HIGH.additionalTypes.add(Produce.SNAKE);
        GRA_HIGH.additionalTypes.add(Produce.SNAKE);
        TDF_HIGH.additionalTypes.add(Produce.SNAKE);
        TRF_HIGH.additionalTypes.add(Produce.SNAKE);
        TAI_HIGH.additionalTypes.add(Produce.SNAKE);
        TUN_HIGH.additionalTypes.add(Produce.SNAKE);
        TRO_HIGH.additionalTypes.add(Produce.BABOON);
        DES_HIGH.additionalTypes.add(Produce.BATTLESHIP);
        MED_HIGH.additionalTypes.add(Produce.BATTLESHIP);
        GRA_HIGH.additionalTypes.add(Produce.BATTLESHIP);
        MED_HIGH.additionalTypes.add(Produce.HEDGEHOG);
        GRA_HIGH.additionalTypes.add(Produce.HEDGEHOG);
        TDF_HIGH.additionalTypes.add(Produce.HEDGEHOG);
        SAV_HIGH.additionalTypes.add(Produce.HIPPO);
        DES_HIGH.additionalTypes.add(Produce.LIZARD);
        SAV_HIGH.additionalTypes.add(Produce.LIZARD);
        TRO_HIGH.additionalTypes.add(Produce.LIZARD);
        TSF_HIGH.additionalTypes.add(Produce.LIZARD);
        GRA_HIGH.additionalTypes.add(Produce.LIZARD);
        MED_HIGH.additionalTypes.add(Produce.LIZARD);
        TDF_HIGH.additionalTypes.add(Produce.LIZARD);
        TRF_HIGH.additionalTypes.add(Produce.LIZARD);
        TAI_HIGH.additionalTypes.add(Produce.LIZARD);
        MED_HIGH.additionalTypes.add(Produce.TORTOISE);
        SAV_HIGH.additionalTypes.add(Produce.ELEPHANT);
        TSF_HIGH.additionalTypes.add(Produce.ELEPHANT);
        SAV_HIGH.additionalTypes.add(Produce.LION);
        SAV_HIGH.additionalTypes.add(Produce.CROCODILE);
        MED_HIGH.additionalTypes.add(Produce.CROCODILE);
        TRO_HIGH.additionalTypes.add(Produce.CROCODILE);
        TSF_HIGH.additionalTypes.add(Produce.BAT);
        TRF_HIGH.additionalTypes.add(Produce.BAT);
        TRO_HIGH.additionalTypes.add(Produce.BAT);
        GRA_HIGH.additionalTypes.add(Produce.CROW);
        TDF_HIGH.additionalTypes.add(Produce.CROW);
        TAI_HIGH.additionalTypes.add(Produce.CROW);
        GRA_HIGH.additionalTypes.add(Produce.EAGLE);
        TDF_HIGH.additionalTypes.add(Produce.EAGLE);
        TAI_HIGH.additionalTypes.add(Produce.EAGLE);
        TUN_HIGH.additionalTypes.add(Produce.EAGLE);
        TRF_HIGH.additionalTypes.add(Produce.EAGLE);
        MED_HIGH.additionalTypes.add(Produce.EAGLE);
        MED_HIGH.additionalTypes.add(Produce.HYENA);
        SAV_HIGH.additionalTypes.add(Produce.HYENA);
        DES_HIGH.additionalTypes.add(Produce.HYENA);
        MED_HIGH.additionalTypes.add(Produce.RAT);
        SAV_HIGH.additionalTypes.add(Produce.RAT);
        TRO_HIGH.additionalTypes.add(Produce.RAT);
        TSF_HIGH.additionalTypes.add(Produce.RAT);
        GRA_HIGH.additionalTypes.add(Produce.RAT);
        TAI_HIGH.additionalTypes.add(Produce.RAT);
        TUN_HIGH.additionalTypes.add(Produce.RAT);
        TDF_HIGH.additionalTypes.add(Produce.RAT);
        TRF_HIGH.additionalTypes.add(Produce.RAT);
        GRA_HIGH.additionalTypes.add(Produce.MUSHROOM_GRA);
        SAV_HIGH.additionalTypes.add(Produce.MUSHROOM_SAV);
        TSF_HIGH.additionalTypes.add(Produce.MUSHROOM_TSF);
        TRO_HIGH.additionalTypes.add(Produce.MUSHROOM_TRO);
        MED_HIGH.additionalTypes.add(Produce.MUSHROOM_MED);
        TDF_HIGH.additionalTypes.add(Produce.MUSHROOM_TDF);
        TRF_HIGH.additionalTypes.add(Produce.MUSHROOM_TRF);
        TAI_HIGH.additionalTypes.add(Produce.MUSHROOM_TAI);
        TUN_HIGH.additionalTypes.add(Produce.MUSHROOM_TUN);
        TDF_HIGH.additionalTypes.add(Produce.WALNUT);
        MED_HIGH.additionalTypes.add(Produce.WALNUT);
        TSF_HIGH.additionalTypes.add(Produce.WALNUT);
        GRA_HIGH.additionalTypes.add(Produce.WALNUT);
        MED_HIGH.additionalTypes.add(Produce.ALMOND);
        TDF_HIGH.additionalTypes.add(Produce.HAZELNUT);
        TRF_HIGH.additionalTypes.add(Produce.HAZELNUT);
        TSF_HIGH.additionalTypes.add(Produce.PEANUT);
        SAV_HIGH.additionalTypes.add(Produce.PEANUT);
        TRO_HIGH.additionalTypes.add(Produce.PEANUT);
        TSF_HIGH.additionalTypes.add(Produce.MACADAMIANUT);
        SAV_HIGH.additionalTypes.add(Produce.MACADAMIANUT);
        TRO_HIGH.additionalTypes.add(Produce.MACADAMIANUT);
        TDF_HIGH.additionalTypes.add(Produce.CHESTNUT);
        MED_HIGH.additionalTypes.add(Produce.CHESTNUT);
        TDF_HIGH.additionalTypes.add(Produce.APPLE);
        MED_HIGH.additionalTypes.add(Produce.APPLE);
        TDF_HIGH.additionalTypes.add(Produce.PEAR);
        MED_HIGH.additionalTypes.add(Produce.PEAR);
        TSF_HIGH.additionalTypes.add(Produce.PEAR);
        TDF_HIGH.additionalTypes.add(Produce.PLUM);
        MED_HIGH.additionalTypes.add(Produce.PLUM);
        TSF_HIGH.additionalTypes.add(Produce.PLUM);
        TDF_HIGH.additionalTypes.add(Produce.CHERRY);
        MED_HIGH.additionalTypes.add(Produce.CHERRY);
        MED_HIGH.additionalTypes.add(Produce.ORANGE);
        TSF_HIGH.additionalTypes.add(Produce.ORANGE);
        SAV_HIGH.additionalTypes.add(Produce.ORANGE);
        MED_HIGH.additionalTypes.add(Produce.LEMON);
        TSF_HIGH.additionalTypes.add(Produce.LEMON);
        SAV_HIGH.additionalTypes.add(Produce.LEMON);
        SAV_HIGH.additionalTypes.add(Produce.BANANA);
        TSF_HIGH.additionalTypes.add(Produce.BANANA);
        TRO_HIGH.additionalTypes.add(Produce.BANANA);
        MED_HIGH.additionalTypes.add(Produce.KIWI);
        TDF_HIGH.additionalTypes.add(Produce.GRAPES);
        MED_HIGH.additionalTypes.add(Produce.GRAPES);
        TDF_HIGH.additionalTypes.add(Produce.RED_GRAPES);
        MED_HIGH.additionalTypes.add(Produce.RED_GRAPES);
        MED_HIGH.additionalTypes.add(Produce.WATERMELON);
        TDF_HIGH.additionalTypes.add(Produce.WATERMELON);
        SAV_HIGH.additionalTypes.add(Produce.PINEAPPLE);
        TSF_HIGH.additionalTypes.add(Produce.PINEAPPLE);
        TRO_HIGH.additionalTypes.add(Produce.PINEAPPLE);
        TSF_HIGH.additionalTypes.add(Produce.COCONUT);
        SAV_HIGH.additionalTypes.add(Produce.COCONUT);
        TRO_HIGH.additionalTypes.add(Produce.COCONUT);
        TSF_HIGH.additionalTypes.add(Produce.MELON);
        MED_HIGH.additionalTypes.add(Produce.MELON);
        TDF_HIGH.additionalTypes.add(Produce.HONEY);
        MED_HIGH.additionalTypes.add(Produce.HONEY);
        GRA_HIGH.additionalTypes.add(Produce.HONEY);
        TAI_HIGH.additionalTypes.add(Produce.HONEY);
        TUN_HIGH.additionalTypes.add(Produce.HONEY);
        DES_HIGH.additionalTypes.add(Produce.HONEY);
        TRO_HIGH.additionalTypes.add(Produce.HONEY);
        TRF_HIGH.additionalTypes.add(Produce.HONEY);
        SAV_HIGH.additionalTypes.add(Produce.HONEY);
        TSF_HIGH.additionalTypes.add(Produce.HONEY);
        // CHOCOLATE goes on LOW tiles, matching the grass-gatherer chain that registers it later.
        TRO_LOW.additionalTypes.add(Produce.CHOCOLATE);
        TSF_LOW.additionalTypes.add(Produce.CHOCOLATE);
        SAV_LOW.additionalTypes.add(Produce.CHOCOLATE);

        // Stones
        for (Biome2 stone : STONES) {
            // Every tile in STONES gets the same 23 minerals in the same order.
            stone.additionalTypes.add(Produce.DIAMOND);
            stone.additionalTypes.add(Produce.COAL);
            stone.additionalTypes.add(Produce.GOLD);
            stone.additionalTypes.add(Produce.SALT);
            stone.additionalTypes.add(Produce.SILVER);
            stone.additionalTypes.add(Produce.RUBY);
            stone.additionalTypes.add(Produce.EMERALD);
            stone.additionalTypes.add(Produce.COPPER);
            stone.additionalTypes.add(Produce.MOLYBDENUM);
            stone.additionalTypes.add(Produce.PLATINUM);
            stone.additionalTypes.add(Produce.ZINC);
            stone.additionalTypes.add(Produce.ALUMINUM);
            stone.additionalTypes.add(Produce.LED);
            stone.additionalTypes.add(Produce.NICKEL);
            stone.additionalTypes.add(Produce.IRON);
            stone.additionalTypes.add(Produce.ONYX);
            stone.additionalTypes.add(Produce.AMETHYST);
            stone.additionalTypes.add(Produce.OPAL);
            stone.additionalTypes.add(Produce.CALCITE);
            stone.additionalTypes.add(Produce.JADE);
            stone.additionalTypes.add(Produce.TOPAZ);
            stone.additionalTypes.add(Produce.ZIRCON);
            stone.additionalTypes.add(Produce.QUARTZ);
        }

        // Aquatic
        DES_SEA.additionalTypes.add(Produce.SCALLOPS);
        SAV_SEA.additionalTypes.add(Produce.SCALLOPS);
        MED_SEA.additionalTypes.add(Produce.SCALLOPS);
        TDF_SEA.additionalTypes.add(Produce.SCALLOPS);
        DES_SEA.additionalTypes.add(Produce.OYSTERS);
        SAV_SEA.additionalTypes.add(Produce.OYSTERS);
        TRO_SEA.additionalTypes.add(Produce.OYSTERS);
        TSF_SEA.additionalTypes.add(Produce.OYSTERS);
        MED_SEA.additionalTypes.add(Produce.OYSTERS);
        GRA_SEA.additionalTypes.add(Produce.OYSTERS);
        TDF_SEA.additionalTypes.add(Produce.OYSTERS);
        TRF_SEA.additionalTypes.add(Produce.OYSTERS);
        TAI_SEA.additionalTypes.add(Produce.OYSTERS);
        TAI_SEA.additionalTypes.add(Produce.SHRIMP);
        TUN_SEA.additionalTypes.add(Produce.SHRIMP);
        DES_WATER.additionalTypes.add(Produce.LOBSTER);
        TRO_WATER.additionalTypes.add(Produce.LOBSTER);
        SAV_WATER.additionalTypes.add(Produce.LOBSTER);
        TSF_WATER.additionalTypes.add(Produce.LOBSTER);
        MED_WATER.additionalTypes.add(Produce.LOBSTER);
        GRA_WATER.additionalTypes.add(Produce.CRAYFISH);
        TDF_WATER.additionalTypes.add(Produce.CRAYFISH);
        TRF_WATER.additionalTypes.add(Produce.CRAYFISH);
        TAI_WATER.additionalTypes.add(Produce.CRAYFISH);
        DES_SEA.additionalTypes.add(Produce.STARFISH);
        SAV_SEA.additionalTypes.add(Produce.STARFISH);
        TSF_SEA.additionalTypes.add(Produce.OCTOPUS);
        MED_SEA.additionalTypes.add(Produce.OCTOPUS);
        TRO_WATER.additionalTypes.add(Produce.HOT_FISH);
        TSF_WATER.additionalTypes.add(Produce.HOT_FISH);
        SAV_WATER.additionalTypes.add(Produce.BROWN_FISH);
        MED_WATER.additionalTypes.add(Produce.BROWN_FISH);
        MED_WATER.additionalTypes.add(Produce.GOLD_FISH);
        GRA_WATER.additionalTypes.add(Produce.GOLD_FISH);
        TDF_WATER.additionalTypes.add(Produce.GRAY_FISH);
        TRF_WATER.additionalTypes.add(Produce.GRAY_FISH);
        TAI_WATER.additionalTypes.add(Produce.COLD_FISH);
        TUN_WATER.additionalTypes.add(Produce.COLD_FISH);
        TUN_WATER.additionalTypes.add(Produce.NORTH_FISH);
        SNO_WATER.additionalTypes.add(Produce.NORTH_FISH);
        TRO_SEA.additionalTypes.add(Produce.TROPICAL_FISH);
        TSF_SEA.additionalTypes.add(Produce.TROPICAL_FISH);
        SAV_SEA.additionalTypes.add(Produce.CYAN_FISH);
        MED_SEA.additionalTypes.add(Produce.CYAN_FISH);
        GRA_SEA.additionalTypes.add(Produce.GREEN_FISH);
        TDF_SEA.additionalTypes.add(Produce.GREEN_FISH);
        TRF_SEA.additionalTypes.add(Produce.SEA_FISH);
        TAI_SEA.additionalTypes.add(Produce.SEA_FISH);
        TUN_SEA.additionalTypes.add(Produce.BLUE_FISH);
        SNO_SEA.additionalTypes.add(Produce.BLUE_FISH);
        DES_SEA.additionalTypes.add(Produce.AMBER);
        SAV_SEA.additionalTypes.add(Produce.AMBER);
        GRA_SEA.additionalTypes.add(Produce.AMBER);
        TRO_SEA.additionalTypes.add(Produce.AMBER);
        TSF_SEA.additionalTypes.add(Produce.AMBER);
        MED_SEA.additionalTypes.add(Produce.AMBER);
        TDF_SEA.additionalTypes.add(Produce.AMBER);
        TRF_SEA.additionalTypes.add(Produce.AMBER);
        TAI_SEA.additionalTypes.add(Produce.AMBER);
        SNO_SEA.additionalTypes.add(Produce.AMBER);
        TUN_SEA.additionalTypes.add(Produce.AMBER);

        // Houses
        for (Produce produce : Produce.values()) {
            // The flags are checked independently, so a Produce with two flags set is added to two
            // house families. Every level of a family gets the same list.
            if (produce.animal) {
                HOUSE_PEN_1.additionalTypes.add(produce);
                HOUSE_PEN_2.additionalTypes.add(produce);
                HOUSE_PEN_3.additionalTypes.add(produce);
                HOUSE_PEN_4.additionalTypes.add(produce);
            }
            if (produce.fish) {
                HOUSE_FISHERY_1.additionalTypes.add(produce);
                HOUSE_FISHERY_2.additionalTypes.add(produce);
                HOUSE_FISHERY_3.additionalTypes.add(produce);
                HOUSE_FISHERY_4.additionalTypes.add(produce);
            }
            if (produce.field) {
                HOUSE_FIELD_1.additionalTypes.add(produce);
                HOUSE_FIELD_2.additionalTypes.add(produce);
                HOUSE_FIELD_3.additionalTypes.add(produce);
                HOUSE_FIELD_4.additionalTypes.add(produce);
            }
            if (produce.orchard) {
                HOUSE_ORCHARD_1.additionalTypes.add(produce);
                HOUSE_ORCHARD_2.additionalTypes.add(produce);
                HOUSE_ORCHARD_3.additionalTypes.add(produce);
                HOUSE_ORCHARD_4.additionalTypes.add(produce);
            }
        }
    }

    // Registers which types each type can be upgraded into, with build time and costs
    private static void initUpgrades() {
        //Upgrades
        WAREHOUSE_1.upgrades.add(new Requirements(WAREHOUSE_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        // Each chain step has the same pattern: 10 with 4 wood and 4 stone, then 15 with 6/6, then
        // 20 with 8/8. Entry from a tile uses 5 with 2/2.
        WAREHOUSE_2.upgrades.add(new Requirements(WAREHOUSE_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        WAREHOUSE_3.upgrades.add(new Requirements(WAREHOUSE_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));

        // LOW includes DES_LOW and SNO_LOW, so all eleven LOW tiles offer HOUSE_1 first, ahead of
        // the workshops, gatherers, fields and temple added below.
        for(Biome2 biome : LOW) {
            biome.upgrades.add(new Requirements(HOUSE_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2));
        }
        HOUSE_1.upgrades.add(new Requirements(HOUSE_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        HOUSE_2.upgrades.add(new Requirements(HOUSE_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        HOUSE_3.upgrades.add(new Requirements(HOUSE_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));

        //Workshops
        for(Biome2 biome : LOW) {
            // Every LOW tile offers all nine level-1 workshops at the same entry cost.
            biome.upgrades.add(new Requirements(JEWELRY_WORKSHOP_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2));
            biome.upgrades.add(new Requirements(CLOTHING_WORKSHOP_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2));
            biome.upgrades.add(new Requirements(FRUIT_AND_VEGETABLE_WORKSHOP_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2));
            biome.upgrades.add(new Requirements(MEAT_WORKSHOP_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2));
            biome.upgrades.add(new Requirements(FISH_WORKSHOP_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2));
            biome.upgrades.add(new Requirements(DAIRY_WORKSHOP_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2));
            biome.upgrades.add(new Requirements(HERBS_AND_SPICES_WORKSHOP_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2));
            biome.upgrades.add(new Requirements(GRAIN_WORKSHOP_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2));
            biome.upgrades.add(new Requirements(FUN_WORKSHOP_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2));
        }

        JEWELRY_WORKSHOP_1.upgrades.add(new Requirements(JEWELRY_WORKSHOP_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        JEWELRY_WORKSHOP_2.upgrades.add(new Requirements(JEWELRY_WORKSHOP_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        JEWELRY_WORKSHOP_3.upgrades.add(new Requirements(JEWELRY_WORKSHOP_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));

        CLOTHING_WORKSHOP_1.upgrades.add(new Requirements(CLOTHING_WORKSHOP_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        CLOTHING_WORKSHOP_2.upgrades.add(new Requirements(CLOTHING_WORKSHOP_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        CLOTHING_WORKSHOP_3.upgrades.add(new Requirements(CLOTHING_WORKSHOP_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));

        MEAT_WORKSHOP_1.upgrades.add(new Requirements(MEAT_WORKSHOP_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        MEAT_WORKSHOP_2.upgrades.add(new Requirements(MEAT_WORKSHOP_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        MEAT_WORKSHOP_3.upgrades.add(new Requirements(MEAT_WORKSHOP_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));

        FISH_WORKSHOP_1.upgrades.add(new Requirements(FISH_WORKSHOP_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        FISH_WORKSHOP_2.upgrades.add(new Requirements(FISH_WORKSHOP_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        FISH_WORKSHOP_3.upgrades.add(new Requirements(FISH_WORKSHOP_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));

        GRAIN_WORKSHOP_1.upgrades.add(new Requirements(GRAIN_WORKSHOP_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        GRAIN_WORKSHOP_2.upgrades.add(new Requirements(GRAIN_WORKSHOP_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        GRAIN_WORKSHOP_3.upgrades.add(new Requirements(GRAIN_WORKSHOP_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));

        DAIRY_WORKSHOP_1.upgrades.add(new Requirements(DAIRY_WORKSHOP_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        DAIRY_WORKSHOP_2.upgrades.add(new Requirements(DAIRY_WORKSHOP_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        DAIRY_WORKSHOP_3.upgrades.add(new Requirements(DAIRY_WORKSHOP_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));

        FRUIT_AND_VEGETABLE_WORKSHOP_1.upgrades.add(new Requirements(FRUIT_AND_VEGETABLE_WORKSHOP_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        FRUIT_AND_VEGETABLE_WORKSHOP_2.upgrades.add(new Requirements(FRUIT_AND_VEGETABLE_WORKSHOP_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        FRUIT_AND_VEGETABLE_WORKSHOP_3.upgrades.add(new Requirements(FRUIT_AND_VEGETABLE_WORKSHOP_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));

        HERBS_AND_SPICES_WORKSHOP_1.upgrades.add(new Requirements(HERBS_AND_SPICES_WORKSHOP_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        HERBS_AND_SPICES_WORKSHOP_2.upgrades.add(new Requirements(HERBS_AND_SPICES_WORKSHOP_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        HERBS_AND_SPICES_WORKSHOP_3.upgrades.add(new Requirements(HERBS_AND_SPICES_WORKSHOP_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));

        FUN_WORKSHOP_1.upgrades.add(new Requirements(FUN_WORKSHOP_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        FUN_WORKSHOP_2.upgrades.add(new Requirements(FUN_WORKSHOP_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        FUN_WORKSHOP_3.upgrades.add(new Requirements(FUN_WORKSHOP_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));


        //Houses
        for(Biome2 biome : LOW) {
            biome.upgrades.add(new Requirements(HOUSE_GATHERER_GRASS_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2));
            // The field entry also needs Skill.GATHERING_LOW, while the grass gatherer beside it
            // needs no skill.
            biome.upgrades.add(new Requirements(HOUSE_FIELD_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2).addBuilding(Skill.GATHERING_LOW));
        }


        HOUSE_GATHERER_GRASS_1.upgrades.add(new Requirements(HOUSE_GATHERER_GRASS_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        HOUSE_GATHERER_GRASS_2.upgrades.add(new Requirements(HOUSE_GATHERER_GRASS_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        HOUSE_GATHERER_GRASS_3.upgrades.add(new Requirements(HOUSE_GATHERER_GRASS_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));

        HOUSE_FIELD_1.upgrades.add(new Requirements(HOUSE_FIELD_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        HOUSE_FIELD_2.upgrades.add(new Requirements(HOUSE_FIELD_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        HOUSE_FIELD_3.upgrades.add(new Requirements(HOUSE_FIELD_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));

        // Switching a grass gatherer to the field of the same level costs 0 wood and 0 stone but
        // needs GATHERING_LOW. The number argument grows with the level: 5, 10, 15, 20.
        HOUSE_GATHERER_GRASS_1.upgrades.add(new Requirements(HOUSE_FIELD_1, 5).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.GATHERING_LOW));
        HOUSE_GATHERER_GRASS_2.upgrades.add(new Requirements(HOUSE_FIELD_2, 10).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.GATHERING_LOW));
        HOUSE_GATHERER_GRASS_3.upgrades.add(new Requirements(HOUSE_FIELD_3, 15).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.GATHERING_LOW));
        HOUSE_GATHERER_GRASS_4.upgrades.add(new Requirements(HOUSE_FIELD_4, 20).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.GATHERING_LOW));

        for(Biome2 biome : HIGH) {
            // HIGH tiles offer hunter and pen houses, and the pen needs Skill.HUNTING.
            biome.upgrades.add(new Requirements(HOUSE_HUNTER_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2));
            biome.upgrades.add(new Requirements(HOUSE_PEN_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2).addBuilding(Skill.HUNTING));
        }

        HOUSE_HUNTER_1.upgrades.add(new Requirements(HOUSE_HUNTER_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        HOUSE_HUNTER_2.upgrades.add(new Requirements(HOUSE_HUNTER_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        HOUSE_HUNTER_3.upgrades.add(new Requirements(HOUSE_HUNTER_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));

        HOUSE_PEN_1.upgrades.add(new Requirements(HOUSE_PEN_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        HOUSE_PEN_2.upgrades.add(new Requirements(HOUSE_PEN_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        HOUSE_PEN_3.upgrades.add(new Requirements(HOUSE_PEN_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));

        // Switching a hunter to the same-level pen is free of wood and stone but needs HUNTING.
        HOUSE_HUNTER_1.upgrades.add(new Requirements(HOUSE_PEN_1, 5).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.HUNTING));
        HOUSE_HUNTER_2.upgrades.add(new Requirements(HOUSE_PEN_2, 10).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.HUNTING));
        HOUSE_HUNTER_3.upgrades.add(new Requirements(HOUSE_PEN_3, 15).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.HUNTING));
        HOUSE_HUNTER_4.upgrades.add(new Requirements(HOUSE_PEN_4, 20).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.HUNTING));

        for(Biome2 biome : HIGH) {
            // HIGH tiles also offer forest gatherers and orchards, and orchards need
            // Skill.GATHERING_HIGH.
            biome.upgrades.add(new Requirements(HOUSE_GATHERER_FOREST_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2));
            biome.upgrades.add(new Requirements(HOUSE_ORCHARD_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2).addBuilding(Skill.GATHERING_HIGH));
        }

        HOUSE_GATHERER_FOREST_1.upgrades.add(new Requirements(HOUSE_GATHERER_FOREST_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        HOUSE_GATHERER_FOREST_2.upgrades.add(new Requirements(HOUSE_GATHERER_FOREST_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        HOUSE_GATHERER_FOREST_3.upgrades.add(new Requirements(HOUSE_GATHERER_FOREST_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));

        HOUSE_ORCHARD_1.upgrades.add(new Requirements(HOUSE_ORCHARD_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        HOUSE_ORCHARD_2.upgrades.add(new Requirements(HOUSE_ORCHARD_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        HOUSE_ORCHARD_3.upgrades.add(new Requirements(HOUSE_ORCHARD_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));

        // Switching a forest gatherer to the same-level orchard costs no wood or stone but needs
        // GATHERING_HIGH.
        HOUSE_GATHERER_FOREST_1.upgrades.add(new Requirements(HOUSE_ORCHARD_1, 5).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.GATHERING_HIGH));
        HOUSE_GATHERER_FOREST_2.upgrades.add(new Requirements(HOUSE_ORCHARD_2, 10).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.GATHERING_HIGH));
        HOUSE_GATHERER_FOREST_3.upgrades.add(new Requirements(HOUSE_ORCHARD_3, 15).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.GATHERING_HIGH));
        HOUSE_GATHERER_FOREST_4.upgrades.add(new Requirements(HOUSE_ORCHARD_4, 20).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.GATHERING_HIGH));

        // WATER and SEA tiles both offer fisherman and fishery houses, and the fishery needs
        // Skill.FISHING.
        for(Biome2 biome : WATER) {
            biome.upgrades.add(new Requirements(HOUSE_FISHERMAN_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2));
            biome.upgrades.add(new Requirements(HOUSE_FISHERY_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2).addBuilding(Skill.FISHING));
        }
        for(Biome2 biome : SEA) {
            biome.upgrades.add(new Requirements(HOUSE_FISHERMAN_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2));
            biome.upgrades.add(new Requirements(HOUSE_FISHERY_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2).addBuilding(Skill.FISHING));
        }

        HOUSE_FISHERMAN_1.upgrades.add(new Requirements(HOUSE_FISHERMAN_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        HOUSE_FISHERMAN_2.upgrades.add(new Requirements(HOUSE_FISHERMAN_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        HOUSE_FISHERMAN_3.upgrades.add(new Requirements(HOUSE_FISHERMAN_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));

        HOUSE_FISHERY_1.upgrades.add(new Requirements(HOUSE_FISHERY_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        HOUSE_FISHERY_2.upgrades.add(new Requirements(HOUSE_FISHERY_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        HOUSE_FISHERY_3.upgrades.add(new Requirements(HOUSE_FISHERY_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));

        // Switching a fisherman to the same-level fishery costs no wood or stone but needs
        // FISHING.
        HOUSE_FISHERMAN_1.upgrades.add(new Requirements(HOUSE_FISHERY_1, 5).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.FISHING));
        HOUSE_FISHERMAN_2.upgrades.add(new Requirements(HOUSE_FISHERY_2, 10).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.FISHING));
        HOUSE_FISHERMAN_3.upgrades.add(new Requirements(HOUSE_FISHERY_3, 15).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.FISHING));
        HOUSE_FISHERMAN_4.upgrades.add(new Requirements(HOUSE_FISHERY_4, 20).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.FISHING));


        for(Biome2 biome : HIGH) {
            // HIGH tiles offer woodcutters, which have no skill-gated sibling family.
            biome.upgrades.add(new Requirements(HOUSE_WOODCUTTER_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2));
        }

        HOUSE_WOODCUTTER_1.upgrades.add(new Requirements(HOUSE_WOODCUTTER_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        HOUSE_WOODCUTTER_2.upgrades.add(new Requirements(HOUSE_WOODCUTTER_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        HOUSE_WOODCUTTER_3.upgrades.add(new Requirements(HOUSE_WOODCUTTER_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));

        for(Biome2 biome : baseTypes()) {
            // Only the eight tiles from baseTypes offer wells, so TUN_LOW, DES_LOW and SNO_LOW do
            // not.
            biome.upgrades.add(new Requirements(HOUSE_WELL_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2));
        }

        HOUSE_WELL_1.upgrades.add(new Requirements(HOUSE_WELL_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        HOUSE_WELL_2.upgrades.add(new Requirements(HOUSE_WELL_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        HOUSE_WELL_3.upgrades.add(new Requirements(HOUSE_WELL_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));

        for(Biome2 biome : STONES) {
            // STONES tiles offer only the quarry. Mines are reached through the switches further
            // down.
            biome.upgrades.add(new Requirements(HOUSE_QUARY_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2));
        }

        HOUSE_QUARY_1.upgrades.add(new Requirements(HOUSE_QUARY_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        HOUSE_QUARY_2.upgrades.add(new Requirements(HOUSE_QUARY_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        HOUSE_QUARY_3.upgrades.add(new Requirements(HOUSE_QUARY_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));

        HOUSE_MINE_1.upgrades.add(new Requirements(HOUSE_MINE_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        HOUSE_MINE_2.upgrades.add(new Requirements(HOUSE_MINE_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        HOUSE_MINE_3.upgrades.add(new Requirements(HOUSE_MINE_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));

        // Switching a quarry to the same-level mine costs no wood or stone but needs Skill.MINING.
        HOUSE_QUARY_1.upgrades.add(new Requirements(HOUSE_MINE_1, 5).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.MINING));
        HOUSE_QUARY_2.upgrades.add(new Requirements(HOUSE_MINE_2, 10).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.MINING));
        HOUSE_QUARY_3.upgrades.add(new Requirements(HOUSE_MINE_3, 15).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.MINING));
        HOUSE_QUARY_4.upgrades.add(new Requirements(HOUSE_MINE_4, 20).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.MINING));

        for(Biome2 biome : LOW) {
            // Every LOW tile offers the temple at the standard entry cost.
            biome.upgrades.add(new Requirements(TEMPLE_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2));
        }

        TEMPLE_1.upgrades.add(new Requirements(TEMPLE_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        TEMPLE_2.upgrades.add(new Requirements(TEMPLE_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        TEMPLE_3.upgrades.add(new Requirements(TEMPLE_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));
    }

    /**
     * Registers each configured biome's five terrain weights. The weights need not sum to 1
     * because pickRandomType divides by their sum. For example, the tropical rain forest sums to
     * 0.84, so TRO_HIGH is drawn with probability 0.5 / 0.84, about 60 percent, on land.
     */
    private static void initTypes() {
        /*
         *   TROPICAL RAIN FOREST
         */
        addInitialType(Biome.TROPICAL_RAIN_FOREST, TRO_LOW, 0.25f);
        addInitialType(Biome.TROPICAL_RAIN_FOREST, TRO_HIGH, 0.5f);
        addInitialType(Biome.TROPICAL_RAIN_FOREST, TRO_STONES, 0.05f);
        addInitialType(Biome.TROPICAL_RAIN_FOREST, TRO_WATER, 0.04f);
        // The sea tile is kept at weight 0 rather than left out, so findSeaType still finds it for
        // the biome.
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
        // Savanna high ground weighs 0.015. On land the sum is 0.75 + 0.015 + 0.05 + 0 = 0.815,
        // giving SAV_HIGH about 1.8 percent.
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

    /**
     * Landscape tile and house types. The static block wires each Biome to its tiles, fills the tile
     * groups, sets the per-type flags and registers every production before initUpgrades and initTypes
     * run.
     */
    // assigns biome tiles, tile groups, house flags and all productions
    static {
        // This loop must come first: it gives every Biome an empty starting map, which
        // findWaterType, pickRandomType and the NONE fallback in initTypes read without null
        // checks.
        for (Biome b : Biome.values()) {
            initialTypes.put(b, new HashMap<>(1));
            // Every Biome starts with SAV_HIGH as its default tile. The eleven named biomes below
            // are then overridden, and any other Biome value keeps SAV_HIGH.
            b.defaultTile = SAV_HIGH;
        }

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

        // The high, low, stone, water and sea tiles are assigned only for the eleven named biomes.
        // Other Biome values keep whatever those fields held before.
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

        // Fishing houses exempt their first layer, the water step, from reduction in
        // applyVariants.
        HOUSE_FISHERMAN_1.keepVariants = 1;
        HOUSE_FISHERMAN_2.keepVariants = 1;
        HOUSE_FISHERMAN_3.keepVariants = 1;
        HOUSE_FISHERMAN_4.keepVariants = 1;
        HOUSE_FISHERY_1.keepVariants = 1;
        HOUSE_FISHERY_2.keepVariants = 1;
        HOUSE_FISHERY_3.keepVariants = 1;
        HOUSE_FISHERY_4.keepVariants = 1;

        // Fishery, field, orchard, pen and mine houses are flagged here at all four levels, and no
        // other constant is.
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

        // The group lists are filled here, before the flags, extra types, productions and upgrades
        // that iterate them. Each list holds its eleven tiles in the same biome order.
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

        // The water and sea flags are copied from the just-filled groups. This step must follow
        // the group filling.
        for (Biome2 t : WATER) {
            t.water = true;
        }
        for (Biome2 t : SEA) {
            t.sea = true;
        }
        // Only the entry level of each chain gets this flag, plus HOUSE_1, the temple and each
        // level-1 workshop.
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

        // Runs after STONES is filled, so each stone tile receives its minerals.
        initAdditionalTypes();

        // Workshop productions go on the workshops directly and need no tile group.
        addClothingProductions(Landscape2.LEATHER_COAT);
        addClothingProductions(Landscape2.WOOL_COAT);
        addClothingProductions(Landscape2.FUR_COAT);
        addClothingProductions(Landscape2.METAL_ARMOR);
        addClothingProductions(Landscape2.FUR_AND_LEATHER_COAT);
        addClothingProductions(Landscape2.WOOL_AND_LEATHER_COAT);
        addClothingProductions(Landscape2.FUR_AND_WOOL_COAT);
        addClothingProductions(Landscape2.LEATHER_AND_METAL_COAT);
        addClothingProductions(Landscape2.FUR_AND_METAL_COAT);
        addClothingProductions(Landscape2.LEATHER_AND_GEM_COAT);
        addClothingProductions(Landscape2.FUR_AND_GEM_COAT);
        addClothingProductions(Landscape2.LEATHER_METAL_AND_GEM_COAT);
        addClothingProductions(Landscape2.FUR_METAL_AND_GEM_COAT);
        addClothingProductions(Landscape2.METAL_AND_GEM_COAT);

        addFunProductions(Landscape2.WINE);
        addFunProductions(Landscape2.BEER);
        addFunProductions(Landscape2.CHOCOLATE_COOKIES);
        addFunProductions(Landscape2.HONEY_COOKIES);
        addFunProductions(Landscape2.NUT_COOKIES);
        addFunProductions(Landscape2.FRUIT_CAKE);
        addFunProductions(Landscape2.CAPPUCCINO);

        addDairyProductions(Landscape2.OMELETTE);
        addDairyProductions(Landscape2.CHEESE);
        addDairyProductions(Landscape2.PORRIDGE);
        addDairyProductions(Landscape2.FRUIT_PORRIDGE);
        addDairyProductions(Landscape2.BUTTER);

        addMeatProductions(Landscape2.SAUSAGE);
        addMeatProductions(Landscape2.HOT_DOG);
        addMeatProductions(Landscape2.STEW);
        addMeatProductions(Landscape2.STEAK);
        addMeatProductions(Landscape2.SPICY_MEAT_AND_VEGETABLE);
        addMeatProductions(Landscape2.MEAT_WITH_HERBS);
        addMeatProductions(Landscape2.MEAT_WITH_MUSHROOM);
        addMeatProductions(Landscape2.MEAT_WITH_MUSHROOM_AND_HERBS);

        addFishProductions(Landscape2.DRIED_FISH);
        addFishProductions(Landscape2.FISH_WITH_VEGETABLE);
        addFishProductions(Landscape2.FISH_SOUP);
        addFishProductions(Landscape2.FISH_WITH_FRUIT);
        addFishProductions(Landscape2.FISH_WITH_HERBS);

        addGrainProductions(Landscape2.FLOUR);
        addGrainProductions(Landscape2.BREAD);
        addGrainProductions(Landscape2.MEAT_SANDWICH);
        addGrainProductions(Landscape2.CHEESE_SANDWICH);
        addGrainProductions(Landscape2.PIZZA);
        addGrainProductions(Landscape2.HAMBURGER);
        addGrainProductions(Landscape2.PASTA);

        addFruitProductions(Landscape2.VEGETABLE_SOUP);
        addFruitProductions(Landscape2.VEGETABLE_SALAD);
        addFruitProductions(Landscape2.SPICY_VEGETABLE);
        addFruitProductions(Landscape2.SPICY_VEGETABLE_SOUP);
        addFruitProductions(Landscape2.FRUIT_SALAD);
        addFruitProductions(Landscape2.OLIVE_OIL);

        addHerbProductions(Landscape2.HERBAL_MIX);
        addHerbProductions(Landscape2.CLOUDY_OINTMENT);
        addHerbProductions(Landscape2.CLEAR_OINTMENT);
        addHerbProductions(Landscape2.FRUITY_OINTMENT);
        addHerbProductions(Landscape2.SPICY_OINTMENT);
        addHerbProductions(Landscape2.CLOUDY_POTION);
        addHerbProductions(Landscape2.CLEAR_POTION);
        addHerbProductions(Landscape2.FRUITY_POTION);
        addHerbProductions(Landscape2.SPICY_POTION);
        addHerbProductions(Landscape2.SPICY_MIX);
        addHerbProductions(Landscape2.SPICY_SOUP);

        addJewelryProductions(Landscape2.BONE_NECKLACE);
        addJewelryProductions(Landscape2.METAL_NECKLACE);
        addJewelryProductions(Landscape2.FEATHER_NECKLACE);
        addJewelryProductions(Landscape2.GEM_NECKLACE);
        addJewelryProductions(Landscape2.FEATHER_AND_GEM_NECKLACE);
        addJewelryProductions(Landscape2.BONE_AND_FEATHER_NECKLACE);
        addJewelryProductions(Landscape2.BONE_AND_METAL_NECKLACE);
        addJewelryProductions(Landscape2.BONE_AND_GEM_NECKLACE);
        addJewelryProductions(Landscape2.METAL_AND_GEM_NECKLACE);
        addJewelryProductions(Landscape2.BONE_GEM_AND_FEATHER_NECKLACE);

        // STONE and STONE_IDOL pass no Produce. Each ore and gem line below names the Produce
        // that matches its Landscape2 value.
        addMineProductions(Landscape2.STONE, null, null);
        addMineProductions(Landscape2.STONE_IDOL, null, null);

        addMineProductions(Landscape2.DIAMOND, Produce.DIAMOND, null);
        addMineProductions(Landscape2.COAL, Produce.COAL, null);
        addMineProductions(Landscape2.GOLD, Produce.GOLD, null);
        addMineProductions(Landscape2.SALT, Produce.SALT, null);
        addMineProductions(Landscape2.SILVER, Produce.SILVER, null);

        addMineProductions(Landscape2.RUBY, Produce.RUBY, null);
        addMineProductions(Landscape2.EMERALD, Produce.EMERALD, null);
        addMineProductions(Landscape2.COPPER, Produce.COPPER, null);
        addMineProductions(Landscape2.MOLYBDENUM, Produce.MOLYBDENUM, null);
        addMineProductions(Landscape2.PLATINUM, Produce.PLATINUM, null);

        addMineProductions(Landscape2.ZINC, Produce.ZINC, null);
        addMineProductions(Landscape2.ALUMINUM, Produce.ALUMINUM, null);
        addMineProductions(Landscape2.LED, Produce.LED, null);
        addMineProductions(Landscape2.NICKEL, Produce.NICKEL, null);
        addMineProductions(Landscape2.IRON, Produce.IRON, null);

        addMineProductions(Landscape2.ONYX, Produce.ONYX, null);
        addMineProductions(Landscape2.AMETHYST, Produce.AMETHYST, null);
        addMineProductions(Landscape2.OPAL, Produce.OPAL, null);
        addMineProductions(Landscape2.CALCITE, Produce.CALCITE, null);
        addMineProductions(Landscape2.JADE, Produce.JADE, null);

        addMineProductions(Landscape2.TOPAZ, Produce.TOPAZ, null);
        addMineProductions(Landscape2.ZIRCON, Produce.ZIRCON, null);
        addMineProductions(Landscape2.QUARTZ, Produce.QUARTZ, null);

        // Every HIGH tile gets POOR_FIREWOOD unconditionally at count 1 and efficiency 0.2. No
        // house gets this landscape.
        addUnconditionalProductions(Landscape2.POOR_FIREWOOD, 1, 0.2F, HIGH);
        // The woodcutters get FIREWOOD tied to Produce.FIREWOOD. The tile-wide POOR_FIREWOOD line
        // above needs no resource.
        HOUSE_WOODCUTTER_1.addProductionFor(new ProductionType2(Landscape2.FIREWOOD, 2), 0.4F, Produce.FIREWOOD, null);
        HOUSE_WOODCUTTER_2.addProductionFor(new ProductionType2(Landscape2.FIREWOOD, 3), 0.6F, Produce.FIREWOOD, null);
        HOUSE_WOODCUTTER_3.addProductionFor(new ProductionType2(Landscape2.FIREWOOD, 4), 0.8F, Produce.FIREWOOD, null);
        HOUSE_WOODCUTTER_4.addProductionFor(new ProductionType2(Landscape2.FIREWOOD, 5), 1.0F, Produce.FIREWOOD, null);

        // The POOR_* productions and WOOD pass no Produce. The named goods further down each pass
        // their own.
        addWoodcutterProductions(Landscape2.WOOD, null, null);
        addGathererGrassProductions(Landscape2.POOR_VEGETABLE, null, null);

        addGathererForestProductions(Landscape2.POOR_BERRIES, null, null);

        // POOR_FISH reaches both WATER and SEA tiles plus both fishing families.
        addFisheryProductions(Landscape2.POOR_FISH, null, null);

        addHunterProductions(Landscape2.POOR_MEAT, null, null);

        addGathererForestProductions(Landscape2.POOR_MUSHROOM, null, null);

        addGathererForestProductions(Landscape2.POOR_NUTS, null, null);

        addGathererGrassProductions(Landscape2.POOR_GRAIN, null, null);
        addGathererGrassProductions(Landscape2.POOR_HERBS, null, null);
        // RAIN_WATER is registered once per listed biome, each time under that biome's key. Each
        // of the nine LOW tiles and each grass-gatherer and field level therefore holds nine
        // RAIN_WATER entries, and getProductions returns only the one for the biome asked about.
        // Asking for SNOW or SUBTROPICAL_DESERT finds none.
        final List<Biome2> lowForestTypes = listLowForestTypes();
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
            addStandardProductions(Landscape2.RAIN_WATER, null, b, HOUSE_GATHERER_GRASS_1, HOUSE_GATHERER_GRASS_2, HOUSE_GATHERER_GRASS_3, HOUSE_GATHERER_GRASS_4, HOUSE_FIELD_1, HOUSE_FIELD_2, HOUSE_FIELD_3,
                    HOUSE_FIELD_4,
                    lowForestTypes);
        }
        // ICE is stored under the SNOW key on SNO_LOW and on the grass-gatherer and field levels,
        // so only the SNOW biome returns it.
        final List<Biome2> snowLowTypes = listSnowLowTypes();
        addStandardProductions(Landscape2.ICE, null, Biome.SNOW, HOUSE_GATHERER_GRASS_1, HOUSE_GATHERER_GRASS_2, HOUSE_GATHERER_GRASS_3, HOUSE_GATHERER_GRASS_4, HOUSE_FIELD_1, HOUSE_FIELD_2, HOUSE_FIELD_3,
                HOUSE_FIELD_4, snowLowTypes);

        // Several landscapes share one Produce: COW_HUNT and COW_MILK both sit under Produce.COW.
        // findProduction can therefore return either one for a COW-tied tile.
        addHunterProductions(Landscape2.BEAR, Produce.BEAR, null);
        addHunterProductions(Landscape2.POLAR_BEAR, Produce.POLAR_BEAR, null);
        addHunterProductions(Landscape2.BLACK_WOLF, Produce.BLACK_WOLF, null);
        addHunterProductions(Landscape2.GRAY_WOLF, Produce.GRAY_WOLF, null);
        addHunterProductions(Landscape2.POLAR_WOLF, Produce.POLAR_WOLF, null);
        addHunterProductions(Landscape2.COW_HUNT, Produce.COW, null);
        addHunterProductions(Landscape2.COW_MILK, Produce.COW, null);
        addHunterProductions(Landscape2.CHICKEN, Produce.CHICKEN, null);
        addHunterProductions(Landscape2.CHICKEN_EGGS, Produce.CHICKEN, null);
        addHunterProductions(Landscape2.PIG, Produce.PIG, null);
        addHunterProductions(Landscape2.HORSE, Produce.HORSE, null);
        addHunterProductions(Landscape2.GOAT_HUNT, Produce.GOAT, null);
        addHunterProductions(Landscape2.GOAT_MILK, Produce.GOAT, null);
        addHunterProductions(Landscape2.SHEEP_HUNT, Produce.SHEEP, null);
        addHunterProductions(Landscape2.SHEEP_MILK, Produce.SHEEP, null);
        addHunterProductions(Landscape2.ELEPHANT, Produce.ELEPHANT, null);
        addHunterProductions(Landscape2.LION, Produce.LION, null);
        addHunterProductions(Landscape2.CROCODILE, Produce.CROCODILE, null);
        addHunterProductions(Landscape2.PENGUIN, Produce.PENGUIN, null);
        addHunterProductions(Landscape2.PENGUIN_EGGS, Produce.PENGUIN, null);
        addHunterProductions(Landscape2.SEAL, Produce.SEAL, null);
        addHunterProductions(Landscape2.BOAR, Produce.BOAR, null);
        addHunterProductions(Landscape2.OX, Produce.OX, null);
        addHunterProductions(Landscape2.COYOTE, Produce.COYOTE, null);
        addHunterProductions(Landscape2.FOX, Produce.FOX, null);
        addHunterProductions(Landscape2.KOALA, Produce.KOALA, null);
        addHunterProductions(Landscape2.LEMUR, Produce.LEMUR, null);
        addHunterProductions(Landscape2.MARTEN, Produce.MARTEN, null);
        addHunterProductions(Landscape2.OSTRICH, Produce.OSTRICH, null);
        addHunterProductions(Landscape2.OSTRICH_EGGS, Produce.OSTRICH, null);
        addHunterProductions(Landscape2.OWL, Produce.OWL, null);
        addHunterProductions(Landscape2.OWL_EGGS, Produce.OWL, null);
        addHunterProductions(Landscape2.PANDA, Produce.PANDA, null);
        addHunterProductions(Landscape2.RACCOON, Produce.RACCOON, null);
        addHunterProductions(Landscape2.SKUNK, Produce.SKUNK, null);
        addHunterProductions(Landscape2.SNAKE, Produce.SNAKE, null);
        addHunterProductions(Landscape2.BABOON, Produce.BABOON, null);
        addHunterProductions(Landscape2.BATTLESHIP, Produce.BATTLESHIP, null);
        addHunterProductions(Landscape2.HEDGEHOG, Produce.HEDGEHOG, null);
        addHunterProductions(Landscape2.HIPPO, Produce.HIPPO, null);
        addHunterProductions(Landscape2.LIZARD, Produce.LIZARD, null);
        addHunterProductions(Landscape2.TORTOISE, Produce.TORTOISE, null);
        addHunterProductions(Landscape2.TORTOISE_EGGS, Produce.TORTOISE, null);
        addHunterProductions(Landscape2.EAGLE, Produce.EAGLE, null);
        addHunterProductions(Landscape2.EAGLE_EGGS, Produce.EAGLE, null);
        addHunterProductions(Landscape2.CROW, Produce.CROW, null);
        addHunterProductions(Landscape2.CROW_EGGS, Produce.CROW, null);
        addHunterProductions(Landscape2.BAT, Produce.BAT, null);
        addHunterProductions(Landscape2.HYENA, Produce.HYENA, null);
        addHunterProductions(Landscape2.RAT, Produce.RAT, null);

        // Plants, vegetables and crops go under their own Produce on LOW tiles and on the
        // grass-gatherer and field chains.
        addGathererGrassProductions(Landscape2.HERBS, Produce.HERBS, null);
        addGathererGrassProductions(Landscape2.ALOE, Produce.ALOE, null);
        addGathererGrassProductions(Landscape2.BASIL, Produce.BASIL, null);
        addGathererGrassProductions(Landscape2.FERN, Produce.FERN, null);
        addGathererGrassProductions(Landscape2.HABR, Produce.HABR, null);
        addGathererGrassProductions(Landscape2.LAVENDER, Produce.LAVENDER, null);
        addGathererGrassProductions(Landscape2.MINT, Produce.MINT, null);
        addGathererGrassProductions(Landscape2.NETTLE, Produce.NETTLE, null);
        addGathererGrassProductions(Landscape2.OREGANO, Produce.OREGANO, null);
        addGathererGrassProductions(Landscape2.THISTLE, Produce.THISTLE, null);

        addGathererGrassProductions(Landscape2.STRAWBERRY, Produce.STRAWBERRY, null);
        addGathererGrassProductions(Landscape2.BLUEBERRY, Produce.BLUEBERRY, null);
        addGathererGrassProductions(Landscape2.CRANBERRY, Produce.CRANBERRY, null);
        addGathererGrassProductions(Landscape2.GOOSEBERRY, Produce.GOOSEBERRY, null);

        addGathererGrassProductions(Landscape2.TOMATO, Produce.TOMATO, null);
        addGathererGrassProductions(Landscape2.CUCUMBER, Produce.CUCUMBER, null);
        addGathererGrassProductions(Landscape2.LETTUCE, Produce.LETTUCE, null);
        addGathererGrassProductions(Landscape2.BEET, Produce.BEET, null);
        addGathererGrassProductions(Landscape2.CARROT, Produce.CARROT, null);
        addGathererGrassProductions(Landscape2.PUMPKIN, Produce.PUMPKIN, null);
        addGathererGrassProductions(Landscape2.EGGPLANT, Produce.EGGPLANT, null);
        addGathererGrassProductions(Landscape2.GARLIC, Produce.GARLIC, null);
        addGathererGrassProductions(Landscape2.ONION, Produce.ONION, null);
        addGathererGrassProductions(Landscape2.CAULIFLOWER, Produce.CAULIFLOWER, null);

        addGathererGrassProductions(Landscape2.BROCCOLI, Produce.BROCCOLI, null);
        addGathererGrassProductions(Landscape2.AVOCADO, Produce.AVOCADO, null);
        addGathererGrassProductions(Landscape2.GINGER, Produce.GINGER, null);
        addGathererGrassProductions(Landscape2.ZUCCHINI, Produce.ZUCCHINI, null);
        addGathererGrassProductions(Landscape2.BEAN, Produce.BEAN, null);
        addGathererGrassProductions(Landscape2.PEAS, Produce.PEAS, null);

        addGathererGrassProductions(Landscape2.RED_PEPPER, Produce.RED_PEPPER, null);
        addGathererGrassProductions(Landscape2.GREEN_PEPPER, Produce.GREEN_PEPPER, null);
        addGathererGrassProductions(Landscape2.YELLOW_PEPPER, Produce.YELLOW_PEPPER, null);
        addGathererGrassProductions(Landscape2.CHILI_PEPPER, Produce.CHILI_PEPPER, null);
        addGathererGrassProductions(Landscape2.SQUASH, Produce.SQUASH, null);
        addGathererGrassProductions(Landscape2.CABBAGE, Produce.CABBAGE, null);
        addGathererGrassProductions(Landscape2.POTATO, Produce.POTATO, null);
        addGathererGrassProductions(Landscape2.CORN, Produce.CORN, null);
        addGathererGrassProductions(Landscape2.WHEAT, Produce.WHEAT, null);
        addGathererGrassProductions(Landscape2.RICE, Produce.RICE, null);
        addGathererGrassProductions(Landscape2.RYE, Produce.RYE, null);
        addGathererGrassProductions(Landscape2.COFFEE, Produce.COFFEE, null);
        addGathererGrassProductions(Landscape2.TEA, Produce.TEA, null);
        addGathererGrassProductions(Landscape2.TOBACCO, Produce.TOBACCO, null);
        addGathererGrassProductions(Landscape2.CHOCOLATE, Produce.CHOCOLATE, null);

        // Mushrooms, nuts, fruit and honey go under their own Produce on HIGH tiles and on the
        // forest-gatherer and orchard chains.
        addGathererForestProductions(Landscape2.MUSHROOM_SAV, Produce.MUSHROOM_SAV, null);
        addGathererForestProductions(Landscape2.MUSHROOM_MED, Produce.MUSHROOM_MED, null);
        addGathererForestProductions(Landscape2.MUSHROOM_TRO, Produce.MUSHROOM_TRO, null);
        addGathererForestProductions(Landscape2.MUSHROOM_TSF, Produce.MUSHROOM_TSF, null);
        addGathererForestProductions(Landscape2.MUSHROOM_GRA, Produce.MUSHROOM_GRA, null);
        addGathererForestProductions(Landscape2.MUSHROOM_TDF, Produce.MUSHROOM_TDF, null);
        addGathererForestProductions(Landscape2.MUSHROOM_TRF, Produce.MUSHROOM_TRF, null);
        addGathererForestProductions(Landscape2.MUSHROOM_TAI, Produce.MUSHROOM_TAI, null);
        addGathererForestProductions(Landscape2.MUSHROOM_TUN, Produce.MUSHROOM_TUN, null);

        addGathererForestProductions(Landscape2.WALNUT, Produce.WALNUT, null);
        addGathererForestProductions(Landscape2.ALMOND, Produce.ALMOND, null);
        addGathererForestProductions(Landscape2.HAZELNUT, Produce.HAZELNUT, null);
        addGathererForestProductions(Landscape2.PEANUT, Produce.PEANUT, null);
        addGathererForestProductions(Landscape2.MACADAMIANUT, Produce.MACADAMIANUT, null);
        addGathererForestProductions(Landscape2.CHESTNUT, Produce.CHESTNUT, null);
        addGathererForestProductions(Landscape2.OLIVE, Produce.OLIVE, null);

        addGathererForestProductions(Landscape2.APPLE, Produce.APPLE, null);
        addGathererForestProductions(Landscape2.PEAR, Produce.PEAR, null);
        addGathererForestProductions(Landscape2.PLUM, Produce.PLUM, null);
        addGathererForestProductions(Landscape2.CHERRY, Produce.CHERRY, null);

        addGathererForestProductions(Landscape2.ORANGE, Produce.ORANGE, null);
        addGathererForestProductions(Landscape2.BANANA, Produce.BANANA, null);
        addGathererForestProductions(Landscape2.KIWI, Produce.KIWI, null);
        addGathererForestProductions(Landscape2.GRAPES, Produce.GRAPES, null);
        addGathererForestProductions(Landscape2.RED_GRAPES, Produce.RED_GRAPES, null);

        addGathererForestProductions(Landscape2.WATERMELON, Produce.WATERMELON, null);
        addGathererForestProductions(Landscape2.PINEAPPLE, Produce.PINEAPPLE, null);
        addGathererForestProductions(Landscape2.COCONUT, Produce.COCONUT, null);
        addGathererForestProductions(Landscape2.LEMON, Produce.LEMON, null);
        addGathererForestProductions(Landscape2.MELON, Produce.MELON, null);
        addGathererForestProductions(Landscape2.GRANAT, Produce.GRANAT, null);
        addGathererForestProductions(Landscape2.PEACH, Produce.PEACH, null);
        addGathererForestProductions(Landscape2.LIME, Produce.LIME, null);
        addGathererForestProductions(Landscape2.MANGO, Produce.MANGO, null);
        addGathererForestProductions(Landscape2.PAPAYA, Produce.PAPAYA, null);

        addGathererForestProductions(Landscape2.HONEY, Produce.HONEY, null);

        // Aquatic goods go under their own Produce on WATER and SEA tiles and on both fishing
        // families.
        addFisheryProductions(Landscape2.SCALLOPS, Produce.SCALLOPS, null);
        addFisheryProductions(Landscape2.OYSTERS, Produce.OYSTERS, null);
        addFisheryProductions(Landscape2.SHRIMP, Produce.SHRIMP, null);
        addFisheryProductions(Landscape2.FROG, Produce.FROG, null);
        addFisheryProductions(Landscape2.LOBSTER, Produce.LOBSTER, null);
        addFisheryProductions(Landscape2.CRAYFISH, Produce.CRAYFISH, null);
        addFisheryProductions(Landscape2.STARFISH, Produce.STARFISH, null);
        addFisheryProductions(Landscape2.OCTOPUS, Produce.OCTOPUS, null);

        addFisheryProductions(Landscape2.TROPICAL_FISH, Produce.TROPICAL_FISH, null);
        addFisheryProductions(Landscape2.CYAN_FISH, Produce.CYAN_FISH, null);
        addFisheryProductions(Landscape2.GREEN_FISH, Produce.GREEN_FISH, null);
        addFisheryProductions(Landscape2.SEA_FISH, Produce.SEA_FISH, null);
        addFisheryProductions(Landscape2.BLUE_FISH, Produce.BLUE_FISH, null);
        addFisheryProductions(Landscape2.HOT_FISH, Produce.HOT_FISH, null);
        addFisheryProductions(Landscape2.BROWN_FISH, Produce.BROWN_FISH, null);
        addFisheryProductions(Landscape2.GOLD_FISH, Produce.GOLD_FISH, null);
        addFisheryProductions(Landscape2.GRAY_FISH, Produce.GRAY_FISH, null);
        addFisheryProductions(Landscape2.COLD_FISH, Produce.COLD_FISH, null);
        addFisheryProductions(Landscape2.NORTH_FISH, Produce.NORTH_FISH, null);

        addFisheryProductions(Landscape2.AMBER, Produce.AMBER, null);

        // WATER tiles get Landscape2.WATER in their unconditional store at count 1 and efficiency
        // 0.2.
        addWaterProduction(Landscape2.WATER, null, null);
        // WATER is registered twice. The call above passes no Produce, while the wells use
        // Produce.WATER with the same ladder as the woodcutters: level 1 gets 2/0.4f and level 4
        // gets 5/1f.
        addLevelProductions(Landscape2.WATER, Produce.WATER, null, HOUSE_WELL_1, HOUSE_WELL_2, HOUSE_WELL_3, HOUSE_WELL_4, 2, 3, 4, 5, 0.4f, 0.6f, 0.8f, 1f);

        // Temples get PRAYER unconditionally, without a tile base level.
        TEMPLE_1.addProduction(new ProductionType2(Landscape2.PRAYER, 2), 0.4f);
        TEMPLE_2.addProduction(new ProductionType2(Landscape2.PRAYER, 3), 0.6f);
        TEMPLE_3.addProduction(new ProductionType2(Landscape2.PRAYER, 4), 0.8f);
        TEMPLE_4.addProduction(new ProductionType2(Landscape2.PRAYER, 5), 1f);

        // Upgrades are registered after the groups are filled, because the loops in initUpgrades
        // read LOW, HIGH, WATER, SEA and STONES.
        initUpgrades();

        // Starting weights are registered last. The NONE fallback inside initTypes relies on the
        // empty maps created at the top of this block.
        initTypes();
    }
}
