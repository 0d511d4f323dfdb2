package clans.biome;

import app.animation.TextureHolder;
import app.atlas.AtlasBuilder;
import clans.assets.TileSet;
import clans.data.UiString;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Map tile types: natural terrain per biome and buildings by level. */
public enum Biome2 {

  /**
   * Every TileSet.getInstance() call below runs once, during Biome2's class initialization and in
   * declaration order. Each constant keeps whatever TileSet field value it read at that moment, so
   * later reassigning a TileSet field does not reach it. If the call throws, Biome2 fails with
   * ExceptionInInitializerError, and later uses fail with NoClassDefFoundError. NONE uses a
   * shorter overload with no Biome argument.
   */
  NONE(UiString.SMALL_MAP_NONE, TileSet.getInstance().tiles, 0.5f, true, true, 0, true, null),
  /**
   * Each natural biome is a block of five constants in the same order: LOW, HIGH, STONES, WATER,
   * SEA. LOW, WATER and SEA share the common tiles set, STONES shares the stones set, and only
   * HIGH takes a biome-specific set. The third argument follows the same pattern in every block:
   * 0.5 for LOW, 1.0 for HIGH and 0.25 for the other three. ordinal() and values() follow this
   * declaration order, so inserting or moving a constant shifts the ordinals of all constants
   * after it.
   */
  TDF_LOW(UiString.SMALL_MAP_GRASS, TileSet.getInstance().tiles, 0.5f, true, true, 
      Biome.TEMPERATE_DECIDUOUS_FOREST, 0, true, null, null),
  TDF_HIGH(UiString.SMALL_MAP_TREES, TileSet.getInstance().tdfHigh, 1.0f, true, false, 
     Biome.TEMPERATE_DECIDUOUS_FOREST, 0, true, null, null),
  TDF_STONES(UiString.SMALL_MAP_STONES, TileSet.getInstance().stones, 
      0.25f, true, false, Biome.TEMPERATE_DECIDUOUS_FOREST, 0, true, null, null),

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
  SNO_HIGH(UiString.SMALL_MAP_TREES, TileSet.getInstance().desHigh, 1.0f, true, false, 
      Biome.SNOW, 0, true, null, null), 
  SNO_STONES(UiString.SMALL_MAP_STONES, TileSet.getInstance().stones, 0.25f, 
      true, false, Biome.SNOW, 0, true, null, null),
      
  SNO_WATER(UiString.SMALL_MAP_WATER, TileSet.getInstance().tiles, 0.25f, true, true, 
      Biome.SNOW, 0, true, null, null),   
  SNO_SEA(UiString.SMALL_MAP_SEA, TileSet.getInstance().tiles, 0.25f,
      true, true, Biome.SNOW, 0, true, null, null),
   
  /**
   * Building constants come in levels 1 to 4. The numeric suffix in each name matches the int
   * level argument passed, so a new level needs both the name and that argument kept in step.
   */
  WAREHOUSE_1(UiString.SMALL_MAP_WAREHOUSE, TileSet.getInstance().warehouse1, 1.0f, 1, false),
  WAREHOUSE_2(UiString.SMALL_MAP_WAREHOUSE, TileSet.getInstance().warehouse2, 0.0f, 2, false),
  WAREHOUSE_3(UiString.SMALL_MAP_WAREHOUSE, TileSet.getInstance().warehouse3, 0.0f, 3, false),
  WAREHOUSE_4(UiString.SMALL_MAP_WAREHOUSE, TileSet.getInstance().warehouse4, 0.0f, 4, false),

  /**
   * The float before the level rises by 0.2 per level: 0.4, 0.6, 0.8, 1.0, so level n gets 0.2 +
   * 0.2 * n. For example, level 3 gives 0.2 + 0.6 = 0.8.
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
   * Workshop and temple constants pass a VillageType as their last argument. The production houses
   * further down pass null there, so code reading villageType must allow null.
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
   * Hunter and woodcutter constants pass null where other buildings pass a tile set. Anything that
   * draws them has to cope with a null tile set.
   */
  HOUSE_HUNTER_1(UiString.SMALL_MAP_HUNTER, null, 0.0f, false, false, 1, false, null),
  HOUSE_HUNTER_2(UiString.SMALL_MAP_HUNTER, null, 0.0f, false, false, 2, false, null),
  HOUSE_HUNTER_3(UiString.SMALL_MAP_HUNTER, null, 0.0f, false, false, 3, false, null),
  HOUSE_HUNTER_4(UiString.SMALL_MAP_HUNTER, null, 0.0f, false, false, 4, false, null),

  HOUSE_PEN_1(UiString.SMALL_MAP_PEN, TileSet.getInstance().pen1, 
      0.0f, false, false, 1, false, null), 
  HOUSE_PEN_2(UiString.SMALL_MAP_PEN, TileSet.getInstance().pen2, 
      0.0f, false, false, 2, false, null),
  HOUSE_PEN_3(UiString.SMALL_MAP_PEN, TileSet.getInstance().pen3, 
      0.0f, false, false, 3, false, null),
  HOUSE_PEN_4(UiString.SMALL_MAP_PEN, TileSet.getInstance().pen4, 
      0.0f, false, false, 4, false, null),

  /**
   * The forest and grass gatherer constants reuse the same gatherer tile sets. The fishery
   * constants likewise reuse the fisherman sets. A tile set therefore does not identify a single
   * constant.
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
   * Only level 1 uses the longer overload that carries a Produce; levels 2 to 4 use the shorter
   * one. Changing the level-1 entry does not carry over to the higher levels.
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
   * Quarry constants differ from the other production houses in passing true as the fifth
   * argument.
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

  HOUSE_FISHERMAN_1(UiString.SMALL_MAP_FISHERMAN, TileSet.getInstance().fisherman1, 
      0.0f, false, false, 1, false, null), 
  HOUSE_FISHERMAN_2(UiString.SMALL_MAP_FISHERMAN, TileSet.getInstance().fisherman2, 
      0.0f, false, false, 2, false, null),
  HOUSE_FISHERMAN_3(UiString.SMALL_MAP_FISHERMAN, TileSet.getInstance().fisherman3, 
      0.0f, false, false, 3, false, null),
  HOUSE_FISHERMAN_4(UiString.SMALL_MAP_FISHERMAN, TileSet.getInstance().fisherman4, 
      0.0f, false, false, 4, false, null),

  HOUSE_FISHERY_1(UiString.SMALL_MAP_FISHERY, TileSet.getInstance().fisherman1, 
      0.0f, false, false, 1, false, null), 
  HOUSE_FISHERY_2(UiString.SMALL_MAP_FISHERY, TileSet.getInstance().fisherman2, 
      0.0f, false, false, 2, false, null),
  HOUSE_FISHERY_3(UiString.SMALL_MAP_FISHERY, TileSet.getInstance().fisherman3, 
      0.0f, false, false, 3, false, null),
  HOUSE_FISHERY_4(UiString.SMALL_MAP_FISHERY, TileSet.getInstance().fisherman4, 
      0.0f, false, false, 4, false, null),

  /**
   * As with the woodcutter, only level 1 passes a Produce, here WATER; levels 2 to 4 use the
   * shorter overload.
   */
  HOUSE_WELL_1(UiString.SMALL_MAP_WELL, TileSet.getInstance().well1, 
      0.0f, false, false, null, 1, false, null, Produce.WATER),
  HOUSE_WELL_2(UiString.SMALL_MAP_WELL, TileSet.getInstance().well2, 
      0.0f, false, false, 2, false, null),
  HOUSE_WELL_3(UiString.SMALL_MAP_WELL, TileSet.getInstance().well3, 
      0.0f, false, false, 3, false, null),
  HOUSE_WELL_4(UiString.SMALL_MAP_WELL, TileSet.getInstance().well4, 
      0.0f, false, false, 4, false, null),

  TEMPLE_1(UiString.SMALL_MAP_TEMPLE, TileSet.getInstance().temple1, 
      0.0f, false, false, 1, false, VillageType.FAITH), 
  TEMPLE_2(UiString.SMALL_MAP_TEMPLE, TileSet.getInstance().temple2, 
      0.0f, false, false, 2, false, VillageType.FAITH),
  TEMPLE_3(UiString.SMALL_MAP_TEMPLE, TileSet.getInstance().temple3, 
      0.0f, false, false, 3, false, VillageType.FAITH),
  TEMPLE_4(UiString.SMALL_MAP_TEMPLE, TileSet.getInstance().temple4, 
      0.0f, false, false, 4, false, VillageType.FAITH),   
/**
 * This semicolon ends the constant list. All fields and static members below are initialized only
 * after every constant above has been constructed.
 */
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
   */
  public static final List<Biome2> LOW = new ArrayList<Biome2>();
  public static final List<Biome2> HIGH = new ArrayList<Biome2>();
  public static final List<Biome2> STONES = new ArrayList<Biome2>();
  public static final List<Biome2> WATER = new ArrayList<Biome2>();
  public static final List<Biome2> SEA = new ArrayList<Biome2>();

  /**
   * Many constants share one UiString; for example, every LOW entry uses SMALL_MAP_GRASS. The
   * string cannot be used to tell constants apart.
   */
  private final UiString localizationEnum;

  /** normal type on which biome is placed */
  public Biome bigType;
  
  public final TextureHolder[] textures;
  
  public final float wind;
  
  /** limit of ppl living in it */
  public final int maxDwellers;
  
  /** how effective dwellers are when producing */
  public final float houseEfficiency;
  
  public final boolean warehouse;

  public final boolean baseType;

  /**
   * This field is mutable and shared like bigType. Several building constants pass null for the
   * village type.
   */
  public VillageType villageType;

  /**
   * This is a static, unsynchronized HashMap shared across the whole game. It must not be written
   * from several threads at once without outside locking.
   */
  private static final Map<Biome, Map<Biome2, Float>> 
      initialTypes = new HashMap<Biome, Map<Biome2, Float>>(1);  

  /**
   * This reference is static and not final, so the whole map can be replaced. Callers that cached
   * the old map keep seeing the old one.
   */
  private static Map<Biome, Map<Integer, AtlasBuilder>> 
      biomeWaterBuilder = new HashMap<Biome, Map<Integer, AtlasBuilder>>(1);

  /**
   * This field is public and mutable on a shared enum instance. Any change is global.
   */
  public int keepVariants;

  /** is flat or made up of something else? */
  public final boolean flat;

  public final int developmentLevel;

  public final boolean natural;

  private boolean sea;

  private boolean water;

  /**
   * These flags start false on every constant and are public. Setting one affects every tile of
   * that type.
   */
  public boolean allowProductionTypeLoss = false;

  public boolean reversedCultivation = false;

  /**
   * Only the level-1 woodcutter and well constants pass a Produce to the constructor. Because the
   * field is public and not final, it can still be changed later.
   */
  public Produce autoAddAdditional;
  
  /**
   * These collections are final references, but their contents can be changed. Each constant owns
   * one set, and that set is shared by every tile of that type.
   */
  private final List<Produce> additionalTypes = new ArrayList<Produce>();

  private final List<Landscape2> productionTypes = new ArrayList<Landscape2>();

  private final Map<Produce, List<Landscape2>> conditionalProductionTypes = 
      new HashMap<Produce, List<Landscape2>>();

  private final Map<Biome, List<Landscape2>> biomeProductionTypes = 
      new HashMap<Biome, List<Landscape2>>();

  /**
   * The map starts with initial capacity 1 and grows as entries are added. Its keys are
   * Landscape2 values.
   */
  private final Map<Landscape2, Float> efficiency = new HashMap<Landscape2, Float>(1);

  private final List<Upgrade> upgrades = new ArrayList<Upgrade>();

  public final Stock consumption = new Stock();

  private List<VillageData> tileDrawSteps = new ArrayList<VillageData>();
  
}
