/*
 * Defines every tradable or consumable item as an enum constant. Each constant carries the need it
 * serves, a localized name key, a catalog texture and an ItemQuality, and a consumption time and a
 * lazily cached price are derived from these. The constants are built first, and then the static
 * block groups them by need, collects the infinite-quality ones and configures two shared atlas
 * builders. An icon comes either from a per-resource AtlasBuilder, which initTextures must create
 * before getAnimation uses it, or from a single frame picked by enum name from the shared
 * all-resources atlas. clearAnimations disposes those builders and drops the cached animations.
 */
package clans.biome;

import clans.ClansGame;
import clans.assets.HexCatalogTiles;
import clans.assets.HexOverlayTiles;
import clans.data.UiString;
import app.animation.Animation;
import app.animation.TextureHolder;
import app.atlas.AtlasBuilder;
import com.badlogic.gdx.graphics.m;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static clans.biome.ItemQuality.*;
import static clans.data.UiString.*;

/**
 * Сырьё: дерево, камень, трава и.т.п
 */
public enum Resource {
    /**
     * WOOD and STONE are the only constants with a null need. resourcesByNeed therefore files them
     * under the null key, and getPrice takes its null-need branch for them. Their icons are also
     * the "wood" and "stone" tags of the build atlas.
     */
    WOOD(null, RESOURCE_WOOD, HexCatalogTiles.getInstance().wood, ItemQuality.UNKNOWN),

    STONE(null, RESOURCE_STONE, HexCatalogTiles.getInstance().stone, ItemQuality.UNKNOWN),

    /**
     * Each food group opens with a QUALITY_0 poor variant, as here and with POOR_BERRIES,
     * POOR_VEGETABLE, POOR_GRAIN, POOR_NUT, POOR_HERBS and others. The remaining raw items sit at
     * QUALITY_1.
     */
    POOR_MEAT(Need.MEAT, RESOURCE_POOR_MEAT, HexCatalogTiles.getInstance().poorMeat, QUALITY_0),
    BEEF(Need.MEAT, RESOURCE_BEEF, HexCatalogTiles.getInstance().beef, QUALITY_1),
    PORK(Need.MEAT, RESOURCE_PORK, HexCatalogTiles.getInstance().pork, QUALITY_1),
    LAMB(Need.MEAT, RESOURCE_LAMB, HexCatalogTiles.getInstance().lamb, QUALITY_1),
    GOAT_MEAT(Need.MEAT, RESOURCE_GOAT_MEAT, HexCatalogTiles.getInstance().goatMeat, QUALITY_1),
    CHICKEN_MEAT(Need.MEAT, RESOURCE_CHICKEN_MEAT, HexCatalogTiles.getInstance().chickenMeat, QUALITY_1),
    HORSE_MEAT(Need.MEAT, RESOURCE_HORSE_MEAT, HexCatalogTiles.getInstance().horseMeat, QUALITY_1),
    BABOON_MEAT(Need.MEAT, RESOURCE_BABOON_MEAT, HexCatalogTiles.getInstance().baboonMeat, QUALITY_1),
    BAT_MEAT(Need.MEAT, RESOURCE_BAT_MEAT, HexCatalogTiles.getInstance().batMeat, QUALITY_1),
    BATTLESHIP_MEAT(Need.MEAT, RESOURCE_BATTLESHIP_MEAT, HexCatalogTiles.getInstance().battleshipMeat, QUALITY_1),
    BOAR_MEAT(Need.MEAT, RESOURCE_BOAR_MEAT, HexCatalogTiles.getInstance().boarMeat, QUALITY_1),
    COYOTE_MEAT(Need.MEAT, RESOURCE_COYOTE_MEAT, HexCatalogTiles.getInstance().coyoteMeat, QUALITY_1),
    CROW_MEAT(Need.MEAT, RESOURCE_CROW_MEAT, HexCatalogTiles.getInstance().crowMeat, QUALITY_1),
    EAGLE_MEAT(Need.MEAT, RESOURCE_EAGLE_MEAT, HexCatalogTiles.getInstance().eagleMeat, QUALITY_1),
    HEDGEHOG_MEAT(Need.MEAT, RESOURCE_HEDGEHOG_MEAT, HexCatalogTiles.getInstance().hedgehogMeat, QUALITY_1),
    KOALA_MEAT(Need.MEAT, RESOURCE_KOALA_MEAT, HexCatalogTiles.getInstance().koalaMeat, QUALITY_1),
    LEMUR_MEAT(Need.MEAT, RESOURCE_LEMUR_MEAT, HexCatalogTiles.getInstance().lemurMeat, QUALITY_1),
    LIZARD_MEAT(Need.MEAT, RESOURCE_LIZARD_MEAT, HexCatalogTiles.getInstance().lizardMeat, QUALITY_1),
    MARTEN_MEAT(Need.MEAT, RESOURCE_MARTEN_MEAT, HexCatalogTiles.getInstance().martenMeat, QUALITY_1),
    OSTRICH_MEAT(Need.MEAT, RESOURCE_OSTRICH_MEAT, HexCatalogTiles.getInstance().ostrichMeat, QUALITY_1),
    OWL_MEAT(Need.MEAT, RESOURCE_OWL_MEAT, HexCatalogTiles.getInstance().owlMeat, QUALITY_1),
    PENGUIN_MEAT(Need.MEAT, RESOURCE_PENGUIN_MEAT, HexCatalogTiles.getInstance().penguinMeat, QUALITY_1),
    RACCOON_MEAT(Need.MEAT, RESOURCE_RACCOON_MEAT, HexCatalogTiles.getInstance().raccoonMeat, QUALITY_1),
    RAT_MEAT(Need.MEAT, RESOURCE_RAT_MEAT, HexCatalogTiles.getInstance().ratMeat, QUALITY_1),
    SEAL_MEAT(Need.MEAT, RESOURCE_SEAL_MEAT, HexCatalogTiles.getInstance().sealMeat, QUALITY_1),
    SKUNK_MEAT(Need.MEAT, RESOURCE_SKUNK_MEAT, HexCatalogTiles.getInstance().skunkMeat, QUALITY_1),
    SNAKE_MEAT(Need.MEAT, RESOURCE_SNAKE_MEAT, HexCatalogTiles.getInstance().snakeMeat, QUALITY_1),
    TURTLE_MEAT(Need.MEAT, RESOURCE_TURTLE_MEAT, HexCatalogTiles.getInstance().turtleMeat, QUALITY_1),
    FROG_LEG(Need.MEAT, RESOURCE_FROG_LEG, HexCatalogTiles.getInstance().frogLeg, QUALITY_1),


    /**
     * Eggs and milk count toward DAIRY, and so do OMELETTE, CHEESE and both porridges further
     * down. Only the Need argument decides the grouping.
     */
    CHICKEN_EGG(Need.DAIRY, RESOURCE_CHICKEN_EGG, HexCatalogTiles.getInstance().chickenEgg, QUALITY_1),
    CROW_EGG(Need.DAIRY, RESOURCE_CROW_EGG, HexCatalogTiles.getInstance().crowEgg, QUALITY_1),
    EAGLE_EGG(Need.DAIRY, RESOURCE_EAGLE_EGG, HexCatalogTiles.getInstance().eagleEgg, QUALITY_1),
    OSTRICH_EGG(Need.DAIRY, RESOURCE_OSTRICH_EGG, HexCatalogTiles.getInstance().ostrichEgg, QUALITY_1),
    OWL_EGG(Need.DAIRY, RESOURCE_OWL_EGG, HexCatalogTiles.getInstance().owlEgg, QUALITY_1),
    PENGUIN_EGG(Need.DAIRY, RESOURCE_PENGUIN_EGG, HexCatalogTiles.getInstance().penguinEgg, QUALITY_1),
    TURTLE_EGG(Need.DAIRY, RESOURCE_TURTLE_EGG, HexCatalogTiles.getInstance().turtleEgg, QUALITY_1),
    COW_MILK(Need.DAIRY, RESOURCE_COW_MILK, HexCatalogTiles.getInstance().cowMilk, QUALITY_1),
    SHEEP_MILK(Need.DAIRY, RESOURCE_SHEEP_MILK, HexCatalogTiles.getInstance().sheepMilk, QUALITY_1),
    GOAT_MILK(Need.DAIRY, RESOURCE_GOAT_MILK, HexCatalogTiles.getInstance().goatMilk, QUALITY_1),


    /**
     * These are raw hides and furs at QUALITY_1. The coats and armor declared near the end share
     * the CLOTHES need at QUALITY_2 to QUALITY_5.
     */
    LEATHER(Need.CLOTHES, RESOURCE_LEATHER, HexCatalogTiles.getInstance().leather, QUALITY_1),
    FUR(Need.CLOTHES, RESOURCE_FUR, HexCatalogTiles.getInstance().fur, QUALITY_1),
    WOOL(Need.CLOTHES, RESOURCE_WOOL, HexCatalogTiles.getInstance().wool, QUALITY_1),
    SNAKE_LEATHER(Need.CLOTHES, RESOURCE_SNAKE_LEATHER, HexCatalogTiles.getInstance().snakeLeather, QUALITY_1),
    LIZARD_LEATHER(Need.CLOTHES, RESOURCE_LIZARD_LEATHER, HexCatalogTiles.getInstance().lizardLeather, QUALITY_1),
    THICK_HIDE(Need.CLOTHES, RESOURCE_THICK_HIDE, HexCatalogTiles.getInstance().thickHide, QUALITY_1),
    CROCODILE_HIDE(Need.CLOTHES, RESOURCE_CROCODILE_HIDE, HexCatalogTiles.getInstance().crocodileHide, QUALITY_1),
    SMALL_FUR(Need.CLOTHES, RESOURCE_SMALL_FUR, HexCatalogTiles.getInstance().smallFur, QUALITY_1),
    FOX_FUR(Need.CLOTHES, RESOURCE_FOX_FUR, HexCatalogTiles.getInstance().foxFur, QUALITY_1),
    WOLF_FUR(Need.CLOTHES, RESOURCE_WOLF_FUR, HexCatalogTiles.getInstance().wolfFur, QUALITY_1),
    POLAR_WOLF_FUR(Need.CLOTHES, RESOURCE_POLAR_WOLF_FUR, HexCatalogTiles.getInstance().polarWolfFur, QUALITY_1),
    BROWN_BEAR_FUR(Need.CLOTHES, RESOURCE_BROWN_BEAR_FUR, HexCatalogTiles.getInstance().brownBearFur, QUALITY_1),
    POLAR_BEAR_FUR(Need.CLOTHES, RESOURCE_POLAR_BEAR_FUR, HexCatalogTiles.getInstance().polarBearFur, QUALITY_1),
    LION_FUR(Need.CLOTHES, RESOURCE_LION_FUR, HexCatalogTiles.getInstance().lionFur, QUALITY_1),

    /**
     * Raw luxury materials go to INFLUENCE. The metals and gems declared after the necklaces go
     * there too, all at QUALITY_1.
     */
    IVORY(Need.INFLUENCE, RESOURCE_IVORY, HexCatalogTiles.getInstance().ivory, QUALITY_1),
    OWL_FEATHER(Need.INFLUENCE, RESOURCE_OWL_FEATHER, HexCatalogTiles.getInstance().owlFeather, QUALITY_1),
    EAGLE_FEATHER(Need.INFLUENCE, RESOURCE_EAGLE_FEATHER, HexCatalogTiles.getInstance().eagleFeather, QUALITY_1),
    CROW_FEATHER(Need.INFLUENCE, RESOURCE_CROW_FEATHER, HexCatalogTiles.getInstance().crowFeather, QUALITY_1),
    BAT_WING(Need.INFLUENCE, RESOURCE_BAT_WING, HexCatalogTiles.getInstance().batWing, QUALITY_1),
    TURTLE_SHELL(Need.INFLUENCE, RESOURCE_TURTLE_SHELL, HexCatalogTiles.getInstance().turtleShell, QUALITY_1),
    BATTLESHIP_SHELL(Need.INFLUENCE, RESOURCE_BATTLESHIP_SHELL, HexCatalogTiles.getInstance().battleshipShell, QUALITY_1),
    SHARP_TOOTH(Need.INFLUENCE, RESOURCE_SHARP_TOOTH, HexCatalogTiles.getInstance().sharpTooth, QUALITY_1),
    BOAR_TOOTH(Need.INFLUENCE, RESOURCE_BOAR_TOOTH, HexCatalogTiles.getInstance().boarTooth, QUALITY_1),
    LION_TOOTH(Need.INFLUENCE, RESOURCE_LION_TOOTH, HexCatalogTiles.getInstance().lionTooth, QUALITY_1),
    SMALL_TOOTH(Need.INFLUENCE, RESOURCE_SMALL_TOOTH, HexCatalogTiles.getInstance().smallTooth, QUALITY_1),
    DIAMOND(Need.INFLUENCE, RESOURCE_DIAMOND, HexCatalogTiles.getInstance().diamond, QUALITY_1),
    GOLD(Need.INFLUENCE, RESOURCE_GOLD, HexCatalogTiles.getInstance().gold, QUALITY_1),
    AMBER(Need.INFLUENCE, RESOURCE_AMBER, HexCatalogTiles.getInstance().amber, QUALITY_1),
    SILVER(Need.INFLUENCE, RESOURCE_SILVER, HexCatalogTiles.getInstance().silver, QUALITY_1),
    RUBY(Need.INFLUENCE, RESOURCE_RUBY, HexCatalogTiles.getInstance().ruby, QUALITY_1),
    EMERALD(Need.INFLUENCE, RESOURCE_EMERALD, HexCatalogTiles.getInstance().emerald, QUALITY_1),
    PEARL(Need.INFLUENCE, RESOURCE_PEARL, HexCatalogTiles.getInstance().pearl, QUALITY_1),
    BLACK_PEARL(Need.INFLUENCE, RESOURCE_BLACK_PEARL, HexCatalogTiles.getInstance().blackPearl, QUALITY_1),


    POOR_BERRIES(Need.FRUIT, RESOURCE_POOR_BERRIES, HexCatalogTiles.getInstance().poorBerries, QUALITY_0),
    STRAWBERRY(Need.FRUIT, RESOURCE_STRAWBERRY, HexCatalogTiles.getInstance().strawberry, QUALITY_1),
    BLUEBERRY(Need.FRUIT, RESOURCE_BLUEBERRY, HexCatalogTiles.getInstance().blueberry, QUALITY_1),
    CRANBERRY(Need.FRUIT, RESOURCE_CRANBERRY, HexCatalogTiles.getInstance().cranberry, QUALITY_1),
    GOOSEBERRY(Need.FRUIT, RESOURCE_GOOSEBERRY, HexCatalogTiles.getInstance().gooseberry, QUALITY_1),
    APPLE(Need.FRUIT, RESOURCE_APPLE, HexCatalogTiles.getInstance().apple, QUALITY_1),
    PEAR(Need.FRUIT, RESOURCE_PEAR, HexCatalogTiles.getInstance().pear, QUALITY_1),
    PLUM(Need.FRUIT, RESOURCE_PLUM, HexCatalogTiles.getInstance().plum, QUALITY_1),
    CHERRY(Need.FRUIT, RESOURCE_CHERRY, HexCatalogTiles.getInstance().cherry, QUALITY_1),
    ORANGE(Need.FRUIT, RESOURCE_ORANGE, HexCatalogTiles.getInstance().orange, QUALITY_1),
    BANANA(Need.FRUIT, RESOURCE_BANANA, HexCatalogTiles.getInstance().banana, QUALITY_1),
    KIWI(Need.FRUIT, RESOURCE_KIWI, HexCatalogTiles.getInstance().kiwi, QUALITY_1),
    GRAPES(Need.FRUIT, RESOURCE_GRAPES, HexCatalogTiles.getInstance().grapes, QUALITY_1),
    RED_GRAPES(Need.FRUIT, RESOURCE_RED_GRAPES, HexCatalogTiles.getInstance().redGrapes, QUALITY_1),
    WATERMELON(Need.FRUIT, RESOURCE_WATERMELON, HexCatalogTiles.getInstance().watermelon, QUALITY_1),
    PINEAPPLE(Need.FRUIT, RESOURCE_PINEAPPLE, HexCatalogTiles.getInstance().pineapple, QUALITY_1),
    LEMON(Need.FRUIT, RESOURCE_LEMON, HexCatalogTiles.getInstance().lemon, QUALITY_1),
    MELON(Need.FRUIT, UiString.RESOURCE_MELON, HexCatalogTiles.getInstance().melon, QUALITY_1),
    GRANAT(Need.FRUIT, UiString.RESOURCE_GRANAT, HexCatalogTiles.getInstance().granat, QUALITY_1),
    PEACH(Need.FRUIT, RESOURCE_PEACH, HexCatalogTiles.getInstance().peach, QUALITY_1),
    LIME(Need.FRUIT, RESOURCE_LIME, HexCatalogTiles.getInstance().lime, QUALITY_1),
    MANGO(Need.FRUIT, RESOURCE_MANGO, HexCatalogTiles.getInstance().mango, QUALITY_1),
    PAPAYA(Need.FRUIT, RESOURCE_PAPAYA, HexCatalogTiles.getInstance().papaya, QUALITY_1),

    POOR_VEGETABLE(Need.VEGETABLE, RESOURCE_POOR_VEGETABLE, HexCatalogTiles.getInstance().poorVegetable, QUALITY_0),
    TOMATO(Need.VEGETABLE, RESOURCE_TOMATO, HexCatalogTiles.getInstance().tomato, QUALITY_1),
    CUCUMBER(Need.VEGETABLE, RESOURCE_CUCUMBER, HexCatalogTiles.getInstance().cucumber, QUALITY_1),
    LETTUCE(Need.VEGETABLE, RESOURCE_LETTUCE, HexCatalogTiles.getInstance().lettuce, QUALITY_1),
    BEET(Need.VEGETABLE, RESOURCE_BEET, HexCatalogTiles.getInstance().beet, QUALITY_1),
    CARROT(Need.VEGETABLE, RESOURCE_CARROT, HexCatalogTiles.getInstance().carrot, QUALITY_1),
    PUMPKIN(Need.VEGETABLE, RESOURCE_PUMPKIN, HexCatalogTiles.getInstance().pumpkin, QUALITY_1),
    EGGPLANT(Need.VEGETABLE, RESOURCE_EGGPLANT, HexCatalogTiles.getInstance().eggplant, QUALITY_1),
    ONION(Need.VEGETABLE, RESOURCE_ONION, HexCatalogTiles.getInstance().onion, QUALITY_1),
    CAULIFLOWER(Need.VEGETABLE, RESOURCE_CAULIFLOWER, HexCatalogTiles.getInstance().cauliflower, QUALITY_1),
    BROCCOLI(Need.VEGETABLE, RESOURCE_BROCCOLI, HexCatalogTiles.getInstance().broccoli, QUALITY_1),
    AVOCADO(Need.VEGETABLE, RESOURCE_AVOCADO, HexCatalogTiles.getInstance().avocado, QUALITY_1),
    /**
     * GINGER sits among the vegetables but is filed under SPICE, and POTATO sits among the grains
     * but is filed under VEGETABLE. Position in the list never decides the resourcesByNeed group;
     * the Need argument does.
     */
    GINGER(Need.SPICE, RESOURCE_GINGER, HexCatalogTiles.getInstance().ginger, QUALITY_1),
    ZUCCHINI(Need.VEGETABLE, RESOURCE_ZUCCHINI, HexCatalogTiles.getInstance().zucchini, QUALITY_1),
    BEAN(Need.VEGETABLE, RESOURCE_BEAN, HexCatalogTiles.getInstance().bean, QUALITY_1),
    PEAS(Need.VEGETABLE, RESOURCE_PEAS, HexCatalogTiles.getInstance().peas, QUALITY_1),
    RED_PEPPER(Need.VEGETABLE, RESOURCE_RED_PEPPER, HexCatalogTiles.getInstance().redPepper, QUALITY_1),
    GREEN_PEPPER(Need.VEGETABLE, RESOURCE_GREEN_PEPPER, HexCatalogTiles.getInstance().greenPepper, QUALITY_1),
    YELLOW_PEPPER(Need.VEGETABLE, RESOURCE_YELLOW_PEPPER, HexCatalogTiles.getInstance().yellowPepper, QUALITY_1),
    CABBAGE(Need.VEGETABLE, RESOURCE_CABBAGE, HexCatalogTiles.getInstance().cabbage, QUALITY_1),
    SQUASH(Need.VEGETABLE, RESOURCE_SQUASH, HexCatalogTiles.getInstance().squash, QUALITY_1),

    /**
     * POOR_GRAIN passes the same wheat TextureHolder as WHEAT. Both constants still get separate
     * tags in the shared atlas, because tags come from name().
     */
    POOR_GRAIN(Need.GRAIN, RESOURCE_POOR_GRAIN, HexCatalogTiles.getInstance().wheat, QUALITY_0),
    POTATO(Need.VEGETABLE, RESOURCE_POTATO, HexCatalogTiles.getInstance().potato, QUALITY_1),
    CORN(Need.GRAIN, RESOURCE_CORN, HexCatalogTiles.getInstance().corn, QUALITY_1),
    WHEAT(Need.GRAIN, RESOURCE_WHEAT, HexCatalogTiles.getInstance().wheat, QUALITY_1),
    RICE(Need.GRAIN, RESOURCE_RICE, HexCatalogTiles.getInstance().rice, QUALITY_1),
    RYE(Need.GRAIN, RESOURCE_RYE, HexCatalogTiles.getInstance().rye, QUALITY_1),

    POOR_NUT(Need.NUTS, RESOURCE_POOR_NUT, HexCatalogTiles.getInstance().poorNut, QUALITY_0),
    WALNUT(Need.NUTS, RESOURCE_WALNUT, HexCatalogTiles.getInstance().walnut, QUALITY_1),
    ALMOND(Need.NUTS, RESOURCE_ALMOND, HexCatalogTiles.getInstance().almond, QUALITY_1),
    HAZELNUT(Need.NUTS, RESOURCE_HAZELNUT, HexCatalogTiles.getInstance().hazelnut, QUALITY_1),
    PEANUT(Need.NUTS, RESOURCE_PEANUT, HexCatalogTiles.getInstance().peanut, QUALITY_1),
    MACADAMIANUT(Need.NUTS, RESOURCE_MACADAMIANUT, HexCatalogTiles.getInstance().macadamiaNut, QUALITY_1),
    CHESTNUT(Need.NUTS, RESOURCE_CHESTNUT, HexCatalogTiles.getInstance().chestnut, QUALITY_1),
    COCONUT(Need.NUTS, RESOURCE_COCONUT, HexCatalogTiles.getInstance().coconut, QUALITY_1),

    /**
     * POOR_HERBS and HERBS share one texture. RAIN_WATER and WATER, POOR_MUSHROOM and
     * MUSHROOM_SAV, and FAT and BUTTER do the same.
     */
    POOR_HERBS(Need.HERBS, RESOURCE_POOR_HERBS, HexCatalogTiles.getInstance().herbs, QUALITY_0),
    HERBS(Need.HERBS, RESOURCE_HERBS, HexCatalogTiles.getInstance().herbs, QUALITY_1),
    ALOE(Need.HERBS, RESOURCE_ALOE, HexCatalogTiles.getInstance().aloe, QUALITY_1),
    BASIL(Need.HERBS, RESOURCE_BASIL, HexCatalogTiles.getInstance().basil, QUALITY_1),
    FERN(Need.HERBS, RESOURCE_FERN, HexCatalogTiles.getInstance().fern, QUALITY_1),
    HABR(Need.HERBS, RESOURCE_HABR, HexCatalogTiles.getInstance().habr, QUALITY_1),
    LAVENDER(Need.HERBS, RESOURCE_LAVENDER, HexCatalogTiles.getInstance().lavender, QUALITY_1),
    MINT(Need.HERBS, RESOURCE_MINT, HexCatalogTiles.getInstance().mint, QUALITY_1),
    NETTLE(Need.HERBS, RESOURCE_NETTLE, HexCatalogTiles.getInstance().nettle, QUALITY_1),
    OREGANO(Need.HERBS, RESOURCE_OREGANO, HexCatalogTiles.getInstance().oregano, QUALITY_1),
    THISTLE(Need.HERBS, RESOURCE_THISTLE, HexCatalogTiles.getInstance().thistle, QUALITY_1),

    POOR_FIREWOOD(Need.HEAT, RESOURCE_POOR_FIREWOOD, HexCatalogTiles.getInstance().poorFirewood, QUALITY_0),
    FIREWOOD(Need.HEAT, RESOURCE_FIREWOOD, HexCatalogTiles.getInstance().firewood, QUALITY_1),
    COAL(Need.HEAT, RESOURCE_COAL, HexCatalogTiles.getInstance().coal, QUALITY_1),

    POOR_FISH(Need.FISH, RESOURCE_POOR_FISH, HexCatalogTiles.getInstance().poorFish, QUALITY_0),
    TROPICAL_FISH(Need.FISH, RESOURCE_TROPICAL_FISH, HexCatalogTiles.getInstance().tropicalFish, QUALITY_1),
    CYAN_FISH(Need.FISH, RESOURCE_CYAN_FISH, HexCatalogTiles.getInstance().cyanFish, QUALITY_1),
    GREEN_FISH(Need.FISH, RESOURCE_GREEN_FISH, HexCatalogTiles.getInstance().greenFish, QUALITY_1),
    SEA_FISH(Need.FISH, RESOURCE_SEA_FISH, HexCatalogTiles.getInstance().seaFish, QUALITY_1),
    BLUE_FISH(Need.FISH, RESOURCE_BLUE_FISH, HexCatalogTiles.getInstance().blueFish, QUALITY_1),
    HOT_FISH(Need.FISH, RESOURCE_HOT_FISH, HexCatalogTiles.getInstance().hotFish, QUALITY_1),
    BROWN_FISH(Need.FISH, RESOURCE_BROWN_FISH, HexCatalogTiles.getInstance().brownFish, QUALITY_1),
    GOLD_FISH(Need.FISH, RESOURCE_GOLD_FISH, HexCatalogTiles.getInstance().goldFish, QUALITY_1),
    GRAY_FISH(Need.FISH, RESOURCE_GRAY_FISH, HexCatalogTiles.getInstance().grayFish, QUALITY_1),
    COLD_FISH(Need.FISH, RESOURCE_COLD_FISH, HexCatalogTiles.getInstance().coldFish, QUALITY_1),
    NORTH_FISH(Need.FISH, RESOURCE_NORTH_FISH, HexCatalogTiles.getInstance().northFish, QUALITY_1),
    SCALLOPS(Need.FISH, RESOURCE_SCALLOPS, HexCatalogTiles.getInstance().scallops, QUALITY_1),
    OYSTERS(Need.FISH, RESOURCE_OYSTERS, HexCatalogTiles.getInstance().oysters, QUALITY_1),
    SHRIMP(Need.FISH, RESOURCE_SHRIMP, HexCatalogTiles.getInstance().shrimp, QUALITY_1),
    LOBSTER(Need.FISH, RESOURCE_LOBSTER, HexCatalogTiles.getInstance().lobster, QUALITY_1),
    CRAYFISH(Need.FISH, RESOURCE_CRAYFISH, HexCatalogTiles.getInstance().crayfish, QUALITY_1),
    STARFISH(Need.FISH, RESOURCE_STARFISH, HexCatalogTiles.getInstance().starfish, QUALITY_1),
    OCTOPUS(Need.FISH, RESOURCE_OCTOPUS, HexCatalogTiles.getInstance().octopus, QUALITY_1),

    /**
     * Two QUALITY_0 water sources come before the QUALITY_1 WATER, so WATER follows them in the
     * WATER list of resourcesByNeed.
     */
    RAIN_WATER(Need.WATER, RESOURCE_RAIN_WATER, HexCatalogTiles.getInstance().water, QUALITY_0),
    ICE(Need.WATER, RESOURCE_ICE, HexCatalogTiles.getInstance().ice, QUALITY_0),
    WATER(Need.WATER, RESOURCE_WATER, HexCatalogTiles.getInstance().water, QUALITY_1),

    POOR_MUSHROOM(Need.SPICE, RESOURCE_POOR_MUSHROOM, HexCatalogTiles.getInstance().mushroomSav, QUALITY_0),
    MUSHROOM_SAV(Need.SPICE, RESOURCE_MUSHROOM_SAV, HexCatalogTiles.getInstance().mushroomSav, QUALITY_1),
    MUSHROOM_MED(Need.SPICE, RESOURCE_MUSHROOM_MED, HexCatalogTiles.getInstance().mushroomMed, QUALITY_1),
    MUSHROOM_TRO(Need.SPICE, RESOURCE_MUSHROOM_TRO, HexCatalogTiles.getInstance().mushroomTro, QUALITY_1),
    MUSHROOM_TSF(Need.SPICE, RESOURCE_MUSHROOM_TSF, HexCatalogTiles.getInstance().mushroomTsf, QUALITY_1),
    MUSHROOM_GRA(Need.SPICE, RESOURCE_MUSHROOM_GRA, HexCatalogTiles.getInstance().mushroomGra, QUALITY_1),
    MUSHROOM_TDF(Need.SPICE, RESOURCE_MUSHROOM_TDF, HexCatalogTiles.getInstance().mushroomTdf, QUALITY_1),
    MUSHROOM_TRF(Need.SPICE, RESOURCE_MUSHROOM_TRF, HexCatalogTiles.getInstance().mushroomTrf, QUALITY_1),
    MUSHROOM_TAI(Need.SPICE, RESOURCE_MUSHROOM_TAI, HexCatalogTiles.getInstance().mushroomTai, QUALITY_1),
    MUSHROOM_TUN(Need.SPICE, RESOURCE_MUSHROOM_TUN, HexCatalogTiles.getInstance().mushroomTun, QUALITY_1),

    SALT(Need.SPICE, RESOURCE_SALT, HexCatalogTiles.getInstance().salt, QUALITY_1),
    HONEY(Need.SPICE, RESOURCE_HONEY, HexCatalogTiles.getInstance().honey, QUALITY_1),
    CHOCOLATE(Need.SPICE, RESOURCE_CHOCOLATE, HexCatalogTiles.getInstance().chocolate, QUALITY_1),
    OLIVE(Need.SPICE, UiString.RESOURCE_OLIVE, HexCatalogTiles.getInstance().olive, QUALITY_1),
    GARLIC(Need.SPICE, UiString.RESOURCE_GARLIC, HexCatalogTiles.getInstance().garlic, QUALITY_1),
    CHILI_PEPPER(Need.SPICE, RESOURCE_CHILI_PEPPER, HexCatalogTiles.getInstance().chiliPepper, QUALITY_1),

    FAT(Need.FAT, RESOURCE_FAT, HexCatalogTiles.getInstance().fat, QUALITY_1),
    BUTTER(Need.FAT, RESOURCE_BUTTER, HexCatalogTiles.getInstance().fat, QUALITY_2),
    OLIVE_OIL(Need.FAT, RESOURCE_OLIVE_OIL, HexCatalogTiles.getInstance().oliveOil, QUALITY_2),
    FISH_OIL(Need.FAT, RESOURCE_FISH_OIL, HexCatalogTiles.getInstance().fishOil, QUALITY_1),

    COFFEE(Need.FUN, RESOURCE_COFFEE, HexCatalogTiles.getInstance().coffee, QUALITY_1),
    TEA(Need.FUN, RESOURCE_TEA, HexCatalogTiles.getInstance().tea, QUALITY_1),
    TOBACCO(Need.FUN, RESOURCE_TOBACCO, HexCatalogTiles.getInstance().tobacco, QUALITY_1),

    BACON(Need.FUN, RESOURCE_BACON, HexCatalogTiles.getInstance().bacon, QUALITY_1),

    STONE_IDOL(Need.FAITH, RESOURCE_STONE_IDOL, HexCatalogTiles.getInstance().stoneIdol, QUALITY_0),
    HOLY_TEXT(Need.FAITH, RESOURCE_HOLY_TEXT, HexCatalogTiles.getInstance().holyText, QUALITY_1),
    HOLY_SCROLL(Need.FAITH, RESOURCE_HOLY_SCROLL, HexCatalogTiles.getInstance().holyScroll, QUALITY_2),
    HOLY_GOSPEL(Need.FAITH, RESOURCE_HOLY_GOSPEL, HexCatalogTiles.getInstance().holyGospel, QUALITY_3),
    HOLY_BOOK(Need.FAITH, RESOURCE_HOLY_BOOK, HexCatalogTiles.getInstance().holyBook, QUALITY_4),

    /**
     * The QUALITY_INFINITE constants take their textures from HexOverlayTiles rather than the
     * catalog. collectPremiumResources gathers exactly these constants into premiumResources.
     * PREMIUM_MEDICINE is filed under HERBS.
     */
    PREMIUM_WATER(Need.WATER, RESOURCE_PREMIUM_WATER, HexOverlayTiles.getInstance().waterTile, QUALITY_INFINITE),
    PREMIUM_CLOTHES(Need.CLOTHES, RESOURCE_PREMIUM_CLOTHES, HexOverlayTiles.getInstance().clothesTile, QUALITY_INFINITE),
    PREMIUM_HEAT(Need.HEAT, RESOURCE_PREMIUM_HEAT, HexOverlayTiles.getInstance().heatTile, QUALITY_INFINITE),
    PREMIUM_MEDICINE(Need.HERBS, RESOURCE_PREMIUM_MEDICINE, HexOverlayTiles.getInstance().herbsTile, QUALITY_INFINITE),
    PREMIUM_GRAIN(Need.GRAIN, RESOURCE_PREMIUM_GRAIN, HexOverlayTiles.getInstance().grainTile, QUALITY_INFINITE),
    PREMIUM_NUTS(Need.NUTS, RESOURCE_PREMIUM_NUTS, HexOverlayTiles.getInstance().nutsTile, QUALITY_INFINITE),
    PREMIUM_VEGETABLE(Need.VEGETABLE, RESOURCE_PREMIUM_VEGETABLE, HexOverlayTiles.getInstance().vegetableTile, QUALITY_INFINITE),
    PREMIUM_FRUIT(Need.FRUIT, RESOURCE_PREMIUM_FRUIT, HexOverlayTiles.getInstance().fruitTile, QUALITY_INFINITE),
    PREMIUM_DAIRY(Need.DAIRY, RESOURCE_PREMIUM_DAIRY, HexOverlayTiles.getInstance().dairyTile, QUALITY_INFINITE),
    PREMIUM_FISH(Need.FISH, RESOURCE_PREMIUM_FISH, HexOverlayTiles.getInstance().fishTile, QUALITY_INFINITE),
    PREMIUM_MEAT(Need.MEAT, RESOURCE_PREMIUM_MEAT, HexOverlayTiles.getInstance().meatTile, QUALITY_INFINITE),
    PREMIUM_FAT(Need.FAT, RESOURCE_PREMIUM_FAT, HexOverlayTiles.getInstance().fatTile, QUALITY_INFINITE),
    PREMIUM_SPICE(Need.SPICE, RESOURCE_PREMIUM_SPICE, HexOverlayTiles.getInstance().spiceTile, QUALITY_INFINITE),

    /**
     * FUN, INFLUENCE and FAITH each get one premium constant of their own, so every need used
     * above has a QUALITY_INFINITE entry.
     */
    PREMIUM_ALCOHOL(Need.FUN, RESOURCE_PREMIUM_ALCOHOL, HexOverlayTiles.getInstance().funTile, QUALITY_INFINITE),
    PREMIUM_DECORATION(Need.INFLUENCE, RESOURCE_PREMIUM_DECORATION, HexOverlayTiles.getInstance().influenceTile, QUALITY_INFINITE),
    PREMIUM_RELIGION(Need.FAITH, RESOURCE_PREMIUM_RELIGION, HexOverlayTiles.getInstance().faithTile, QUALITY_INFINITE),

    /**
     * Crafted goods start here. Those up to the necklaces carry QUALITY_2 to QUALITY_5, which
     * raises both consumptionTime through durationMultiplier and price through quality.
     */
    LEATHER_COAT(Need.CLOTHES, RESOURCE_LEATHER_COAT, HexCatalogTiles.getInstance().leatherCoat, QUALITY_2),
    WOOL_COAT(Need.CLOTHES, RESOURCE_WOOL_COAT, HexCatalogTiles.getInstance().woolCoat, QUALITY_2),
    FUR_COAT(Need.CLOTHES, RESOURCE_FUR_COAT, HexCatalogTiles.getInstance().furCoat, QUALITY_2),
    WINE(Need.FUN, RESOURCE_WINE, HexCatalogTiles.getInstance().wine, QUALITY_3),
    BEER(Need.FUN, RESOURCE_BEER, HexCatalogTiles.getInstance().beer, QUALITY_3),
    OMELETTE(Need.DAIRY, RESOURCE_OMELETTE, HexCatalogTiles.getInstance().omelette, QUALITY_3),
    SAUSAGE(Need.MEAT, RESOURCE_SAUSAGE, HexCatalogTiles.getInstance().sausage, QUALITY_2),
    CHEESE(Need.DAIRY, RESOURCE_CHEESE, HexCatalogTiles.getInstance().cheese, QUALITY_2),
    FRUIT_SALAD(Need.FRUIT, RESOURCE_FRUIT_SALAD, HexCatalogTiles.getInstance().fruitSalad, QUALITY_2),
    DRIED_FISH(Need.FISH, RESOURCE_DRIED_FISH, HexCatalogTiles.getInstance().driedFish, QUALITY_2),
    FISH_WITH_VEGETABLE(Need.FISH, RESOURCE_FISH_WITH_VEGETABLE, HexCatalogTiles.getInstance().fishWithVegetable, QUALITY_4),
    FISH_WITH_HERBS(Need.FISH, RESOURCE_FISH_WITH_HERBS, HexCatalogTiles.getInstance().fishWithHerbs, QUALITY_4),
    FISH_SOUP(Need.FISH, RESOURCE_FISH_SOUP, HexCatalogTiles.getInstance().fishSoup, QUALITY_4),
    VEGETABLE_SOUP(Need.VEGETABLE, RESOURCE_VEGETABLE_SOUP, HexCatalogTiles.getInstance().vegetableSoup, QUALITY_4),
    VEGETABLE_SALAD(Need.VEGETABLE, RESOURCE_VEGETABLE_SALAD, HexCatalogTiles.getInstance().vegetableSalad, QUALITY_2),
    FLOUR(Need.GRAIN, RESOURCE_FLOUR, HexCatalogTiles.getInstance().flour, QUALITY_2),
    BREAD(Need.GRAIN, RESOURCE_BREAD, HexCatalogTiles.getInstance().bread, QUALITY_3),
    HOT_DOG(Need.GRAIN, RESOURCE_HOT_DOG, HexCatalogTiles.getInstance().hotDog, QUALITY_4),
    MEAT_SANDWICH(Need.GRAIN, RESOURCE_MEAT_SANDWICH, HexCatalogTiles.getInstance().meatSandwich, QUALITY_3),
    CHEESE_SANDWICH(Need.GRAIN, RESOURCE_CHEESE_SANDWICH, HexCatalogTiles.getInstance().cheeseSandwich, QUALITY_3),
    PIZZA(Need.GRAIN, RESOURCE_PIZZA, HexCatalogTiles.getInstance().pizza, QUALITY_5),
    HAMBURGER(Need.GRAIN, RESOURCE_HAMBURGER, HexCatalogTiles.getInstance().hamburger, QUALITY_5),
    PASTA(Need.GRAIN, RESOURCE_PASTA, HexCatalogTiles.getInstance().pasta, QUALITY_5),
    PORRIDGE(Need.DAIRY, RESOURCE_PORRIDGE, HexCatalogTiles.getInstance().porridge, QUALITY_3),
    FRUIT_PORRIDGE(Need.DAIRY, RESOURCE_FRUIT_PORRIDGE, HexCatalogTiles.getInstance().fruitPorridge, QUALITY_4),
    CHOCOLATE_COOKIES(Need.FUN, RESOURCE_CHOCOLATE_COOKIES, HexCatalogTiles.getInstance().chocolateCookies, QUALITY_4),
    HONEY_COOKIES(Need.FUN, RESOURCE_HONEY_COOKIES, HexCatalogTiles.getInstance().honeyCookies, QUALITY_4),
    NUT_COOKIES(Need.FUN, RESOURCE_NUT_COOKIES, HexCatalogTiles.getInstance().nutCookies, QUALITY_4),
    FRUIT_CAKE(Need.FUN, RESOURCE_FRUIT_CAKE, HexCatalogTiles.getInstance().fruitCake, QUALITY_4),
    CAPPUCCINO(Need.FUN, RESOURCE_CAPPUCCINO, HexCatalogTiles.getInstance().cappuccino, QUALITY_4),
    FISH_WITH_FRUIT(Need.FISH, RESOURCE_FISH_WITH_FRUIT, HexCatalogTiles.getInstance().fishWithFruit, QUALITY_4),
    STEW(Need.MEAT, RESOURCE_STEW, HexCatalogTiles.getInstance().stew, QUALITY_5),
    STEAK(Need.MEAT, RESOURCE_STEAK, HexCatalogTiles.getInstance().steak, QUALITY_4),
    SPICY_SOUP(Need.SPICE, RESOURCE_SPICY_SOUP, HexCatalogTiles.getInstance().spicySoup, QUALITY_4),
    SPICY_VEGETABLE(Need.VEGETABLE, RESOURCE_SPICY_VEGETABLE, HexCatalogTiles.getInstance().spicyVegetable, QUALITY_3),
    MEAT_WITH_HERBS(Need.MEAT, RESOURCE_MEAT_WITH_HERBS, HexCatalogTiles.getInstance().meatWithHerbs, QUALITY_4),
    MEAT_WITH_MUSHROOM(Need.MEAT, RESOURCE_MEAT_WITH_MUSHROOM, HexCatalogTiles.getInstance().meatWithMushroom, QUALITY_4),
    MEAT_WITH_MUSHROOM_AND_HERBS(Need.MEAT, RESOURCE_MEAT_WITH_MUSHROOM_AND_HERBS, HexCatalogTiles.getInstance().meatWithMushroomAndHerbs, QUALITY_5),
    SPICY_VEGETABLE_SOUP(Need.VEGETABLE, RESOURCE_SPICY_VEGETABLE_SOUP, HexCatalogTiles.getInstance().spicyVegetableSoup, QUALITY_5),
    SPICY_MEAT_AND_VEGETABLE(Need.MEAT, RESOURCE_SPICY_MEAT_AND_VEGETABLE, HexCatalogTiles.getInstance().spicyMeatAndVegetable, QUALITY_5),
    SPICY_MIX(Need.SPICE, RESOURCE_SPICY_MIX, HexCatalogTiles.getInstance().spicyMix, QUALITY_2),
    HERBAL_MIX(Need.HERBS, RESOURCE_HERBAL_MIX, HexCatalogTiles.getInstance().herbalMix, QUALITY_2),
    CLOUDY_OINTMENT(Need.HERBS, RESOURCE_CLOUDY_OINTMENT, HexCatalogTiles.getInstance().cloudyOintment, QUALITY_3),
    CLEAR_OINTMENT(Need.HERBS, RESOURCE_CLEAR_OINTMENT, HexCatalogTiles.getInstance().clearOintment, QUALITY_4),
    FRUITY_OINTMENT(Need.HERBS, RESOURCE_FRUITY_OINTMENT, HexCatalogTiles.getInstance().fruityOintment, QUALITY_5),
    SPICY_OINTMENT(Need.HERBS, RESOURCE_SPICY_OINTMENT, HexCatalogTiles.getInstance().spicyOintment, QUALITY_5),
    CLOUDY_POTION(Need.HERBS, RESOURCE_CLOUDY_POTION, HexCatalogTiles.getInstance().cloudyPotion, QUALITY_3),
    CLEAR_POTION(Need.HERBS, RESOURCE_CLEAR_POTION, HexCatalogTiles.getInstance().clearPotion, QUALITY_4),
    FRUITY_POTION(Need.HERBS, RESOURCE_FRUITY_POTION, HexCatalogTiles.getInstance().fruityPotion, QUALITY_5),
    SPICY_POTION(Need.HERBS, RESOURCE_SPICY_POTION, HexCatalogTiles.getInstance().spicyPotion, QUALITY_5),
    BONE_NECKLACE(Need.INFLUENCE, RESOURCE_BONE_NECKLACE, HexCatalogTiles.getInstance().boneNecklace, QUALITY_2),
    METAL_NECKLACE(Need.INFLUENCE, RESOURCE_METAL_NECKLACE, HexCatalogTiles.getInstance().metalNecklace, QUALITY_2),
    FEATHER_NECKLACE(Need.INFLUENCE, RESOURCE_FEATHER_NECKLACE, HexCatalogTiles.getInstance().featherNecklace, QUALITY_2),
    GEM_NECKLACE(Need.INFLUENCE, RESOURCE_GEM_NECKLACE, HexCatalogTiles.getInstance().gemNecklace, QUALITY_2),
    FEATHER_AND_GEM_NECKLACE(Need.INFLUENCE, RESOURCE_FEATHER_AND_GEM_NECKLACE, HexCatalogTiles.getInstance().featherAndGemNecklace, QUALITY_3),
    BONE_AND_FEATHER_NECKLACE(Need.INFLUENCE, RESOURCE_BONE_AND_FEATHER_NECKLACE, HexCatalogTiles.getInstance().boneAndFeatherNecklace, QUALITY_3),
    BONE_AND_METAL_NECKLACE(Need.INFLUENCE, RESOURCE_BONE_AND_METAL_NECKLACE, HexCatalogTiles.getInstance().boneAndMetalNecklace, QUALITY_3),
    BONE_AND_GEM_NECKLACE(Need.INFLUENCE, RESOURCE_BONE_AND_GEM_NECKLACE, HexCatalogTiles.getInstance().boneAndGemNecklace, QUALITY_3),
    METAL_AND_GEM_NECKLACE(Need.INFLUENCE, RESOURCE_METAL_AND_GEM_NECKLACE, HexCatalogTiles.getInstance().metalAndGemNecklace, QUALITY_3),
    BONE_GEM_AND_FEATHER_NECKLACE(Need.INFLUENCE, RESOURCE_BONE_GEM_AND_FEATHER_NECKLACE, HexCatalogTiles.getInstance().boneGemAndFeatherNecklace, QUALITY_4),

    /**
     * Raw metals and gems sit at QUALITY_1 under INFLUENCE. The coats that follow sit under
     * CLOTHES at QUALITY_3 to QUALITY_5.
     */
    COPPER(Need.INFLUENCE, RESOURCE_COPPER, HexCatalogTiles.getInstance().copper, QUALITY_1),
    MOLYBDENUM(Need.INFLUENCE, RESOURCE_MOLYBDENUM, HexCatalogTiles.getInstance().molybdenum, QUALITY_1),
    PLATINUM(Need.INFLUENCE, RESOURCE_PLATINUM, HexCatalogTiles.getInstance().platinum, QUALITY_1),
    ZINC(Need.INFLUENCE, RESOURCE_ZINC, HexCatalogTiles.getInstance().zinc, QUALITY_1),
    ALUMINUM(Need.INFLUENCE, RESOURCE_ALUMINUM, HexCatalogTiles.getInstance().aluminum, QUALITY_1),
    LED(Need.INFLUENCE, RESOURCE_LED, HexCatalogTiles.getInstance().led, QUALITY_1),
    NICKEL(Need.INFLUENCE, RESOURCE_NICKEL, HexCatalogTiles.getInstance().nickel, QUALITY_1),
    IRON(Need.INFLUENCE, RESOURCE_IRON, HexCatalogTiles.getInstance().iron, QUALITY_1),
    ONYX(Need.INFLUENCE, RESOURCE_ONYX, HexCatalogTiles.getInstance().onyx, QUALITY_1),
    AMETHYST(Need.INFLUENCE, RESOURCE_AMETHYST, HexCatalogTiles.getInstance().amethyst, QUALITY_1),
    OPAL(Need.INFLUENCE, RESOURCE_OPAL, HexCatalogTiles.getInstance().opal, QUALITY_1),
    CALCITE(Need.INFLUENCE, RESOURCE_CALCITE, HexCatalogTiles.getInstance().calcite, QUALITY_1),
    JADE(Need.INFLUENCE, RESOURCE_JADE, HexCatalogTiles.getInstance().jade, QUALITY_1),
    TOPAZ(Need.INFLUENCE, RESOURCE_TOPAZ, HexCatalogTiles.getInstance().topaz, QUALITY_1),
    ZIRCON(Need.INFLUENCE, RESOURCE_ZIRCON, HexCatalogTiles.getInstance().zircon, QUALITY_1),
    QUARTZ(Need.INFLUENCE, RESOURCE_QUARTZ, HexCatalogTiles.getInstance().quartz, QUALITY_1),
    METAL_ARMOR(Need.CLOTHES, RESOURCE_METAL_ARMOR, HexCatalogTiles.getInstance().metalArmor, QUALITY_3),
    FUR_AND_LEATHER_COAT(Need.CLOTHES, RESOURCE_FUR_AND_LEATHER_COAT, HexCatalogTiles.getInstance().furAndLeatherCoat, QUALITY_3),
    WOOL_AND_LEATHER_COAT(Need.CLOTHES, RESOURCE_WOOL_AND_LEATHER_COAT, HexCatalogTiles.getInstance().woolAndLeatherCoat, QUALITY_3),
    FUR_AND_WOOL_COAT(Need.CLOTHES, RESOURCE_FUR_AND_WOOL_COAT, HexCatalogTiles.getInstance().furAndWoolCoat, QUALITY_3),
    LEATHER_AND_METAL_COAT(Need.CLOTHES, RESOURCE_LEATHER_AND_METAL_COAT, HexCatalogTiles.getInstance().leatherAndMetalCoat, QUALITY_4),
    FUR_AND_METAL_COAT(Need.CLOTHES, RESOURCE_FUR_AND_METAL_COAT, HexCatalogTiles.getInstance().furAndMetalCoat, QUALITY_4),
    LEATHER_AND_GEM_COAT(Need.CLOTHES, RESOURCE_LEATHER_AND_GEM_COAT, HexCatalogTiles.getInstance().leatherAndGemCoat, QUALITY_3),
    FUR_AND_GEM_COAT(Need.CLOTHES, RESOURCE_FUR_AND_GEM_COAT, HexCatalogTiles.getInstance().furAndGemCoat, QUALITY_3),
    LEATHER_METAL_AND_GEM_COAT(Need.CLOTHES, RESOURCE_LEATHER_METAL_AND_GEM_COAT, HexCatalogTiles.getInstance().leatherAndMetalCoat, QUALITY_5),
    FUR_METAL_AND_GEM_COAT(Need.CLOTHES, RESOURCE_FUR_METAL_AND_GEM_COAT, HexCatalogTiles.getInstance().furMetalAndGemCoat, QUALITY_5),
    METAL_AND_GEM_COAT(Need.CLOTHES, RESOURCE_METAL_AND_GEM_COAT, HexCatalogTiles.getInstance().metalAndGemCoat, QUALITY_4),


    /**
     * The constant list ends at this semicolon, so new constants must go above it. A constant's
     * position sets its index in values(), and with it its slot in the all-resources tag array and
     * its place in each resourcesByNeed list.
     */
    ;

    /**
     * The static block fills this map once. It holds one list per distinct need, including the
     * null key used by WOOD and STONE, and each list keeps declaration order. The map and its
     * lists are public and mutable, so callers share one copy.
     */
    public static Map<Need, List<Resource>> resourcesByNeed = new HashMap<>();
    /**
     * This list holds every QUALITY_INFINITE constant in declaration order. It is filled once by
     * collectPremiumResources.
     */
    public static List<Resource> premiumResources = new ArrayList<>();
    /**
     * This builder holds one atlas tagged with every constant's name(), and getAnimation2 reads
     * it.
     */
    public static AtlasBuilder allResourcesTextureBuilder;//все на одной текстуре
    /**
     * This builder holds only the "wood" and "stone" tags, which getWoodAnimation and
     * getStoneAnimation select.
     */
    public static AtlasBuilder buildResourcesTextureBuilder;//строительные ресурсы: дерево и камень
    /**
     * These cached frames stay null until a getter's build succeeds, and clearAnimations sets them
     * back to null.
     */
    private static Animation stoneAnimation;
    private static Animation woodAnimation;


    static {
        // Enum constants are constructed before this block runs, so values() is already complete
        // for all four steps. The constant constructors also call HexCatalogTiles.getInstance()
        // and HexOverlayTiles.getInstance() during this same class initialization.
        initResourcesByNeed();
        collectPremiumResources();
        initBuildResourcesTexture();
        initAllResourcesTexture();
    }

    /**
     * getAnimation2 sets this frame on first successful use, and clearAnimations clears it.
     */
    private Animation animation2;//кадр из общей текстуры всех ресурсов
    /**
     * buildAnimation fills this from textureBuilder. initTextureBuilder and clearAnimations reset
     * it to null.
     */
    private Animation animation;//анимация значка
    /**
     * getPrice caches its result here. It stays null whenever consumptionTime is null, so getPrice
     * then returns null on every call.
     */
    private Float price;

    /**
     * durationMultiplier feeds consumptionTime in the constructor, quality feeds getPrice and
     * getQuality, and identity with QUALITY_INFINITE marks premium resources.
     */
    public final ItemQuality efficiency;//качество ресурса

    /**
     * This field is public and non-final. A change made before the first getPrice call alters the
     * cached price; a change made after it does not.
     */
    public Float consumptionTime;//время потребления ресурса
    private Need need;
    private UiString localizationEnum;
    private TextureHolder texture;//Текстура ресурса.
    /**
     * This stays null until initTextures runs. Both buildAnimation and clearAnimations dereference
     * it.
     */
    private AtlasBuilder textureBuilder;

    Resource(Need need, UiString localizationEnum, TextureHolder texture, ItemQuality efficiency) {
        this.need = need;
        this.localizationEnum = localizationEnum;
        this.texture = texture;
        // For example, a durationMultiplier of 2 gives a consumptionTime of 2 * 60 = 120. A null
        // multiplier leaves consumptionTime null.
        consumptionTime = efficiency.durationMultiplier == null ? null : efficiency.durationMultiplier * 60f;
        this.efficiency = efficiency;
    }


    /**
     * Each call builds the whole build atlas until a frame is cached, then takes the frame tagged
     * "wood". If build returns null, the cache stays null, this returns null, and the next call
     * tries again.
     */
    public static Animation getWoodAnimation() {
        if (woodAnimation == null) {
            Animation animation = Resource.buildResourcesTextureBuilder.build();
            if (animation != null) {
                woodAnimation = animation.selectFrame("wood");
            }
        }
        return woodAnimation;

    }

    /**
     * This mirrors getWoodAnimation but selects the "stone" tag. It has the same retry-on-null
     * behaviour.
     */
    public static Animation getStoneAnimation() {
        if (stoneAnimation == null) {
            Animation animation = Resource.buildResourcesTextureBuilder.build();
            if (animation != null) {
                stoneAnimation = animation.selectFrame("stone");
            }
        }
        return stoneAnimation;
    }

    /**
     * initTextures must have run first, because this calls dispose on every constant's
     * textureBuilder. It drops the per-constant and static cached animations but recreates no
     * builder. Before the per-resource branch of getAnimation is used again, initTextures has to
     * replace the disposed builders.
     */
    public static void clearAnimations() {
        for (Resource resource : Resource.values()) {
            resource.textureBuilder.dispose();
            if (resource.animation != null) {
                resource.animation = null;
            }
            if (resource.animation2 != null) {
                resource.animation2 = null;
            }
        }
        // The two shared builders are created only by the static block, so after this dispose
        // nothing here creates them again.
        buildResourcesTextureBuilder.dispose();
        allResourcesTextureBuilder.dispose();
        if (woodAnimation != null) {
            woodAnimation = null;
        }
        if (stoneAnimation != null) {
            stoneAnimation = null;
        }
    }

    /**
     * This gives every constant a fresh AtlasBuilder and clears its cached animation. It must come
     * before getAnimation's per-resource path and before clearAnimations.
     */
    public static void initTextures() {
        for (Resource resource : Resource.values()) {
            resource.initTextureBuilder();
        }
    }

    /**
     * A constant counts as premium by identity comparison with QUALITY_INFINITE. Its declaration
     * order is kept in the list.
     */
    private static void collectPremiumResources() {
        for (Resource value : Resource.values()) {
            if (value.efficiency == ItemQuality.QUALITY_INFINITE) {
                Resource.premiumResources.add(value);
            }
        }
    }

    /**
     * This sets up one atlas tag per constant, so the atlas grows with the enum. It only
     * configures the builder; the atlas is built lazily in getAnimation2.
     */
    private static void initAllResourcesTexture() {
        TextureHolder[] sprites = new TextureHolder[Resource.values().length];
        String[] names = new String[Resource.values().length];
        // Index i follows values() order and each tag is name(). getAnimation2 therefore finds a
        // constant's frame with the same name() string.
        int i = 0;
        for (Resource value : Resource.values()) {
            sprites[i] = value.texture;
            names[i] = value.name();
            i++;
        }
        // The last constructor argument here is the number of constants, where the build atlas
        // passes 36 and each per-resource builder passes 16.
        allResourcesTextureBuilder = new AtlasBuilder(64, 64, 1, Resource.values().length);
        allResourcesTextureBuilder.setTags(names)
                .setFilters(m.TextureFilter.Linear, m.TextureFilter.Linear)
                .setBaseName("sprites/local/resource/all");
    }

    /**
     * This builder is tagged only "wood" and "stone", and prepareFiles is called on it right after
     * configuration, inside the static block.
     */
    private static void initBuildResourcesTexture() {
        buildResourcesTextureBuilder = new AtlasBuilder(64, 64, 1, 36);
        buildResourcesTextureBuilder.setTags(new String[]{"wood", "stone"})
                .setFilters(m.TextureFilter.Linear, m.TextureFilter.Linear)
                .setBaseName("sprites/local/resource/build")
                .prepareFiles();

    }

    /**
     * This uses a get-or-create list per need. HashMap accepts the null need of WOOD and STONE as
     * an ordinary key, and each constant is added exactly once.
     */
    private static void initResourcesByNeed() {
        for (Resource resource : Resource.values()) {
            Need need = resource.getNeed();
            List<Resource> resourceList = Resource.resourcesByNeed.get(need);
            if (resourceList == null) {
                resourceList = new ArrayList<>();
                Resource.resourcesByNeed.put(need, resourceList);
            }
            resourceList.add(resource);
        }
    }

    /**
     * Each constant gets its own builder with no tags and a base path ending in its name().
     * Because the old animation is cleared, the next buildAnimation builds from this new builder.
     */
    private void initTextureBuilder() {
        animation = null;
        textureBuilder = new AtlasBuilder(64, 64, 1, 16);
        textureBuilder.setFilters(m.TextureFilter.Linear, m.TextureFilter.Linear)
                .setBaseName("sprites/local/resource/" + name());
    }

    /**
     * This builds lazily, so only the first successful call pays for build(). A null result is not
     * cached, so the next call retries.
     */
    private Animation buildAnimation() {
        if (animation == null) {
            animation = textureBuilder.build();
        }
        return animation;
    }

    /**
     * The text is looked up through UiString.getText on every call and is not stored.
     */
    public String getLocalizedName() {
        return localizationEnum.getText();
    }

    public Need getNeed() {
        return need;
    }

    /**
     * The price is computed once and cached. Take a need whose happinessWeight plus healthWeight
     * is 2, a consumptionTime of 120 and a quality of 3: 2 / 2 * 120 / 60 * 3 = 6. Since
     * consumptionTime / 60 equals durationMultiplier, this is the average weight times
     * durationMultiplier times quality.
     */
    public Float getPrice() {
        if (price == null) {
            if (consumptionTime != null) {
                // A null need gets a fixed weight of 1 in place of the summed happiness and health
                // weights.
                float healthWeight = need == null ? 1 : (need.happinessWeight + need.healthWeight);
                // For a null need, the weight of 1 is divided by the number of Need values.
                // Otherwise the divisor 2 averages the two summed weights.
                float needLength = need == null ? Need.values().length : 2;
                price = healthWeight / needLength * consumptionTime / 60f * efficiency.quality;
            }
        }
        return price;
    }

    /**
     * This returns the raw quality from ItemQuality, without the weighting that getPrice applies.
     */
    public Float getQuality() {
        return efficiency.quality;
    }

    /**
     * The per-resource animation is chosen when no medium map exists yet or when its options
     * enable resource animations. Otherwise the single shared-atlas frame is used. The first
     * branch needs initTextures to have run.
     */
    public Animation getAnimation() {
        if (ClansGame.getInstance().getMediumMap() == null || ClansGame.getInstance().getMediumMap().options.useResourceAnimations) {
            return buildAnimation();
        } else {
            return getAnimation2();
        }
    }

    /**
     * This builds the all-resources atlas each call until a frame is cached, then selects the
     * frame tagged with this constant's name(). If the build returns null, the method returns null
     * and tries again on the next call.
     */
    public Animation getAnimation2() {
        if (animation2 == null) {
            Animation allRes = allResourcesTextureBuilder.build();
            if (allRes != null) {
                animation2 = allRes.selectFrame(name());
            }
        }
        return animation2;
    }
}
