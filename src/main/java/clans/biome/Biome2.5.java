package clans.biome;

import java.util.ArrayList;
import java.util.List;

public enum Biome2 {
    ;

    /**
     * These groups are public and their contents can be changed. The reference is final, but the
     * lists are not, so anything added or removed changes which types initUpgrades gives starting
     * entries to.
     */
    public static final List<Biome2> LOW = new ArrayList<>();
    public static final List<Biome2> HIGH = new ArrayList<>();
    public static final List<Biome2> STONES = new ArrayList<>();
    public static final List<Biome2> WATER = new ArrayList<>();
    public static final List<Biome2> SEA = new ArrayList<>();
    /**
     * Each entry names one type this constant can turn into; entries are only ever appended, so
     * list order is the order of the add calls in initUpgrades. Running initUpgrades twice would
     * add every entry a second time, because nothing here clears the list first.
     */
    private final List<Requirements> upgrades = new ArrayList<>();

    // Registers which types each type can be upgraded into, with build time and costs
    private static void initUpgrades() {
        //Upgrades
        WAREHOUSE_1.upgrades.add(new Requirements(WAREHOUSE_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        // Every chain in this method uses the same scale. Reaching level n takes 5·n build time
        // and 2·n wood and 2·n stone. For example, level 3 costs 15 time, 6 wood and 6 stone. Keep
        // new chains on this scale unless a difference is wanted.
        WAREHOUSE_2.upgrades.add(new Requirements(WAREHOUSE_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        WAREHOUSE_3.upgrades.add(new Requirements(WAREHOUSE_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));

        // The LOW, HIGH, STONES, WATER and SEA loops in this method read those lists as they stand
        // at call time, so the lists must already be filled. An empty list adds no entries and
        // raises no error.
        for(Biome2 biome : LOW) {
            biome.upgrades.add(new Requirements(HOUSE_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2));
        }
        HOUSE_1.upgrades.add(new Requirements(HOUSE_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        HOUSE_2.upgrades.add(new Requirements(HOUSE_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        HOUSE_3.upgrades.add(new Requirements(HOUSE_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));

        //Workshops
        for(Biome2 biome : LOW) {
            // Each LOW constant gets all nine workshop starters in this fixed order. They all cost
            // 5 build time, 2 wood and 2 stone.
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
            // The field house costs the same as the plain gatherer house in the line above, but it
            // also carries GATHERING_LOW. This makes it a second tier of the same land use.
            biome.upgrades.add(new Requirements(HOUSE_FIELD_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2).addBuilding(Skill.GATHERING_LOW));
        }


        HOUSE_GATHERER_GRASS_1.upgrades.add(new Requirements(HOUSE_GATHERER_GRASS_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        HOUSE_GATHERER_GRASS_2.upgrades.add(new Requirements(HOUSE_GATHERER_GRASS_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        HOUSE_GATHERER_GRASS_3.upgrades.add(new Requirements(HOUSE_GATHERER_GRASS_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));

        HOUSE_FIELD_1.upgrades.add(new Requirements(HOUSE_FIELD_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        HOUSE_FIELD_2.upgrades.add(new Requirements(HOUSE_FIELD_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        HOUSE_FIELD_3.upgrades.add(new Requirements(HOUSE_FIELD_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));

        // Switching from a gatherer house to a field house at the same level costs zero wood and
        // zero stone. It takes the target level's build time (5, 10, 15, 20) and requires
        // GATHERING_LOW. The level-4 line is the only way out of HOUSE_GATHERER_GRASS_4, since
        // that chain has no fifth step.
        HOUSE_GATHERER_GRASS_1.upgrades.add(new Requirements(HOUSE_FIELD_1, 5).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.GATHERING_LOW));
        HOUSE_GATHERER_GRASS_2.upgrades.add(new Requirements(HOUSE_FIELD_2, 10).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.GATHERING_LOW));
        HOUSE_GATHERER_GRASS_3.upgrades.add(new Requirements(HOUSE_FIELD_3, 15).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.GATHERING_LOW));
        HOUSE_GATHERER_GRASS_4.upgrades.add(new Requirements(HOUSE_FIELD_4, 20).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.GATHERING_LOW));

        for(Biome2 biome : HIGH) {
            biome.upgrades.add(new Requirements(HOUSE_HUNTER_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2));
            // The pen entry mirrors the hunter entry but adds HUNTING. The hunter-to-pen
            // conversions further down use the same skill.
            biome.upgrades.add(new Requirements(HOUSE_PEN_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2).addBuilding(Skill.HUNTING));
        }

        HOUSE_HUNTER_1.upgrades.add(new Requirements(HOUSE_HUNTER_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        HOUSE_HUNTER_2.upgrades.add(new Requirements(HOUSE_HUNTER_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        HOUSE_HUNTER_3.upgrades.add(new Requirements(HOUSE_HUNTER_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));

        HOUSE_PEN_1.upgrades.add(new Requirements(HOUSE_PEN_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        HOUSE_PEN_2.upgrades.add(new Requirements(HOUSE_PEN_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        HOUSE_PEN_3.upgrades.add(new Requirements(HOUSE_PEN_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));

        // Hunter-to-pen conversions cost no wood or stone. They need HUNTING and take the target
        // level's build time.
        HOUSE_HUNTER_1.upgrades.add(new Requirements(HOUSE_PEN_1, 5).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.HUNTING));
        HOUSE_HUNTER_2.upgrades.add(new Requirements(HOUSE_PEN_2, 10).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.HUNTING));
        HOUSE_HUNTER_3.upgrades.add(new Requirements(HOUSE_PEN_3, 15).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.HUNTING));
        HOUSE_HUNTER_4.upgrades.add(new Requirements(HOUSE_PEN_4, 20).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.HUNTING));

        for(Biome2 biome : HIGH) {
            biome.upgrades.add(new Requirements(HOUSE_GATHERER_FOREST_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2));
            // The orchard house needs GATHERING_HIGH, while the forest gatherer house in the line
            // above has no skill entry.
            biome.upgrades.add(new Requirements(HOUSE_ORCHARD_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2).addBuilding(Skill.GATHERING_HIGH));
        }

        HOUSE_GATHERER_FOREST_1.upgrades.add(new Requirements(HOUSE_GATHERER_FOREST_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        HOUSE_GATHERER_FOREST_2.upgrades.add(new Requirements(HOUSE_GATHERER_FOREST_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        HOUSE_GATHERER_FOREST_3.upgrades.add(new Requirements(HOUSE_GATHERER_FOREST_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));

        HOUSE_ORCHARD_1.upgrades.add(new Requirements(HOUSE_ORCHARD_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 0));
        HOUSE_ORCHARD_2.upgrades.add(new Requirements(HOUSE_ORCHARD_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 0));
        HOUSE_ORCHARD_3.upgrades.add(new Requirements(HOUSE_ORCHARD_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 0));

        // Forest-gatherer-to-orchard conversions cost no wood or stone. They need GATHERING_HIGH
        // and keep the level.
        HOUSE_GATHERER_FOREST_1.upgrades.add(new Requirements(HOUSE_ORCHARD_1, 5).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.GATHERING_HIGH));
        HOUSE_GATHERER_FOREST_2.upgrades.add(new Requirements(HOUSE_ORCHARD_2, 10).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.GATHERING_HIGH));
        HOUSE_GATHERER_FOREST_3.upgrades.add(new Requirements(HOUSE_ORCHARD_3, 15).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.GATHERING_HIGH));
        HOUSE_GATHERER_FOREST_4.upgrades.add(new Requirements(HOUSE_ORCHARD_4, 20).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.GATHERING_HIGH));

        for(Biome2 biome : WATER) {
            biome.upgrades.add(new Requirements(HOUSE_FISHERMAN_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2));
            biome.upgrades.add(new Requirements(HOUSE_FISHERY_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2).addBuilding(Skill.FISHING));
        }
        // SEA gets the same fisherman and fishery entries as WATER. A constant listed in both
        // would receive each entry twice.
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

        // Fisherman-to-fishery conversions cost no wood or stone. They need FISHING and keep the
        // level.
        HOUSE_FISHERMAN_1.upgrades.add(new Requirements(HOUSE_FISHERY_1, 5).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.FISHING));
        HOUSE_FISHERMAN_2.upgrades.add(new Requirements(HOUSE_FISHERY_2, 10).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.FISHING));
        HOUSE_FISHERMAN_3.upgrades.add(new Requirements(HOUSE_FISHERY_3, 15).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.FISHING));
        HOUSE_FISHERMAN_4.upgrades.add(new Requirements(HOUSE_FISHERY_4, 20).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.FISHING));


        // Only HIGH constants can start a woodcutter house. The woodcutter chain has no paired
        // conversion.
        for(Biome2 biome : HIGH) {
            biome.upgrades.add(new Requirements(HOUSE_WOODCUTTER_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2));
        }

        HOUSE_WOODCUTTER_1.upgrades.add(new Requirements(HOUSE_WOODCUTTER_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        HOUSE_WOODCUTTER_2.upgrades.add(new Requirements(HOUSE_WOODCUTTER_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        HOUSE_WOODCUTTER_3.upgrades.add(new Requirements(HOUSE_WOODCUTTER_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));

        // Every type returned by baseTypes() gets a well option, not only one terrain group. A
        // type that is also in LOW, HIGH, STONES, WATER or SEA ends up with the well entry after
        // that group's entries.
        for(Biome2 biome : baseTypes()) {
            biome.upgrades.add(new Requirements(HOUSE_WELL_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2));
        }

        HOUSE_WELL_1.upgrades.add(new Requirements(HOUSE_WELL_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        HOUSE_WELL_2.upgrades.add(new Requirements(HOUSE_WELL_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        HOUSE_WELL_3.upgrades.add(new Requirements(HOUSE_WELL_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));

        // Only STONES constants can start a quarry house.
        for(Biome2 biome : STONES) {
            biome.upgrades.add(new Requirements(HOUSE_QUARY_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2));
        }

        HOUSE_QUARY_1.upgrades.add(new Requirements(HOUSE_QUARY_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        HOUSE_QUARY_2.upgrades.add(new Requirements(HOUSE_QUARY_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        HOUSE_QUARY_3.upgrades.add(new Requirements(HOUSE_QUARY_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));

        // No base-type loop in this method offers HOUSE_MINE_1. It is reached only through the
        // quarry-to-mine conversions that follow.
        HOUSE_MINE_1.upgrades.add(new Requirements(HOUSE_MINE_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        HOUSE_MINE_2.upgrades.add(new Requirements(HOUSE_MINE_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        HOUSE_MINE_3.upgrades.add(new Requirements(HOUSE_MINE_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));

        // Converting a quarry to a mine is free in wood and stone but needs MINING. It keeps the
        // same level, as with the other paired chains.
        HOUSE_QUARY_1.upgrades.add(new Requirements(HOUSE_MINE_1, 5).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.MINING));
        HOUSE_QUARY_2.upgrades.add(new Requirements(HOUSE_MINE_2, 10).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.MINING));
        HOUSE_QUARY_3.upgrades.add(new Requirements(HOUSE_MINE_3, 15).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.MINING));
        HOUSE_QUARY_4.upgrades.add(new Requirements(HOUSE_MINE_4, 20).addResource(Resource.WOOD, 0).addResource(Resource.STONE, 0).addBuilding(Skill.MINING));

        // Only LOW constants can start a temple. This entry is added last, so it comes after the
        // house, workshop, gatherer, field and well entries in each LOW constant's list.
        for(Biome2 biome : LOW) {
            biome.upgrades.add(new Requirements(TEMPLE_1, 5).addResource(Resource.WOOD, 2).addResource(Resource.STONE, 2));
        }

        TEMPLE_1.upgrades.add(new Requirements(TEMPLE_2, 10).addResource(Resource.WOOD, 4).addResource(Resource.STONE, 4));
        TEMPLE_2.upgrades.add(new Requirements(TEMPLE_3, 15).addResource(Resource.WOOD, 6).addResource(Resource.STONE, 6));
        TEMPLE_3.upgrades.add(new Requirements(TEMPLE_4, 20).addResource(Resource.WOOD, 8).addResource(Resource.STONE, 8));
    }
}
