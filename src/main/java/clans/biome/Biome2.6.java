package clans.biome;

import app.animation.Animation;
import app.atlas.AtlasBuilder;
import clans.ClansGame;
import clans.RandomUtil;
import clans.data.UiString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum Biome2 {
	;

	public int keepVariants;
	public final int developmentLevel;

	private boolean sea;
	private boolean water;

	private final List<Produce> additionalTypes = new ArrayList<>();
	private final List<ProductionType2> productionTypes = new ArrayList<>();
	private final Map<Produce, List<ProductionType2>> conditionalProductionTypes = new HashMap<>();
	private final Map<Biome, List<ProductionType2>> biomeProductionTypes = new HashMap<>();
	private final Map<ProductionType2, Float> efficiency = new HashMap<>(1);
	private final List<Requirements> upgrades = new ArrayList<>();
	private List<VillageData> tileDrawSteps = new ArrayList<>();
	private final UiString localizationEnum;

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

	private void disposeDrawSteps() {
		for (VillageData vo : tileDrawSteps) {

			if (!vo.climateDependent) {

				// The bound comes from tileTextures, so tiles must be at least as long.
				for (int i = 0; i < vo.tileTextures.length; i++) {

					if (vo.tiles[i] != null) {
						vo.tiles[i].dispose();
						// Nulling the slot is what makes getSprite build this tile again.
						vo.tiles[i] = null;
					}

					if (vo.tileTextures[i] != null) {
						vo.tileTextures[i].dispose();
					}
				}
			} else {

				// The keys come from the builder map, so tilesByClimate must hold the same biome
				// and variant keys with arrays at least as long.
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

	public int getVariantCount(int vIndex, Biome b, Integer v) {
		VillageData villageData = tileDrawSteps.get(vIndex);

		if (!villageData.climateDependent) {
			// no climates
			return villageData.tileTextures.length;
		} else {
			return villageData.textureBuildersByClimate.get(b).get(v).length;
		}
	}

	public Animation getSprite(int vIndex, int[] variants, Biome b, Integer v) {

		VillageData villageData = tileDrawSteps.get(vIndex);
		int variant = variants[vIndex];

		if (!villageData.climateDependent) {

			// A variant beyond the tile array yields null instead of throwing. The climate branch
			// has no such check.
			if (villageData.tiles.length <= variant) {
				return null;
			}

			// Tiles are built on first request and cached. If a subsampled build returns null, the
			// slot stays null and the build is retried on the next call.
			if (villageData.tiles[variant] == null) {

				if (!villageData.subsampled) {
					villageData.tiles[variant] = villageData.tileTextures[variant].build();
				} else {

					Animation a = villageData.tileTextures[variant].build();

					if (a != null) {
						villageData.tiles[variant] = a.subsample(variant, villageData.count);
					}
				}
			}

			return villageData.tiles[variant];

		} else {

			// Both climate maps need entries for b and v, or this throws.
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
	 * The need is checked before the resource. The break adds a landscape at most once per
	 * production type, so a landscape listed under several types is picked more often. Returns
	 * null when nothing matches.
	 */
	public Landscape2 findProduction(Need need, Resource r, Produce p, Biome c) {

		List<Landscape2> ls = new ArrayList<>();

		for (ProductionType2 pt : getProductions(p, c)) {

			Landscape2 l = pt.landscape;

			for (Resource r2 : l.getResources(pt.probability)) {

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

		return ls.get(RandomUtil.nextInt(ls.size()));
	}

	public Requirements getUpgrade(Biome2 c) {

		for (Requirements r : upgrades) {

			if (r.getOwner() == c) {
				return r;
			}
		}

		return null;
	}

	/**
	 * Null when no production type matches or it has no efficiency entry.
	 */
	public Float getEfficiency(Landscape2 l) {

		ProductionType2 pt = findProductionType(l);
		return efficiency.get(pt);
	}

	/**
	 * Returns a new list, so callers can change it without touching the map.
	 */
	public List<ProductionType2> getConditionalProductions(Produce p) {

		List<ProductionType2> res = new ArrayList<>();

		List<ProductionType2> a = conditionalProductionTypes.get(p);

		if (a != null) {
			res.addAll(a);
		}

		return res;
	}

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
	 * Upgrades whose owner has no village type apply to every type.
	 */
	public List<Requirements> getUpgradesFor(VillageType type) {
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

	public void applyVariants(int[] variants, Biome b, int v) {

		int i = 0;

		for (VillageData vd : tileDrawSteps) {

			int size = getVariantCount(i, b, v);

			// fishing houses keep their variants below keepVariants
			if (i >= keepVariants || this != Biome2.HOUSE_FISHERMAN_1 && this != Biome2.HOUSE_FISHERMAN_2
					&& this != Biome2.HOUSE_FISHERMAN_3 && this != Biome2.HOUSE_FISHERMAN_4
					&& this != Biome2.HOUSE_FISHERY_1 && this != Biome2.HOUSE_FISHERY_2 && this != Biome2.HOUSE_FISHERY_3
					&& this != Biome2.HOUSE_FISHERY_4) {
				modBits(i, variants, size);
			}

			i++;
		}

		// Runs after the per-step loop, so this is the last change to variants for fishing houses.
		// Matching is by name substring, so any constant whose name contains the prefix qualifies.
		if (name().contains("HOUSE_FISHERMAN_")) {
			clearBits(0, variants, 64);
			return;
		}

		if (name().contains("HOUSE_FISHERY_")) {
			setBits(0, variants, 64);
			return;
		}
	}

	public boolean hasProduction(Landscape2 l, Produce p, Biome c) {

		List<ProductionType2> productions = getProductions(p, c);

		for (ProductionType2 factory : productions) {

			if (factory.landscape == l) {
				return true;
			}
		}

		return false;
	}

	public Produce getRandomAdditionalType() {
		if (additionalTypes.isEmpty()) {
			return null;
		}
		return additionalTypes.get(RandomUtil.nextInt(additionalTypes.size()));
	}

	/**
	 * The first match wins, searching general types, then conditional, then biome ones. HashMap
	 * iteration leaves the order within the last two unspecified.
	 */
	public ProductionType2 findProductionType(Landscape2 l) {

		for (ProductionType2 factory : productionTypes) {

			if (factory.landscape == l) {
				return factory;
			}
		}

		for (List<ProductionType2> a : conditionalProductionTypes.values()) {

			for (ProductionType2 factory : a) {
				if (factory.landscape == l) {
					return factory;
				}
			}
		}

		for (List<ProductionType2> a : biomeProductionTypes.values()) {

			for (ProductionType2 factory : a) {
				if (factory.landscape == l) {
					return factory;
				}
			}
		}

		return null;
	}

	/**
	 * Uses draw step 0, variant 0 and climate variant key 0.
	 */
	public Animation getBaseSprite(Biome c) {
		return getSprite(0, new int[] {0}, c, 0);
	}

	public Integer getProductionAmount(Landscape2 l) {
		ProductionType2 pt = findProductionType(l);

		if (pt != null) {
			return pt.probability;
		} else {
			return null;
		}
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List<Produce> getAdditionalTypes() {
		return additionalTypes;
	}

	public int getDrawStepCount() {
		return tileDrawSteps.size();
	}

	public boolean isWaterBased() {
		return sea || water;
	}

	public String getLocalizedName() {
		return localizationEnum.getText();
	}

	@Deprecated
	public Animation getAnimationSimple() {
		return getSprite(0, new int[] {0}, ClansGame.getInstance().mediumMap.getCurrentTile().getBiome(), 1);
	}

	/**
	 * Level 1 or below gets no marker, and levels 2 to 4 add one to three pluses. Above 4 it
	 * returns null.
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
}
