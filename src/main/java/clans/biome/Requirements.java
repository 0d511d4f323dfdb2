/*
 * Collects what an owning Biome2 costs, as resource amounts and building (Skill) counts, plus a
 * float multiplier. Costs are built up through chained add calls, and each add call returns this.
 * meetsRequirements checks every resource cost against the stage's ItemStock totals, then defers
 * to meetsBuildingCosts, which matches each positive building cost against the tile's upgradeType.
 * The one-argument overloads use the game's medium map as the stage.
 */
package clans.biome;

import clans.ClansGame;
import clans.village.ItemStock;
import clans.village.Tile2;
import clans.village.VillageStage;

import java.util.HashMap;
import java.util.Map;

public class Requirements {

    private Biome2 owner;
    public Map<Resource, Integer> resourceCosts;
    public Map<Skill, Integer> buildingCosts;
    private float multiplier;

    public Requirements(Biome2 owner, float multiplier) {
        resourceCosts = new HashMap<>();
        buildingCosts = new HashMap<>();
        this.owner = owner;
        this.multiplier = multiplier;
    }

    @Deprecated
    private Requirements addBuildings(Skill skill, int amount) {
        // Counts add up per skill: a skill with no entry starts from 0, so two addBuilding calls
        // for the same skill store 2.
        Integer val = buildingCosts.get(skill);
        if (val == null) {
            val = 0;
        }
        buildingCosts.put(skill, val + amount);

        return this;
    }

    public Requirements addBuilding(Skill skill) {
        return addBuildings(skill, 1);
    }

    public Requirements addResource(Resource resource, Integer value) {
        Integer val = resourceCosts.get(resource);
        if (val == null) {
            val = 0;
        }
        // A sum of zero or less is never stored, and no entry is removed either: an existing 3
        // plus -5 stays 3, and a new resource added with 0 gets no entry.
        if (val + value > 0) {
            resourceCosts.put(resource, val + value);
        }

        return this;
    }

    public boolean hasBuildingCosts() {
        return !buildingCosts.isEmpty();
    }

    public boolean meetsRequirements(Tile2 tile) {
        return meetsRequirements(tile, ClansGame.getInstance().getMediumMap());
    }

    public boolean meetsRequirements(Tile2 tile, VillageStage stage) {
        ItemStock storage = stage.getResources();
        // An empty cost map passes this loop. The first resource whose stock total is below its
        // cost returns false.
        for (Map.Entry<Resource, Integer> resourceCostEntry : resourceCosts.entrySet()) {
            Resource resource = resourceCostEntry.getKey();
            Integer cost = resourceCostEntry.getValue();

            Integer count = storage.getTotalCount(resource);
            if (count < cost) {
                return false;
            }
        }

        // Building costs are checked only after every resource cost is met.
        if (!meetsBuildingCosts(tile, stage)) {
            return false;
        }

        return true;
    }

    public Biome2 getOwner() {
        return owner;
    }

    public boolean meetsBuildingCosts(Tile2 tile) {
        return meetsBuildingCosts(tile, ClansGame.getInstance().getMediumMap());
    }

    public boolean meetsBuildingCosts(Tile2 tile, VillageStage stage) {
        for (Map.Entry<Skill, Integer> buildingCostEntry : buildingCosts.entrySet()) {
            Skill building = buildingCostEntry.getKey();
            Integer cost = buildingCostEntry.getValue();

            // Entries of zero or less never block. For example, building counts never go below 1
            // through addBuilding.
            if (cost <= 0) {
                continue;
            }

            // A positive entry passes only when the tile's upgradeType is that exact skill. The
            // count itself is not compared, so a cost of 2 passes just like 1.
            if (tile.upgradeType == building) {
                continue;
            }

            return false;
        }

        return true;
    }

    public float getMultiplier() {
        return multiplier;
    }
}
