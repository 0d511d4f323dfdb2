/*
 * Defines a fixed catalogue of production kinds, each holding a display-text key, an optional
 * skill, per-level chances for the resources it yields and, for crafted kinds, the ingredient
 * types and amounts it consumes. The static block at the end fills these tables through chained
 * addProduct, addProbabilityFrom and addIngredient calls. The order of calls on one constant sets
 * each resource's chance. It then calls normalizeProbabilities to derive a second, rescaled table
 * for levels 1 to 5. The timing methods turn chances and resource prices into a base time per
 * level and cache each result in the constant's own maps, while the two public production-time
 * methods divide a base time by a biome efficiency. The tables are complete only once class
 * initialization has run the whole static block.
 */
package clans.biome;

import clans.data.UiString;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each constant is built from a text key and a Skill that may be null; STONE, WOOD, POOR_FIREWOOD,
 * FIREWOOD, WATER and every constant from PRAYER to the end of the list pass null.
 */
public enum Landscape2 {
    STONE(UiString.PRODUCTION_STONE, null),
    DIAMOND(UiString.PRODUCTION_DIAMOND, Skill.MINING),
    GOLD(UiString.PRODUCTION_GOLD, Skill.MINING),
    COAL(UiString.PRODUCTION_COAL, Skill.MINING),
    SALT(UiString.PRODUCTION_SALT, Skill.MINING),
    AMBER(UiString.PRODUCTION_AMBER, Skill.FISHING),
    SILVER(UiString.PRODUCTION_SILVER, Skill.MINING),
    RUBY(UiString.PRODUCTION_RUBY, Skill.MINING),
    EMERALD(UiString.PRODUCTION_EMERALD, Skill.MINING),
    COPPER(UiString.PRODUCTION_COPPER, Skill.MINING),
    MOLYBDENUM(UiString.PRODUCTION_MOLYBDENUM, Skill.MINING),
    PLATINUM(UiString.PRODUCTION_PLATINUM, Skill.MINING),
    ZINC(UiString.PRODUCTION_ZINC, Skill.MINING),
    ALUMINUM(UiString.PRODUCTION_ALUMINUM, Skill.MINING),
    LED(UiString.PRODUCTION_LED, Skill.MINING),
    NICKEL(UiString.PRODUCTION_NICKEL, Skill.MINING),
    IRON(UiString.PRODUCTION_IRON, Skill.MINING),
    ONYX(UiString.PRODUCTION_ONYX, Skill.MINING),
    AMETHYST(UiString.PRODUCTION_AMETHYST, Skill.MINING),
    OPAL(UiString.PRODUCTION_OPAL, Skill.MINING),
    CALCITE(UiString.PRODUCTION_CALCITE, Skill.MINING),
    JADE(UiString.PRODUCTION_JADE, Skill.MINING),
    TOPAZ(UiString.PRODUCTION_TOPAZ, Skill.MINING),
    ZIRCON(UiString.PRODUCTION_ZIRCON, Skill.MINING),
    QUARTZ(UiString.PRODUCTION_QUARTZ, Skill.MINING),
    WOOD(UiString.PRODUCTION_WOOD, null),
    POOR_MEAT(UiString.PRODUCTION_POOR_MEAT, Skill.HUNTING),
    BEAR(UiString.PRODUCTION_BEAR, Skill.HUNTING),
    POLAR_BEAR(UiString.PRODUCTION_POLAR_BEAR, Skill.HUNTING),
    BLACK_WOLF(UiString.PRODUCTION_BLACK_WOLF, Skill.HUNTING),
    GRAY_WOLF(UiString.PRODUCTION_GRAY_WOLF, Skill.HUNTING),
    POLAR_WOLF(UiString.PRODUCTION_POLAR_WOLF, Skill.HUNTING),
    COW_HUNT(UiString.PRODUCTION_COW_HUNT, Skill.HUNTING),
    COW_MILK(UiString.PRODUCTION_COW_MILK, Skill.HUNTING),
    CHICKEN(UiString.PRODUCTION_CHICKEN, Skill.HUNTING),
    CHICKEN_EGGS(UiString.PRODUCTION_CHICKEN_EGGS, Skill.HUNTING),
    PIG(UiString.PRODUCTION_PIG, Skill.HUNTING),
    HORSE(UiString.PRODUCTION_HORSE, Skill.HUNTING),
    GOAT_HUNT(UiString.PRODUCTION_GOAT_HUNT, Skill.HUNTING),
    GOAT_MILK(UiString.PRODUCTION_GOAT_MILK, Skill.HUNTING),
    SHEEP_HUNT(UiString.PRODUCTION_SHEEP_HUNT, Skill.HUNTING),
    SHEEP_MILK(UiString.PRODUCTION_SHEEP_MILK, Skill.HUNTING),
    FROG(UiString.PRODUCTION_FROG, Skill.FISHING),
    ELEPHANT(UiString.PRODUCTION_ELEPHANT, Skill.HUNTING),
    LION(UiString.PRODUCTION_LION, Skill.HUNTING),
    CROCODILE(UiString.PRODUCTION_CROCODILE, Skill.HUNTING),
    PENGUIN(UiString.PRODUCTION_PENGUIN, Skill.HUNTING),
    PENGUIN_EGGS(UiString.PRODUCTION_PENGUIN_EGGS, Skill.HUNTING),
    SEAL(UiString.PRODUCTION_SEAL, Skill.HUNTING),
    BOAR(UiString.PRODUCTION_BOAR, Skill.HUNTING),
    OX(UiString.PRODUCTION_OX, Skill.HUNTING),
    COYOTE(UiString.PRODUCTION_COYOTE, Skill.HUNTING),
    FOX(UiString.PRODUCTION_FOX, Skill.HUNTING),
    KOALA(UiString.PRODUCTION_KOALA, Skill.HUNTING),
    LEMUR(UiString.PRODUCTION_LEMUR, Skill.HUNTING),
    MARTEN(UiString.PRODUCTION_MARTEN, Skill.HUNTING),
    OSTRICH(UiString.PRODUCTION_OSTRICH, Skill.HUNTING),
    OSTRICH_EGGS(UiString.PRODUCTION_OSTRICH_EGGS, Skill.HUNTING),
    OWL(UiString.PRODUCTION_OWL, Skill.HUNTING),
    OWL_EGGS(UiString.PRODUCTION_OWL_EGGS, Skill.HUNTING),
    PANDA(UiString.PRODUCTION_PANDA, Skill.HUNTING),
    RACCOON(UiString.PRODUCTION_RACCOON, Skill.HUNTING),
    SKUNK(UiString.PRODUCTION_SKUNK, Skill.HUNTING),
    SNAKE(UiString.PRODUCTION_SNAKE, Skill.HUNTING),
    BABOON(UiString.PRODUCTION_BABOON, Skill.HUNTING),
    BATTLESHIP(UiString.PRODUCTION_BATTLESHIP, Skill.HUNTING),
    HEDGEHOG(UiString.PRODUCTION_HEDGEHOG, Skill.HUNTING),
    HIPPO(UiString.PRODUCTION_HIPPO, Skill.HUNTING),
    LIZARD(UiString.PRODUCTION_LIZARD, Skill.HUNTING),
    TORTOISE(UiString.PRODUCTION_TORTOISE, Skill.HUNTING),
    TORTOISE_EGGS(UiString.PRODUCTION_TORTOISE_EGGS, Skill.HUNTING),
    EAGLE(UiString.PRODUCTION_EAGLE, Skill.HUNTING),
    EAGLE_EGGS(UiString.PRODUCTION_EAGLE_EGGS, Skill.HUNTING),
    BAT(UiString.PRODUCTION_BAT, Skill.HUNTING),
    CROW(UiString.PRODUCTION_CROW, Skill.HUNTING),
    CROW_EGGS(UiString.PRODUCTION_CROW_EGGS, Skill.HUNTING),
    HYENA(UiString.PRODUCTION_HYENA, Skill.HUNTING),
    RAT(UiString.PRODUCTION_RAT, Skill.HUNTING),
    POOR_VEGETABLE(UiString.PRODUCTION_POOR_VEGETABLE, Skill.GATHERING_LOW),
    POOR_HERBS(UiString.PRODUCTION_POOR_HERBS, Skill.GATHERING_LOW),
    HERBS(UiString.PRODUCTION_HERBS, Skill.GATHERING_LOW),
    ALOE(UiString.PRODUCTION_ALOE, Skill.GATHERING_LOW),
    BASIL(UiString.PRODUCTION_BASIL, Skill.GATHERING_LOW),
    FERN(UiString.PRODUCTION_FERN, Skill.GATHERING_LOW),
    HABR(UiString.PRODUCTION_HABR, Skill.GATHERING_LOW),
    LAVENDER(UiString.PRODUCTION_LAVENDER, Skill.GATHERING_LOW),
    MINT(UiString.PRODUCTION_MINT, Skill.GATHERING_LOW),
    NETTLE(UiString.PRODUCTION_NETTLE, Skill.GATHERING_LOW),
    OREGANO(UiString.PRODUCTION_OREGANO, Skill.GATHERING_LOW),
    THISTLE(UiString.PRODUCTION_THISTLE, Skill.GATHERING_LOW),
    POOR_FIREWOOD(UiString.PRODUCTION_POOR_FIREWOOD, null),
    FIREWOOD(UiString.PRODUCTION_FIREWOOD, null),
    POOR_MUSHROOM(UiString.PRODUCTION_POOR_MUSHROOM, Skill.GATHERING_HIGH),
    MUSHROOM_SAV(UiString.PRODUCTION_MUSHROOM_SAV, Skill.GATHERING_HIGH),
    MUSHROOM_MED(UiString.PRODUCTION_MUSHROOM_MED, Skill.GATHERING_HIGH),
    MUSHROOM_TRO(UiString.PRODUCTION_MUSHROOM_TRO, Skill.GATHERING_HIGH),
    MUSHROOM_TSF(UiString.PRODUCTION_MUSHROOM_TSF, Skill.GATHERING_HIGH),
    MUSHROOM_GRA(UiString.PRODUCTION_MUSHROOM_GRA, Skill.GATHERING_HIGH),
    MUSHROOM_TDF(UiString.PRODUCTION_MUSHROOM_TDF, Skill.GATHERING_HIGH),
    MUSHROOM_TRF(UiString.PRODUCTION_MUSHROOM_TRF, Skill.GATHERING_HIGH),
    MUSHROOM_TAI(UiString.PRODUCTION_MUSHROOM_TAI, Skill.GATHERING_HIGH),
    MUSHROOM_TUN(UiString.PRODUCTION_MUSHROOM_TUN, Skill.GATHERING_HIGH),
    STRAWBERRY(UiString.PRODUCTION_STRAWBERRY, Skill.GATHERING_LOW),
    BLUEBERRY(UiString.PRODUCTION_BLUEBERRY, Skill.GATHERING_LOW),
    CRANBERRY(UiString.PRODUCTION_CRANBERRY, Skill.GATHERING_LOW),
    GOOSEBERRY(UiString.PRODUCTION_GOOSEBERRY, Skill.GATHERING_LOW),
    POOR_BERRIES(UiString.PRODUCTION_POOR_BERRIES, Skill.GATHERING_HIGH),
    APPLE(UiString.PRODUCTION_APPLE, Skill.GATHERING_HIGH),
    PEAR(UiString.PRODUCTION_PEAR, Skill.GATHERING_HIGH),
    PLUM(UiString.PRODUCTION_PLUM, Skill.GATHERING_HIGH),
    CHERRY(UiString.PRODUCTION_CHERRY, Skill.GATHERING_HIGH),
    ORANGE(UiString.PRODUCTION_ORANGE, Skill.GATHERING_HIGH),
    BANANA(UiString.PRODUCTION_BANANA, Skill.GATHERING_HIGH),
    KIWI(UiString.PRODUCTION_KIWI, Skill.GATHERING_HIGH),
    GRAPES(UiString.PRODUCTION_GRAPES, Skill.GATHERING_HIGH),
    RED_GRAPES(UiString.PRODUCTION_RED_GRAPES, Skill.GATHERING_HIGH),
    WATERMELON(UiString.PRODUCTION_WATERMELON, Skill.GATHERING_HIGH),
    PINEAPPLE(UiString.PRODUCTION_PINEAPPLE, Skill.GATHERING_HIGH),
    COCONUT(UiString.PRODUCTION_COCONUT, Skill.GATHERING_HIGH),
    LEMON(UiString.PRODUCTION_LEMON, Skill.GATHERING_HIGH),
    MELON(UiString.PRODUCTION_MELON, Skill.GATHERING_HIGH),
    GRANAT(UiString.PRODUCTION_GRANAT, Skill.GATHERING_HIGH),
    PEACH(UiString.PRODUCTION_PEACH, Skill.GATHERING_HIGH),
    LIME(UiString.PRODUCTION_LIME, Skill.GATHERING_HIGH),
    MANGO(UiString.PRODUCTION_MANGO, Skill.GATHERING_HIGH),
    PAPAYA(UiString.RESOURCE_PAPAYA, Skill.GATHERING_HIGH),
    OLIVE(UiString.PRODUCTION_OLIVE, Skill.GATHERING_HIGH),
    POOR_NUTS(UiString.PRODUCTION_POOR_NUTS, Skill.GATHERING_HIGH),
    WALNUT(UiString.PRODUCTION_WALNUT, Skill.GATHERING_HIGH),
    ALMOND(UiString.PRODUCTION_ALMOND, Skill.GATHERING_HIGH),
    HAZELNUT(UiString.PRODUCTION_HAZELNUT, Skill.GATHERING_HIGH),
    PEANUT(UiString.PRODUCTION_PEANUT, Skill.GATHERING_HIGH),
    MACADAMIANUT(UiString.PRODUCTION_MACADAMIANUT, Skill.GATHERING_HIGH),
    CHESTNUT(UiString.PRODUCTION_CHESTNUT, Skill.GATHERING_HIGH),
    TOMATO(UiString.PRODUCTION_TOMATO, Skill.GATHERING_LOW),
    CUCUMBER(UiString.PRODUCTION_CUCUMBER, Skill.GATHERING_LOW),
    LETTUCE(UiString.PRODUCTION_LETTUCE, Skill.GATHERING_LOW),
    BEET(UiString.PRODUCTION_BEET, Skill.GATHERING_LOW),
    CARROT(UiString.PRODUCTION_CARROT, Skill.GATHERING_LOW),
    PUMPKIN(UiString.PRODUCTION_PUMPKIN, Skill.GATHERING_LOW),
    EGGPLANT(UiString.PRODUCTION_EGGPLANT, Skill.GATHERING_LOW),
    GARLIC(UiString.PRODUCTION_GARLIC, Skill.GATHERING_LOW),
    ONION(UiString.PRODUCTION_ONION, Skill.GATHERING_LOW),
    CAULIFLOWER(UiString.PRODUCTION_CAULIFLOWER, Skill.GATHERING_LOW),
    BROCCOLI(UiString.PRODUCTION_BROCCOLI, Skill.GATHERING_LOW),
    AVOCADO(UiString.PRODUCTION_AVOCADO, Skill.GATHERING_LOW),
    GINGER(UiString.PRODUCTION_GINGER, Skill.GATHERING_LOW),
    ZUCCHINI(UiString.PRODUCTION_ZUCCHINI, Skill.GATHERING_LOW),
    BEAN(UiString.PRODUCTION_BEAN, Skill.GATHERING_LOW),
    PEAS(UiString.PRODUCTION_PEAS, Skill.GATHERING_LOW),
    RED_PEPPER(UiString.PRODUCTION_RED_PEPPER, Skill.GATHERING_LOW),
    GREEN_PEPPER(UiString.PRODUCTION_GREEN_PEPPER, Skill.GATHERING_LOW),
    YELLOW_PEPPER(UiString.PRODUCTION_YELLOW_PEPPER, Skill.GATHERING_LOW),
    CHILI_PEPPER(UiString.PRODUCTION_CHILI_PEPPER, Skill.GATHERING_LOW),
    CABBAGE(UiString.PRODUCTION_CABBAGE, Skill.GATHERING_LOW),
    SQUASH(UiString.PRODUCTION_SQUASH, Skill.GATHERING_LOW),
    POOR_GRAIN(UiString.PRODUCTION_POOR_GRAIN, Skill.GATHERING_LOW),
    POTATO(UiString.PRODUCTION_POTATO, Skill.GATHERING_LOW),
    CORN(UiString.PRODUCTION_CORN, Skill.GATHERING_LOW),
    WHEAT(UiString.PRODUCTION_WHEAT, Skill.GATHERING_LOW),
    RICE(UiString.PRODUCTION_RICE, Skill.GATHERING_LOW),
    RYE(UiString.PRODUCTION_RYE, Skill.GATHERING_LOW),
    POOR_FISH(UiString.PRODUCTION_POOR_FISH, Skill.FISHING),
    SCALLOPS(UiString.PRODUCTION_SCALLOPS, Skill.FISHING),
    OYSTERS(UiString.PRODUCTION_OYSTERS, Skill.FISHING),
    SHRIMP(UiString.PRODUCTION_SHRIMP, Skill.FISHING),
    LOBSTER(UiString.PRODUCTION_LOBSTER, Skill.FISHING),
    CRAYFISH(UiString.PRODUCTION_CRAYFISH, Skill.FISHING),
    STARFISH(UiString.PRODUCTION_STARFISH, Skill.FISHING),
    OCTOPUS(UiString.PRODUCTION_OCTOPUS, Skill.FISHING),
    TROPICAL_FISH(UiString.PRODUCTION_TROPICAL_FISH, Skill.FISHING),
    CYAN_FISH(UiString.PRODUCTION_CYAN_FISH, Skill.FISHING),
    GREEN_FISH(UiString.PRODUCTION_GREEN_FISH, Skill.FISHING),
    SEA_FISH(UiString.PRODUCTION_SEA_FISH, Skill.FISHING),
    BLUE_FISH(UiString.PRODUCTION_BLUE_FISH, Skill.FISHING),
    HOT_FISH(UiString.PRODUCTION_HOT_FISH, Skill.FISHING),
    BROWN_FISH(UiString.PRODUCTION_BROWN_FISH, Skill.FISHING),
    GOLD_FISH(UiString.PRODUCTION_GOLD_FISH, Skill.FISHING),
    GRAY_FISH(UiString.PRODUCTION_GRAY_FISH, Skill.FISHING),
    COLD_FISH(UiString.PRODUCTION_COLD_FISH, Skill.FISHING),
    NORTH_FISH(UiString.PRODUCTION_NORTH_FISH, Skill.FISHING),
    RAIN_WATER(UiString.PRODUCTION_RAIN_WATER, Skill.GATHERING_LOW),
    ICE(UiString.PRODUCTION_ICE, Skill.GATHERING_LOW),
    WATER(UiString.PRODUCTION_WATER, null),
    COFFEE(UiString.PRODUCTION_COFFEE, Skill.GATHERING_LOW),
    TEA(UiString.PRODUCTION_TEA, Skill.GATHERING_LOW),
    TOBACCO(UiString.PRODUCTION_TOBACCO, Skill.GATHERING_LOW),
    CHOCOLATE(UiString.PRODUCTION_CHOCOLATE, Skill.GATHERING_LOW),
    HONEY(UiString.PRODUCTION_HONEY, Skill.GATHERING_HIGH),
    STONE_IDOL(UiString.PRODUCTION_STONE_IDOL, Skill.MINING),
    
    /**
     * From PRAYER to the end of the list the skill is null, and in the static block every constant
     * after PRAYER also receives at least one ingredient alongside its product.
     */
    PRAYER(UiString.PRODUCTION_PRAYER, null),
    WINE(UiString.PRODUCTION_WINE, null),
    BEER(UiString.PRODUCTION_BEER, null),
    LEATHER_COAT(UiString.PRODUCTION_LEATHER_COAT, null),
    WOOL_COAT(UiString.PRODUCTION_WOOL_COAT, null),
    FUR_COAT(UiString.PRODUCTION_FUR_COAT, null),
    OMELETTE(UiString.PRODUCTION_OMELETTE, null),
    SAUSAGE(UiString.PRODUCTION_SAUSAGE, null),
    CHEESE(UiString.PRODUCTION_CHEESE, null),
    BUTTER(UiString.PRODUCTION_BUTTER, null),
    FRUIT_SALAD(UiString.PRODUCTION_FRUIT_SALAD, null),
    FISH_WITH_VEGETABLE(UiString.PRODUCTION_FISH_WITH_VEGETABLE, null),
    FISH_WITH_HERBS(UiString.PRODUCTION_FISH_WITH_HERBS, null),
    FISH_SOUP(UiString.PRODUCTION_FISH_SOUP, null),
    VEGETABLE_SOUP(UiString.PRODUCTION_VEGETABLE_SOUP, null),
    VEGETABLE_SALAD(UiString.PRODUCTION_VEGETABLE_SALAD, null),
    OLIVE_OIL(UiString.PRODUCTION_OLIVE_OIL, null),
    FLOUR(UiString.PRODUCTION_FLOUR, null),
    BREAD(UiString.PRODUCTION_BREAD, null),
    HOT_DOG(UiString.PRODUCTION_HOT_DOG, null),
    MEAT_SANDWICH(UiString.PRODUCTION_MEAT_SANDWICH, null),
    CHEESE_SANDWICH(UiString.PRODUCTION_CHEESE_SANDWICH, null),
    PIZZA(UiString.PRODUCTION_PIZZA, null),
    HAMBURGER(UiString.PRODUCTION_HAMBURGER, null),
    PASTA(UiString.PRODUCTION_PASTA, null),
    PORRIDGE(UiString.PRODUCTION_PORRIDGE, null),
    FRUIT_PORRIDGE(UiString.PRODUCTION_FRUIT_PORRIDGE, null),
    CHOCOLATE_COOKIES(UiString.PRODUCTION_CHOCOLATE_COOKIES, null),
    HONEY_COOKIES(UiString.PRODUCTION_HONEY_COOKIES, null),
    NUT_COOKIES(UiString.PRODUCTION_NUT_COOKIES, null),
    FRUIT_CAKE(UiString.PRODUCTION_FRUIT_CAKE, null),
    CAPPUCCINO(UiString.PRODUCTION_CAPPUCCINO, null),
    DRIED_FISH(UiString.PRODUCTION_DRIED_FISH, null),
    FISH_WITH_FRUIT(UiString.PRODUCTION_FISH_WITH_FRUIT, null),
    STEW(UiString.PRODUCTION_STEW, null),
    STEAK(UiString.PRODUCTION_STEAK, null),
    SPICY_SOUP(UiString.PRODUCTION_SPICY_SOUP, null),
    SPICY_VEGETABLE(UiString.PRODUCTION_SPICY_VEGETABLE, null),
    MEAT_WITH_HERBS(UiString.PRODUCTION_MEAT_WITH_HERBS, null),
    MEAT_WITH_MUSHROOM(UiString.PRODUCTION_MEAT_WITH_MUSHROOM, null),
    MEAT_WITH_MUSHROOM_AND_HERBS(UiString.PRODUCTION_MEAT_WITH_MUSHROOM_AND_HERBS, null),
    SPICY_VEGETABLE_SOUP(UiString.PRODUCTION_SPICY_VEGETABLE_SOUP, null),
    SPICY_MEAT_AND_VEGETABLE(UiString.PRODUCTION_SPICY_MEAT_AND_VEGETABLE, null),
    SPICY_MIX(UiString.PRODUCTION_SPICY_MIX, null),
    HERBAL_MIX(UiString.PRODUCTION_HERBAL_MIX, null),
    CLOUDY_OINTMENT(UiString.PRODUCTION_CLOUDY_OINTMENT, null),
    CLEAR_OINTMENT(UiString.PRODUCTION_CLEAR_OINTMENT, null),
    FRUITY_OINTMENT(UiString.PRODUCTION_FRUITY_OINTMENT, null),
    SPICY_OINTMENT(UiString.PRODUCTION_SPICY_OINTMENT, null),
    CLOUDY_POTION(UiString.PRODUCTION_CLOUDY_POTION, null),
    CLEAR_POTION(UiString.PRODUCTION_CLEAR_POTION, null),
    FRUITY_POTION(UiString.PRODUCTION_FRUITY_POTION, null),
    SPICY_POTION(UiString.PRODUCTION_SPICY_POTION, null),
    BONE_NECKLACE(UiString.PRODUCTION_BONE_NECKLACE, null),
    METAL_NECKLACE(UiString.PRODUCTION_METAL_NECKLACE, null),
    FEATHER_NECKLACE(UiString.PRODUCTION_FEATHER_NECKLACE, null),
    GEM_NECKLACE(UiString.PRODUCTION_GEM_NECKLACE, null),
    FEATHER_AND_GEM_NECKLACE(UiString.PRODUCTION_FEATHER_AND_GEM_NECKLACE, null),
    BONE_AND_FEATHER_NECKLACE(UiString.PRODUCTION_BONE_AND_FEATHER_NECKLACE, null),
    BONE_AND_METAL_NECKLACE(UiString.PRODUCTION_BONE_AND_METAL_NECKLACE, null),
    BONE_AND_GEM_NECKLACE(UiString.PRODUCTION_BONE_AND_GEM_NECKLACE, null),
    METAL_AND_GEM_NECKLACE(UiString.PRODUCTION_METAL_AND_GEM_NECKLACE, null),
    BONE_GEM_AND_FEATHER_NECKLACE(UiString.PRODUCTION_BONE_GEM_AND_FEATHER_NECKLACE, null),
    METAL_ARMOR(UiString.PRODUCTION_METAL_ARMOR, null),
    FUR_AND_LEATHER_COAT(UiString.PRODUCTION_FUR_AND_LEATHER_COAT, null),
    WOOL_AND_LEATHER_COAT(UiString.PRODUCTION_WOOL_AND_LEATHER_COAT, null),
    FUR_AND_WOOL_COAT(UiString.PRODUCTION_FUR_AND_WOOL_COAT, null),
    LEATHER_AND_METAL_COAT(UiString.PRODUCTION_LEATHER_AND_METAL_COAT, null),
    FUR_AND_METAL_COAT(UiString.PRODUCTION_FUR_AND_METAL_COAT, null),
    LEATHER_AND_GEM_COAT(UiString.PRODUCTION_LEATHER_AND_GEM_COAT, null),
    FUR_AND_GEM_COAT(UiString.PRODUCTION_FUR_AND_GEM_COAT, null),
    LEATHER_METAL_AND_GEM_COAT(UiString.PRODUCTION_LEATHER_METAL_AND_GEM_COAT, null),
    FUR_METAL_AND_GEM_COAT(UiString.PRODUCTION_FUR_METAL_AND_GEM_COAT, null),
    METAL_AND_GEM_COAT(UiString.PRODUCTION_METAL_AND_GEM_COAT, null);
    
    /**
     * Ingredient types this kind consumes, with their amounts; it stays empty for kinds that get
     * no addIngredient call, and a repeated type would overwrite the earlier amount.
     */
    private Map<ResourceType, Integer> ingredients = new HashMap<>();
    /**
     * Raw chance per resource, keyed by level; a level gains an entry only when a product is added
     * from that level or below, and since every adding call starts between 1 and 5, no other level
     * appears.
     */
    private Map<Integer, Map<Resource, Float>> probabilities = new HashMap<>();
    /**
     * Rescaled copy of probabilities, built once by normalizeProbabilities; it stays empty until
     * the static block reaches its last call.
     */
    private Map<Integer, Map<Resource, Float>> normalizedProbabilities = new HashMap<>();
    /**
     * Lazy per-level cache for the deprecated getBaseProductionTime; an entry, once stored, is
     * never recomputed.
     */
    private Map<Integer, Float> baseProductionTimes = new HashMap<>();
    /**
     * Cache for getBaseProductionTimeExcluding, keyed first by level and then by the exclusion
     * list itself, so lookups rely on List equality.
     */
    private Map<Integer, Map<List<Resource>, Float>> baseProductionTimesExcluding = new HashMap<>();
    /**
     * Per level, the divisor that putProbability uses for the next chance; a missing entry means
     * no product has been added on that level yet.
     */
    private Map<Integer, Integer> probabilityCounts = new HashMap<>();
    private UiString localizationEnum;
    /**
     * Public and final, but it can be null for the kinds declared with null, so readers must
     * handle that case.
     */
    public final Skill experienceType;
    
    /**
     * Only stores the two arguments; the tables are filled later by the static block, which Java
     * runs after all enum constants have been constructed, so the field-initialized maps already
     * exist by then.
     */
    Landscape2(UiString localizationEnum, Skill experienceType) {
        this.localizationEnum = localizationEnum;
        this.experienceType = experienceType;
    }
    
    /**
     * Adds the resource on levels 1 through 5 and returns this constant so calls can be chained;
     * within one chain each later product gets a smaller share, e.g. 1/2 for the first and 1/3 for
     * the second.
     */
    private Landscape2 addProduct(Resource p) {
        addProbabilityFrom(p, 1);
        return this;
    }
    
    /**
     * Records the amount for an ingredient type and returns this for chaining; it leaves the
     * chance tables and the time caches untouched.
     */
    private Landscape2 addIngredient(ResourceType i, int amount) {
        ingredients.put(i, amount);
        return this;
    }
    
    /**
     * Gives the resource a chance of 1/n on the level, where n starts at 2 and rises by one with
     * each call on that level, so call order alone decides the share: first 1/2, then 1/3, then
     * 1/4.
     */
    private void putProbability(Resource p, Integer level) {
        // The level's map is created on first use, and later calls for the same level add to that
        // same map.
        Map<Resource, Float> m = probabilities.get(level);
        if (m == null) {
            m = new HashMap<>();
            probabilities.put(level, m);
        }

        // Counts are kept per level, so a product added from a higher starting level only shifts
        // the shares on the levels it reaches.
        Integer numPrevious = probabilityCounts.get(level);
        if (numPrevious == null) {
            // Defaulting to 2 makes the first product on a level get 1/2 rather than 1/1, so no
            // single raw chance ever reaches 1.
            numPrevious = 2;
        }
        
        // For example, a third product on one level reads numPrevious 4 and gets 0.25.
        float newProbability = 1f / (float) numPrevious;
        
        // Putting a resource that is already on this level replaces its chance, while the counter
        // below still advances for the next product.
        m.put(p, newProbability);

        // The counter is stored after the put, so the next product on this level gets the next
        // smaller share.
        numPrevious++;
        probabilityCounts.put(level, numPrevious);
    }
    
    /**
     * Adds the resource to the given level and each level above it up to 5; a start of 3 touches
     * levels 3, 4 and 5, and a start above 5 adds nothing.
     */
    private void addProbabilityFrom(Resource p, Integer level) {
        for (Integer i = level; i <= 5; i++) {
            putProbability(p, i);
        }
    }

    // Divides each probability by the chance that at least one resource is found on that level.
    private static void normalizeProbabilities() {
        // Builds new maps from the raw tables at the moment it runs, so products added afterwards
        // would not show up in the normalized tables.
        for (Landscape2 l : Landscape2.values()) {
            for (int level = 1; level <= 5; level++) {
                // A level without a raw table gets no normalized map, so
                // getNormalizedProbabilities returns null for it.
                Map<Resource, Float> normalProb = l.probabilities.get(level);
                if (normalProb != null) {
                    Map<Resource, Float> m = new HashMap<>();
                    l.normalizedProbabilities.put(level, m);

                    // Starts at 1 and becomes the product of (1 - f), the chance that no resource
                    // turns up; for chances 1/2 and 1/3 that is 0.5 x 0.667 = 0.333.
                    float unnormalSum = 1;
                    for (float f : normalProb.values()) {
                        unnormalSum *= 1 - f;
                    }
                    // Now the chance that at least one resource turns up, 0.667 in that example;
                    // because each stored chance is 1/n with n at least 2, this value is at least
                    // 0.5 and never zero.
                    unnormalSum = 1 - unnormalSum;
                    
                    // Each chance is divided by that value, giving 0.75 and 0.5 in the example; a
                    // lone product at 1/2 becomes exactly 1, and the results need not sum to 1.
                    for (Map.Entry<Resource, Float> entry : normalProb.entrySet()) {
                        m.put(entry.getKey(), entry.getValue() / unnormalSum);
                    }
                }
            }
        }
    }

    /**
     * Divides the base time of the production's own type and level by the biome's efficiency for
     * that type; nothing is read from the constant it is called on. Efficiency 2 halves the time,
     * and efficiency 0 gives infinity for a positive base time under float division.
     */
    public float getProductionTime(ProductionType2 production, Biome2 biome) {
        return production.type.getBaseProductionTime(production.level) / biome.getEfficiency(production.type);
    }
    
    /**
     * Like getProductionTime, but divides by (efficiency x scaling) raised to 2/3, so the time
     * shrinks more slowly than the product grows: efficiency 2 with scaling 4 gives 8, whose 2/3
     * power is 4, so the time is quartered. A negative product makes Math.pow return NaN, and a
     * zero product gives infinity for a positive base time.
     */
    public float getProductionTimeScaled(ProductionType2 production, Biome2 biome, float scaling) {
        return production.type.getBaseProductionTime(production.level)
                / (float) Math.pow(biome.getEfficiency(production.type) * scaling, 2f / 3f);
    }
    
    /**
     * Computes per level 60 x the sum of price x chance / quality over the raw chances, divided by
     * the chance that at least one resource turns up, and caches the result.
     */
    @Deprecated
    public float getBaseProductionTime(Integer level) {
        // A cached level is returned directly, so the value is computed at most once per constant
        // and level.
        Float time = baseProductionTimes.get(level);
        if (time == null) {
            Float increment = 0f;
            // Reads the raw chances rather than the normalized ones; for a level with no table m
            // is null, and the loop throws NullPointerException.
            Map<Resource, Float> m = probabilities.get(level);
            for (Map.Entry<Resource, Float> entry : m.entrySet()) {
                Resource key = entry.getKey();
                Float value = entry.getValue();
                // Each resource adds its price weighted by its chance and divided by its quality;
                // price 10, chance 0.5 and quality 2 give 2.5.
                increment += key.getPrice() * value / key.getQuality();
            }
            // Scales the sum by 60, so the example becomes 150.
            increment *= 60;

            // With the divisor 1 and a single pass, each resource multiplies in 1 - f, which gives
            // the chance that nothing is found: 0.5 for the single product of the example.
            float failProbability = 1f;
            for (float f : m.values()) {
                float fTemp = f / 1f;
                for (int i = 0; i < 1; i++) {
                    failProbability *= 1 - fTemp;
                }
            }

            // Dividing by the chance of at least one find stretches the time, so the example gives
            // 150 / 0.5 = 300.
            time = (float) (increment / (1 - failProbability));
            baseProductionTimes.put(level, time);
        }
        return time;
    }
    
    /**
     * Same shape as getBaseProductionTime, but it uses the normalized chances, leaves out the
     * quality divisor and subtracts the full price of each excluded resource before scaling;
     * results are cached per level and exclusion list.
     */
    public float getBaseProductionTimeExcluding(Integer level, List<Resource> exclusion) {
        // The inner cache for a level is created on first request for that level, before any time
        // is computed.
        Map<List<Resource>, Float> timesForLevel = baseProductionTimesExcluding.get(level);
        if (timesForLevel == null) {
            timesForLevel = new HashMap<>();
            baseProductionTimesExcluding.put(level, timesForLevel);
        }
        
        // Lookup uses List equality, so [A, B] and [B, A] are cached separately, and changing a
        // list after passing it in would make its cached entry unreachable under HashMap rules.
        Float time = timesForLevel.get(exclusion);
        if (time == null) {
            Float increment = 0f;
            // For a level with no normalized table m is null, and the loop throws
            // NullPointerException.
            Map<Resource, Float> m = normalizedProbabilities.get(level);
            for (Map.Entry<Resource, Float> entry : m.entrySet()) {
                Resource key = entry.getKey();
                Float value = entry.getValue();
                // Sums price times normalized chance; a lone product has chance 1, so a price of
                // 10 gives 10.
                increment += key.getPrice() * value;
            }
            // Subtracts each excluded resource's price once per occurrence in the list, whether or
            // not that resource is on this level; excluding the lone product above brings the sum
            // to 0, and so the time to 0. A null list fails at this loop.
            for (Resource r : exclusion) {
                increment -= r.getPrice();
            }
            // Scaling by 60 turns the lone-product sum of 10 into 600.
            increment *= 60;

            // Built from the normalized chances; any chance of exactly 1, as for a lone product,
            // makes this 0 and leaves the divisor at 1.
            float failProbability = 1f;
            for (float f : m.values()) {
                float fTemp = f / 1f;
                for (int i = 0; i < 1; i++) {
                    failProbability *= 1 - fTemp;
                }
            }

            // For two products with normalized chances 0.75 and 0.5 and prices 10 and 4: 60 x 9.5
            // = 570, failure 0.25 x 0.5 = 0.125, time 570 / 0.875 ≈ 651.4.
            time = (float) (increment / (1 - failProbability));
            timesForLevel.put(exclusion, time);
        }
        return time;
    }
    
    /**
     * Returns this constant's own map rather than a copy, so any change a caller makes is seen by
     * every later reader of this constant.
     */
    public Map<ResourceType, Integer> getIngredients() {
        return ingredients;
    }

    /**
     * Delegates to the text key passed to the constructor.
     */
    public String getLocalizedName() {
        return localizationEnum.getText();
    }
    
    /**
     * Returns the stored raw map for the level itself, or null when the level has no table.
     */
    public Map<Resource, Float> getProbabilities(Integer level) {
        return probabilities.get(level);
    }
    
    /**
     * Returns the normalized map built at class initialization, or null for a level that has none.
     */
    public Map<Resource, Float> getNormalizedProbabilities(Integer level) {
        return normalizedProbabilities.get(level);
    }
    
    /**
     * Unlike getProbabilities, this throws NullPointerException for a level with no table, because
     * it calls keySet directly on the lookup result.
     */
    public Set<Resource> getProbabilityKeys(Integer level) {
        return probabilities.get(level).keySet();
    }

    static {
        // A kind with a single addProduct gets chance 1/2 on each level from 1 to 5, which
        // normalizeProbabilities turns into 1.
        STONE.addProduct(Resource.STONE);
        WOOD.addProduct(Resource.WOOD);

        // Only the order of calls on one constant affects its chances; each constant keeps its own
        // counters, so how the groups below are ordered does not matter.
        POOR_VEGETABLE.addProduct(Resource.POOR_VEGETABLE);
        POOR_BERRIES.addProduct(Resource.POOR_BERRIES);
        RAIN_WATER.addProduct(Resource.RAIN_WATER);
        ICE.addProduct(Resource.ICE);
        WATER.addProduct(Resource.WATER);

        POOR_HERBS.addProduct(Resource.POOR_HERBS);
        HERBS.addProduct(Resource.HERBS);
        ALOE.addProduct(Resource.ALOE);
        BASIL.addProduct(Resource.BASIL);
        FERN.addProduct(Resource.FERN);
        HABR.addProduct(Resource.HABR);
        LAVENDER.addProduct(Resource.LAVENDER);
        MINT.addProduct(Resource.MINT);
        NETTLE.addProduct(Resource.NETTLE);
        OREGANO.addProduct(Resource.OREGANO);
        THISTLE.addProduct(Resource.THISTLE);

        POOR_FIREWOOD.addProduct(Resource.POOR_FIREWOOD);
        FIREWOOD.addProduct(Resource.FIREWOOD);
        COAL.addProduct(Resource.COAL);

        POOR_MUSHROOM.addProduct(Resource.POOR_MUSHROOM);
        MUSHROOM_SAV.addProduct(Resource.MUSHROOM_SAV);
        MUSHROOM_MED.addProduct(Resource.MUSHROOM_MED);
        MUSHROOM_TRO.addProduct(Resource.MUSHROOM_TRO);
        MUSHROOM_TSF.addProduct(Resource.MUSHROOM_TSF);
        MUSHROOM_GRA.addProduct(Resource.MUSHROOM_GRA);
        MUSHROOM_TDF.addProduct(Resource.MUSHROOM_TDF);
        MUSHROOM_TRF.addProduct(Resource.MUSHROOM_TRF);
        MUSHROOM_TAI.addProduct(Resource.MUSHROOM_TAI);
        MUSHROOM_TUN.addProduct(Resource.MUSHROOM_TUN);

        POOR_FISH.addProduct(Resource.POOR_FISH);
        SCALLOPS.addProduct(Resource.SCALLOPS);
        // Three chained products on levels 1 to 5: OYSTERS 1/2, PEARL 1/3, BLACK_PEARL 1/4.
        // Nothing is found with chance 0.5 x 0.667 x 0.75 = 0.25, so the normalized values are
        // 0.667, 0.444 and 0.333.
        OYSTERS.addProduct(Resource.OYSTERS)
                .addProduct(Resource.PEARL)
                .addProduct(Resource.BLACK_PEARL)
                ;
        SHRIMP.addProduct(Resource.SHRIMP);
        LOBSTER.addProduct(Resource.LOBSTER);
        CRAYFISH.addProduct(Resource.CRAYFISH);
        STARFISH.addProduct(Resource.STARFISH);
        OCTOPUS.addProduct(Resource.OCTOPUS);
        TROPICAL_FISH.addProduct(Resource.TROPICAL_FISH);
        CYAN_FISH.addProduct(Resource.CYAN_FISH);
        GREEN_FISH.addProduct(Resource.GREEN_FISH);
        // The fish gets 1/2 and FISH_OIL 1/3, which normalize to 0.75 and 0.5; the other fish
        // chained with FISH_OIL below get the same shares.
        SEA_FISH.addProduct(Resource.SEA_FISH)
                .addProduct(Resource.FISH_OIL)
                ;
        BLUE_FISH.addProduct(Resource.BLUE_FISH)
                .addProduct(Resource.FISH_OIL)
                ;
        HOT_FISH.addProduct(Resource.HOT_FISH);
        BROWN_FISH.addProduct(Resource.BROWN_FISH);
        GOLD_FISH.addProduct(Resource.GOLD_FISH);
        GRAY_FISH.addProduct(Resource.GRAY_FISH);
        COLD_FISH.addProduct(Resource.COLD_FISH)
                .addProduct(Resource.FISH_OIL)
                ;
        NORTH_FISH.addProduct(Resource.NORTH_FISH)
                .addProduct(Resource.FISH_OIL)
                ;

        STRAWBERRY.addProduct(Resource.STRAWBERRY);
        BLUEBERRY.addProduct(Resource.BLUEBERRY);
        CRANBERRY.addProduct(Resource.CRANBERRY);
        GOOSEBERRY.addProduct(Resource.GOOSEBERRY);

        APPLE.addProduct(Resource.APPLE);
        PEAR.addProduct(Resource.PEAR);
        PLUM.addProduct(Resource.PLUM);
        CHERRY.addProduct(Resource.CHERRY);
        ORANGE.addProduct(Resource.ORANGE);
        BANANA.addProduct(Resource.BANANA);
        KIWI.addProduct(Resource.KIWI);
        GRAPES.addProduct(Resource.GRAPES);
        RED_GRAPES.addProduct(Resource.RED_GRAPES);
        WATERMELON.addProduct(Resource.WATERMELON);
        PINEAPPLE.addProduct(Resource.PINEAPPLE);
        COCONUT.addProduct(Resource.COCONUT);
        LEMON.addProduct(Resource.LEMON);
        MELON.addProduct(Resource.MELON);
        GRANAT.addProduct(Resource.GRANAT);
        PEACH.addProduct(Resource.PEACH);
        LIME.addProduct(Resource.LIME);
        MANGO.addProduct(Resource.MANGO);
        PAPAYA.addProduct(Resource.PAPAYA);
        
        OLIVE.addProduct(Resource.OLIVE);

        POOR_NUTS.addProduct(Resource.POOR_NUT);
        WALNUT.addProduct(Resource.WALNUT);
        ALMOND.addProduct(Resource.ALMOND);
        HAZELNUT.addProduct(Resource.HAZELNUT);
        PEANUT.addProduct(Resource.PEANUT);
        MACADAMIANUT.addProduct(Resource.MACADAMIANUT);
        CHESTNUT.addProduct(Resource.CHESTNUT);

        TOMATO.addProduct(Resource.TOMATO);
        CUCUMBER.addProduct(Resource.CUCUMBER);
        LETTUCE.addProduct(Resource.LETTUCE);
        BEET.addProduct(Resource.BEET);
        CARROT.addProduct(Resource.CARROT);
        PUMPKIN.addProduct(Resource.PUMPKIN);
        EGGPLANT.addProduct(Resource.EGGPLANT);
        GARLIC.addProduct(Resource.GARLIC);
        ONION.addProduct(Resource.ONION);
        CAULIFLOWER.addProduct(Resource.CAULIFLOWER);
        BROCCOLI.addProduct(Resource.BROCCOLI);
        AVOCADO.addProduct(Resource.AVOCADO);
        GINGER.addProduct(Resource.GINGER);
        ZUCCHINI.addProduct(Resource.ZUCCHINI);
        BEAN.addProduct(Resource.BEAN);
        PEAS.addProduct(Resource.PEAS);
        RED_PEPPER.addProduct(Resource.RED_PEPPER);
        GREEN_PEPPER.addProduct(Resource.GREEN_PEPPER);
        YELLOW_PEPPER.addProduct(Resource.YELLOW_PEPPER);
        CHILI_PEPPER.addProduct(Resource.CHILI_PEPPER);
        CABBAGE.addProduct(Resource.CABBAGE);
        SQUASH.addProduct(Resource.SQUASH);

        POOR_GRAIN.addProduct(Resource.POOR_GRAIN);
        POTATO.addProduct(Resource.POTATO);
        CORN.addProduct(Resource.CORN);
        WHEAT.addProduct(Resource.WHEAT);
        RICE.addProduct(Resource.RICE);
        RYE.addProduct(Resource.RYE);

        POOR_MEAT.addProduct(Resource.POOR_MEAT);
        // FAT is added first and so gets the larger share, 1/2 against 1/3 for the fur; POLAR_BEAR
        // lists its fur first and reverses that.
        BEAR.addProduct(Resource.FAT)
                .addProduct(Resource.BROWN_BEAR_FUR)
                ;
        POLAR_BEAR.addProduct(Resource.POLAR_BEAR_FUR)
                .addProduct(Resource.FAT)
                ;
        BLACK_WOLF.addProduct(Resource.WOLF_FUR)
                .addProduct(Resource.SHARP_TOOTH)
                ;
        GRAY_WOLF.addProduct(Resource.WOLF_FUR)
                .addProduct(Resource.SHARP_TOOTH)
                ;
        POLAR_WOLF.addProduct(Resource.POLAR_WOLF_FUR)
                .addProduct(Resource.SHARP_TOOTH)
                ;
        // COW_HUNT and OX both add BEEF and LEATHER, but each keeps its own table, so neither
        // changes the other's chances.
        COW_HUNT.addProduct(Resource.BEEF)
                .addProduct(Resource.LEATHER)
                ;
        COW_MILK.addProduct(Resource.COW_MILK);
        CHICKEN.addProduct(Resource.CHICKEN_MEAT);
        CHICKEN_EGGS.addProduct(Resource.CHICKEN_EGG);
        PIG.addProduct(Resource.PORK)
                .addProduct(Resource.BACON)
                ;
        HORSE.addProduct(Resource.HORSE_MEAT)
                .addProduct(Resource.LEATHER)
                ;
        GOAT_HUNT.addProduct(Resource.GOAT_MEAT)
                .addProduct(Resource.LEATHER)
                ;
        GOAT_MILK.addProduct(Resource.GOAT_MILK);
        SHEEP_HUNT.addProduct(Resource.LAMB)
                .addProduct(Resource.WOOL)
                ;
        SHEEP_MILK.addProduct(Resource.SHEEP_MILK);
        FROG.addProduct(Resource.FROG_LEG);
        ELEPHANT.addProduct(Resource.IVORY)
                .addProduct(Resource.THICK_HIDE)
                ;
        LION.addProduct(Resource.LION_FUR)
                .addProduct(Resource.LION_TOOTH)
                ;
        CROCODILE.addProduct(Resource.CROCODILE_HIDE)
                .addProduct(Resource.SMALL_TOOTH)
                ;
        PENGUIN.addProduct(Resource.PENGUIN_MEAT);
        PENGUIN_EGGS.addProduct(Resource.PENGUIN_EGG);
        SEAL.addProduct(Resource.SEAL_MEAT)
                .addProduct(Resource.FAT)
                ;
        BOAR.addProduct(Resource.BOAR_MEAT)
                .addProduct(Resource.BOAR_TOOTH)
                ;
        OX.addProduct(Resource.BEEF)
                .addProduct(Resource.LEATHER)
                ;
        COYOTE.addProduct(Resource.COYOTE_MEAT)
                .addProduct(Resource.SHARP_TOOTH)
                ;
        FOX.addProduct(Resource.FOX_FUR)
                .addProduct(Resource.SMALL_TOOTH)
                ;
        KOALA.addProduct(Resource.KOALA_MEAT)
                .addProduct(Resource.SMALL_FUR)
                ;
        LEMUR.addProduct(Resource.LEMUR_MEAT)
                .addProduct(Resource.SMALL_FUR)
                ;
        MARTEN.addProduct(Resource.MARTEN_MEAT)
                .addProduct(Resource.SMALL_FUR)
                ;
        OSTRICH.addProduct(Resource.OSTRICH_MEAT);
        OSTRICH_EGGS.addProduct(Resource.OSTRICH_EGG);
        OWL.addProduct(Resource.OWL_MEAT)
                .addProduct(Resource.OWL_FEATHER)
                ;
        OWL_EGGS.addProduct(Resource.OWL_EGG);
        // FAT again comes first here and gets 1/2, with FUR at 1/3; swapping the two calls would
        // swap their shares.
        PANDA.addProduct(Resource.FAT)
                .addProduct(Resource.FUR)
                ;
        RACCOON.addProduct(Resource.RACCOON_MEAT)
                .addProduct(Resource.SMALL_FUR)
                ;
        SKUNK.addProduct(Resource.SKUNK_MEAT)
                .addProduct(Resource.SMALL_FUR)
                ;
        SNAKE.addProduct(Resource.SNAKE_MEAT)
                .addProduct(Resource.SNAKE_LEATHER)
                ;
        BABOON.addProduct(Resource.BABOON_MEAT)
                .addProduct(Resource.SMALL_FUR)
                ;
        BATTLESHIP.addProduct(Resource.BATTLESHIP_MEAT)
                .addProduct(Resource.BATTLESHIP_SHELL)
                ;
        HEDGEHOG.addProduct(Resource.HEDGEHOG_MEAT);
        HIPPO.addProduct(Resource.FAT)
                .addProduct(Resource.THICK_HIDE)
                ;
        LIZARD.addProduct(Resource.LIZARD_MEAT)
                .addProduct(Resource.LIZARD_LEATHER)
                ;
        TORTOISE.addProduct(Resource.TURTLE_MEAT)
                .addProduct(Resource.TURTLE_SHELL)
                ;
        TORTOISE_EGGS.addProduct(Resource.TURTLE_EGG);
        EAGLE.addProduct(Resource.EAGLE_MEAT)
                .addProduct(Resource.EAGLE_FEATHER)
                ;
        EAGLE_EGGS.addProduct(Resource.EAGLE_EGG);
        BAT.addProduct(Resource.BAT_MEAT)
                .addProduct(Resource.BAT_WING)
                ;
        CROW.addProduct(Resource.CROW_MEAT)
                .addProduct(Resource.CROW_FEATHER)
                ;
        CROW_EGGS.addProduct(Resource.CROW_EGG);
        HYENA.addProduct(Resource.SMALL_FUR)
                .addProduct(Resource.SHARP_TOOTH)
                ;
        RAT.addProduct(Resource.RAT_MEAT);

        DIAMOND.addProduct(Resource.DIAMOND);
        GOLD.addProduct(Resource.GOLD);
        AMBER.addProduct(Resource.AMBER);
        SILVER.addProduct(Resource.SILVER);
        RUBY.addProduct(Resource.RUBY);
        EMERALD.addProduct(Resource.EMERALD);
        STONE_IDOL.addProduct(Resource.STONE_IDOL);

        // The starting levels make higher levels richer. Level 5 ends with HOLY_BOOK 1/2,
        // HOLY_GOSPEL 1/3, HOLY_SCROLL 1/4 and HOLY_TEXT 1/5, while levels 1 and 2 hold only
        // HOLY_TEXT at 1/2. Reordering these four calls would change which item gets which share.
        PRAYER.addProbabilityFrom(Resource.HOLY_BOOK, 5);
        PRAYER.addProbabilityFrom(Resource.HOLY_GOSPEL, 4);
        PRAYER.addProbabilityFrom(Resource.HOLY_SCROLL, 3);
        // Added last and from level 1, so it gets 1/2 on levels 1 and 2, 1/3 on level 3 after
        // HOLY_SCROLL, 1/4 on level 4 and 1/5 on level 5; the level 5 values then normalize to
        // 0.625, 0.417, 0.3125 and 0.25.
        PRAYER.addProduct(Resource.HOLY_TEXT);
        
        COFFEE.addProduct(Resource.COFFEE);
        TEA.addProduct(Resource.TEA);
        TOBACCO.addProduct(Resource.TOBACCO);
        SALT.addProduct(Resource.SALT);
        HONEY.addProduct(Resource.HONEY);
        CHOCOLATE.addProduct(Resource.CHOCOLATE);
        
        // Each crafted kind pairs one product at 1/2 per level with the ingredient types it
        // consumes; the ingredients take no part in any chance or time computation in this enum.
        LEATHER_COAT.addProduct(Resource.LEATHER_COAT)
                .addIngredient(ResourceType.LEATHER, 1)
                ;
        FUR_COAT.addProduct(Resource.FUR_COAT)
                .addIngredient(ResourceType.FUR, 1)
                ;
        WOOL_COAT.addProduct(Resource.WOOL_COAT)
                .addIngredient(ResourceType.WOOL, 1)
                ;
        // Multi-ingredient recipes list each type once with amount 1; adding the same type twice
        // would keep only the last amount.
        WINE.addProduct(Resource.WINE)
                .addIngredient(ResourceType.FRUIT, 1)
                .addIngredient(ResourceType.WATER, 1)
                ;
        BEER.addProduct(Resource.BEER)
                .addIngredient(ResourceType.GRAIN, 1)
                .addIngredient(ResourceType.WATER, 1)
                ;
        OMELETTE.addProduct(Resource.OMELETTE)
                .addIngredient(ResourceType.EGG, 1)
                .addIngredient(ResourceType.HEAT, 1)
                ;
        CHEESE.addProduct(Resource.CHEESE)
                .addIngredient(ResourceType.MILK, 1)
                ;
        BUTTER.addProduct(Resource.BUTTER)
                .addIngredient(ResourceType.MILK, 1)
                ;
        
        SAUSAGE.addProduct(Resource.SAUSAGE)
                .addIngredient(ResourceType.MEAT, 1)
                ;
        FRUIT_SALAD.addProduct(Resource.FRUIT_SALAD)
                .addIngredient(ResourceType.FRUIT, 1)
                ;
        FISH_WITH_VEGETABLE.addProduct(Resource.FISH_WITH_VEGETABLE)
                .addIngredient(ResourceType.FISH, 1)
                .addIngredient(ResourceType.VEGETABLE, 1)
                .addIngredient(ResourceType.HEAT, 1)
                ;
        FISH_WITH_HERBS.addProduct(Resource.FISH_WITH_HERBS)
                .addIngredient(ResourceType.FISH, 1)
                .addIngredient(ResourceType.HERB, 1)
                .addIngredient(ResourceType.HEAT, 1)
                ;
        FISH_SOUP.addProduct(Resource.FISH_SOUP)
                .addIngredient(ResourceType.FISH, 1)
                .addIngredient(ResourceType.WATER, 1)
                .addIngredient(ResourceType.HEAT, 1)
                ;
        VEGETABLE_SOUP.addProduct(Resource.VEGETABLE_SOUP)
                .addIngredient(ResourceType.VEGETABLE, 1)
                .addIngredient(ResourceType.WATER, 1)
                .addIngredient(ResourceType.HEAT, 1)
                ;
        VEGETABLE_SALAD.addProduct(Resource.VEGETABLE_SALAD)
                .addIngredient(ResourceType.VEGETABLE, 1)
                ;
        OLIVE_OIL.addProduct(Resource.OLIVE_OIL)
                .addIngredient(ResourceType.OLIVE, 1)
                ;
        FLOUR.addProduct(Resource.FLOUR)
                .addIngredient(ResourceType.GRAIN, 1)
                ;
        BREAD.addProduct(Resource.BREAD)
                .addIngredient(ResourceType.GRAIN, 1)
                .addIngredient(ResourceType.HEAT, 1)
                ;
        HOT_DOG.addProduct(Resource.HOT_DOG)
                .addIngredient(ResourceType.GRAIN, 1)
                .addIngredient(ResourceType.MEAT, 1)
                .addIngredient(ResourceType.HEAT, 1)
                ;
        MEAT_SANDWICH.addProduct(Resource.MEAT_SANDWICH)
                .addIngredient(ResourceType.GRAIN, 1)
                .addIngredient(ResourceType.MEAT, 1)
                ;
        CHEESE_SANDWICH.addProduct(Resource.CHEESE_SANDWICH)
                .addIngredient(ResourceType.GRAIN, 1)
                .addIngredient(ResourceType.MILK, 1)
                ;
        PIZZA.addProduct(Resource.PIZZA)
                .addIngredient(ResourceType.GRAIN, 1)
                .addIngredient(ResourceType.EGG, 1)
                .addIngredient(ResourceType.VEGETABLE, 1)
                .addIngredient(ResourceType.HEAT, 1)
                ;
        HAMBURGER.addProduct(Resource.HAMBURGER)
                .addIngredient(ResourceType.GRAIN, 1)
                .addIngredient(ResourceType.VEGETABLE, 1)
                .addIngredient(ResourceType.MEAT, 1)
                .addIngredient(ResourceType.HEAT, 1)
                ;
        PASTA.addProduct(Resource.PASTA)
                .addIngredient(ResourceType.GRAIN, 1)
                .addIngredient(ResourceType.EGG, 1)
                .addIngredient(ResourceType.MEAT, 1)
                .addIngredient(ResourceType.HEAT, 1)
                ;
        PORRIDGE.addProduct(Resource.PORRIDGE)
                .addIngredient(ResourceType.MILK, 1)
                .addIngredient(ResourceType.GRAIN, 1)
                ;
        FRUIT_PORRIDGE.addProduct(Resource.FRUIT_PORRIDGE)
                .addIngredient(ResourceType.MILK, 1)
                .addIngredient(ResourceType.GRAIN, 1)
                .addIngredient(ResourceType.FRUIT, 1)
                ;
        CHOCOLATE_COOKIES.addProduct(Resource.CHOCOLATE_COOKIES)
                .addIngredient(ResourceType.CHOCOLATE, 1)
                .addIngredient(ResourceType.GRAIN, 1)
                .addIngredient(ResourceType.HEAT, 1)
                ;
        HONEY_COOKIES.addProduct(Resource.HONEY_COOKIES)
                .addIngredient(ResourceType.HONEY, 1)
                .addIngredient(ResourceType.GRAIN, 1)
                .addIngredient(ResourceType.HEAT, 1)
                ;
        NUT_COOKIES.addProduct(Resource.NUT_COOKIES)
                .addIngredient(ResourceType.NUT, 1)
                .addIngredient(ResourceType.GRAIN, 1)
                .addIngredient(ResourceType.HEAT, 1)
                ;
        FRUIT_CAKE.addProduct(Resource.FRUIT_CAKE)
                .addIngredient(ResourceType.FRUIT, 1)
                .addIngredient(ResourceType.GRAIN, 1)
                .addIngredient(ResourceType.HEAT, 1)
                ;
        CAPPUCCINO.addProduct(Resource.CAPPUCCINO)
                .addIngredient(ResourceType.COFFEE, 1)
                .addIngredient(ResourceType.MILK, 1)
                .addIngredient(ResourceType.HEAT, 1)
                ;
        
        DRIED_FISH.addProduct(Resource.DRIED_FISH)
                .addIngredient(ResourceType.FISH, 1)
                ;
        FISH_WITH_FRUIT.addProduct(Resource.FISH_WITH_FRUIT)
                .addIngredient(ResourceType.FISH, 1)
                .addIngredient(ResourceType.FRUIT, 1)
                .addIngredient(ResourceType.HEAT, 1)
                ;
        STEW.addProduct(Resource.STEW)
                .addIngredient(ResourceType.MEAT, 1)
                .addIngredient(ResourceType.VEGETABLE, 1)
                .addIngredient(ResourceType.WATER, 1)
                .addIngredient(ResourceType.HEAT, 1)
                ;
        STEAK.addProduct(Resource.STEAK)
                .addIngredient(ResourceType.MEAT, 1)
                .addIngredient(ResourceType.SPICE, 1)
                .addIngredient(ResourceType.HEAT, 1)
                ;
        SPICY_SOUP.addProduct(Resource.SPICY_SOUP)
                .addIngredient(ResourceType.SPICE, 1)
                .addIngredient(ResourceType.WATER, 1)
                .addIngredient(ResourceType.HEAT, 1)
                ;
        SPICY_VEGETABLE.addProduct(Resource.SPICY_VEGETABLE)
                .addIngredient(ResourceType.VEGETABLE, 1)
                .addIngredient(ResourceType.SPICE, 1)
                ;
        MEAT_WITH_HERBS.addProduct(Resource.MEAT_WITH_HERBS)
                .addIngredient(ResourceType.MEAT, 1)
                .addIngredient(ResourceType.HERB, 1)
                .addIngredient(ResourceType.HEAT, 1)
                ;
        MEAT_WITH_MUSHROOM.addProduct(Resource.MEAT_WITH_MUSHROOM)
                .addIngredient(ResourceType.MEAT, 1)
                .addIngredient(ResourceType.MUSHROOM, 1)
                .addIngredient(ResourceType.HEAT, 1)
                ;
        MEAT_WITH_MUSHROOM_AND_HERBS.addProduct(Resource.MEAT_WITH_MUSHROOM_AND_HERBS)
                .addIngredient(ResourceType.MEAT, 1)
                .addIngredient(ResourceType.MUSHROOM, 1)
                .addIngredient(ResourceType.HERB, 1)
                .addIngredient(ResourceType.HEAT, 1)
                ;
        SPICY_VEGETABLE_SOUP.addProduct(Resource.SPICY_VEGETABLE_SOUP)
                .addIngredient(ResourceType.VEGETABLE, 1)
                .addIngredient(ResourceType.SPICE, 1)
                .addIngredient(ResourceType.WATER, 1)
                .addIngredient(ResourceType.HEAT, 1)
                ;
        SPICY_MEAT_AND_VEGETABLE.addProduct(Resource.SPICY_MEAT_AND_VEGETABLE)
                .addIngredient(ResourceType.MEAT, 1)
                .addIngredient(ResourceType.VEGETABLE, 1)
                .addIngredient(ResourceType.SPICE, 1)
                .addIngredient(ResourceType.HEAT, 1)
                ;
        
        SPICY_MIX.addProduct(Resource.SPICY_MIX)
                .addIngredient(ResourceType.SPICE, 1)
                ;
        HERBAL_MIX.addProduct(Resource.HERBAL_MIX)
                .addIngredient(ResourceType.HERB, 1)
                ;
        CLOUDY_OINTMENT.addProduct(Resource.CLOUDY_OINTMENT)
                .addIngredient(ResourceType.HERB, 1)
                .addIngredient(ResourceType.FAT, 1)
                ;
        CLEAR_OINTMENT.addProduct(Resource.CLEAR_OINTMENT)
                .addIngredient(ResourceType.HERB, 1)
                .addIngredient(ResourceType.FAT, 1)
                .addIngredient(ResourceType.HEAT, 1)
                ;
        FRUITY_OINTMENT.addProduct(Resource.FRUITY_OINTMENT)
                .addIngredient(ResourceType.HERB, 1)
                .addIngredient(ResourceType.FAT, 1)
                .addIngredient(ResourceType.FRUIT, 1)
                .addIngredient(ResourceType.HEAT, 1)
                ;
        SPICY_OINTMENT.addProduct(Resource.SPICY_OINTMENT)
                .addIngredient(ResourceType.HERB, 1)
                .addIngredient(ResourceType.FAT, 1)
                .addIngredient(ResourceType.SPICE, 1)
                .addIngredient(ResourceType.HEAT, 1)
                ;
        CLOUDY_POTION.addProduct(Resource.CLOUDY_POTION)
                .addIngredient(ResourceType.HERB, 1)
                .addIngredient(ResourceType.WATER, 1)
                ;
        CLEAR_POTION.addProduct(Resource.CLEAR_POTION)
                .addIngredient(ResourceType.HERB, 1)
                .addIngredient(ResourceType.WATER, 1)
                .addIngredient(ResourceType.HEAT, 1)
                ;
        FRUITY_POTION.addProduct(Resource.FRUITY_POTION)
                .addIngredient(ResourceType.HERB, 1)
                .addIngredient(ResourceType.WATER, 1)
                .addIngredient(ResourceType.FRUIT, 1)
                .addIngredient(ResourceType.HEAT, 1)
                ;
        SPICY_POTION.addProduct(Resource.SPICY_POTION)
                .addIngredient(ResourceType.HERB, 1)
                .addIngredient(ResourceType.WATER, 1)
                .addIngredient(ResourceType.SPICE, 1)
                .addIngredient(ResourceType.HEAT, 1)
                ;
        
        // HEAT is stored as an ordinary ingredient type with amount 1, just like the material
        // inputs.
        METAL_ARMOR.addProduct(Resource.METAL_ARMOR)
                .addIngredient(ResourceType.METAL, 1)
                .addIngredient(ResourceType.HEAT, 1)
                ;
        
        FUR_AND_LEATHER_COAT.addProduct(Resource.FUR_AND_LEATHER_COAT)
                .addIngredient(ResourceType.FUR, 1)
                .addIngredient(ResourceType.LEATHER, 1)
                ;
        WOOL_AND_LEATHER_COAT.addProduct(Resource.WOOL_AND_LEATHER_COAT)
                .addIngredient(ResourceType.WOOL, 1)
                .addIngredient(ResourceType.LEATHER, 1)
                ;
        FUR_AND_WOOL_COAT.addProduct(Resource.FUR_AND_WOOL_COAT)
                .addIngredient(ResourceType.FUR, 1)
                .addIngredient(ResourceType.WOOL, 1)
                ;
        LEATHER_AND_METAL_COAT.addProduct(Resource.LEATHER_AND_METAL_COAT)
                .addIngredient(ResourceType.LEATHER, 1)
                .addIngredient(ResourceType.METAL, 1)
                .addIngredient(ResourceType.HEAT, 1)
                ;
        FUR_AND_METAL_COAT.addProduct(Resource.FUR_AND_METAL_COAT)
                .addIngredient(ResourceType.FUR, 1)
                .addIngredient(ResourceType.METAL, 1)
                .addIngredient(ResourceType.HEAT, 1)
                ;
        LEATHER_AND_GEM_COAT.addProduct(Resource.LEATHER_AND_GEM_COAT)
                .addIngredient(ResourceType.LEATHER, 1)
                .addIngredient(ResourceType.GEM, 1)
                ;
        FUR_AND_GEM_COAT.addProduct(Resource.FUR_AND_GEM_COAT)
                .addIngredient(ResourceType.FUR, 1)
                .addIngredient(ResourceType.GEM, 1)
                ;
        LEATHER_METAL_AND_GEM_COAT.addProduct(Resource.LEATHER_METAL_AND_GEM_COAT)
                .addIngredient(ResourceType.LEATHER, 1)
                .addIngredient(ResourceType.METAL, 1)
                .addIngredient(ResourceType.HEAT, 1)
                .addIngredient(ResourceType.GEM, 1)
                ;
        FUR_METAL_AND_GEM_COAT.addProduct(Resource.FUR_METAL_AND_GEM_COAT)
                .addIngredient(ResourceType.FUR, 1)
                .addIngredient(ResourceType.METAL, 1)
                .addIngredient(ResourceType.HEAT, 1)
                .addIngredient(ResourceType.GEM, 1)
                ;
        METAL_AND_GEM_COAT.addProduct(Resource.METAL_AND_GEM_COAT)
                .addIngredient(ResourceType.METAL, 1)
                .addIngredient(ResourceType.HEAT, 1)
                .addIngredient(ResourceType.GEM, 1)
                ;
        
        // The necklace recipes use the TEETH type for their bone part, combining it with METAL,
        // GEM or FEATHER as needed.
        BONE_NECKLACE.addProduct(Resource.BONE_NECKLACE)
                .addIngredient(ResourceType.TEETH, 1)
                ;
        METAL_NECKLACE.addProduct(Resource.METAL_NECKLACE)
                .addIngredient(ResourceType.METAL, 1)
                ;
        FEATHER_NECKLACE.addProduct(Resource.FEATHER_NECKLACE)
                .addIngredient(ResourceType.FEATHER, 1)
                ;
        GEM_NECKLACE.addProduct(Resource.GEM_NECKLACE)
                .addIngredient(ResourceType.GEM, 1)
                ;
        FEATHER_AND_GEM_NECKLACE.addProduct(Resource.FEATHER_AND_GEM_NECKLACE)
                .addIngredient(ResourceType.FEATHER, 1)
                .addIngredient(ResourceType.GEM, 1)
                ;
        BONE_AND_FEATHER_NECKLACE.addProduct(Resource.BONE_AND_FEATHER_NECKLACE)
                .addIngredient(ResourceType.TEETH, 1)
                .addIngredient(ResourceType.FEATHER, 1)
                ;
        BONE_AND_METAL_NECKLACE.addProduct(Resource.BONE_AND_METAL_NECKLACE)
                .addIngredient(ResourceType.TEETH, 1)
                .addIngredient(ResourceType.METAL, 1)
                ;
        BONE_AND_GEM_NECKLACE.addProduct(Resource.BONE_AND_GEM_NECKLACE)
                .addIngredient(ResourceType.TEETH, 1)
                .addIngredient(ResourceType.GEM, 1)
                ;
        METAL_AND_GEM_NECKLACE.addProduct(Resource.METAL_AND_GEM_NECKLACE)
                .addIngredient(ResourceType.METAL, 1)
                .addIngredient(ResourceType.GEM, 1)
                ;
        BONE_GEM_AND_FEATHER_NECKLACE.addProduct(Resource.BONE_GEM_AND_FEATHER_NECKLACE)
                .addIngredient(ResourceType.TEETH, 1)
                .addIngredient(ResourceType.GEM, 1)
                .addIngredient(ResourceType.FEATHER, 1)
                ;
        
        // These metal and gem kinds get the same single-product setup; their place after the
        // crafted kinds has no effect, because chances depend only on call order within one
        // constant.
        COPPER.addProduct(Resource.COPPER);
        MOLYBDENUM.addProduct(Resource.MOLYBDENUM);
        PLATINUM.addProduct(Resource.PLATINUM);
        ZINC.addProduct(Resource.ZINC);
        ALUMINUM.addProduct(Resource.ALUMINUM);
        LED.addProduct(Resource.LED);
        NICKEL.addProduct(Resource.NICKEL);
        IRON.addProduct(Resource.IRON);
        ONYX.addProduct(Resource.ONYX);
        AMETHYST.addProduct(Resource.AMETHYST);
        OPAL.addProduct(Resource.OPAL);
        CALCITE.addProduct(Resource.CALCITE);
        JADE.addProduct(Resource.JADE);
        TOPAZ.addProduct(Resource.TOPAZ);
        ZIRCON.addProduct(Resource.ZIRCON);
        QUARTZ.addProduct(Resource.QUARTZ);
        
        // Runs last so the normalized tables include every product added above; moving it earlier
        // would leave later products out of the normalized maps and therefore out of
        // getBaseProductionTimeExcluding.
        normalizeProbabilities();
    }
}
