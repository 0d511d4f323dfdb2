/*
 * Enumerates quest kinds and draws random rewards for a quest from a biome. Each constant carries
 * tile kind codes, a skill and seed, special and continuous flags. The static helpers filter
 * constants by those flags for random selection. The pick methods return an empty list for types
 * they do not serve, so callers can call all three for any type and combine the results.
 */
package clans.quest;

import clans.RandomUtil;
import clans.biome.Biome;
import clans.biome.ItemQuality;
import clans.biome.Produce;
import clans.biome.ProductionType2;
import clans.biome.Landscape2;
import clans.biome.Resource;
import clans.biome.Skill;
import clans.biome.Biome2;
import clans.biome.Upgrade;
import clans.data.UiString;
import clans.util.common.NumberFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public enum QuestType {
	FARM(new int[] { 0 }, Skill.GATHERING_LOW, false, false, false), 
	ORCHARD(new int[] { 1 }, Skill.GATHERING_HIGH, false, false, false), 
	HUNT(new int[] { 1 }, Skill.HUNTING, false, false, false), 
	MINE(new int[] { 2 }, Skill.MINING, false, false, false), 
	FISH(new int[] { 3, 4 }, Skill.FISHING, false, false, false), 
	SEED_FARM(new int[] { 0 }, Skill.GATHERING_LOW, true, false, true),
	SEED_ORCHARD(new int[] { 1 }, Skill.GATHERING_HIGH, true, false, true), 
	SEED_HUNT(new int[] { 1 }, Skill.HUNTING, true,  false, true), 
	SEED_MINE(new int[] { 2 }, Skill.MINING, true,  false, true), 
	SEED_FISH(new int[] { 3, 4 }, Skill.FISHING, true,  false, true), 
	
	/**
	 * Special types have no tile kinds and a null skill, so pickSeedTiles and pickResources return
	 * before reading kinds for them.
	 */
	ARTIFACT(new int[] { }, null, false, true, true), 
	ITEM(new int[] { }, null, false, true, true), 
	MONEY(new int[] { }, null, false, true, true);

	/**
	 * Regular means neither special nor seed, which leaves FARM, ORCHARD, HUNT, MINE and FISH.
	 */
	public static List<QuestType> getRegularTypes() {
		List<QuestType> list = new ArrayList<QuestType>();
		for (QuestType type : QuestType.values()) {
			if (!type.special && !type.seed) {
				list.add(type);
			}
		}
		return list;
	}

	public static List<QuestType> getSeedTypes() {
		List<QuestType> list = new ArrayList<QuestType>();
		for (QuestType type : QuestType.values()) {
			if (type.seed) {
				list.add(type);
			}
		}
		return list;
	}

	/**
	 * The list index comes from RandomUtil.nextInt(size), so each regular type is drawn from the
	 * list rebuilt on every call.
	 */
	public static QuestType pickRandomRegular() {
		List<QuestType> types = QuestType.getRegularTypes();
		return types.get(RandomUtil.nextInt(types.size()));
	}

	public static QuestType pickRandomSeed() {
		List<QuestType> types = QuestType.getSeedTypes();
		return types.get(RandomUtil.nextInt(types.size()));
	}

	/**
	 * Codes map to biome tiles in the pick methods: 0 low, 1 high, 2 stone, 3 water, 4 sea; FISH
	 * types read both water and sea tiles.
	 */
	public final int[] kinds;
	public final Skill experience;
	public final boolean seed;
	public final boolean special;
	public final boolean continuous;

	/**
	 * ITEM reads quest.upgrades.get(0), so an item quest needs at least one upgrade. Regular types
	 * append a fixed 15 * 1000 = 15000 passed through formatDuration.
	 */
	public String describe(Army quest) {
		StringBuilder builder = new StringBuilder();
		if (this == QuestType.ARTIFACT) {
			builder.append(UiString.QUEST_TYPE_ARTIFACT.getText());
		} else if (this == QuestType.ITEM) {
			builder.append(UiString.QUEST_TYPE_ITEM.getText()).append(" ").append(quest.upgrades.get(0).getDescription());
		} else if (this == QuestType.MONEY) {
			builder.append(UiString.QUEST_TYPE_MONEY.getText());
		} else if (!seed) {
			builder.append(UiString.QUEST_TYPE_REGULAR.getText());
			builder.append(NumberFormatter.formatDuration(Math.round(15 * 1000)));
		} else {
			builder.append(UiString.QUEST_TYPE_SEED.getText());
		}
		return builder.toString();
	}

	/**
	 * For each mapped tile, keeps the additional produce types that provide at least one landscape
	 * whose skill matches this type's. A set merges produces shared by water and sea tiles. Then
	 * size picks are drawn with replacement, so one produce can appear more than once. Non-seed
	 * types and biomes with no match give an empty list.
	 */
	public List<Produce> pickSeedTiles(Biome biome, int size) {
		List<Produce> likeliest = new ArrayList<Produce>();
		
		if (!seed) {
			return likeliest;
		}
		
		Set<Produce> additionals = new HashSet<Produce>();
		
		for (int kind : kinds) {
			Biome2 tile = null;
			if (kind == 0) {
				tile = biome.lowTile;
			} else if (kind == 1) {
				tile = biome.highTile;
			} else if (kind == 2) {
				tile = biome.stoneTile;
			} else if (kind == 3) {
				tile = biome.waterTile;
			} else if (kind == 4) {
				tile = biome.seaTile;
			} 

			for (Produce additional : tile.getAdditionalTypes()) {
				boolean add = false;
				for (Landscape2 productionType : additional.getProvidedItems()) {
					if (productionType.experienceType == experience) {
						add = true;
						break;
					}
				}

				if (add) {
					additionals.add(additional);
				}
			}
		}

		List<Produce> matches = new ArrayList<Produce>();
		matches.addAll(additionals);
		if (matches.isEmpty()) {
			return likeliest;
		}

		for (int i = 0; i < size; i++) {
			likeliest.add(matches.get(RandomUtil.nextInt(matches.size())));
		}

		return likeliest;
	}

	/**
	 * Only ITEM yields items; each of the size picks is an independent weighted draw, so repeats
	 * are possible.
	 */
	public List<Upgrade> pickItems(Biome biome, int size) {
		if (this != ITEM) {
			return new ArrayList<Upgrade>();
		}

		List<Upgrade> items = new ArrayList<Upgrade>();
		for (int i = 0; i < size; i++) {
			items.add(Upgrade.pickWeightedRandom());
		}

		return items;
	}

	/**
	 * Equal resources share a hash code, so sorting by hash puts repeated picks next to each
	 * other; the order between different resources has no other meaning.
	 */
	private static final Comparator<Resource> resourceComparator = new Comparator<Resource>() {
		public int compareByHash(Resource o1, Resource o2) {
			return Integer.valueOf(o1.hashCode()).compareTo(o2.hashCode());
		}

		@Override
		public int compare(Resource o1, Resource o2) {
			return compareByHash(o1, o2);
		}
	};
	
	/**
	 * ARTIFACT draws size premium resources with replacement. Regular types gather the production
	 * types of every additional produce on each mapped tile. They keep those whose skill matches
	 * and collect their quality-1 resources from getProbabilityKeys(5). Then they draw size of
	 * those with replacement. ITEM, MONEY and seed types return empty lists.
	 */
	public List<Resource> pickResources(Biome biome, int size) {
		List<Resource> resources = new ArrayList<Resource>();
		
		if (this == ARTIFACT) {
			for (int i = 0; i < size; i++) {
				resources.add((Resource) Resource.premiumResources.get(RandomUtil.nextInt(Resource.premiumResources.size())));
			}
		} else if (this == ITEM) {
			return new ArrayList<Resource>();
		} else if (this == MONEY) {
			return new ArrayList<Resource>();
		} else if (seed) {
			return new ArrayList<Resource>();
		} else {
			Set<Landscape2> types = new HashSet<Landscape2>();
			for (int kind : kinds) {
				Biome2 tile = null;
				if (kind == 0) {
					tile = biome.lowTile;
				} else if (kind == 1) {
					tile = biome.highTile;
				} else if (kind == 2) {
					tile = biome.stoneTile;
				} else if (kind == 3) {
					tile = biome.waterTile;
				} else if (kind == 4) {
					tile = biome.seaTile;
				} 

				for (Produce additional : tile.getAdditionalTypes()) {
					for (ProductionType2 option : tile.getProductions(additional, biome)) {
						types.add(option.type);
					}
				}
			}
			
			Set<Resource> components = new HashSet<Resource>();
			for (Landscape2 type : types) {
				if (type.experienceType == experience) {
					for (Resource resource : type.getProbabilityKeys(5)) {
						if (resource.efficiency == ItemQuality.QUALITY_1) {
							components.add(resource);
						}
					}
				}
			}

			List<Resource> filteredComponents = new ArrayList<Resource>();
			filteredComponents.addAll(components);
			// Returning here skips the sort, which is harmless because the list is empty.
			if (filteredComponents.isEmpty()) {
				return resources;
			}

			for (int i = 0; i < size; i++) {
				resources.add(filteredComponents.get(RandomUtil.nextInt(filteredComponents.size())));
			}
		}

		// Only the ARTIFACT and regular branches reach this sort.
		Collections.sort(resources, resourceComparator);

		return resources;
	}

	private QuestType(int[] kinds, Skill experience, boolean seed, boolean special, boolean continuous) {
		this.kinds = kinds;
		this.experience = experience;
		this.seed = seed;
		this.special = special;
		this.continuous = continuous;
	}
}
