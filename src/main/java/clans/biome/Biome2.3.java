package clans.biome;

import static com.badlogic.gdx.graphics.m.TextureFilter.Linear;

import app.animation.Animation;
import app.animation.TextureHolder;
import app.atlas.AtlasBuilder;
import clans.data.UiString;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public enum Biome2 {
	;
	
	/**
	 * Groups passed as base-level targets to the add*Productions helpers. Every tile in a list
	 * gets count 1 at efficiency 0.2.
	 */
	public final static List<Biome2> LOW = new ArrayList<>();
	public final static List<Biome2> HIGH = new ArrayList<>();
	public final static List<Biome2> STONES = new ArrayList<>();
	public final static List<Biome2> WATER = new ArrayList<>();
	public final static List<Biome2> SEA = new ArrayList<>();
	
	// initial types to build map from
	private final static Map<Biome, Map<Biome2, Float>> initialTypes = new HashMap<>(1);
	
	// water atlas per biome and slot, shared by all water draw steps
	private static Map<Biome, Map<Integer, AtlasBuilder>> biomeWaterBuilder = new HashMap<>(1);
	
	private boolean sea;
	private boolean water;
	private final List<ProductionType2> productionTypes = new ArrayList<>();
	private final Map<Produce, List<ProductionType2>> conditionalProductionTypes = new HashMap<>();
	private final Map<Biome, List<ProductionType2>> biomeProductionTypes = new HashMap<>();
	private final Map<ProductionType2, Float> efficiency = new HashMap<>(1);
	private List<VillageData> tileDrawSteps = new ArrayList<>();
	private final UiString localizationEnum;
	public final TextureHolder[] textures;
	public final float wind;
	public final int maxDwellers;
	public final float houseEfficiency;
	public final boolean warehouse;
	public final boolean baseType;
	public final boolean flat;
	public final int developmentLevel;
	public final boolean natural;
	public Biome bigType;
	public VillageType villageType;
	public Produce autoAddAdditional;
	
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
	 * Warehouse variant: no dwellers and a fixed house efficiency of 0.2.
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
	
	Biome2(UiString localizationEnum, TextureHolder[] textures, float wind, boolean baseType, boolean flat,
			int developmentLevel, boolean natural, VillageType villageType) {
		this(localizationEnum, textures, wind, baseType, flat, null, developmentLevel, natural, villageType, null);
	}
	
	/**
	 * A null bigType makes the type apply to every biome when textures are prepared.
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
	 * Returns the first water type in HashMap order, so with several candidates any one may come
	 * back. Returns null if there is none.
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
	 * Weighted draw over the weights given to addInitialType for this biome. Land draws skip water
	 * types; non-land draws skip sea types. The same unchanged map is walked twice, so both loops
	 * see one order. Example: eligible weights 1 and 3 give sum 4; r = 2.5 passes k = 1 and stops
	 * at k = 4 on the second type. Returns null when nothing is eligible (sum 0). Throws
	 * NullPointerException if the biome was never registered.
	 */
	public static Biome2 pickRandomType(Biome biome, boolean land, boolean notSpecial) {
		double sum = 0;
		
		for (Entry<Biome2, Float> entry : initialTypes.get(biome).entrySet()) {
			Biome2 t = entry.getKey();

			if ((t.sea && !land) || (t.water && land)) {
				continue;
			}
			
			sum += entry.getValue();
		}
		
		double k = 0, r = Math.random() * sum;
		for (Entry<Biome2, Float> entry : initialTypes.get(biome).entrySet()) {
			Biome2 t = entry.getKey();

			if ((t.sea && !land) || (t.water && land)) {
				continue;
			}
			
			k += entry.getValue();
			if (k >= r) {
				return t;
			}
		}
		
		return null;
	}

	private VillageData createLevelDrawStep(String prefix, int maxLevel) {
		// throws if the name carries no numeric level after the prefix
		Integer.valueOf(name().split(prefix)[1]);
		
		VillageData data = new VillageData();
		data.biomeDependent = true;
		data.frameCount = 1;
		for (Biome b : Biome.values()) {
			String n = "sprites/local/tiles/" + name() + "_" + b.name();
			
			AtlasBuilder[] builder = new AtlasBuilder[1];
			Animation[] anims = new Animation[1];
			
			builder[0] = new AtlasBuilder(480, 540, 1.0f, 16.0f);
			builder[0].setFilters(Linear, Linear).setBaseName(n);
			
			Map<Integer, AtlasBuilder[]> tmp = new HashMap<>(1);
			Map<Integer, Animation[]> tmp2 = new HashMap<>(1);
			data.biomeBuilders.put(b, tmp);
			data.biomeAnimations.put(b, tmp2);
			// All three slots share one builder array and one animation array, so each biome has a
			// single atlas for this level type.
			for (int s = 0; s < 3; s++) {
				tmp.put(s, builder);
				tmp2.put(s, anims);
			}
		}
		
		return data;
	}

	/**
	 * Makes one builder per texture, named n_i, e.g. n_0 and n_1 for two textures.
	 * disposeBiomeTextures relies on this array matching textures.length.
	 */
	private VillageData createTextureDrawStep(String n, boolean seasons) {
		VillageData data = new VillageData();
		
		data.builders = new AtlasBuilder[this.textures.length];
		data.animations = new Animation[this.textures.length];
		
		for (int i = 0; i < this.textures.length; i++) {
			data.builders[i] = new AtlasBuilder(480, 540, 1.0f, 16.0f);
			data.builders[i].setFilters(Linear, Linear).setBaseName(n + "_" + i);
		}
		
		return data;
	}

	public static void buildAllDrawSteps() {
		for (Biome2 b : values()) {
			b.buildDrawSteps();
		}
	}

	/**
	 * The mask is subtracted from Integer.MAX_VALUE, so bit 31 is cleared as well. E.g. mask 0x0F
	 * leaves 0x7FFFFFF0 to AND with.
	 */
	private void clearBits(int offset, int[] bits, int byteMask) {
		bits[offset] &= ((int) Integer.MAX_VALUE) - byteMask;
	}
	
	/**
	 * A repeated type overwrites its earlier weight for that biome instead of adding to it.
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
	 * Each call makes a new ProductionType2. A tile that appears in two of the lists gets the
	 * production twice.
	 */
	private static void addConditionalProductions(ProductionType type, int count, float efficienty, Produce res, Biome biome,
			List<Biome2>... moves) {
		for (List<Biome2> move : moves) {
			for (Biome2 b : move) {
				b.addProductionFor(new ProductionType2(type, count), efficienty, res, biome);
			}
		}
	}
	
	private static void addUnconditionalProductions(ProductionType type, int count, float efficienty, List<Biome2>... moves) {
		addConditionalProductions(type, count, efficienty, null, null, moves);
	}
	
	/**
	 * Every tile in the lists gets count 1 at efficiency 0.2. Each of the two ladders then gets
	 * counts 2 to 5 at efficiencies 0.4, 0.6, 0.8 and 1.0.
	 */
	private static void addStandardProductions(ProductionType type, Produce condition, Biome biome, Biome2 g1, Biome2 g2,
			Biome2 g3, Biome2 g4, Biome2 f1, Biome2 f2, Biome2 f3, Biome2 f4, List<Biome2>... moves) {
		addConditionalProductions(type, 1, 0.2f, condition, biome, moves);
		
		addLevelProductions(type, condition, biome, g1, g2, g3, g4, 2, 3, 4, 5, 0.4f, 0.6f, 0.8f, 1.0f);
		addLevelProductions(type, condition, biome, f1, f2, f3, f4, 2, 3, 4, 5, 0.4f, 0.6f, 0.8f, 1.0f);
	}

	/**
	 * A null tier is skipped, so a ladder may have fewer than four steps.
	 */
	private static void addLevelProductions(ProductionType type, Produce condition, Biome biome, Biome2 h1, Biome2 h2, Biome2 h3,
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
	
	private static void addFourTypeProductions(ProductionType type, Produce condition, Biome biome, Biome2 h1, Biome2 h2,
			Biome2 h3, Biome2 h4, List<Biome2>... moves) {
		addConditionalProductions(type, 1, 0.2f, condition, biome, moves);
		
		addLevelProductions(type, condition, biome, h1, h2, h3, h4, 2, 3, 4, 5, 0.4f, 0.6f, 0.8f, 1.0f);
	}

	private void addProduction(ProductionType2 pair, float e) {
		productionTypes.add(pair);
		efficiency.put(pair, e);
	}

	private void addProductionFor(ProductionType2 pair, float e, Produce condition, Biome biome) {
		if (condition == null && biome == null) {
			addProduction(pair, e);
			return;
		}
		
		// When both biome and condition are given, the pair is filed only under the biome; the
		// condition is dropped. The efficiency is recorded in every case.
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
	 * Same rules as findWaterType, but for the sea flag.
	 */
	public static Biome2 findSeaType(Biome biome) {
		for (Entry<Biome2, Float> entry : initialTypes.get(biome).entrySet()) {
			if (entry.getKey().sea) {
				return entry.getKey();
			}
		}
		
		return null;
	}
	
	private void setBits(int offset, int[] bits, int byteMask) {
		bits[offset] |= byteMask;
	}

	private static void addGathererGrassProductions(ProductionType type, Produce condition, Biome biome) {
		addStandardProductions(type, condition, biome, HOUSE_GATHERER_GRASS_1, HOUSE_GATHERER_GRASS_2,
				HOUSE_GATHERER_GRASS_3, HOUSE_GATHERER_GRASS_4, HOUSE_FIELD_1, HOUSE_FIELD_2, HOUSE_FIELD_3,
				HOUSE_FIELD_4, LOW);
	}

	/**
	 * An out-of-range offset is ignored here, while setBits and clearBits throw. A modulo of 0
	 * throws ArithmeticException, and negative values stay negative.
	 */
	private void modBits(int offset, int[] bits, int modulo) {
		if (bits.length > offset) {
			bits[offset] %= modulo;
		}
	}

	private static void addGathererForestProductions(ProductionType type, Produce condition, Biome biome) {
		addStandardProductions(type, condition, biome, HOUSE_GATHERER_FOREST_1, HOUSE_GATHERER_FOREST_2,
				HOUSE_GATHERER_FOREST_3, HOUSE_GATHERER_FOREST_4, HOUSE_ORCHARD_1, HOUSE_ORCHARD_2, HOUSE_ORCHARD_3,
				HOUSE_ORCHARD_4, HIGH);
	}

	/**
	 * Types with a null bigType are handled for every biome; types bound to another biome are
	 * skipped.
	 */
	public static void disposeBiomeTextures(Biome biome) {
		for (Biome2 t : values()) {
			if (t.bigType != null && t.bigType != biome) {
				continue;
			}
			
			for (VillageData data : t.tileDrawSteps) {
				if (data.builders != null) {
					for (int i = 0; i < t.textures.length; i++) {
						data.builders[i].prepareFiles();
					}
				}
			
				// Shared water builders are skipped here and prepared once per slot below, not
				// once per frame and tile type.
				if (!data.sharedBuilders && data.biomeBuilders != null && data.biomeBuilders.containsKey(biome)) {
					// Reads keys 0 to size-1, so slot keys must be contiguous from 0, as the
					// create*DrawStep methods build them.
					for (int i = 0; i < data.biomeBuilders.get(biome).size(); i++) {
						AtlasBuilder[] bs = data.biomeBuilders.get(biome).get(i);
						for (AtlasBuilder b : bs) {
							b.prepareFiles();
						}
					}
				}
			}
		}
		
		// Needs water atlases for this biome, which exist only after buildAllDrawSteps ran with at
		// least one water draw step. Otherwise get(biome) is null and this throws.
		for (int i = 0; i < 3; i++) {
			biomeWaterBuilder.get(biome).get(i).prepareFiles();
		}
	}

	/**
	 * Unconditional ladder: count + 1 .. count + 4 gives counts 2 to 5 at 0.4 to 1.0. The other
	 * workshop helpers follow the same steps.
	 */
	private static void addJewelryProductions(ProductionType type) {
		int count = 1;
		
		JEWELRY_WORKSHOP_1.addProduction(new ProductionType2(type, count + 1), 0.4f);
		JEWELRY_WORKSHOP_2.addProduction(new ProductionType2(type, count + 2), 0.6f);
		JEWELRY_WORKSHOP_3.addProduction(new ProductionType2(type, count + 3), 0.8f);
		JEWELRY_WORKSHOP_4.addProduction(new ProductionType2(type, count + 4), 1.0f);
	}

	private static void addWoodcutterProductions(ProductionType type, Produce condition, Biome biome) {
		addFourTypeProductions(type, condition, biome, HOUSE_WOODCUTTER_1, HOUSE_WOODCUTTER_2, HOUSE_WOODCUTTER_3,
				HOUSE_WOODCUTTER_4, HIGH);
	}

	public static void resetAll() {
		for (Biome2 t : values()) {
			t.disposeDrawSteps();
		}
	}

	private static void addClothingProductions(ProductionType type) {
		int count = 1;
		
		CLOTHING_WORKSHOP_1.addProduction(new ProductionType2(type, count + 1), 0.4f);
		CLOTHING_WORKSHOP_2.addProduction(new ProductionType2(type, count + 2), 0.6f);
		CLOTHING_WORKSHOP_3.addProduction(new ProductionType2(type, count + 3), 0.8f);
		CLOTHING_WORKSHOP_4.addProduction(new ProductionType2(type, count + 4), 1.0f);
	}

	private static void addHunterProductions(ProductionType type, Produce condition, Biome biome) {
		addStandardProductions(type, condition, biome, HOUSE_HUNTER_1, HOUSE_HUNTER_2, HOUSE_HUNTER_3, HOUSE_HUNTER_4,
				HOUSE_PEN_1, HOUSE_PEN_2, HOUSE_PEN_3, HOUSE_PEN_4, HIGH);
	}

	private static void addFruitProductions(ProductionType type) {
		int count = 1;
		
		FRUIT_AND_VEGETABLE_WORKSHOP_1.addProduction(new ProductionType2(type, count + 1), 0.4f);
		FRUIT_AND_VEGETABLE_WORKSHOP_2.addProduction(new ProductionType2(type, count + 2), 0.6f);
		FRUIT_AND_VEGETABLE_WORKSHOP_3.addProduction(new ProductionType2(type, count + 3), 0.8f);
		FRUIT_AND_VEGETABLE_WORKSHOP_4.addProduction(new ProductionType2(type, count + 4), 1.0f);
	}

	/**
	 * Base-level fishery output reaches both WATER and SEA tiles. addFishermanProductions reaches
	 * WATER only.
	 */
	private static void addFisheryProductions(ProductionType type, Produce condition, Biome biome) {
		addStandardProductions(type, condition, biome, HOUSE_FISHERMAN_1, HOUSE_FISHERMAN_2, HOUSE_FISHERMAN_3,
				HOUSE_FISHERMAN_4, HOUSE_FISHERY_1, HOUSE_FISHERY_2, HOUSE_FISHERY_3, HOUSE_FISHERY_4, WATER, SEA);
	}

	private static void addMeatProductions(ProductionType type) {
		int count = 1;
		
		MEAT_WORKSHOP_1.addProduction(new ProductionType2(type, count + 1), 0.4f);
		MEAT_WORKSHOP_2.addProduction(new ProductionType2(type, count + 2), 0.6f);
		MEAT_WORKSHOP_3.addProduction(new ProductionType2(type, count + 3), 0.8f);
		MEAT_WORKSHOP_4.addProduction(new ProductionType2(type, count + 4), 1.0f);
	}

	private static void addFishermanProductions(ProductionType type, Produce condition, Biome biome) {
		addStandardProductions(type, condition, biome, HOUSE_FISHERMAN_1, HOUSE_FISHERMAN_2, HOUSE_FISHERMAN_3,
				HOUSE_FISHERMAN_4, HOUSE_FISHERY_1, HOUSE_FISHERY_2, HOUSE_FISHERY_3, HOUSE_FISHERY_4, WATER);
	}

	private static void addFishProductions(ProductionType type) {
		int count = 1;
		
		FISH_WORKSHOP_1.addProduction(new ProductionType2(type, count + 1), 0.4f);
		FISH_WORKSHOP_2.addProduction(new ProductionType2(type, count + 2), 0.6f);
		FISH_WORKSHOP_3.addProduction(new ProductionType2(type, count + 3), 0.8f);
		FISH_WORKSHOP_4.addProduction(new ProductionType2(type, count + 4), 1.0f);
	}

	private static void addMineProductions(ProductionType type, Produce condition, Biome biome) {
		addStandardProductions(type, condition, biome, HOUSE_QUARY_1, HOUSE_QUARY_2, HOUSE_QUARY_3, HOUSE_QUARY_4,
				HOUSE_MINE_1, HOUSE_MINE_2, HOUSE_MINE_3, HOUSE_MINE_4, STONES);
	}

	/**
	 * Picks the atlas base path from the enum name. The overrides run in order, so a later match
	 * wins, e.g. TRO_LOW becomes "sprites/local/tiles/LOW". The branch order below also matters:
	 * sea and water are tested before the house types. Fisherman and fishery houses draw the water
	 * step first and their own texture on top.
	 */
	private void buildDrawSteps() {
		disposeDrawSteps();
		
		tileDrawSteps.clear();
		
		String n = "sprites/local/tiles/" + name();
		
		if (name().contains("_STONES")) {
			n = "sprites/local/tiles/STONES";
		}
		
		if (name().contains("_LOW")) {
			n = "sprites/local/tiles/LOW";
		}
		
		if (name().contains("SNO_HIGH") || name().contains("DES_HIGH")) {
			n = "sprites/local/tiles/DEAD_HIGH";
		}
		
		if (name().contains("_SEA") || name().contains("_WATER")) {
			tileDrawSteps.add(createWaterDrawStep());
		} else if (name().contains("HOUSE_FISHERMAN_") || name().contains("HOUSE_FISHERY_")) {
			tileDrawSteps.add(createWaterDrawStep());
			tileDrawSteps.add(createTextureDrawStep(n, true));
		} else if (name().contains("_FIELD_")) {
			// The base name gets "_1" before the texture index, so HOUSE_FIELD_3 loads
			// "HOUSE_FIELD_3_1_0".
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

	private static void addDairyProductions(ProductionType type) {
		int count = 1;
		
		DAIRY_WORKSHOP_1.addProduction(new ProductionType2(type, count + 1), 0.4f);
		DAIRY_WORKSHOP_2.addProduction(new ProductionType2(type, count + 2), 0.6f);
		DAIRY_WORKSHOP_3.addProduction(new ProductionType2(type, count + 3), 0.8f);
		DAIRY_WORKSHOP_4.addProduction(new ProductionType2(type, count + 4), 1.0f);
	}

	/**
	 * Every water, sea and fisherman type gets the same atlases here. There is one AtlasBuilder
	 * per biome and slot, created once in the static biomeWaterBuilder and reused. All 128 frame
	 * entries point at that one builder.
	 */
	private VillageData createWaterDrawStep() {
		VillageData data = new VillageData();
		data.water = true;
		data.sharedBuilders = true;
		data.biomeDependent = true;
		data.animated = true;
		data.frameCount = 128;
		for (Biome b : Biome.values()) {
			for (int s = 0; s < 3; s++) {
				AtlasBuilder[] aArray = new AtlasBuilder[data.frameCount];
				Animation[] anims = new Animation[data.frameCount];
				
				Map<Integer, AtlasBuilder[]> tmp = data.biomeBuilders.get(b);
				if (tmp == null) {
					tmp = new HashMap<>(1);
					data.biomeBuilders.put(b, tmp);
				}

				Map<Integer, Animation[]> tmp2 = data.biomeAnimations.get(b);
				if (tmp2 == null) {
					tmp2 = new HashMap<>(1);
					data.biomeAnimations.put(b, tmp2);
				}
				
				tmp.put(s, aArray);
				tmp2.put(s, anims);
				
				Map<Integer, AtlasBuilder> tmpNatureMap = biomeWaterBuilder.get(b);
				if (tmpNatureMap == null) {
					tmpNatureMap = new HashMap<>(1);
					biomeWaterBuilder.put(b, tmpNatureMap);
				}
				
				AtlasBuilder tmpMap = tmpNatureMap.get(s);
				if (tmpMap == null) {
					String n = "sprites/local/tiles/WATER";
					// Slots 0 and 1 use the WATER base name; only slot 2 uses SEA.
					if (s == 2) {
						n = "sprites/local/tiles/SEA";
					}
					
					tmpMap = new AtlasBuilder(320, 320, 0.5f, 512.0f);
					tmpMap.setPadding(1);
					tmpMap.addAttribute2("skewed", "true").setPageCount(4).setFilters(Linear, Linear).setBaseName(
			    			n + "_" + b.name() + "_" + 0).enableTrim();
					
					tmpNatureMap.put(s, tmpMap);
				}
				
				for (int i = 0; i < aArray.length; i++) {
					aArray[i] = tmpMap;
				}
			}
		}
		
		return data;
	}

	private static void addGrainProductions(ProductionType type) {
		int count = 1;
		
		GRAIN_WORKSHOP_1.addProduction(new ProductionType2(type, count + 1), 0.4f);
		GRAIN_WORKSHOP_2.addProduction(new ProductionType2(type, count + 2), 0.6f);
		GRAIN_WORKSHOP_3.addProduction(new ProductionType2(type, count + 3), 0.8f);
		GRAIN_WORKSHOP_4.addProduction(new ProductionType2(type, count + 4), 1.0f);
	}

	/**
	 * Returns a new list on each call, so callers may change it freely.
	 */
	private static List<Biome2> listSnowLowTypes() {
		List<Biome2> list = new ArrayList<>();

		list.add(SNO_LOW);
		
		return list;
	}

	private static void addHerbProductions(ProductionType type) {
		int count = 1;
		
		HERBS_AND_SPICES_WORKSHOP_1.addProduction(new ProductionType2(type, count + 1), 0.4f);
		HERBS_AND_SPICES_WORKSHOP_2.addProduction(new ProductionType2(type, count + 2), 0.6f);
		HERBS_AND_SPICES_WORKSHOP_3.addProduction(new ProductionType2(type, count + 3), 0.8f);
		HERBS_AND_SPICES_WORKSHOP_4.addProduction(new ProductionType2(type, count + 4), 1.0f);
	}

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

	private static void addFunProductions(ProductionType type) {
		int count = 1;
		
		FUN_WORKSHOP_1.addProduction(new ProductionType2(type, count + 1), 0.4f);
		FUN_WORKSHOP_2.addProduction(new ProductionType2(type, count + 2), 0.6f);
		FUN_WORKSHOP_3.addProduction(new ProductionType2(type, count + 3), 0.8f);
		FUN_WORKSHOP_4.addProduction(new ProductionType2(type, count + 4), 1.0f);
	}

}
