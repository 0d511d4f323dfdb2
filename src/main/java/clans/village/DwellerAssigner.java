/*
 * Rehouses every villager and gives each working villager a tile and production type, and may
 * queue one building change along the way. assignDwellers first empties and refills houses through
 * assignResidentsToHouses. It then builds a SkillRequirement for every candidate tile, and
 * planPlacements picks placements greedily by scoring how each Plan shifts a per-need Balance
 * against current stock. Before matching, placeExtension can rewrite that placement list while
 * queueing an upgrade, a new house or a randomly chosen expansion. Finally villagers already tied
 * to a placement keep it, and the rest take the remaining placements in order, so villager, tile
 * and store state on the VillageStage are changed in place.
 */
package clans.village;

import clans.RandomUtil;
import clans.biome.Biome2;
import clans.biome.ItemQuality;
import clans.biome.Need;
import clans.biome.Produce;
import clans.biome.Landscape2;
import clans.biome.ProductionType2;
import clans.biome.Requirements;
import clans.biome.Resource;
import clans.biome.ResourceType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds no state; every method of this class is static and works only on the VillageStage and
 * lists passed to it.
 */
public class DwellerAssigner {

	/**
	 * Runs the whole pass: housing, skill tables, planning, at most one placeExtension call, then
	 * job matching. When dwellers are hidden, auto-build is off and no tile awaits an upgrade, it
	 * returns before anything is changed. When nobody is at work, it returns right after
	 * rehousing.
	 */
	public static void assignDwellers(VillageStage village) {

		Tile2 freeTile = null;
		
		// Takes the first tile that has a chosen upgrade and nothing pending. When one exists it
		// is handled instead of the auto-build search further down.
		for (Tile2 tile : village.getVillage().tiles) {
			if (tile.upgradeType!=null && tile.pendingKind==null) {
				freeTile = tile;
				break;
			}
		}
		
		if (!village.showDwellers && !village.autoBuildEnabled && freeTile==null) {
			return;
		}
		
		List<Villager> atWork = new ArrayList();
		List<Villager> freeVillagers = new ArrayList();
		List<Villager> allVillagers = new ArrayList();
		// allVillagers holds both groups and is used for housing and the wellness average. atWork
		// is the list that receives placements, and freeVillagers fixes tiles that the planner
		// must leave alone.
		for (Villager villager : village.getVillagerManager().getVillagers()) {
			allVillagers.add(villager);
			if (villager.atWork) {
				atWork.add(villager);
			}
			else {
				freeVillagers.add(villager);
			}
		}
		
		// Housing runs before the wellness average so that getHome already reflects the new homes.
		assignResidentsToHouses(village, allVillagers);
		
		if (atWork.isEmpty()) {
			return;
		}
		
		// The final loop hands placements out by index, so shuffling keeps list order from
		// deciding which working villager gets which leftover placement.
		Collections.shuffle(atWork);

		// Homeless villagers count 0.2 and housed ones count their house efficiency. For example,
		// two villagers in houses of efficiency 1.0 and one homeless give (1 + 1 + 0.2) / 3 ≈
		// 0.733. The division cannot be by zero because atWork, a subset of allVillagers, is
		// non-empty here.
		float avWellness = 0;
		for (Villager villager : allVillagers) {
			avWellness += villager.getHome()==null? 0.2f : villager.getHome().getTileKind().houseEfficiency;
		}
		avWellness /= allVillagers.size();
		
		// Sort tiles in order of preference for the algorithm
		// (may effect order tiles are taken or order extensions are added)
		
		// Give preference to those that are closer to the center.
		final Map<Tile2,Integer> distances = new HashMap();
		// Candidates are unoccupied tiles plus tiles whose dweller is a working villager. Tiles
		// held by a villager who is not at work are left out of planning and expansion.
		List<Tile2> tiles = new ArrayList();
		for (Tile2 tile : village.getVillage().tiles) {
			if (tile.getDweller()==null || atWork.contains(tile.getDweller().settler)) {
				tiles.add(tile);
			}
		}
		for (Tile2 tile : tiles) {
			// Manhattan distance from grid cell (7, 7); a tile at (9, 4) gets 2 + 3 = 5. Smaller
			// values sort first.
			int distance = Math.abs(tile.getGridX() - 7) + Math.abs(tile.getGridY() - 7);
			distances.put(tile, distance);
		}
		
		// Every tile being sorted has an entry in distances, so the lookup never unboxes null.
		class DistanceComparison implements Comparator {

			public int compareDistance(Tile2 a, Tile2 b) {
				return distances.get(a).compareTo(distances.get(b));
			}

			@Override
			public int compare(Object arg0, Object arg1) {
				return compareDistance((Tile2)arg0, (Tile2)arg1);
			}
			
		}
		
		Collections.sort(tiles, new DistanceComparison());
		Map<Tile2,Map<ProductionType2,SkillRequirement>> skillsByTile = new HashMap();
		// Builds, for each candidate tile, one SkillRequirement per production it offers. The
		// entry carries the production's normalized probabilities, its ingredient counts, a weight
		// and a primary flag.
		for (Tile2 tile : tiles) {
			Produce produce = tile.getResource();
			Biome2 kind = tile.getTileKind();
			Map<ProductionType2,SkillRequirement> tileSkills = new HashMap();
			skillsByTile.put(tile, tileSkills);
			List<ProductionType2> condSkills = kind.getConditionalProductions(produce);
			for (ProductionType2 skill : kind.getProductions(produce, village.getVillage().getBiome())) {
				float multiple = 1;
				boolean primary;
				// Conditional productions are primary, with weight 0.5, or weight 1 on
				// reversedCultivation kinds. Other productions are not primary and get weight 0,
				// except PRAYER, which gets weight 1.
				if (condSkills.contains(skill)) {
					if (!kind.reversedCultivation) {
						multiple = 0.5f;
						primary = true;
					}
					else {
						primary = true;
					}
				}
				else {
					if (skill.type!=Landscape2.PRAYER) {
						multiple = 0;
						primary = false;
					}
					else {
						primary = false;
						multiple = 1;
					}
				}
				tileSkills.put(skill, new SkillRequirement(skill.type.getNormalizedProbabilities(skill.level), skill.type.getIngredients(), multiple, primary));
			}
		}
		
		// Yields at most atWork.size() placements, fewer when the planner runs out of valid
		// options.
		Solution solution = planPlacements(skillsByTile, atWork.size(), village, freeVillagers, avWellness);
		List<Placement> placements = new ArrayList();
		placements.addAll(solution.placements);
		// The source is a HashSet; shuffling also means that placeExtension removing the last
		// element drops a random placement.
		Collections.shuffle(placements);
		
		// Each branch below calls placeExtension at most once, so a single pass queues at most one
		// change.
		if (village.autoBuildEnabled || freeTile!=null) {
			if (freeTile!=null) {
				
				// Queues the first rule for the upgrade tile that has building costs and whose
				// costs the tile already meets.
				for (Requirements rule : freeTile.getTileKind().findWaterType(village.biome)) {
					if (rule.hasBuildingCosts() && rule.meetsBuildingCosts(freeTile)) {
						Expansion expansion = new Expansion(freeTile, rule);
						placeExtension(village, tiles, placements, expansion.extension, expansion.building);
						break;
					}
				}
			}
			else {
				boolean foundSpot = false;
				// The house search runs only while the resource store is not full.
				if (!village.resourceStore.isFull()) {
					// Try fill empty houses
					Set<Villager> villsWithoutHouses = new HashSet();
					for (Villager vill : village.getVillagerManager().getVillagers()) {
						if (vill.getHome()==null) {
							villsWithoutHouses.add(vill);
						}
					}
					List<Tile2> possHouses = new ArrayList();
					final Map<Tile2,Requirements> houseRules = new HashMap();
					for (Tile2 tile : tiles) {
						// Looks for tiles that hold no dwellers, have nothing pending and have a
						// rule whose result houses people. The first such rule per tile is
						// remembered for queueing.
						if (tile.getTileKind().maxDwellers==0 && tile.pendingKind==null) {
							for (Requirements rule : tile.getTileKind().findWaterType(village.biome)) {
								if (rule.getOwner().maxDwellers>0) {
									possHouses.add(tile);
									houseRules.put(tile, rule);
									break;
								}
							}
						}
					}
					// Sums the distances to all homeless villagers, so a lower score is a better
					// spot. With nobody homeless every score is 0 and only the occupancy rule
					// orders the list.
					final Map<Tile2,Float> score = new HashMap();
					for (Tile2 tile : possHouses) {
						float houseScore = 0;
						for (Villager vill : villsWithoutHouses) {
							houseScore += distance(tile, vill);
						}
						score.put(tile, houseScore);
					}
					class HouseComparison implements Comparator {

						public int compareTiles(Tile2 a, Tile2 b) {
							// aEmpty and bEmpty are true when the tile has a dweller. Because
							// false sorts first, tiles without a dweller come before occupied
							// ones, and ties are broken by the lower distance score.
							Boolean aEmpty = a.getDweller()!=null;
							Boolean bEmpty = b.getDweller()!=null;
							
							Float pointA = score.get(a);
							Float pointB = score.get(b);
							if (aEmpty!=bEmpty) {
								return aEmpty.compareTo(bEmpty);
							}
							return pointA.compareTo(pointB);
						}

						@Override
						public int compare(Object o1, Object o2) {
							return compareTiles((Tile2)o1,(Tile2)o2);
						}
						
					}
					Collections.sort(possHouses, new HouseComparison());
					if (!possHouses.isEmpty()) {
						for (Tile2 tile : possHouses) {
							// Tiles carrying a resource are skipped, so the first resource-free
							// candidate becomes the house. foundSpot stays false if every
							// candidate has a resource.
							if (tile.getResource()!=null) {
								continue;
							}
							placeExtension(village, tiles, placements, houseRules.get(tile), tile);
							foundSpot = true;
							break;
						}
					}
				}
				if (!foundSpot) {
					// Find a random extension to add
					List<Expansion> possibleAdditions = new ArrayList();
					// Collects every house-producing rule for occupied houses that have nothing
					// pending, so duplicates from several rules all join the pool.
					for (Tile2 tile : tiles) {
						if (tile.getTileKind().maxDwellers>0 && tile.pendingKind==null && !tile.getOccupants().isEmpty()) {
							for (Requirements rule : tile.getTileKind().findWaterType(village.biome)) {
								if (rule.getOwner().maxDwellers>0) {	
									Expansion addition = new Expansion(tile, rule);
									possibleAdditions.add(addition);
								}
							}
						}
					}
					// For a free villager with a job, adds rules on the job tile whose result
					// still offers the villager's current talk-target production type.
					for (Villager villager : freeVillagers) {
						if (villager.atWork ||  villager.getJob()==null) {
							continue;
						}
						Tile2 resource = villager.getJob();
						Landscape2 newSkill = villager.getTalkTarget();
						for (Requirements rule : resource.getTileKind().findWaterType(village.biome)) {
							for (ProductionType2 skill : rule.getOwner().getProductions(resource.getResource(), village.getVillage().getBiome())) {
								if (skill.type==newSkill) {
									possibleAdditions.add(new Expansion(resource, rule));
									break;
								}
							}
						}
					}
					// Improving a settlement that has an assignment
					for (Placement placement : placements) {
						Tile2 resource = placement.building;
						for (Requirements rule : resource.getTileKind().findWaterType(village.biome)) {
							// Only the first qualifying rule per placement is added. It must have
							// no building costs and raise that placement's skill level. It must
							// pass the role checks and must not remove the village's last wood or
							// stone source.
							if (!rule.hasBuildingCosts() && improvesSkill(placement, resource, rule, village) &&  acceptsRole(resource, rule) && isRoleSatisfied(resource, rule) && hasMaterialAccess(village, resource, rule, Resource.WOOD) && hasMaterialAccess(village, resource, rule, Resource.STONE)) {
								possibleAdditions.add(new Expansion(resource, rule));
								break;
							}
						}
					}
					// Adding to a building that doesn't have an assignment
					for (Tile2 resource : tiles) {
						
						if (resource.getDweller()==null) {
							continue;
						}
						
						for (Placement placement : placements) {
							if (placement.building==resource) {
								break;
							}
							
							List<Requirements> additions = resource.getAvailableProducts(village);
							for (Requirements rule : additions) {
								if (!rule.hasBuildingCosts() && improvesSkill(placement, resource, rule, village) && acceptsRole(resource, rule) && isRoleSatisfied(resource, rule) && hasMaterialAccess(village, resource, rule, Resource.WOOD) && hasMaterialAccess(village, resource, rule, Resource.STONE)) {
									possibleAdditions.add(new Expansion(resource, rule));
								}
							}
						}
					}
					// Add new skills to a resource
					Set<Landscape2> currentSkillTypes = new HashSet();
					Set<ProductionType2> currentSkills = new HashSet();
					for (Tile2 resource : tiles) {
						for (ProductionType2 skill : resource.getTileKind().getProductions(resource.getResource(), village.getVillage().getBiome())) {
							currentSkillTypes.add(skill.type);
							currentSkills.add(skill);
						}
					}
					for (Tile2 resource : tiles) {
						
						if (resource.pendingKind!=null) {
							continue;
						}
						
						List<Requirements> additions = resource.getAvailableProducts(village);
						for (Requirements rule : additions) {
							// When the target kind names autoAddAdditional, that produce replaces
							// the tile's own for evaluating the rule's productions.
							Produce extraProduce = resource.getResource();
							if (rule.getOwner().autoAddAdditional!=null) {
								extraProduce = rule.getOwner().autoAddAdditional;
							}
							boolean valid = false;
							for (ProductionType2 skill : rule.getOwner().getProductions(extraProduce, village.getVillage().getBiome())) {
								// A known type counts only if isNewSkill finds it better than
								// every existing level and matchesRole holds. An unknown type
								// needs acceptsRole. Both paths also require no building costs,
								// kept wood and stone access, and enough ingredient stock.
								if (currentSkillTypes.contains(skill.type)) {
									if (isNewSkill(skill, currentSkills)) {
										if (!rule.hasBuildingCosts() && matchesRole(resource, rule) && hasMaterialAccess(village, resource, rule, Resource.WOOD) && hasMaterialAccess(village, resource, rule, Resource.STONE) && hasMaterials(village, skill)) {
											valid = true;
										}
									}
								}
								else {
									if (!rule.hasBuildingCosts() && acceptsRole(resource, rule) && hasMaterialAccess(village, resource, rule, Resource.WOOD) && hasMaterialAccess(village, resource, rule, Resource.STONE) && hasMaterials(village, skill)) {
										valid = true;
									}
								}
							}

							if (valid) {
								possibleAdditions.add(new Expansion(resource, rule));
							}
						}
					}
					if (!possibleAdditions.isEmpty()) {
						// Picks one pooled option uniformly at random; an option that was added
						// twice is twice as likely.
						Expansion buildingExpand = possibleAdditions.get(RandomUtil.nextInt(possibleAdditions.size()));
						placeExtension(village, tiles, placements, buildingExpand.extension, buildingExpand.building);
					}
				}
			}
		}
		
		// Assign settlers who are already assigned to work some place
		Set<Villager> settlersPlaced = new HashSet();
		Set<Placement> placementsPlaced = new HashSet();
		for (Villager vill : atWork) {
			for (Placement placement : placements) {
				if (placementsPlaced.contains(placement)) {
					continue;
				}
				if (placement.building.getDweller()!=null && placement.building.getDweller().settler==vill || vill.getJob()==placement.building) {
					settlersPlaced.add(vill);
					placementsPlaced.add(placement);
					if (vill.getTalkTarget()!=placement.skill.type) {
						vill.assignJob(placement.building, placement.skill.type, false);
					}
					break;
				}
			}
		}
		atWork.removeAll(settlersPlaced);
		placements.removeAll(placementsPlaced);
		Set<Tile2> placedBuildings = new HashSet();
		for (Placement placement : placements) {
			placedBuildings.add(placement.building);
		}
		
		// These two may not be identical
		if (placements.size()!=atWork.size()) {
			Thread.dumpStack();
		}
		// Move placements on occupied tiles to the first free tile with the same production type.
		int i = 0;
		// A placement on a tile that already has a dweller moves to the nearest free tile, in
		// distance order, that offers the same production type and is not already a remaining
		// placement target. If no such tile exists the placement keeps its tile.
		for (Placement post : placements) {
			if (post.building.getDweller()!=null) {
				Tile2 newPost = null;
				tileSearch:
				for (Tile2 tile : tiles) {
					if (placedBuildings.contains(tile)) {
						continue;
					}
					if (tile.getDweller()!=null) {
						continue;
					}
					for (ProductionType2 skill : tile.getTileKind().getProductions(tile.getResource(), village.getVillage().getBiome())) {
						if (skill.type==post.skill.type) {
							newPost = tile;
							break tileSearch;
						}
					}
				}
				if (newPost!=null) {
					post.building = newPost;
				}
			}
			
			// The i-th unmatched working villager takes the i-th remaining placement, in shuffled
			// order.
			atWork.get(i).assignJob(post.building, post.skill.type, false);
			i++;
		}
		
		for (Villager vill : atWork) {
			if (vill.getJob()!=null) {
				vill.getTalkTarget();
			}
		}
		
	}

	/**
	 * Clears every villager's home, then fills houses in order of their summed distance to all
	 * villagers, nearest first. Each slot goes to the closest remaining villager, so a house with
	 * maxDwellers 2 takes the nearest villager and then the next nearest. It stops once everyone
	 * is housed, and villagers left over when slots run out stay homeless.
	 */
	private static void assignResidentsToHouses(VillageStage village, List<Villager> awayFromHome) {
		for (Villager vill : awayFromHome) {
			// Removing each villager from the old occupant list and clearing the home makes the
			// refill start from empty houses.
			if (vill.getHome()!=null) {
				vill.getHome().getOccupants().remove(vill);
				vill.assignHome(null, village);
			}
		}
		
		List<Villager> toPlace = new ArrayList();
		toPlace.addAll(awayFromHome);
		
		List<Tile2> houses = new ArrayList();
		// Totals are computed once against everyone, before any villager is placed, and are not
		// updated as houses fill.
		final Map<Tile2,Float> totalDistance = new HashMap();
		houses.addAll(village.getVillage().getHousingTiles());
		for (Tile2 tile : houses) {
			float distance = 0;
			for (Villager vill : toPlace) {
				distance += distance(tile, vill);
			}
			totalDistance.put(tile, distance);
		}
		class DistanceComparison implements Comparator {

			public int compareTotals(Tile2 a, Tile2 b) {
				return totalDistance.get(a).compareTo(totalDistance.get(b));
			}

			@Override
			public int compare(Object arg0, Object arg1) {
				return compareTotals((Tile2)arg0, (Tile2)arg1);
			}
			
		}
		
		Collections.sort(houses, new DistanceComparison());
		
		for (Tile2 tile : houses) {
			for (int i=0;i<tile.getTileKind().maxDwellers;i++) {
				if (toPlace.isEmpty()) {
					// All villagers have a home
					return;
				}
				// Strict greater-than keeps the earlier villager in toPlace when two are equally
				// close.
				Float score = null;
				Villager vill2 = null;
				for (Villager vill : toPlace) {
					float distanceToHouse = distance(tile, vill);
					if (score==null || score>distanceToHouse) {
						score = distanceToHouse;
						vill2 = vill;
					}
				}
				vill2.assignHome(tile, village);
				tile.getOccupants().add(vill2);
				toPlace.remove(vill2);
			}
		}
	}
	
	/**
	 * Queues the rule when its requirements are met. Otherwise it picks a random resource the
	 * village lacks for the rule and reshapes the placements so that one worker produces it. When
	 * no cost is short it returns without changing anything.
	 */
	private static void placeExtension(VillageStage village, List<Tile2> tiles,
			List<Placement> placements, Requirements rule, Tile2 resource) {
		if (rule.meetsRequirements(resource, village)) {
			resource.queueProductionEffect(rule, village);
		}
		else {
			List<Resource> keys = new ArrayList();
			keys.addAll(rule.resourceCosts.keySet());
			Collections.shuffle(keys);
			Resource key = null;
			for (Resource res : keys) {
				// A resource is missing when the village total is below the rule's cost. Shuffling
				// the keys makes the choice among several missing resources random.
				if (village.getResources().getTotalCount(res)<rule.resourceCosts.get(res)) {
					key = res;
					break;
				}
			}
			if (key==null) {
				return;
			}
			Map<Placement, Float> scores2 = new HashMap();
			for (Tile2 tile : tiles) {
				if (tile.getDweller()!=null) {
					continue;
				}
				List<ProductionType2> prods = tile.getTileKind().getProductions(tile.getResource(), village.getVillage().getBiome());
				for (ProductionType2 skill : prods) {
					// Only productions that can yield the missing resource give a non-null share.
					// The score is share per production time: share 0.5 with time 10 gives 0.05.
					Float share = skill.type.getNormalizedProbabilities(skill.level).get(key);
					Float gatherTime = skill.type.getProductionTime(skill, tile.getTileKind());
					if (share!=null) {
						Placement placement = new Placement(tile, skill);
						scores2.put(placement, share/gatherTime);
					}
				}
			}
			Placement placement2;
			if (!scores2.isEmpty()) {
				List<Placement> posses = new ArrayList();
				posses.addAll(scores2.keySet());
				final Map<Placement, Float> scores3 = scores2;
				class PlacementScores implements Comparator {

					public int compareScores(Placement a, Placement b) {
						Float f1 = scores3.get(a);
						Float f2 = scores3.get(b);
						// Arguments are reversed so the list sorts in descending order and the
						// highest rate comes first.
						return f2.compareTo(f1);
					}

					@Override
					public int compare(Object arg0, Object arg1) {
						return compareScores((Placement)arg0, (Placement) arg1);
					}
					
				}
				
				Collections.sort(posses, new PlacementScores());
				// A free tile is used, so one placement is removed to keep the total count
				// unchanged; with the earlier shuffle this drops a random one.
				placement2 = posses.get(0);
				// Remove one of the placements
				placements.remove(placements.size()-1);
			}
			// Try replace an assigned position with a better one
			else {
				// Only occupied tiles that already carry a placement count here. The map links
				// each candidate to the placement it would replace.
				Map<Placement, Placement> replaces = new HashMap();
				for (Tile2 tile : tiles) {
					if (tile.getDweller()==null) {
						continue;
					}
					List<ProductionType2> prods = tile.getTileKind().getProductions(tile.getResource(), village.getVillage().getBiome());
					for (ProductionType2 skill : prods) {
						Float share = skill.type.getNormalizedProbabilities(skill.level).get(key);
						Float gatherTime = skill.type.getProductionTime(skill, tile.getTileKind());
						if (share!=null) {
							Placement replace = null;
							for (Placement placement : placements) {
								if (placement.building==tile) {
									replace = placement;
									break;
								}
							}
							
							if (replace!=null) {
								Placement placement = new Placement(tile, skill);
								scores2.put(placement, share/gatherTime);
								replaces.put(placement, replace);
							}
						}
					}
				}
				if (scores2.isEmpty()) {
					return;
				}
				List<Placement> posses = new ArrayList();
				posses.addAll(scores2.keySet());
				final Map<Placement, Float> scores3 = scores2;
				class PlacementScores implements Comparator {

					public int compareScores(Placement a, Placement b) {
						Float f1 = scores3.get(a);
						Float f2 = scores3.get(b);
						return f2.compareTo(f1);
					}

					@Override
					public int compare(Object arg0, Object arg1) {
						return compareScores((Placement)arg0, (Placement) arg1);
					}
					
				}
				
				Collections.sort(posses, new PlacementScores());
				placement2 = posses.get(0);
				// Remove the replaced placement
				placements.remove(replaces.get(placement2));
			}
			placements.add(placement2);
		}
	}

	/**
	 * Rejects a production already present, or one whose type already exists at an equal or higher
	 * level. With a current type at level 2, the same type at level 1 or 2 is rejected and at
	 * level 3 it is accepted.
	 */
	private static boolean isNewSkill(ProductionType2 skill, Set<ProductionType2> currentSkills) {
		if (currentSkills.contains(skill)) {
			return false;
		}
		// Check to see whether there's another entry with the same type that is more valuable.
		for (ProductionType2 skillType : currentSkills) {
			if (skillType.type==skill.type) {
				if (skillType.level>=skill.level) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * True when the rule's resulting kind offers the placement's production type at a strictly
	 * higher level on this tile's produce.
	 */
	protected static boolean improvesSkill(Placement placement, Tile2 resource, Requirements rule, VillageStage village) {
		boolean improved = false;
		List<ProductionType2> skills = rule.getOwner().getProductions(resource.getResource(), village.getVillage().getBiome());
		for (ProductionType2 skill : skills) {
			if (skill.type==placement.skill.type && skill.level>placement.skill.level) {
				improved = true;
			}
		}
		return improved;
	}

	/**
	 * For each ingredient group, sums only the stock of quality 0 and quality 1 resources and
	 * fails as soon as one group falls short. Productions without ingredients always pass.
	 */
	private static boolean hasMaterials(VillageStage village, ProductionType2 skill) {
		Map<ResourceType, Integer> costs = skill.type.getIngredients();
		if (costs.isEmpty()) {
			return true;
		}
		
		for (Map.Entry<ResourceType, Integer> cost : costs.entrySet()) {
			ResourceType key = cost.getKey();
			Integer value = cost.getValue();
			Integer stock = 0;
			for (Resource res : key.getResources()) {
				if (res.efficiency==ItemQuality.QUALITY_0 || res.efficiency==ItemQuality.QUALITY_1) {
					stock += village.getResources().getTotalCount(res);
				}
			}
			if (stock<value) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Fails only when the tile yields the resource now, its new kind would not, and no other tile
	 * in the village yields it. For example, replacing the only wood tile with a kind that gives
	 * no wood returns false.
	 */
	private static boolean hasMaterialAccess(VillageStage village, Tile2 resource,
			Requirements rule, Resource requiredResource) {
		boolean usesCurrently = usesMaterial(resource, village, resource.getTileKind(), requiredResource);
		boolean keepsAfterwards = usesMaterial(resource, village, rule.getOwner(), requiredResource);
		if (usesCurrently && !keepsAfterwards) {
			for (Tile2 tile : village.getVillage().tiles) {
				if (tile==resource) {
					continue;
				}
				boolean usesOther = usesMaterial(tile, village, tile.getTileKind(), requiredResource);
				if (usesOther) {
					return true;
				}
			}
			return false;
		}
		return true;
	}
	
	/**
	 * A tile without produce accepts any rule. Otherwise the rule's resulting kind must have
	 * conditional productions for that produce.
	 */
	protected static boolean acceptsRole(Tile2 resource, Requirements rule) {
		return resource.getResource()==null || !rule.getOwner().getConditionalProductions(resource.getResource()).isEmpty();
	}

	/**
	 * True when any production of the given kind on this tile's produce lists the resource among
	 * its probability keys at that production's level.
	 */
	private static boolean usesMaterial(Tile2 resource, VillageStage village,
			Biome2 kind, Resource requiredResource) {
		boolean usesRes = false;
		for (ProductionType2 skill : kind.getProductions(resource.getResource(), village.getVillage().getBiome())) {
			if (skill.type.getProbabilityKeys(skill.level).contains(requiredResource)) {
				usesRes = true;
			}
		}
		return usesRes;
	}

	/**
	 * Straight-line distance from the villager's door to the tile centre.
	 */
	private static float distance(Tile2 tile, Villager vill) {
		return (float) Math.sqrt(Math.pow(vill.getDoorX()-tile.getCenterX(),2) + Math.pow(vill.getDoorY()-tile.getCenterY(),2));
	}

	/**
	 * For each need, the soldier-manager average weight (0 when absent) is damped by amount /
	 * (bonus + amount) when a bonus exists. The amount is then scaled by (1 - 0.8 * weighting),
	 * square-rooted and given back its sign. The mean over all needs is squared, again keeping its
	 * sign. For example, amount 4, weight 1 and bonus 4 give ratio 0.5 and value 0.6 * 4 = 2.4,
	 * adding about 1.55; without a bonus the value is 0.2 * 4 = 0.8, adding about 0.89.
	 */
	private static float scoreBalance(Balance balance, Map<Need,Float> weights) {
		float score = 0;
		for (Map.Entry<Need, Float> entry : balance.amounts.entrySet()) {
			Float weight = weights.get(entry.getKey());
			if (weight==null) {
				weight = 0f;
			}
			float weighting = weight;
			float amount = entry.getValue();
			float bonusWeight = balance.weights.get(entry.getKey());
			if (bonusWeight>0) {
				float ratio = amount/(bonusWeight + amount);
				weighting *= ratio;
			}
			float value = Math.abs((1 - weighting*0.8f)*amount);
			score += Math.signum(amount)*Math.pow(value, 0.5);
		}
		score /= balance.amounts.size();
		return (float) (Math.signum(score)*Math.pow(Math.abs(score), 2));
	}

	/**
	 * Gives, for each resource type, the fraction of its stock that falls under each need. Three
	 * units for one need and one for another give 0.75 and 0.25.
	 */
	private static Map<ResourceType,Map<Need,Float>> computeResourceShares(VillageStage village) {
		Map<ResourceType,Map<Need,Float>> distributions = new HashMap();
		for (ResourceType type : ResourceType.values()) {
			Map<Need,Float> map = new HashMap();
			float total = 0;
			for (Resource res : type.getResources()) {
				int amount = village.getResources().getTotalCount(res);
				float weight = amount;
				Need key = res.getNeed();
				Float value = map.get(key);
				if (value==null) {
					value = 0f;
				}
				map.put(key, value + weight);
				total += weight;
			}
			for (Map.Entry<Need, Float> entry : map.entrySet()) {
				entry.setValue(entry.getValue()/total);
			}
			distributions.put(type, map);
		}
		return distributions;
	}

	/**
	 * Total stock per resource type, which the planner then draws down as it commits ingredient
	 * use.
	 */
	private static Map<ResourceType,Integer> countGroupStock(VillageStage village) {
		Map<ResourceType,Integer> stock = new HashMap();
		for (ResourceType type : ResourceType.values()) {
			int typeStock = 0;
			for (Resource res : type.getResources()) {
				int amount = village.getResources().getTotalCount(res);
				typeStock += amount;
			}
			
			stock.put(type, typeStock);
		}
		return stock;
	}
	
	/**
	 * Tiles that are the job of a free villager get no plans, so their production is never
	 * changed. For every other tile, each production becomes a Plan. Its per-need rates are the
	 * probability weight × consumptionTime × quality / adjusted production time, and its bonuses
	 * are those rates times the requirement's weight.
	 */
	private static Solution planPlacements(Map<Tile2, Map<ProductionType2, SkillRequirement>> skillsByResource, int count, VillageStage village, List<Villager> freeVillagers, float avWellness) {
		Map<Tile2,Map<ProductionType2,Plan>> plans = new HashMap();
		// Create plans for each tile
		for (Map.Entry<Tile2,Map<ProductionType2, SkillRequirement>> entry : skillsByResource.entrySet()) {
			Tile2 tile = entry.getKey();
			
			// Can't change production types if settler is assigned
			boolean foundSettler = false;
			for (Villager settler : freeVillagers) {
				if (settler.getJob()==tile) {
					foundSettler = true;
					break;
				}
			}
			
			if (!foundSettler) {
				Map<ProductionType2, Plan> resourceOut = new HashMap();
				plans.put(tile, resourceOut);
				for (Map.Entry<ProductionType2, SkillRequirement> entry2 : entry.getValue().entrySet()) {
					ProductionType2 productionType = entry2.getKey();
					SkillRequirement decideReq = entry2.getValue();
					Plan plan = new Plan();
					plan.inputs = decideReq.materialWeights;
					plan.groups = decideReq.requirements;
					resourceOut.put(productionType, plan);
					// Production time is scaled by the wellness average and divided by the quest
					// speed-up and by any experience multiplier. For primary productions it is
					// also divided by growth * 0.5 + 0.5, so growth 0 doubles the time and growth
					// 1 leaves it unchanged.
					float productionTime = productionType.type.getProductionTimeScaled(productionType, tile.getTileKind(), avWellness)
							/village.questManager.fasterProduction;
					if (productionType.type.experienceType!=null) {
						productionTime /= village.questManager.resourceMultipliers.get(productionType.type.experienceType);
					}
					if (decideReq.primary) {
						productionTime /= (tile.growth*0.5f + 0.5f);
					}
					for (Map.Entry<Resource, Float> amountEntry : entry2.getValue().materialWeights.entrySet()) {
						Resource material = amountEntry.getKey();
						Need need = material.getNeed();
						if (need==null) {
							continue;
						}
						float amount = amountEntry.getValue()*material.consumptionTime*material.efficiency.quality/productionTime;
						
						Float alreadyNeededAmount = plan.costs.get(need);
						if (alreadyNeededAmount==null) {
							alreadyNeededAmount = 0f;
						}
						plan.costs.put(need, alreadyNeededAmount + amount);
						float multiple = entry2.getValue().weight;
						if (multiple>0) {
							Float alreadyExtraAmount = plan.bonuses.get(need);
							if (alreadyExtraAmount==null) {
								alreadyExtraAmount = 0f;
							}			
							plan.bonuses.put(need, multiple*amount + alreadyExtraAmount);
						}
					}
				}
			}
		}
		
		List<Tile2> placementTiles = new ArrayList();
		placementTiles.addAll(plans.keySet());
		Map<ResourceType,Integer> stockTotals = countGroupStock(village);
		Map<ResourceType,Map<Need,Float>> distributions = computeResourceShares(village);
		Set<Placement> placements = new HashSet();
		Set<Tile2> placedBuildings = new HashSet();
		Set<Villager> assignedVillagers = new HashSet();
		
		Balance balance = new Balance();
		
		float bestScore = 0;
		// Each round takes the best-scoring valid tile and production from all unused tiles. Tiles
		// are skipped once placed, or when their settler is already assigned. The pick is the best
		// absolute score, which may be lower than the previous round's.
		for (int i=0;i<count;i++) {
			// Choose the one with a maximum score increase
			Collections.shuffle(placementTiles);
			Placement bestPlacement = null;
			Villager bestVillager = null;
			Plan bestPlan = null;
			Float bestScore2 = null;
			Balance bestBalance = null;
			for (Tile2 tile : placementTiles) {
				if (placedBuildings.contains(tile)) {
					continue;
				}
				SettlerPair dweller = tile.getDweller();
				Villager settler = null;
				if (dweller==null) {
					for (Villager vill : village.getVillagerManager().getVillagers()) {
						if (vill.getJob()==tile) {
							settler = vill;
							break;
						}
					}
				}
				else {
					settler = dweller.settler;
				}
				if (settler!=null && assignedVillagers.contains(settler)) {
					continue;
				}
				for (Map.Entry<ProductionType2,Plan> entry2 : plans.get(tile).entrySet()) {
					ProductionType2 skill = entry2.getKey();
					Plan plan = entry2.getValue();
					boolean valid = true;
					// A plan is valid only while every ingredient group fits the stock left after
					// earlier picks.
					for (Map.Entry<ResourceType, Integer> amount : plan.groups.entrySet()) {
						if (amount.getValue()>stockTotals.get(amount.getKey())) {
							valid = false;
							break;
						}
					}
					if (valid) {
						Placement placement = new Placement(tile, skill);
						Balance balance2 = applyPlan(balance, plan, distributions);
						float score = scoreBalance(balance2, village.soldierManager.needAverages);
						// Strict less-than keeps the first of equally scored options, which after
						// the shuffle is a random one.
						if (bestPlacement==null || bestScore2<score) {
							bestScore2 = score;
							bestPlacement = placement;
							bestVillager = settler;
							bestPlan = plan;
							bestBalance = balance2;
						}
					}
				}
			}
			if (bestPlacement==null) {
				// Run out of options
				break;
			}
			placements.add(bestPlacement);
			placedBuildings.add(bestPlacement.building);
			if (bestVillager!=null) {
				assignedVillagers.add(bestVillager);
			}
			
			// The chosen plan's ingredients come out of the working totals, so later rounds see
			// reduced stock.
			for (Map.Entry<ResourceType, Integer> typeEntry : bestPlan.groups.entrySet()) {
				// Change stocks
				ResourceType key = typeEntry.getKey();
				Integer value = typeEntry.getValue();
				stockTotals.put(key, stockTotals.get(key)-value);
			}
			
			balance = bestBalance;
			bestScore = bestScore2;
		}
		
		// The returned score is the one from the last committed round, or 0 when nothing was
		// placed.
		return new Solution(placements, bestScore);
	}

	/**
	 * Works on a copy, so scoring candidates never alters the committed balance. Plan costs are
	 * added to amounts and bonuses to weights. Each ingredient group is then subtracted, spread
	 * across needs by the stock shares: 4 units of a type whose stock is 75% one need lower that
	 * need by 3.
	 */
	private static Balance applyPlan(Balance balance, Plan plan, Map<ResourceType, Map<Need,Float>> distributions) {
		// Add costs of keeping existing plan
		balance = new Balance(balance);

		for (Map.Entry<Need, Float> entry : plan.costs.entrySet()) {
			balance.amounts.put(entry.getKey(), entry.getValue() + balance.amounts.get(entry.getKey()));
		}
		for (Map.Entry<Need, Float> entry : plan.bonuses.entrySet()) {
			balance.weights.put(entry.getKey(), entry.getValue() + balance.weights.get(entry.getKey()));
		}
		for (Map.Entry<ResourceType, Integer> amount : plan.groups.entrySet()) {
			int value = amount.getValue();
			// Subtract resources from balance
			for (Map.Entry<Need, Float> msEntry : distributions.get(amount.getKey()).entrySet()) {
				Need need = msEntry.getKey();
				Float weight = msEntry.getValue();
				Float diff = weight*value;
				Float oldValue = balance.amounts.get(need);
				if (oldValue==null) {
					oldValue = 0f;
				}
				balance.amounts.put(need, oldValue - diff);
			}
		}
		return balance;
	}

	/**
	 * Stricter than acceptsRole: the tile must have produce, and the rule's kind must have
	 * conditional productions for it.
	 */
	protected static boolean matchesRole(Tile2 resource, Requirements rule) {
		return resource.getResource()!=null && !rule.getOwner().getConditionalProductions(resource.getResource()).isEmpty();
	}

	/**
	 * Rules without building costs always pass; rules with costs need a tile that has produce.
	 */
	private static boolean isRoleSatisfied(Tile2 resource, Requirements rule) {
		return !rule.hasBuildingCosts() || resource.getResource()!=null;
	}

	/**
	 * Pairs a tile with a rule so that a chosen option can be passed straight to placeExtension.
	 */
	static class Expansion {
		public final Tile2 building;
		public final Requirements extension;
		
		public Expansion(Tile2 building, Requirements extension) {
			super();
			this.building = building;
			this.extension = extension;
		}
		
	}
	
	/**
	 * The building field stays mutable so the final matching loop can move a placement to a free
	 * tile. Without an equals method, sets and list removal match placements by identity.
	 */
	private static class Placement {
		public Tile2 building;
		public final ProductionType2 skill;
		
		public Placement(Tile2 building, ProductionType2 skill) {
			this.building = building;
			this.skill = skill;
		}
	}

	private static class Solution {
		public final Set<Placement> placements;
		public final float score;
		
		public Solution(Set<Placement> placements, float score) {
			this.placements = placements;
			this.score = score;
		}
	}
	
	/**
	 * Holds the running per-need totals and bonus weights that are scored by scoreBalance.
	 */
	static class Balance {
		Map<Need,Float> amounts = new HashMap();
		Map<Need,Float> weights = new HashMap();

		/**
		 * Zero-fills every Need so that get calls in applyPlan and scoreBalance never return null.
		 */
		public Balance() {
			for (Need need : Need.values()) {
				amounts.put(need, 0f);
				weights.put(need, 0f);
			}
		}

		/**
		 * Copies values entry by entry, so the copy can change without touching the source.
		 */
		public Balance(Balance balance) {
			for (Map.Entry<Need,Float> entry : balance.amounts.entrySet()) {
				amounts.put(entry.getKey(), entry.getValue());
			}
			for (Map.Entry<Need,Float> entry : balance.weights.entrySet()) {
				weights.put(entry.getKey(), entry.getValue());
			}
		}
	}
	
	/**
	 * costs and bonuses hold per-need rates, and groups holds the ingredient units drawn per
	 * resource type.
	 */
	static class Plan {
		public Map<Resource,Float> inputs = new HashMap();
		public Map<Need,Float> costs = new HashMap();
		public Map<Need,Float> bonuses = new HashMap();
		public Map<ResourceType,Integer> groups = new HashMap();

		public Plan() {}
	}
	
	/**
	 * weight is the multiple chosen in assignDwellers and feeds Plan bonuses; primary marks
	 * conditional productions whose time depends on tile growth.
	 */
	static class SkillRequirement {

		public Map<Resource, Float> materialWeights;
		public Map<ResourceType, Integer> requirements;
		public float weight;
		public boolean primary;

		public SkillRequirement(Map<Resource, Float> normalizedProbabilities,
				Map<ResourceType, Integer> ingredients, float weight, boolean primary) {
			super();
			this.materialWeights = normalizedProbabilities;
			this.requirements = ingredients;
			this.weight = weight;
			this.primary = primary;
		}
		
	}
}
