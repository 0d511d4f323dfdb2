/*
 * Groups Resource values into broader kinds that have display names, such as fruit, meat or gems.
 * A kind's member list is filled once, in a static block that runs when the class initialises,
 * after every constant has been built. Callers that need "any resource of this kind" walk
 * getResources; VillageType.isAvailable does this to see whether a stock holds any member of an
 * ingredient kind. A Resource may sit in more than one kind, and some kinds hold no members.
 */
package clans.biome;

import clans.data.UiString;

import java.util.ArrayList;
import java.util.List;

/**
 * Each constant is paired with the UiString that supplies its display name.
 */
public enum ResourceType {
    FRUIT(UiString.RESOURCE_TYPE_FRUIT),
    VEGETABLE(UiString.RESOURCE_TYPE_VEGETABLE),
    GRAIN(UiString.RESOURCE_TYPE_GRAIN),
    LEATHER(UiString.RESOURCE_TYPE_LEATHER),
    FUR(UiString.RESOURCE_TYPE_FUR),
    WOOL(UiString.RESOURCE_TYPE_WOOL),
    EGG(UiString.RESOURCE_TYPE_EGG),
    TEETH(UiString.RESOURCE_TYPE_TEETH),

    MEAT(UiString.RESOURCE_TYPE_MEAT),
    NUT(UiString.RESOURCE_TYPE_NUT),
    HERB(UiString.RESOURCE_TYPE_HERB),
    SPICE(UiString.RESOURCE_TYPE_SPICE),
    FISH(UiString.RESOURCE_TYPE_FISH),
    MILK(UiString.RESOURCE_TYPE_MILK),
    WATER(UiString.RESOURCE_TYPE_WATER),
    FEATHER(UiString.RESOURCE_TYPE_FEATHER),
    GEM(UiString.RESOURCE_TYPE_GEM),
    MUSHROOM(UiString.RESOURCE_TYPE_MUSHROOM),
    CHOCOLATE(UiString.RESOURCE_TYPE_CHOCOLATE),
    HONEY(UiString.RESOURCE_TYPE_HONEY),
    COFFEE(UiString.RESOURCE_TYPE_COFFEE),
    HEAT(UiString.RESOURCE_TYPE_HEAT),
    FAT(UiString.RESOURCE_TYPE_FAT),
    METAL(UiString.RESOURCE_TYPE_METAL),
    OLIVE(UiString.RESOURCE_TYPE_OLIVE)
    ;

    /**
     * Each constant gets its own list from this initializer, so the static block can append to it.
     * The order of the addResource calls fixes the order that getResources returns.
     */
    private List<Resource> resources = new ArrayList<>();
    /**
     * This is read through getText on every getName call rather than stored as text.
     */
    private UiString name;

    static {
        // Membership can only change here, because addResource is private. Kinds whose only member
        // is the same-named resource, such as FAT and OLIVE, still need an explicit entry, or
        // their list would stay empty.
        FAT.addResource(Resource.FAT);
        OLIVE.addResource(Resource.OLIVE);

        // HEAT holds two fuel resources, so a HEAT ingredient is met by a positive count of either
        // one.
        HEAT.addResource(Resource.POOR_FIREWOOD);
        HEAT.addResource(Resource.COAL);

        FEATHER.addResource(Resource.CROW_FEATHER);
        FEATHER.addResource(Resource.EAGLE_FEATHER);
        FEATHER.addResource(Resource.OWL_FEATHER);

        // CHOCOLATE, HONEY and OLIVE are added here and again under SPICE below. A stock holding
        // honey therefore satisfies both a HONEY and a SPICE ingredient.
        CHOCOLATE.addResource(Resource.CHOCOLATE);
        HONEY.addResource(Resource.HONEY);
        COFFEE.addResource(Resource.COFFEE);

        // GEM has fourteen members. A check for "any gem" succeeds on the first one with a
        // positive count, in this order.
        GEM.addResource(Resource.EMERALD);
        GEM.addResource(Resource.AMBER);
        GEM.addResource(Resource.DIAMOND);
        GEM.addResource(Resource.PEARL);
        GEM.addResource(Resource.BLACK_PEARL);
        GEM.addResource(Resource.RUBY);
        GEM.addResource(Resource.ONYX);
        GEM.addResource(Resource.AMETHYST);
        GEM.addResource(Resource.OPAL);
        GEM.addResource(Resource.CALCITE);
        GEM.addResource(Resource.JADE);
        GEM.addResource(Resource.TOPAZ);
        GEM.addResource(Resource.ZIRCON);
        GEM.addResource(Resource.QUARTZ);

        // METAL collects ten metals in one list.
        METAL.addResource(Resource.GOLD);
        METAL.addResource(Resource.SILVER);
        METAL.addResource(Resource.COPPER);
        METAL.addResource(Resource.MOLYBDENUM);
        METAL.addResource(Resource.PLATINUM);
        METAL.addResource(Resource.ZINC);
        METAL.addResource(Resource.ALUMINUM);
        METAL.addResource(Resource.LED);
        METAL.addResource(Resource.NICKEL);
        METAL.addResource(Resource.IRON);

        // FRUIT, VEGETABLE, MEAT, FISH, NUT, HERB and MUSHROOM each list their POOR_ resource
        // first. In GRAIN, the POOR_ entry is appended last instead.
        FRUIT.addResource(Resource.POOR_BERRIES);
        FRUIT.addResource(Resource.PINEAPPLE);
        FRUIT.addResource(Resource.STRAWBERRY);
        FRUIT.addResource(Resource.BLUEBERRY);
        FRUIT.addResource(Resource.CRANBERRY);
        FRUIT.addResource(Resource.GOOSEBERRY);
        FRUIT.addResource(Resource.MANGO);
        FRUIT.addResource(Resource.MELON);
        FRUIT.addResource(Resource.APPLE);
        FRUIT.addResource(Resource.RED_GRAPES);
        FRUIT.addResource(Resource.CHERRY);
        FRUIT.addResource(Resource.PEAR);
        FRUIT.addResource(Resource.PLUM);
        FRUIT.addResource(Resource.GRAPES);
        FRUIT.addResource(Resource.BANANA);
        FRUIT.addResource(Resource.KIWI);
        FRUIT.addResource(Resource.WATERMELON);
        FRUIT.addResource(Resource.GRANAT);
        FRUIT.addResource(Resource.PAPAYA);
        FRUIT.addResource(Resource.ORANGE);
        FRUIT.addResource(Resource.PEACH);
        FRUIT.addResource(Resource.LEMON);
        FRUIT.addResource(Resource.LIME);

        // WATER also counts ICE and RAIN_WATER as members alongside the WATER resource itself.
        WATER.addResource(Resource.RAIN_WATER);
        WATER.addResource(Resource.ICE);
        WATER.addResource(Resource.WATER);

        VEGETABLE.addResource(Resource.POOR_VEGETABLE);
        VEGETABLE.addResource(Resource.PUMPKIN);
        VEGETABLE.addResource(Resource.BEAN);
        VEGETABLE.addResource(Resource.EGGPLANT);
        VEGETABLE.addResource(Resource.ONION);
        VEGETABLE.addResource(Resource.YELLOW_PEPPER);
        VEGETABLE.addResource(Resource.SQUASH);
        VEGETABLE.addResource(Resource.AVOCADO);
        VEGETABLE.addResource(Resource.RED_PEPPER);
        VEGETABLE.addResource(Resource.GREEN_PEPPER);
        VEGETABLE.addResource(Resource.BROCCOLI);
        VEGETABLE.addResource(Resource.BEET);
        VEGETABLE.addResource(Resource.LETTUCE);
        VEGETABLE.addResource(Resource.TOMATO);
        VEGETABLE.addResource(Resource.ZUCCHINI);
        VEGETABLE.addResource(Resource.CAULIFLOWER);
        VEGETABLE.addResource(Resource.CABBAGE);
        VEGETABLE.addResource(Resource.CARROT);
        VEGETABLE.addResource(Resource.PEAS);
        VEGETABLE.addResource(Resource.CUCUMBER);

        // MEAT is the longest list and is walked in full whenever no member has stock.
        MEAT.addResource(Resource.POOR_MEAT);
        MEAT.addResource(Resource.BEEF);
        MEAT.addResource(Resource.HEDGEHOG_MEAT);
        MEAT.addResource(Resource.OWL_MEAT);
        MEAT.addResource(Resource.RAT_MEAT);
        MEAT.addResource(Resource.COYOTE_MEAT);
        MEAT.addResource(Resource.FROG_LEG);
        MEAT.addResource(Resource.BOAR_MEAT);
        MEAT.addResource(Resource.BAT_MEAT);
        MEAT.addResource(Resource.CHICKEN_MEAT);
        MEAT.addResource(Resource.OSTRICH_MEAT);
        MEAT.addResource(Resource.GOAT_MEAT);
        MEAT.addResource(Resource.LAMB);
        MEAT.addResource(Resource.KOALA_MEAT);
        MEAT.addResource(Resource.BATTLESHIP_MEAT);
        MEAT.addResource(Resource.HORSE_MEAT);
        MEAT.addResource(Resource.MARTEN_MEAT);
        MEAT.addResource(Resource.LEMUR_MEAT);
        MEAT.addResource(Resource.PORK);
        MEAT.addResource(Resource.RACCOON_MEAT);
        MEAT.addResource(Resource.LIZARD_MEAT);
        MEAT.addResource(Resource.SKUNK_MEAT);
        MEAT.addResource(Resource.SEAL_MEAT);
        MEAT.addResource(Resource.TURTLE_MEAT);
        MEAT.addResource(Resource.SNAKE_MEAT);
        MEAT.addResource(Resource.EAGLE_MEAT);
        MEAT.addResource(Resource.CROW_MEAT);
        MEAT.addResource(Resource.BABOON_MEAT);
        MEAT.addResource(Resource.PENGUIN_MEAT);

        // FISH mixes fish with shellfish and other sea creatures such as LOBSTER and OCTOPUS.
        FISH.addResource(Resource.POOR_FISH);
        FISH.addResource(Resource.NORTH_FISH);
        FISH.addResource(Resource.COLD_FISH);
        FISH.addResource(Resource.GRAY_FISH);
        FISH.addResource(Resource.GOLD_FISH);
        FISH.addResource(Resource.BROWN_FISH);
        FISH.addResource(Resource.HOT_FISH);
        FISH.addResource(Resource.BLUE_FISH);
        FISH.addResource(Resource.SEA_FISH);
        FISH.addResource(Resource.GREEN_FISH);
        FISH.addResource(Resource.CYAN_FISH);
        FISH.addResource(Resource.TROPICAL_FISH);
        FISH.addResource(Resource.CRAYFISH);
        FISH.addResource(Resource.STARFISH);
        FISH.addResource(Resource.LOBSTER);
        FISH.addResource(Resource.SCALLOPS);
        FISH.addResource(Resource.OYSTERS);
        FISH.addResource(Resource.SHRIMP);
        FISH.addResource(Resource.OCTOPUS);

        NUT.addResource(Resource.POOR_NUT);
        NUT.addResource(Resource.WALNUT);
        NUT.addResource(Resource.ALMOND);
        NUT.addResource(Resource.HAZELNUT);
        NUT.addResource(Resource.PEANUT);
        NUT.addResource(Resource.MACADAMIANUT);
        NUT.addResource(Resource.CHESTNUT);
        NUT.addResource(Resource.COCONUT);

        // HERB gains MINT and BASIL further down, inside the SPICE block. Its final order ends
        // ALOE, MINT, BASIL.
        HERB.addResource(Resource.POOR_HERBS);
        HERB.addResource(Resource.HERBS);
        HERB.addResource(Resource.LAVENDER);
        HERB.addResource(Resource.HABR);
        HERB.addResource(Resource.FERN);
        HERB.addResource(Resource.THISTLE);
        HERB.addResource(Resource.NETTLE);
        HERB.addResource(Resource.ALOE);

        // The mushroom resources are used by their names as given.
        MUSHROOM.addResource(Resource.POOR_MUSHROOM);
        MUSHROOM.addResource(Resource.MUSHROOM_SAV);
        MUSHROOM.addResource(Resource.MUSHROOM_MED);
        MUSHROOM.addResource(Resource.MUSHROOM_TRO);
        MUSHROOM.addResource(Resource.MUSHROOM_TSF);
        MUSHROOM.addResource(Resource.MUSHROOM_TDF);
        MUSHROOM.addResource(Resource.MUSHROOM_TRF);
        MUSHROOM.addResource(Resource.MUSHROOM_GRA);
        MUSHROOM.addResource(Resource.MUSHROOM_TAI);
        MUSHROOM.addResource(Resource.MUSHROOM_TUN);

        // SPICE ends up with SALT, HONEY, CHOCOLATE, OLIVE, CHILI_PEPPER, GINGER and GARLIC. The
        // two HERB calls in this block add to HERB, not to SPICE.
        SPICE.addResource(Resource.SALT);
        SPICE.addResource(Resource.HONEY);
        SPICE.addResource(Resource.CHOCOLATE);
        SPICE.addResource(Resource.OLIVE);
        SPICE.addResource(Resource.CHILI_PEPPER);
        SPICE.addResource(Resource.GINGER);
        // This line targets HERB, although it sits among the SPICE lines.
        HERB.addResource(Resource.MINT);
        SPICE.addResource(Resource.GARLIC);
        HERB.addResource(Resource.BASIL);

        MILK.addResource(Resource.SHEEP_MILK);
        MILK.addResource(Resource.GOAT_MILK);
        MILK.addResource(Resource.COW_MILK);

        // GRAIN holds WHEAT, CORN, RYE, RICE and POOR_GRAIN. POTATO goes to VEGETABLE, after
        // CUCUMBER.
        GRAIN.addResource(Resource.WHEAT);
        GRAIN.addResource(Resource.CORN);
        GRAIN.addResource(Resource.RYE);
        GRAIN.addResource(Resource.RICE);
        // VEGETABLE is the target of this line, not GRAIN.
        VEGETABLE.addResource(Resource.POTATO);
        GRAIN.addResource(Resource.POOR_GRAIN);

        // LEATHER takes both plain leather and the various hides.
        LEATHER.addResource(Resource.LEATHER);
        LEATHER.addResource(Resource.SNAKE_LEATHER);
        LEATHER.addResource(Resource.LIZARD_LEATHER);
        LEATHER.addResource(Resource.THICK_HIDE);
        LEATHER.addResource(Resource.CROCODILE_HIDE);

        FUR.addResource(Resource.FUR);
        FUR.addResource(Resource.SMALL_FUR);
        FUR.addResource(Resource.FOX_FUR);
        FUR.addResource(Resource.LION_FUR);
        FUR.addResource(Resource.POLAR_WOLF_FUR);
        FUR.addResource(Resource.WOLF_FUR);
        FUR.addResource(Resource.POLAR_BEAR_FUR);
        FUR.addResource(Resource.BROWN_BEAR_FUR);

        // WOOL has a single member.
        WOOL.addResource(Resource.WOOL);

        EGG.addResource(Resource.CHICKEN_EGG);
        EGG.addResource(Resource.OWL_EGG);
        EGG.addResource(Resource.OSTRICH_EGG);
        EGG.addResource(Resource.PENGUIN_EGG);
        EGG.addResource(Resource.TURTLE_EGG);
        EGG.addResource(Resource.CROW_EGG);
        EGG.addResource(Resource.EAGLE_EGG);

        // TEETH also holds IVORY and the two shell resources, so any of them meets a TEETH
        // ingredient.
        TEETH.addResource(Resource.SHARP_TOOTH);
        TEETH.addResource(Resource.SMALL_TOOTH);
        TEETH.addResource(Resource.BOAR_TOOTH);
        TEETH.addResource(Resource.LION_TOOTH);
        TEETH.addResource(Resource.IVORY);
        TEETH.addResource(Resource.BATTLESHIP_SHELL);
        TEETH.addResource(Resource.TURTLE_SHELL);
    }

    ResourceType(UiString name) {
        this.name = name;
    }

    /**
     * Duplicates are not checked, so adding a resource twice would list it twice in the same kind.
     */
    private void addResource(Resource resource) {
        resources.add(resource);
    }

    /**
     * The internal list itself is returned, not a copy, so every caller shares it with this
     * constant.
     */
    public List<Resource> getResources() {
        return resources;
    }

    public String getName() {
        return name.getText();
    }
}
