/*
 * Lists every producible resource kind as an enum constant, each with a localized-name key, a
 * catalog tile, a quality and source flags derived from a FoodSource argument. Each constant can
 * also lazily load frames from two sprite atlases whose paths are built from the constant's name.
 * The first is a seed atlas with tags "0" and "1"; the second is a resource atlas with tags "0",
 * "1", "2" and "4". initAllTextures must run before any animation getter, because the getters
 * dereference builders that start out null. releaseTextures disposes every builder that has handed
 * out cached frames and clears those frames. getProvidedItems asks every Biome2 for the production
 * types tied to this produce and returns their landscape types.
 */
package clans.biome;

import static com.badlogic.gdx.graphics.m.TextureFilter.Linear;

import app.animation.Animation;
import app.animation.TextureHolder;
import app.atlas.AtlasBuilder;
import clans.assets.HexCatalogTiles;
import clans.data.UiString;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

/**
 * Constants are created during class initialization, so HexCatalogTiles.getInstance() must already
 * be able to supply every listed tile the first time any Produce is touched.
 */
public enum Produce
{
	/**
	 * Arguments are, in order, the name key, the catalog tile, the quality and the food source.
	 * The food source alone decides which of field, fish, animal and orchard becomes true.
	 */
	STRAWBERRY(UiString.ADDITIONAL_STRAWBERRY, HexCatalogTiles.getInstance().strawberry, ItemQuality.QUALITY_1, FoodSource.FIELD),
	BLUEBERRY(UiString.ADDITIONAL_BLUEBERRY, HexCatalogTiles.getInstance().blueberry, ItemQuality.QUALITY_1, FoodSource.FIELD),
	CRANBERRY(UiString.ADDITIONAL_CRANBERRY, HexCatalogTiles.getInstance().cranberry, ItemQuality.QUALITY_1, FoodSource.FIELD),
	GOOSEBERRY(UiString.ADDITIONAL_GOOSEBERRY, HexCatalogTiles.getInstance().gooseberry, ItemQuality.QUALITY_1, FoodSource.FIELD),
	/**
	 * APPLE through OLIVE pass ORCHARD, which sets orchard and leaves field, fish and animal
	 * false.
	 */
	APPLE(UiString.ADDITIONAL_APPLE, HexCatalogTiles.getInstance().apple, ItemQuality.QUALITY_1, FoodSource.ORCHARD),
	BANANA(UiString.ADDITIONAL_BANANA, HexCatalogTiles.getInstance().banana, ItemQuality.QUALITY_1, FoodSource.ORCHARD),
	CHERRY(UiString.ADDITIONAL_CHERRY, HexCatalogTiles.getInstance().cherry, ItemQuality.QUALITY_1, FoodSource.ORCHARD),
	COCONUT(UiString.ADDITIONAL_COCONUT, HexCatalogTiles.getInstance().coconut, ItemQuality.QUALITY_1, FoodSource.ORCHARD),
	ORANGE(UiString.ADDITIONAL_ORANGE, HexCatalogTiles.getInstance().orange, ItemQuality.QUALITY_1, FoodSource.ORCHARD),
	KIWI(UiString.ADDITIONAL_KIWI, HexCatalogTiles.getInstance().kiwi, ItemQuality.QUALITY_1, FoodSource.ORCHARD),
	LEMON(UiString.ADDITIONAL_LEMON, HexCatalogTiles.getInstance().lemon, ItemQuality.QUALITY_1, FoodSource.ORCHARD),
	PLUM(UiString.ADDITIONAL_PLUM, HexCatalogTiles.getInstance().plum, ItemQuality.QUALITY_1, FoodSource.ORCHARD),
	PEAR(UiString.ADDITIONAL_PEAR, HexCatalogTiles.getInstance().pear, ItemQuality.QUALITY_1, FoodSource.ORCHARD),
	WATERMELON(UiString.ADDITIONAL_WATERMELON, HexCatalogTiles.getInstance().watermelon, ItemQuality.QUALITY_1, FoodSource.ORCHARD),
	MELON(UiString.ADDITIONAL_MELON, HexCatalogTiles.getInstance().melon, ItemQuality.QUALITY_1, FoodSource.ORCHARD),
	GRAPES(UiString.ADDITIONAL_GRAPES, HexCatalogTiles.getInstance().grapes, ItemQuality.QUALITY_1, FoodSource.ORCHARD),
	RED_GRAPES(UiString.ADDITIONAL_RED_GRAPES, HexCatalogTiles.getInstance().redGrapes, ItemQuality.QUALITY_1, FoodSource.ORCHARD),
	PINEAPPLE(UiString.ADDITIONAL_PINEAPPLE, HexCatalogTiles.getInstance().pineapple, ItemQuality.QUALITY_1, FoodSource.ORCHARD),
	GRANAT(UiString.ADDITIONAL_GRANAT, HexCatalogTiles.getInstance().granat, ItemQuality.QUALITY_1, FoodSource.ORCHARD),
	PEACH(UiString.ADDITIONAL_PEACH, HexCatalogTiles.getInstance().peach, ItemQuality.QUALITY_1, FoodSource.ORCHARD),
	LIME(UiString.ADDITIONAL_LIME, HexCatalogTiles.getInstance().lime, ItemQuality.QUALITY_1, FoodSource.ORCHARD),
	MANGO(UiString.ADDITIONAL_MANGO, HexCatalogTiles.getInstance().mango, ItemQuality.QUALITY_1, FoodSource.ORCHARD),
	PAPAYA(UiString.ADDITIONAL_PAPAYA, HexCatalogTiles.getInstance().papaya, ItemQuality.QUALITY_1, FoodSource.ORCHARD),
	OLIVE(UiString.ADDITIONAL_OLIVE, HexCatalogTiles.getInstance().olive, ItemQuality.QUALITY_1, FoodSource.ORCHARD),
	/**
	 * AVOCADO passes FIELD although it sits among ORCHARD entries; the constructor reads only the
	 * argument, so list position has no effect on the flags.
	 */
	AVOCADO(UiString.ADDITIONAL_AVOCADO, HexCatalogTiles.getInstance().avocado, ItemQuality.QUALITY_1, FoodSource.FIELD),
	BROCCOLI(UiString.ADDITIONAL_BROCCOLI, HexCatalogTiles.getInstance().broccoli, ItemQuality.QUALITY_1, FoodSource.FIELD),
	BEAN(UiString.ADDITIONAL_BEAN, HexCatalogTiles.getInstance().bean, ItemQuality.QUALITY_1, FoodSource.FIELD),
	CAULIFLOWER(UiString.ADDITIONAL_CAULIFLOWER, HexCatalogTiles.getInstance().cauliflower, ItemQuality.QUALITY_1, FoodSource.FIELD),
	CARROT(UiString.ADDITIONAL_CARROT, HexCatalogTiles.getInstance().carrot, ItemQuality.QUALITY_1, FoodSource.FIELD),
	ONION(UiString.ADDITIONAL_ONION, HexCatalogTiles.getInstance().onion, ItemQuality.QUALITY_1, FoodSource.FIELD),
	PEAS(UiString.ADDITIONAL_PEAS, HexCatalogTiles.getInstance().peas, ItemQuality.QUALITY_1, FoodSource.FIELD),
	LETTUCE(UiString.ADDITIONAL_LETTUCE, HexCatalogTiles.getInstance().lettuce, ItemQuality.QUALITY_1, FoodSource.FIELD),
	TOMATO(UiString.ADDITIONAL_TOMATO, HexCatalogTiles.getInstance().tomato, ItemQuality.QUALITY_1, FoodSource.FIELD),
	PUMPKIN(UiString.ADDITIONAL_PUMPKIN, HexCatalogTiles.getInstance().pumpkin, ItemQuality.QUALITY_1, FoodSource.FIELD),
	CUCUMBER(UiString.ADDITIONAL_CUCUMBER, HexCatalogTiles.getInstance().cucumber, ItemQuality.QUALITY_1, FoodSource.FIELD),
	ZUCCHINI(UiString.ADDITIONAL_ZUCCHINI, HexCatalogTiles.getInstance().zucchini, ItemQuality.QUALITY_1, FoodSource.FIELD),
	GARLIC(UiString.ADDITIONAL_GARLIC, HexCatalogTiles.getInstance().garlic, ItemQuality.QUALITY_1, FoodSource.FIELD),
	BEET(UiString.ADDITIONAL_BEET, HexCatalogTiles.getInstance().beet, ItemQuality.QUALITY_1, FoodSource.FIELD),
	EGGPLANT(UiString.ADDITIONAL_EGGPLANT, HexCatalogTiles.getInstance().eggplant, ItemQuality.QUALITY_1, FoodSource.FIELD),
	GINGER(UiString.ADDITIONAL_GINGER, HexCatalogTiles.getInstance().ginger, ItemQuality.QUALITY_1, FoodSource.FIELD),
	RED_PEPPER(UiString.ADDITIONAL_RED_PEPPER, HexCatalogTiles.getInstance().redPepper, ItemQuality.QUALITY_1, FoodSource.FIELD),
	GREEN_PEPPER(UiString.ADDITIONAL_GREEN_PEPPER, HexCatalogTiles.getInstance().greenPepper, ItemQuality.QUALITY_1, FoodSource.FIELD),
	YELLOW_PEPPER(UiString.ADDITIONAL_YELLOW_PEPPER, HexCatalogTiles.getInstance().yellowPepper, ItemQuality.QUALITY_1, FoodSource.FIELD),
	CHILI_PEPPER(UiString.ADDITIONAL_CHILI_PEPPER, HexCatalogTiles.getInstance().chiliPepper, ItemQuality.QUALITY_1, FoodSource.FIELD),
	CABBAGE(UiString.ADDITIONAL_CABBAGE, HexCatalogTiles.getInstance().cabbage, ItemQuality.QUALITY_1, FoodSource.FIELD),
	SQUASH(UiString.ADDITIONAL_SQUASH, HexCatalogTiles.getInstance().squash, ItemQuality.QUALITY_1, FoodSource.FIELD),
	/**
	 * ALMOND through MACADAMIANUT all pass ORCHARD, PEANUT included, so each gets orchard true and
	 * the other three flags false.
	 */
	ALMOND(UiString.ADDITIONAL_ALMOND, HexCatalogTiles.getInstance().almond, ItemQuality.QUALITY_1, FoodSource.ORCHARD),
	CHESTNUT(UiString.ADDITIONAL_CHESTNUT, HexCatalogTiles.getInstance().chestnut, ItemQuality.QUALITY_1, FoodSource.ORCHARD),
	PEANUT(UiString.ADDITIONAL_PEANUT, HexCatalogTiles.getInstance().peanut, ItemQuality.QUALITY_1, FoodSource.ORCHARD),
	WALNUT(UiString.ADDITIONAL_WALNUT, HexCatalogTiles.getInstance().walnut, ItemQuality.QUALITY_1, FoodSource.ORCHARD),
	HAZELNUT(UiString.ADDITIONAL_HAZELNUT, HexCatalogTiles.getInstance().hazelnut, ItemQuality.QUALITY_1, FoodSource.ORCHARD),
	MACADAMIANUT(UiString.ADDITIONAL_MACADAMIANUT, HexCatalogTiles.getInstance().macadamiaNut, ItemQuality.QUALITY_1, FoodSource.ORCHARD),
	/**
	 * CORN through TEA pass FIELD, so COFFEE, TOBACCO and TEA count as field produce just like the
	 * grains.
	 */
	CORN(UiString.ADDITIONAL_CORN, HexCatalogTiles.getInstance().corn, ItemQuality.QUALITY_1, FoodSource.FIELD),
	POTATO(UiString.ADDITIONAL_POTATO, HexCatalogTiles.getInstance().potato, ItemQuality.QUALITY_1, FoodSource.FIELD),
	WHEAT(UiString.ADDITIONAL_WHEAT, HexCatalogTiles.getInstance().wheat, ItemQuality.QUALITY_1, FoodSource.FIELD),
	RICE(UiString.ADDITIONAL_RICE, HexCatalogTiles.getInstance().rice, ItemQuality.QUALITY_1, FoodSource.FIELD),
	RYE(UiString.ADDITIONAL_RYE, HexCatalogTiles.getInstance().rye, ItemQuality.QUALITY_1, FoodSource.FIELD),
	COFFEE(UiString.ADDITIONAL_COFFEE, HexCatalogTiles.getInstance().coffee, ItemQuality.QUALITY_1, FoodSource.FIELD),
	TOBACCO(UiString.ADDITIONAL_TOBACCO, HexCatalogTiles.getInstance().tobacco, ItemQuality.QUALITY_1, FoodSource.FIELD),
	TEA(UiString.ADDITIONAL_TEA, HexCatalogTiles.getInstance().tea, ItemQuality.QUALITY_1, FoodSource.FIELD),
	/**
	 * NONE reaches the constructor's default branch, so COAL and the entries after it up to
	 * EMERALD end with all four source flags false while decays stays true.
	 */
	COAL(UiString.ADDITIONAL_COAL, HexCatalogTiles.getInstance().coal, ItemQuality.QUALITY_1, FoodSource.NONE),
	DIAMOND(UiString.ADDITIONAL_DIAMOND, HexCatalogTiles.getInstance().diamond, ItemQuality.QUALITY_1, FoodSource.NONE),
	GOLD(UiString.ADDITIONAL_GOLD, HexCatalogTiles.getInstance().gold, ItemQuality.QUALITY_1, FoodSource.NONE),
	AMBER(UiString.ADDITIONAL_AMBER, HexCatalogTiles.getInstance().amber, ItemQuality.QUALITY_1, FoodSource.NONE),
	SILVER(UiString.ADDITIONAL_SILVER, HexCatalogTiles.getInstance().silver, ItemQuality.QUALITY_1, FoodSource.NONE),
	RUBY(UiString.ADDITIONAL_RUBY, HexCatalogTiles.getInstance().ruby, ItemQuality.QUALITY_1, FoodSource.NONE),
	EMERALD(UiString.ADDITIONAL_EMERALD, HexCatalogTiles.getInstance().emerald, ItemQuality.QUALITY_1, FoodSource.NONE),
	/**
	 * FISH sets only the fish flag for SCALLOPS through OCTOPUS, FROG included.
	 */
	SCALLOPS(UiString.ADDITIONAL_SCALLOPS, HexCatalogTiles.getInstance().scallops, ItemQuality.QUALITY_1, FoodSource.FISH),
	SHRIMP(UiString.ADDITIONAL_SHRIMP, HexCatalogTiles.getInstance().shrimp, ItemQuality.QUALITY_1, FoodSource.FISH),
	OYSTERS(UiString.ADDITIONAL_OYSTERS, HexCatalogTiles.getInstance().oysters, ItemQuality.QUALITY_1, FoodSource.FISH),
	FROG(UiString.ADDITIONAL_FROG, HexCatalogTiles.getInstance().frog, ItemQuality.QUALITY_1, FoodSource.FISH),
	LOBSTER(UiString.ADDITIONAL_LOBSTER, HexCatalogTiles.getInstance().lobster, ItemQuality.QUALITY_1, FoodSource.FISH),
	CRAYFISH(UiString.ADDITIONAL_CRAYFISH, HexCatalogTiles.getInstance().crayfish, ItemQuality.QUALITY_1, FoodSource.FISH),
	STARFISH(UiString.ADDITIONAL_STARFISH, HexCatalogTiles.getInstance().starfish, ItemQuality.QUALITY_1, FoodSource.FISH),
	TROPICAL_FISH(UiString.ADDITIONAL_TROPICAL_FISH, HexCatalogTiles.getInstance().tropicalFish, ItemQuality.QUALITY_1, FoodSource.FISH),
	CYAN_FISH(UiString.ADDITIONAL_CYAN_FISH, HexCatalogTiles.getInstance().cyanFish, ItemQuality.QUALITY_1, FoodSource.FISH),
	GREEN_FISH(UiString.ADDITIONAL_GREEN_FISH, HexCatalogTiles.getInstance().greenFish, ItemQuality.QUALITY_1, FoodSource.FISH),
	SEA_FISH(UiString.ADDITIONAL_SEA_FISH, HexCatalogTiles.getInstance().seaFish, ItemQuality.QUALITY_1, FoodSource.FISH),
	BLUE_FISH(UiString.ADDITIONAL_BLUE_FISH, HexCatalogTiles.getInstance().blueFish, ItemQuality.QUALITY_1, FoodSource.FISH),
	HOT_FISH(UiString.ADDITIONAL_HOT_FISH, HexCatalogTiles.getInstance().hotFish, ItemQuality.QUALITY_1, FoodSource.FISH),
	BROWN_FISH(UiString.ADDITIONAL_BROWN_FISH, HexCatalogTiles.getInstance().brownFish, ItemQuality.QUALITY_1, FoodSource.FISH),
	GOLD_FISH(UiString.ADDITIONAL_GOLD_FISH, HexCatalogTiles.getInstance().goldFish, ItemQuality.QUALITY_1, FoodSource.FISH),
	GRAY_FISH(UiString.ADDITIONAL_GRAY_FISH, HexCatalogTiles.getInstance().grayFish, ItemQuality.QUALITY_1, FoodSource.FISH),
	COLD_FISH(UiString.ADDITIONAL_COLD_FISH, HexCatalogTiles.getInstance().coldFish, ItemQuality.QUALITY_1, FoodSource.FISH),
	NORTH_FISH(UiString.ADDITIONAL_NORTH_FISH, HexCatalogTiles.getInstance().northFish, ItemQuality.QUALITY_1, FoodSource.FISH),
	OCTOPUS(UiString.ADDITIONAL_OCTOPUS, HexCatalogTiles.getInstance().octopus, ItemQuality.QUALITY_1, FoodSource.FISH),
	/**
	 * ANIMAL sets only the animal flag for CHICKEN through RAT, including BATTLESHIP, which is
	 * listed with this source.
	 */
	CHICKEN(UiString.ADDITIONAL_CHICKEN, HexCatalogTiles.getInstance().chicken, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	SHEEP(UiString.ADDITIONAL_SHEEP, HexCatalogTiles.getInstance().sheep, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	BLACK_WOLF(UiString.ADDITIONAL_BLACK_WOLF, HexCatalogTiles.getInstance().blackWolf, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	GRAY_WOLF(UiString.ADDITIONAL_GRAY_WOLF, HexCatalogTiles.getInstance().grayWolf, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	POLAR_WOLF(UiString.ADDITIONAL_POLAR_WOLF, HexCatalogTiles.getInstance().polarWolf, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	COW(UiString.ADDITIONAL_COW, HexCatalogTiles.getInstance().cow, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	PIG(UiString.ADDITIONAL_PIG, HexCatalogTiles.getInstance().pig, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	HORSE(UiString.ADDITIONAL_HORSE, HexCatalogTiles.getInstance().horse, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	GOAT(UiString.ADDITIONAL_GOAT, HexCatalogTiles.getInstance().goat, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	BEAR(UiString.ADDITIONAL_BEAR, HexCatalogTiles.getInstance().bear, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	POLAR_BEAR(UiString.ADDITIONAL_POLAR_BEAR, HexCatalogTiles.getInstance().polarBear, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	ELEPHANT(UiString.ADDITIONAL_ELEPHANT, HexCatalogTiles.getInstance().elephant, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	LION(UiString.ADDITIONAL_LION, HexCatalogTiles.getInstance().lion, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	CROCODILE(UiString.ADDITIONAL_CROCODILE, HexCatalogTiles.getInstance().crocodile, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	PENGUIN(UiString.ADDITIONAL_PENGUIN, HexCatalogTiles.getInstance().penguin, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	SEAL(UiString.ADDITIONAL_SEAL, HexCatalogTiles.getInstance().seal, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	BOAR(UiString.ADDITIONAL_BOAR, HexCatalogTiles.getInstance().boar, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	OX(UiString.ADDITIONAL_OX, HexCatalogTiles.getInstance().ox, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	COYOTE(UiString.ADDITIONAL_COYOTE, HexCatalogTiles.getInstance().coyote, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	FOX(UiString.ADDITIONAL_FOX, HexCatalogTiles.getInstance().fox, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	KOALA(UiString.ADDITIONAL_KOALA, HexCatalogTiles.getInstance().koala, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	LEMUR(UiString.ADDITIONAL_LEMUR, HexCatalogTiles.getInstance().lemur, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	MARTEN(UiString.ADDITIONAL_MARTEN, HexCatalogTiles.getInstance().marten, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	OSTRICH(UiString.ADDITIONAL_OSTRICH, HexCatalogTiles.getInstance().ostrich, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	OWL(UiString.ADDITIONAL_OWL, HexCatalogTiles.getInstance().owl, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	PANDA(UiString.ADDITIONAL_PANDA, HexCatalogTiles.getInstance().panda, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	RACCOON(UiString.ADDITIONAL_RACCOON, HexCatalogTiles.getInstance().raccoon, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	SKUNK(UiString.ADDITIONAL_SKUNK, HexCatalogTiles.getInstance().skunk, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	SNAKE(UiString.ADDITIONAL_SNAKE, HexCatalogTiles.getInstance().snake, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	BABOON(UiString.ADDITIONAL_BABOON, HexCatalogTiles.getInstance().baboon, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	BATTLESHIP(UiString.ADDITIONAL_BATTLESHIP, HexCatalogTiles.getInstance().battleship, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	HEDGEHOG(UiString.ADDITIONAL_HEDGEHOG, HexCatalogTiles.getInstance().hedgehog, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	HIPPO(UiString.ADDITIONAL_HIPPO, HexCatalogTiles.getInstance().hippo, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	LIZARD(UiString.ADDITIONAL_LIZARD, HexCatalogTiles.getInstance().lizard, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	TORTOISE(UiString.ADDITIONAL_TORTOISE, HexCatalogTiles.getInstance().tortoise, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	EAGLE(UiString.ADDITIONAL_EAGLE, HexCatalogTiles.getInstance().eagle, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	BAT(UiString.ADDITIONAL_BAT, HexCatalogTiles.getInstance().bat, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	CROW(UiString.ADDITIONAL_CROW, HexCatalogTiles.getInstance().crow, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	HYENA(UiString.ADDITIONAL_HYENA, HexCatalogTiles.getInstance().hyena, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	RAT(UiString.ADDITIONAL_RAT, HexCatalogTiles.getInstance().rat, ItemQuality.QUALITY_1, FoodSource.ANIMAL),
	/**
	 * SALT through FIREWOOD pass NONE like the minerals, leaving every source flag false for
	 * herbs, mushrooms, metals, stones, water and firewood alike.
	 */
	SALT(UiString.ADDITIONAL_SALT, HexCatalogTiles.getInstance().salt, ItemQuality.QUALITY_1, FoodSource.NONE),
	HONEY(UiString.ADDITIONAL_HONEY, HexCatalogTiles.getInstance().honey, ItemQuality.QUALITY_1, FoodSource.NONE),
	CHOCOLATE(UiString.ADDITIONAL_CHOCOLATE, HexCatalogTiles.getInstance().chocolate, ItemQuality.QUALITY_1, FoodSource.NONE),
	MUSHROOM_SAV(UiString.ADDITIONAL_MUSHROOM_SAV, HexCatalogTiles.getInstance().mushroomSav, ItemQuality.QUALITY_1, FoodSource.NONE),
	MUSHROOM_MED(UiString.ADDITIONAL_MUSHROOM_MED, HexCatalogTiles.getInstance().mushroomMed, ItemQuality.QUALITY_1, FoodSource.NONE),
	MUSHROOM_TRO(UiString.ADDITIONAL_MUSHROOM_TRO, HexCatalogTiles.getInstance().mushroomTro, ItemQuality.QUALITY_1, FoodSource.NONE),
	MUSHROOM_TSF(UiString.ADDITIONAL_MUSHROOM_TSF, HexCatalogTiles.getInstance().mushroomTsf, ItemQuality.QUALITY_1, FoodSource.NONE),
	MUSHROOM_GRA(UiString.ADDITIONAL_MUSHROOM_GRA, HexCatalogTiles.getInstance().mushroomGra, ItemQuality.QUALITY_1, FoodSource.NONE),
	MUSHROOM_TDF(UiString.ADDITIONAL_MUSHROOM_TDF, HexCatalogTiles.getInstance().mushroomTdf, ItemQuality.QUALITY_1, FoodSource.NONE),
	MUSHROOM_TRF(UiString.ADDITIONAL_MUSHROOM_TRF, HexCatalogTiles.getInstance().mushroomTrf, ItemQuality.QUALITY_1, FoodSource.NONE),
	MUSHROOM_TAI(UiString.ADDITIONAL_MUSHROOM_TAI, HexCatalogTiles.getInstance().mushroomTai, ItemQuality.QUALITY_1, FoodSource.NONE),
	MUSHROOM_TUN(UiString.ADDITIONAL_MUSHROOM_TUN, HexCatalogTiles.getInstance().mushroomTun, ItemQuality.QUALITY_1, FoodSource.NONE),
	HERBS(UiString.ADDITIONAL_HERBS, HexCatalogTiles.getInstance().herbs, ItemQuality.QUALITY_1, FoodSource.NONE),
	ALOE(UiString.ADDITIONAL_ALOE, HexCatalogTiles.getInstance().aloe, ItemQuality.QUALITY_1, FoodSource.NONE),
	BASIL(UiString.ADDITIONAL_BASIL, HexCatalogTiles.getInstance().basil, ItemQuality.QUALITY_1, FoodSource.NONE),
	FERN(UiString.ADDITIONAL_FERN, HexCatalogTiles.getInstance().fern, ItemQuality.QUALITY_1, FoodSource.NONE),
	HABR(UiString.ADDITIONAL_HABR, HexCatalogTiles.getInstance().habr, ItemQuality.QUALITY_1, FoodSource.NONE),
	LAVENDER(UiString.ADDITIONAL_LAVENDER, HexCatalogTiles.getInstance().lavender, ItemQuality.QUALITY_1, FoodSource.NONE),
	MINT(UiString.ADDITIONAL_MINT, HexCatalogTiles.getInstance().mint, ItemQuality.QUALITY_1, FoodSource.NONE),
	NETTLE(UiString.ADDITIONAL_NETTLE, HexCatalogTiles.getInstance().nettle, ItemQuality.QUALITY_1, FoodSource.NONE),
	OREGANO(UiString.ADDITIONAL_OREGANO, HexCatalogTiles.getInstance().oregano, ItemQuality.QUALITY_1, FoodSource.NONE),
	THISTLE(UiString.ADDITIONAL_THISTLE, HexCatalogTiles.getInstance().thistle, ItemQuality.QUALITY_1, FoodSource.NONE),
	COPPER(UiString.ADDITIONAL_COPPER, HexCatalogTiles.getInstance().copper, ItemQuality.QUALITY_1, FoodSource.NONE),
	MOLYBDENUM(UiString.ADDITIONAL_MOLYBDENUM, HexCatalogTiles.getInstance().molybdenum, ItemQuality.QUALITY_1, FoodSource.NONE),
	PLATINUM(UiString.ADDITIONAL_PLATINUM, HexCatalogTiles.getInstance().platinum, ItemQuality.QUALITY_1, FoodSource.NONE),
	ZINC(UiString.ADDITIONAL_ZINC, HexCatalogTiles.getInstance().zinc, ItemQuality.QUALITY_1, FoodSource.NONE),
	ALUMINUM(UiString.ADDITIONAL_ALUMINUM, HexCatalogTiles.getInstance().aluminum, ItemQuality.QUALITY_1, FoodSource.NONE),
	LED(UiString.ADDITIONAL_LED, HexCatalogTiles.getInstance().led, ItemQuality.QUALITY_1, FoodSource.NONE),
	NICKEL(UiString.ADDITIONAL_NICKEL, HexCatalogTiles.getInstance().nickel, ItemQuality.QUALITY_1, FoodSource.NONE),
	IRON(UiString.ADDITIONAL_IRON, HexCatalogTiles.getInstance().iron, ItemQuality.QUALITY_1, FoodSource.NONE),
	ONYX(UiString.ADDITIONAL_ONYX, HexCatalogTiles.getInstance().onyx, ItemQuality.QUALITY_1, FoodSource.NONE),
	AMETHYST(UiString.ADDITIONAL_AMETHYST, HexCatalogTiles.getInstance().amethyst, ItemQuality.QUALITY_1, FoodSource.NONE),
	OPAL(UiString.ADDITIONAL_OPAL, HexCatalogTiles.getInstance().opal, ItemQuality.QUALITY_1, FoodSource.NONE),
	CALCITE(UiString.ADDITIONAL_CALCITE, HexCatalogTiles.getInstance().calcite, ItemQuality.QUALITY_1, FoodSource.NONE),
	JADE(UiString.ADDITIONAL_JADE, HexCatalogTiles.getInstance().jade, ItemQuality.QUALITY_1, FoodSource.NONE),
	TOPAZ(UiString.ADDITIONAL_TOPAZ, HexCatalogTiles.getInstance().topaz, ItemQuality.QUALITY_1, FoodSource.NONE),
	ZIRCON(UiString.ADDITIONAL_ZIRCON, HexCatalogTiles.getInstance().zircon, ItemQuality.QUALITY_1, FoodSource.NONE),
	QUARTZ(UiString.ADDITIONAL_QUARTZ, HexCatalogTiles.getInstance().quartz, ItemQuality.QUALITY_1, FoodSource.NONE),
	WATER(UiString.ADDITIONAL_WATER, HexCatalogTiles.getInstance().water, ItemQuality.QUALITY_1, FoodSource.NONE),
	FIREWOOD(UiString.ADDITIONAL_FIREWOOD, HexCatalogTiles.getInstance().firewood, ItemQuality.QUALITY_1, FoodSource.NONE),
	;

	/**
	 * Key read by getLocalizedName; it is private, so callers only ever get the resolved text,
	 * never the key itself.
	 */
	private final UiString localizationEnum;

	/**
	 * Disposes a constant's builder only when it has handed out at least one cached frame.
	 * Builders whose getters were never called are skipped, so constants whose builders were never
	 * created are not dereferenced either.
	 */
	public static void releaseTextures()
	{
		// values() yields constants in declaration order, and each constant's two atlases are
		// checked independently of every other constant.
		for (final Produce produce : Produce.values())
		{
			// The resource builder backs four cached frames (tags "2", "0", "1" and "4"). Any one
			// of them being set shows build() succeeded on it, so it is disposed.
			if (produce.animation1a != null || produce.animation1c != null
					|| produce.animation1d != null || produce.animation1e != null)
			{
				produce.textureBuilder4.dispose();
				// Clearing the caches makes the next getter call go back to build() rather than
				// return a frame tied to the disposed builder.
				produce.animation1a = null;
				produce.animation1c = null;
				produce.animation1d = null;
				produce.animation1e = null;
			}

			// The seed builder is handled on its own, so one atlas can be released without the
			// other ever having been used.
			if (produce.animation2a != null || produce.animation2b != null)
			{
				produce.textureBuilder2.dispose();
				produce.animation2a = null;
				produce.animation2b = null;
			}
		}
	}

	/**
	 * Must run before any animation getter, because textureBuilder2 and textureBuilder4 start
	 * null. Calling it again replaces each constant's builders with newly created ones.
	 */
	public static void initAllTextures()
	{
		// Builders are created for all constants at once, but atlas frames still load only when a
		// getter asks for them.
		for (final Produce value : Produce.values())
		{
			value.initTextureBuilders();
		}
	}

	/**
	 * Catalog tile fixed at class initialization; it is separate from the atlas frames the getters
	 * build.
	 */
	public final TextureHolder texture;
	/**
	 * Has no constructor parameter, and the constructor sets it to true for every constant.
	 */
	public final boolean decays;
	/**
	 * At most one of field, fish, animal and orchard is true, chosen by the constructor's
	 * FoodSource switch; a NONE source leaves all four false.
	 */
	public final boolean field;
	public final boolean fish;
	public final boolean animal;
	public final boolean orchard;
	/**
	 * Each constant passes QUALITY_1 here.
	 */
	public final ItemQuality quality;

	/**
	 * Seed atlas builder with tags "0" and "1"; it stays null until initTextureBuilders runs.
	 */
	private AtlasBuilder textureBuilder2;
	/**
	 * Resource atlas builder with tags "0", "1", "2" and "4"; it stays null until
	 * initTextureBuilders runs.
	 */
	private AtlasBuilder textureBuilder4;
	/**
	 * Cached frames of textureBuilder4: animation1a holds tag "2", animation1c tag "0",
	 * animation1d tag "1" and animation1e tag "4". Null means the frame has not been built yet, or
	 * has been released.
	 */
	private Animation animation1a;
	private Animation animation1c;
	private Animation animation1d;
	private Animation animation1e;
	/**
	 * Cached frames of textureBuilder2: animation2a holds tag "0" and animation2b tag "1".
	 */
	private Animation animation2a;
	private Animation animation2b;

	/**
	 * Each final source flag must be assigned exactly once on every path through the switch. A
	 * null FoodSource would throw NullPointerException at the switch, during class initialization.
	 */
	private Produce(final UiString localizationEnum, final TextureHolder texture, final ItemQuality quality,
					final FoodSource foodSource)
	{
		this.localizationEnum = localizationEnum;
		this.texture = texture;
		this.quality = quality;
		// No parameter feeds decays, so every constant gets true.
		decays = true;
		switch (foodSource)
		{
			case FIELD:
				field = true;
				fish = false;
				animal = false;
				break;

			// For example, FISH sets fish true and field and animal false, then breaks out so
			// orchard is set false below.
			case FISH:
				fish = true;
				field = false;
				animal = false;
				break;

			case ANIMAL:
				animal = true;
				field = false;
				fish = false;
				break;

			// This branch returns instead of breaking because orchard is already assigned here.
			// Falling through to the assignment after the switch would assign the final field
			// twice, which the compiler rejects.
			case ORCHARD:
				orchard = true;
				field = false;
				fish = false;
				animal = false;
				return;

			// NONE, and any FoodSource value not named above, lands here with all three of these
			// flags false.
			default:
				field = false;
				fish = false;
				animal = false;
				break;
		}
		// Reached by every branch except ORCHARD, giving orchard its single assignment on those
		// paths.
		orchard = false;
	}

	/**
	 * Only configures the two builders; atlas frames are obtained later, when a getter calls
	 * build().
	 */
	private void initTextureBuilders()
	{
		final Random random = new Random();
		random.nextLong();
		random.nextLong();

		// Both builders share size, float arguments and Linear for both filter slots; only their
		// tags and base paths differ.
		textureBuilder2 = new AtlasBuilder(128, 128, 1.0F, 36.0F);
		// name() makes the path unique per constant, so for example STRAWBERRY gives
		// sprites/local/additional-seed/STRAWBERRY. Renaming a constant therefore changes which
		// seed asset is looked up.
		textureBuilder2
				.setFilters(Linear, Linear)
				.setTags(new String[]{"0", "1"})
				.setBaseName("sprites/local/additional-seed/" + name())
		;

		textureBuilder4 = new AtlasBuilder(128, 128, 1.0F, 36.0F);
		// Same naming scheme under the resource folder, so STRAWBERRY gives
		// sprites/local/additional-resource/STRAWBERRY; the four tags here are the only frames the
		// resource getters select.
		textureBuilder4
				.setFilters(Linear, Linear)
				.setTags(new String[]{"0", "1", "2", "4"})
				.setBaseName("sprites/local/additional-resource/" + name())
		;
	}

	/**
	 * Returns the resource frame tagged "0", calling build() on first use. If build() returns
	 * null, nothing is cached, the method returns null and the next call tries again.
	 */
	public Animation getResourceAnimation0()
	{
		if (animation1c == null)
		{
			final Animation animation = textureBuilder4.build();
			if (animation != null)
			{
				animation1c = animation.selectFrame("0");
			}
		}
		return animation1c;
	}

	/**
	 * Same lazy pattern for tag "1", cached in animation1d. Each getter calls build() itself
	 * rather than sharing one built Animation with the other getters.
	 */
	public Animation getResourceAnimation1()
	{
		if (animation1d == null)
		{
			final Animation animation = textureBuilder4.build();
			if (animation != null)
			{
				animation1d = animation.selectFrame("1");
			}
		}
		return animation1d;
	}

	/**
	 * Serves tag "4", cached in animation1e; the tag list set in initTextureBuilders has no "3",
	 * so the digit in the name is the tag, not a position.
	 */
	public Animation getResourceAnimation4()
	{
		if (animation1e == null)
		{
			final Animation animation = textureBuilder4.build();
			if (animation != null)
			{
				animation1e = animation.selectFrame("4");
			}
		}
		return animation1e;
	}

	/**
	 * Seed-atlas counterpart for tag "0", cached in animation2a. releaseTextures clears it
	 * together with animation2b and disposes textureBuilder2.
	 */
	public Animation getSeedAnimation0()
	{
		if (animation2a == null)
		{
			final Animation animation = textureBuilder2.build();
			if (animation != null)
			{
				animation2a = animation.selectFrame("0");
			}
		}
		return animation2a;
	}

	/**
	 * Serves tag "1" of the seed atlas, cached in animation2b; it returns null for as long as
	 * build() yields null.
	 */
	public Animation getSeedAnimation1()
	{
		if (animation2b == null)
		{
			final Animation animation = textureBuilder2.build();
			if (animation != null)
			{
				animation2b = animation.selectFrame("1");
			}
		}
		return animation2b;
	}

	/**
	 * Unlike the other getters' names suggest, this one serves resource tag "2", cached in
	 * animation1a. It is one of the four frames whose presence makes releaseTextures dispose
	 * textureBuilder4.
	 */
	public Animation getAnimation1a()
	{
		if (animation1a == null)
		{
			final Animation animation = textureBuilder4.build();
			if (animation != null)
			{
				animation1a = animation.selectFrame("2");
			}
		}
		return animation1a;
	}

	/**
	 * Collects the Landscape2 type of every ProductionType2 that any Biome2 reports for this
	 * produce. The HashSet drops duplicates when several biomes list the same type and has no
	 * defined order. A new set is built on each call, and it is empty when no biome lists this
	 * produce.
	 */
	public Set<Landscape2> getProvidedItems()
	{
		final Set<Landscape2> set = new HashSet<>();
		Biome2 biome;
		for (final Biome2 biome3 : Biome2.values())
		{
			biome = biome3;
			for (final ProductionType2 productionType : biome.getConditionalProductions(this))
			{
				set.add(productionType.type);
			}
		}
		return set;
	}

	/**
	 * Delegates to UiString.getText for the key given in the constructor, so the text depends on
	 * whatever UiString resolves at call time.
	 */
	public String getLocalizedName()
	{
		return localizationEnum.getText();
	}
}
