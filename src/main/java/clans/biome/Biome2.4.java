package clans.biome;

import java.util.ArrayList;
import java.util.List;

/**
 * Each constant carries its own list of extra Produce types. The lists are filled by
 * initAdditionalTypes, not by constructor arguments.
 */
public enum Biome2 {
    ;
    /**
     * Java initializes an enum's static fields only after every constant has been constructed, so
     * this list is still empty while any constant is being built. initAdditionalTypes reads it, so
     * stones must be added here before that call. A stone added afterwards gets none of the
     * minerals. A stone listed twice gets every mineral twice.
     */
    public static final List<Biome2> STONES = new ArrayList<>();
    /**
     * This is a list, not a set: adding the same Produce twice stores two entries, and entries
     * keep the order of the add calls. The reference is final but the contents grow, and every
     * constant starts with an empty list.
     */
    private final List<Produce> additionalTypes = new ArrayList<>();

    /**
     * Appends entries to every constant's additionalTypes. Nothing is cleared first, so a second
     * call would append every entry again and double each list. It must run once, after STONES is
     * populated. Plant produce goes to _LOW constants; animals, nuts, fruit and honey go to _HIGH;
     * freshwater catches go to _WATER; marine catches go to _SEA. House lists are derived from
     * Produce flags at the end. The ten herbs from HERBS to THISTLE are each added to the same
     * nine _LOW constants, which is 10 × 9 = 90 adds. For TUN_LOW those ten herbs are its only
     * entries from this method.
     */
    private static void initAdditionalTypes() {
        // Plants
        GRA_LOW.additionalTypes.add(Produce.HERBS);
        SAV_LOW.additionalTypes.add(Produce.HERBS);
        TSF_LOW.additionalTypes.add(Produce.HERBS);
        TRO_LOW.additionalTypes.add(Produce.HERBS);
        MED_LOW.additionalTypes.add(Produce.HERBS);
        TDF_LOW.additionalTypes.add(Produce.HERBS);
        TRF_LOW.additionalTypes.add(Produce.HERBS);
        TAI_LOW.additionalTypes.add(Produce.HERBS);
        TUN_LOW.additionalTypes.add(Produce.HERBS);
        GRA_LOW.additionalTypes.add(Produce.ALOE);
        SAV_LOW.additionalTypes.add(Produce.ALOE);
        TSF_LOW.additionalTypes.add(Produce.ALOE);
        TRO_LOW.additionalTypes.add(Produce.ALOE);
        MED_LOW.additionalTypes.add(Produce.ALOE);
        TDF_LOW.additionalTypes.add(Produce.ALOE);
        TRF_LOW.additionalTypes.add(Produce.ALOE);
        TAI_LOW.additionalTypes.add(Produce.ALOE);
        TUN_LOW.additionalTypes.add(Produce.ALOE);
        GRA_LOW.additionalTypes.add(Produce.BASIL);
        SAV_LOW.additionalTypes.add(Produce.BASIL);
        TSF_LOW.additionalTypes.add(Produce.BASIL);
        TRO_LOW.additionalTypes.add(Produce.BASIL);
        MED_LOW.additionalTypes.add(Produce.BASIL);
        TDF_LOW.additionalTypes.add(Produce.BASIL);
        TRF_LOW.additionalTypes.add(Produce.BASIL);
        TAI_LOW.additionalTypes.add(Produce.BASIL);
        TUN_LOW.additionalTypes.add(Produce.BASIL);
        GRA_LOW.additionalTypes.add(Produce.FERN);
        SAV_LOW.additionalTypes.add(Produce.FERN);
        TSF_LOW.additionalTypes.add(Produce.FERN);
        TRO_LOW.additionalTypes.add(Produce.FERN);
        MED_LOW.additionalTypes.add(Produce.FERN);
        TDF_LOW.additionalTypes.add(Produce.FERN);
        TRF_LOW.additionalTypes.add(Produce.FERN);
        TAI_LOW.additionalTypes.add(Produce.FERN);
        TUN_LOW.additionalTypes.add(Produce.FERN);
        GRA_LOW.additionalTypes.add(Produce.HABR);
        SAV_LOW.additionalTypes.add(Produce.HABR);
        TSF_LOW.additionalTypes.add(Produce.HABR);
        TRO_LOW.additionalTypes.add(Produce.HABR);
        MED_LOW.additionalTypes.add(Produce.HABR);
        TDF_LOW.additionalTypes.add(Produce.HABR);
        TRF_LOW.additionalTypes.add(Produce.HABR);
        TAI_LOW.additionalTypes.add(Produce.HABR);
        TUN_LOW.additionalTypes.add(Produce.HABR);
        GRA_LOW.additionalTypes.add(Produce.LAVENDER);
        SAV_LOW.additionalTypes.add(Produce.LAVENDER);
        TSF_LOW.additionalTypes.add(Produce.LAVENDER);
        TRO_LOW.additionalTypes.add(Produce.LAVENDER);
        MED_LOW.additionalTypes.add(Produce.LAVENDER);
        TDF_LOW.additionalTypes.add(Produce.LAVENDER);
        TRF_LOW.additionalTypes.add(Produce.LAVENDER);
        TAI_LOW.additionalTypes.add(Produce.LAVENDER);
        TUN_LOW.additionalTypes.add(Produce.LAVENDER);
        GRA_LOW.additionalTypes.add(Produce.MINT);
        SAV_LOW.additionalTypes.add(Produce.MINT);
        TSF_LOW.additionalTypes.add(Produce.MINT);
        TRO_LOW.additionalTypes.add(Produce.MINT);
        MED_LOW.additionalTypes.add(Produce.MINT);
        TDF_LOW.additionalTypes.add(Produce.MINT);
        TRF_LOW.additionalTypes.add(Produce.MINT);
        TAI_LOW.additionalTypes.add(Produce.MINT);
        TUN_LOW.additionalTypes.add(Produce.MINT);
        GRA_LOW.additionalTypes.add(Produce.NETTLE);
        SAV_LOW.additionalTypes.add(Produce.NETTLE);
        TSF_LOW.additionalTypes.add(Produce.NETTLE);
        TRO_LOW.additionalTypes.add(Produce.NETTLE);
        MED_LOW.additionalTypes.add(Produce.NETTLE);
        TDF_LOW.additionalTypes.add(Produce.NETTLE);
        TRF_LOW.additionalTypes.add(Produce.NETTLE);
        TAI_LOW.additionalTypes.add(Produce.NETTLE);
        TUN_LOW.additionalTypes.add(Produce.NETTLE);
        GRA_LOW.additionalTypes.add(Produce.OREGANO);
        SAV_LOW.additionalTypes.add(Produce.OREGANO);
        TSF_LOW.additionalTypes.add(Produce.OREGANO);
        TRO_LOW.additionalTypes.add(Produce.OREGANO);
        MED_LOW.additionalTypes.add(Produce.OREGANO);
        TDF_LOW.additionalTypes.add(Produce.OREGANO);
        TRF_LOW.additionalTypes.add(Produce.OREGANO);
        TAI_LOW.additionalTypes.add(Produce.OREGANO);
        TUN_LOW.additionalTypes.add(Produce.OREGANO);
        GRA_LOW.additionalTypes.add(Produce.THISTLE);
        SAV_LOW.additionalTypes.add(Produce.THISTLE);
        TSF_LOW.additionalTypes.add(Produce.THISTLE);
        TRO_LOW.additionalTypes.add(Produce.THISTLE);
        MED_LOW.additionalTypes.add(Produce.THISTLE);
        TDF_LOW.additionalTypes.add(Produce.THISTLE);
        TRF_LOW.additionalTypes.add(Produce.THISTLE);
        TAI_LOW.additionalTypes.add(Produce.THISTLE);
        TUN_LOW.additionalTypes.add(Produce.THISTLE);
        // From here on, crops are placed by hand, constant by constant, and no crop reaches every
        // _LOW constant the herbs do. Each line is one entry, so repeating a line for the same
        // constant makes that crop appear twice in that list. Moving lines around changes only the
        // order inside each list, not which produce a constant holds.
        TDF_LOW.additionalTypes.add(Produce.STRAWBERRY);
        MED_LOW.additionalTypes.add(Produce.STRAWBERRY);
        TDF_LOW.additionalTypes.add(Produce.BLUEBERRY);
        TDF_LOW.additionalTypes.add(Produce.CRANBERRY);
        TDF_LOW.additionalTypes.add(Produce.GOOSEBERRY);
        TDF_LOW.additionalTypes.add(Produce.TOMATO);
        MED_LOW.additionalTypes.add(Produce.TOMATO);
        TSF_LOW.additionalTypes.add(Produce.TOMATO);
        SAV_LOW.additionalTypes.add(Produce.TOMATO);
        GRA_LOW.additionalTypes.add(Produce.TOMATO);
        TDF_LOW.additionalTypes.add(Produce.CUCUMBER);
        TSF_LOW.additionalTypes.add(Produce.CUCUMBER);
        GRA_LOW.additionalTypes.add(Produce.CUCUMBER);
        TDF_LOW.additionalTypes.add(Produce.LETTUCE);
        TSF_LOW.additionalTypes.add(Produce.LETTUCE);
        GRA_LOW.additionalTypes.add(Produce.LETTUCE);
        TDF_LOW.additionalTypes.add(Produce.BEET);
        MED_LOW.additionalTypes.add(Produce.BEET);
        TDF_LOW.additionalTypes.add(Produce.CARROT);
        MED_LOW.additionalTypes.add(Produce.CARROT);
        GRA_LOW.additionalTypes.add(Produce.CARROT);
        TSF_LOW.additionalTypes.add(Produce.CARROT);
        TDF_LOW.additionalTypes.add(Produce.PUMPKIN);
        MED_LOW.additionalTypes.add(Produce.PUMPKIN);
        TSF_LOW.additionalTypes.add(Produce.PUMPKIN);
        SAV_LOW.additionalTypes.add(Produce.PUMPKIN);
        TSF_LOW.additionalTypes.add(Produce.EGGPLANT);
        MED_LOW.additionalTypes.add(Produce.EGGPLANT);
        TDF_LOW.additionalTypes.add(Produce.EGGPLANT);
        TSF_LOW.additionalTypes.add(Produce.GARLIC);
        MED_LOW.additionalTypes.add(Produce.GARLIC);
        TDF_LOW.additionalTypes.add(Produce.GARLIC);
        TDF_LOW.additionalTypes.add(Produce.ONION);
        GRA_LOW.additionalTypes.add(Produce.ONION);
        MED_LOW.additionalTypes.add(Produce.ONION);
        // TAI_LOW gets few crops beyond the herbs: ONION, POTATO, WHEAT and RYE. That gives 10 + 4
        // = 14 entries from this method.
        TAI_LOW.additionalTypes.add(Produce.ONION);
        TSF_LOW.additionalTypes.add(Produce.ONION);
        SAV_LOW.additionalTypes.add(Produce.ONION);
        TDF_LOW.additionalTypes.add(Produce.CAULIFLOWER);
        MED_LOW.additionalTypes.add(Produce.CAULIFLOWER);
        TSF_LOW.additionalTypes.add(Produce.CAULIFLOWER);
        TRF_LOW.additionalTypes.add(Produce.CAULIFLOWER);
        TDF_LOW.additionalTypes.add(Produce.BROCCOLI);
        MED_LOW.additionalTypes.add(Produce.BROCCOLI);
        TSF_LOW.additionalTypes.add(Produce.BROCCOLI);
        TRF_LOW.additionalTypes.add(Produce.BROCCOLI);
        TSF_LOW.additionalTypes.add(Produce.AVOCADO);
        SAV_LOW.additionalTypes.add(Produce.AVOCADO);
        MED_LOW.additionalTypes.add(Produce.AVOCADO);
        TRO_LOW.additionalTypes.add(Produce.AVOCADO);
        TSF_LOW.additionalTypes.add(Produce.GINGER);
        TRO_LOW.additionalTypes.add(Produce.GINGER);
        TDF_LOW.additionalTypes.add(Produce.ZUCCHINI);
        TDF_LOW.additionalTypes.add(Produce.BEAN);
        MED_LOW.additionalTypes.add(Produce.BEAN);
        TSF_LOW.additionalTypes.add(Produce.BEAN);
        SAV_LOW.additionalTypes.add(Produce.BEAN);
        TRF_LOW.additionalTypes.add(Produce.BEAN);
        SAV_LOW.additionalTypes.add(Produce.BEAN);
        GRA_LOW.additionalTypes.add(Produce.BEAN);
        TRO_LOW.additionalTypes.add(Produce.BEAN);
        TDF_LOW.additionalTypes.add(Produce.PEAS);
        MED_LOW.additionalTypes.add(Produce.PEAS);
        TSF_LOW.additionalTypes.add(Produce.PEAS);
        TDF_LOW.additionalTypes.add(Produce.RED_PEPPER);
        MED_LOW.additionalTypes.add(Produce.RED_PEPPER);
        TSF_LOW.additionalTypes.add(Produce.RED_PEPPER);
        SAV_LOW.additionalTypes.add(Produce.RED_PEPPER);
        TRF_LOW.additionalTypes.add(Produce.RED_PEPPER);
        SAV_LOW.additionalTypes.add(Produce.RED_PEPPER);
        GRA_LOW.additionalTypes.add(Produce.RED_PEPPER);
        TRO_LOW.additionalTypes.add(Produce.RED_PEPPER);
        TDF_LOW.additionalTypes.add(Produce.GREEN_PEPPER);
        MED_LOW.additionalTypes.add(Produce.GREEN_PEPPER);
        TSF_LOW.additionalTypes.add(Produce.GREEN_PEPPER);
        SAV_LOW.additionalTypes.add(Produce.GREEN_PEPPER);
        TRF_LOW.additionalTypes.add(Produce.GREEN_PEPPER);
        SAV_LOW.additionalTypes.add(Produce.GREEN_PEPPER);
        GRA_LOW.additionalTypes.add(Produce.GREEN_PEPPER);
        TRO_LOW.additionalTypes.add(Produce.GREEN_PEPPER);
        TDF_LOW.additionalTypes.add(Produce.YELLOW_PEPPER);
        MED_LOW.additionalTypes.add(Produce.YELLOW_PEPPER);
        TSF_LOW.additionalTypes.add(Produce.YELLOW_PEPPER);
        SAV_LOW.additionalTypes.add(Produce.YELLOW_PEPPER);
        TRF_LOW.additionalTypes.add(Produce.YELLOW_PEPPER);
        SAV_LOW.additionalTypes.add(Produce.YELLOW_PEPPER);
        GRA_LOW.additionalTypes.add(Produce.YELLOW_PEPPER);
        TRO_LOW.additionalTypes.add(Produce.YELLOW_PEPPER);
        TDF_LOW.additionalTypes.add(Produce.CHILI_PEPPER);
        MED_LOW.additionalTypes.add(Produce.CHILI_PEPPER);
        TSF_LOW.additionalTypes.add(Produce.CHILI_PEPPER);
        SAV_LOW.additionalTypes.add(Produce.CHILI_PEPPER);
        TRF_LOW.additionalTypes.add(Produce.CHILI_PEPPER);
        SAV_LOW.additionalTypes.add(Produce.CHILI_PEPPER);
        GRA_LOW.additionalTypes.add(Produce.CHILI_PEPPER);
        TRO_LOW.additionalTypes.add(Produce.CHILI_PEPPER);
        TDF_LOW.additionalTypes.add(Produce.SQUASH);
        MED_LOW.additionalTypes.add(Produce.SQUASH);
        TSF_LOW.additionalTypes.add(Produce.SQUASH);
        SAV_LOW.additionalTypes.add(Produce.SQUASH);
        TRF_LOW.additionalTypes.add(Produce.SQUASH);
        SAV_LOW.additionalTypes.add(Produce.SQUASH);
        GRA_LOW.additionalTypes.add(Produce.SQUASH);
        TRO_LOW.additionalTypes.add(Produce.SQUASH);
        TDF_LOW.additionalTypes.add(Produce.CABBAGE);
        MED_LOW.additionalTypes.add(Produce.CABBAGE);
        TSF_LOW.additionalTypes.add(Produce.CABBAGE);
        SAV_LOW.additionalTypes.add(Produce.CABBAGE);
        TRF_LOW.additionalTypes.add(Produce.CABBAGE);
        SAV_LOW.additionalTypes.add(Produce.CABBAGE);
        GRA_LOW.additionalTypes.add(Produce.CABBAGE);
        TRO_LOW.additionalTypes.add(Produce.CABBAGE);
        GRA_LOW.additionalTypes.add(Produce.POTATO);
        TSF_LOW.additionalTypes.add(Produce.POTATO);
        MED_LOW.additionalTypes.add(Produce.POTATO);
        TDF_LOW.additionalTypes.add(Produce.POTATO);
        TAI_LOW.additionalTypes.add(Produce.POTATO);
        TRF_LOW.additionalTypes.add(Produce.POTATO);
        SAV_LOW.additionalTypes.add(Produce.POTATO);
        SAV_LOW.additionalTypes.add(Produce.CORN);
        TDF_LOW.additionalTypes.add(Produce.CORN);
        TRO_LOW.additionalTypes.add(Produce.CORN);
        TDF_LOW.additionalTypes.add(Produce.WHEAT);
        MED_LOW.additionalTypes.add(Produce.WHEAT);
        TAI_LOW.additionalTypes.add(Produce.WHEAT);
        TSF_LOW.additionalTypes.add(Produce.WHEAT);
        TRF_LOW.additionalTypes.add(Produce.WHEAT);
        GRA_LOW.additionalTypes.add(Produce.WHEAT);
        TSF_LOW.additionalTypes.add(Produce.RICE);
        TRO_LOW.additionalTypes.add(Produce.RICE);
        TDF_LOW.additionalTypes.add(Produce.RYE);
        TAI_LOW.additionalTypes.add(Produce.RYE);
        MED_LOW.additionalTypes.add(Produce.RYE);
        TSF_LOW.additionalTypes.add(Produce.RYE);
        TSF_LOW.additionalTypes.add(Produce.COFFEE);
        TRO_LOW.additionalTypes.add(Produce.COFFEE);
        SAV_LOW.additionalTypes.add(Produce.COFFEE);
        TSF_LOW.additionalTypes.add(Produce.TEA);
        TRO_LOW.additionalTypes.add(Produce.TEA);
        SAV_LOW.additionalTypes.add(Produce.TEA);
        GRA_LOW.additionalTypes.add(Produce.TEA);
        TSF_LOW.additionalTypes.add(Produce.TOBACCO);
        TRO_LOW.additionalTypes.add(Produce.TOBACCO);
        TDF_LOW.additionalTypes.add(Produce.TOBACCO);
        MED_LOW.additionalTypes.add(Produce.TOBACCO);
        SAV_LOW.additionalTypes.add(Produce.TOBACCO);
        GRA_LOW.additionalTypes.add(Produce.TOBACCO);

        // Animals, frogs, mushrooms, nuts, fruit and honey
        TDF_HIGH.additionalTypes.add(Produce.BEAR);
        TRF_HIGH.additionalTypes.add(Produce.BEAR);
        TAI_HIGH.additionalTypes.add(Produce.BEAR);
        TUN_HIGH.additionalTypes.add(Produce.BEAR);
        // SNO_HIGH receives only POLAR_BEAR, POLAR_WOLF, PENGUIN and SEAL in this method, so its
        // list ends with exactly four entries. It gets none of the broadly spread animals such as
        // RAT or SNAKE, and no HONEY.
        SNO_HIGH.additionalTypes.add(Produce.POLAR_BEAR);
        GRA_HIGH.additionalTypes.add(Produce.BLACK_WOLF);
        TDF_HIGH.additionalTypes.add(Produce.BLACK_WOLF);
        TRF_HIGH.additionalTypes.add(Produce.BLACK_WOLF);
        TAI_HIGH.additionalTypes.add(Produce.GRAY_WOLF);
        TUN_HIGH.additionalTypes.add(Produce.GRAY_WOLF);
        SNO_HIGH.additionalTypes.add(Produce.POLAR_WOLF);
        TDF_HIGH.additionalTypes.add(Produce.COW);
        TRF_HIGH.additionalTypes.add(Produce.COW);
        MED_HIGH.additionalTypes.add(Produce.COW);
        TSF_HIGH.additionalTypes.add(Produce.COW);
        SAV_HIGH.additionalTypes.add(Produce.COW);
        GRA_HIGH.additionalTypes.add(Produce.COW);
        TDF_HIGH.additionalTypes.add(Produce.CHICKEN);
        TRF_HIGH.additionalTypes.add(Produce.CHICKEN);
        MED_HIGH.additionalTypes.add(Produce.CHICKEN);
        TSF_HIGH.additionalTypes.add(Produce.CHICKEN);
        SAV_HIGH.additionalTypes.add(Produce.CHICKEN);
        GRA_HIGH.additionalTypes.add(Produce.CHICKEN);
        TDF_HIGH.additionalTypes.add(Produce.PIG);
        MED_HIGH.additionalTypes.add(Produce.PIG);
        SAV_HIGH.additionalTypes.add(Produce.PIG);
        TSF_HIGH.additionalTypes.add(Produce.PIG);
        TRF_HIGH.additionalTypes.add(Produce.PIG);
        TDF_HIGH.additionalTypes.add(Produce.HORSE);
        MED_HIGH.additionalTypes.add(Produce.HORSE);
        GRA_HIGH.additionalTypes.add(Produce.HORSE);
        DES_HIGH.additionalTypes.add(Produce.GOAT);
        GRA_HIGH.additionalTypes.add(Produce.GOAT);
        SAV_HIGH.additionalTypes.add(Produce.GOAT);
        TSF_HIGH.additionalTypes.add(Produce.GOAT);
        MED_HIGH.additionalTypes.add(Produce.GOAT);
        // FROG is added to _WATER constants, not _HIGH ones. In the lists it sits beside the
        // crayfish and freshwater fish added further down, even though the line appears among the
        // animals.
        GRA_WATER.additionalTypes.add(Produce.FROG);
        TSF_WATER.additionalTypes.add(Produce.FROG);
        MED_WATER.additionalTypes.add(Produce.FROG);
        TDF_WATER.additionalTypes.add(Produce.FROG);
        TRF_WATER.additionalTypes.add(Produce.FROG);
        TAI_WATER.additionalTypes.add(Produce.FROG);
        GRA_HIGH.additionalTypes.add(Produce.SHEEP);
        SAV_HIGH.additionalTypes.add(Produce.SHEEP);
        TSF_HIGH.additionalTypes.add(Produce.SHEEP);
        MED_HIGH.additionalTypes.add(Produce.SHEEP);
        TDF_HIGH.additionalTypes.add(Produce.SHEEP);
        TRF_HIGH.additionalTypes.add(Produce.SHEEP);
        TAI_HIGH.additionalTypes.add(Produce.SHEEP);
        SNO_HIGH.additionalTypes.add(Produce.PENGUIN);
        SNO_HIGH.additionalTypes.add(Produce.SEAL);
        TDF_HIGH.additionalTypes.add(Produce.BOAR);
        TRF_HIGH.additionalTypes.add(Produce.BOAR);
        TAI_HIGH.additionalTypes.add(Produce.BOAR);
        MED_HIGH.additionalTypes.add(Produce.OX);
        GRA_HIGH.additionalTypes.add(Produce.OX);
        SAV_HIGH.additionalTypes.add(Produce.OX);
        TSF_HIGH.additionalTypes.add(Produce.OX);
        TDF_HIGH.additionalTypes.add(Produce.OX);
        TSF_HIGH.additionalTypes.add(Produce.OX);
        MED_HIGH.additionalTypes.add(Produce.COYOTE);
        GRA_HIGH.additionalTypes.add(Produce.COYOTE);
        TDF_HIGH.additionalTypes.add(Produce.FOX);
        TRF_HIGH.additionalTypes.add(Produce.FOX);
        TAI_HIGH.additionalTypes.add(Produce.FOX);
        TSF_HIGH.additionalTypes.add(Produce.KOALA);
        MED_HIGH.additionalTypes.add(Produce.KOALA);
        TRO_HIGH.additionalTypes.add(Produce.LEMUR);
        TSF_HIGH.additionalTypes.add(Produce.LEMUR);
        TDF_HIGH.additionalTypes.add(Produce.MARTEN);
        GRA_HIGH.additionalTypes.add(Produce.MARTEN);
        MED_HIGH.additionalTypes.add(Produce.OSTRICH);
        GRA_HIGH.additionalTypes.add(Produce.OSTRICH);
        TDF_HIGH.additionalTypes.add(Produce.OWL);
        TRF_HIGH.additionalTypes.add(Produce.OWL);
        TAI_HIGH.additionalTypes.add(Produce.OWL);
        TSF_HIGH.additionalTypes.add(Produce.PANDA);
        TDF_HIGH.additionalTypes.add(Produce.RACCOON);
        TRF_HIGH.additionalTypes.add(Produce.RACCOON);
        TDF_HIGH.additionalTypes.add(Produce.SKUNK);
        DES_HIGH.additionalTypes.add(Produce.SNAKE);
        SAV_HIGH.additionalTypes.add(Produce.SNAKE);
        TRO_HIGH.additionalTypes.add(Produce.SNAKE);
        TSF_HIGH.additionalTypes.add(Produce.SNAKE);
        MED_HIGH.additionalTypes.add(Produce.SNAKE);
        GRA_HIGH.additionalTypes.add(Produce.SNAKE);
        TDF_HIGH.additionalTypes.add(Produce.SNAKE);
        TRF_HIGH.additionalTypes.add(Produce.SNAKE);
        TAI_HIGH.additionalTypes.add(Produce.SNAKE);
        TUN_HIGH.additionalTypes.add(Produce.SNAKE);
        TRO_HIGH.additionalTypes.add(Produce.BABOON);
        DES_HIGH.additionalTypes.add(Produce.BATTLESHIP);
        MED_HIGH.additionalTypes.add(Produce.BATTLESHIP);
        GRA_HIGH.additionalTypes.add(Produce.BATTLESHIP);
        MED_HIGH.additionalTypes.add(Produce.HEDGEHOG);
        GRA_HIGH.additionalTypes.add(Produce.HEDGEHOG);
        TDF_HIGH.additionalTypes.add(Produce.HEDGEHOG);
        SAV_HIGH.additionalTypes.add(Produce.HIPPO);
        DES_HIGH.additionalTypes.add(Produce.LIZARD);
        SAV_HIGH.additionalTypes.add(Produce.LIZARD);
        TRO_HIGH.additionalTypes.add(Produce.LIZARD);
        TSF_HIGH.additionalTypes.add(Produce.LIZARD);
        GRA_HIGH.additionalTypes.add(Produce.LIZARD);
        MED_HIGH.additionalTypes.add(Produce.LIZARD);
        TDF_HIGH.additionalTypes.add(Produce.LIZARD);
        TRF_HIGH.additionalTypes.add(Produce.LIZARD);
        TAI_HIGH.additionalTypes.add(Produce.LIZARD);
        MED_HIGH.additionalTypes.add(Produce.TORTOISE);
        SAV_HIGH.additionalTypes.add(Produce.ELEPHANT);
        TSF_HIGH.additionalTypes.add(Produce.ELEPHANT);
        SAV_HIGH.additionalTypes.add(Produce.LION);
        SAV_HIGH.additionalTypes.add(Produce.CROCODILE);
        MED_HIGH.additionalTypes.add(Produce.CROCODILE);
        TRO_HIGH.additionalTypes.add(Produce.CROCODILE);
        TSF_HIGH.additionalTypes.add(Produce.BAT);
        TRF_HIGH.additionalTypes.add(Produce.BAT);
        TRO_HIGH.additionalTypes.add(Produce.BAT);
        GRA_HIGH.additionalTypes.add(Produce.CROW);
        TDF_HIGH.additionalTypes.add(Produce.CROW);
        TAI_HIGH.additionalTypes.add(Produce.CROW);
        GRA_HIGH.additionalTypes.add(Produce.EAGLE);
        TDF_HIGH.additionalTypes.add(Produce.EAGLE);
        TAI_HIGH.additionalTypes.add(Produce.EAGLE);
        TUN_HIGH.additionalTypes.add(Produce.EAGLE);
        TRF_HIGH.additionalTypes.add(Produce.EAGLE);
        MED_HIGH.additionalTypes.add(Produce.EAGLE);
        MED_HIGH.additionalTypes.add(Produce.HYENA);
        SAV_HIGH.additionalTypes.add(Produce.HYENA);
        DES_HIGH.additionalTypes.add(Produce.HYENA);
        MED_HIGH.additionalTypes.add(Produce.RAT);
        SAV_HIGH.additionalTypes.add(Produce.RAT);
        TRO_HIGH.additionalTypes.add(Produce.RAT);
        TSF_HIGH.additionalTypes.add(Produce.RAT);
        GRA_HIGH.additionalTypes.add(Produce.RAT);
        TAI_HIGH.additionalTypes.add(Produce.RAT);
        TUN_HIGH.additionalTypes.add(Produce.RAT);
        TDF_HIGH.additionalTypes.add(Produce.RAT);
        TRF_HIGH.additionalTypes.add(Produce.RAT);
        // Each _HIGH constant gets the one mushroom whose suffix matches its own prefix, so nine
        // mushroom entries in total. DES_HIGH and SNO_HIGH receive no mushroom here.
        GRA_HIGH.additionalTypes.add(Produce.MUSHROOM_GRA);
        SAV_HIGH.additionalTypes.add(Produce.MUSHROOM_SAV);
        TSF_HIGH.additionalTypes.add(Produce.MUSHROOM_TSF);
        TRO_HIGH.additionalTypes.add(Produce.MUSHROOM_TRO);
        MED_HIGH.additionalTypes.add(Produce.MUSHROOM_MED);
        TDF_HIGH.additionalTypes.add(Produce.MUSHROOM_TDF);
        TRF_HIGH.additionalTypes.add(Produce.MUSHROOM_TRF);
        TAI_HIGH.additionalTypes.add(Produce.MUSHROOM_TAI);
        TUN_HIGH.additionalTypes.add(Produce.MUSHROOM_TUN);
        TDF_HIGH.additionalTypes.add(Produce.WALNUT);
        MED_HIGH.additionalTypes.add(Produce.WALNUT);
        TSF_HIGH.additionalTypes.add(Produce.WALNUT);
        GRA_HIGH.additionalTypes.add(Produce.WALNUT);
        MED_HIGH.additionalTypes.add(Produce.ALMOND);
        TDF_HIGH.additionalTypes.add(Produce.HAZELNUT);
        TRF_HIGH.additionalTypes.add(Produce.HAZELNUT);
        TSF_HIGH.additionalTypes.add(Produce.PEANUT);
        SAV_HIGH.additionalTypes.add(Produce.PEANUT);
        TRO_HIGH.additionalTypes.add(Produce.PEANUT);
        TSF_HIGH.additionalTypes.add(Produce.MACADAMIANUT);
        SAV_HIGH.additionalTypes.add(Produce.MACADAMIANUT);
        TRO_HIGH.additionalTypes.add(Produce.MACADAMIANUT);
        TDF_HIGH.additionalTypes.add(Produce.CHESTNUT);
        MED_HIGH.additionalTypes.add(Produce.CHESTNUT);
        TDF_HIGH.additionalTypes.add(Produce.APPLE);
        MED_HIGH.additionalTypes.add(Produce.APPLE);
        TDF_HIGH.additionalTypes.add(Produce.PEAR);
        MED_HIGH.additionalTypes.add(Produce.PEAR);
        TSF_HIGH.additionalTypes.add(Produce.PEAR);
        TDF_HIGH.additionalTypes.add(Produce.PLUM);
        MED_HIGH.additionalTypes.add(Produce.PLUM);
        TSF_HIGH.additionalTypes.add(Produce.PLUM);
        TDF_HIGH.additionalTypes.add(Produce.CHERRY);
        MED_HIGH.additionalTypes.add(Produce.CHERRY);
        MED_HIGH.additionalTypes.add(Produce.ORANGE);
        TSF_HIGH.additionalTypes.add(Produce.ORANGE);
        SAV_HIGH.additionalTypes.add(Produce.ORANGE);
        MED_HIGH.additionalTypes.add(Produce.LEMON);
        TSF_HIGH.additionalTypes.add(Produce.LEMON);
        SAV_HIGH.additionalTypes.add(Produce.LEMON);
        SAV_HIGH.additionalTypes.add(Produce.BANANA);
        TSF_HIGH.additionalTypes.add(Produce.BANANA);
        TRO_HIGH.additionalTypes.add(Produce.BANANA);
        MED_HIGH.additionalTypes.add(Produce.KIWI);
        TDF_HIGH.additionalTypes.add(Produce.GRAPES);
        MED_HIGH.additionalTypes.add(Produce.GRAPES);
        TDF_HIGH.additionalTypes.add(Produce.RED_GRAPES);
        MED_HIGH.additionalTypes.add(Produce.RED_GRAPES);
        MED_HIGH.additionalTypes.add(Produce.WATERMELON);
        TDF_HIGH.additionalTypes.add(Produce.WATERMELON);
        SAV_HIGH.additionalTypes.add(Produce.PINEAPPLE);
        TSF_HIGH.additionalTypes.add(Produce.PINEAPPLE);
        TRO_HIGH.additionalTypes.add(Produce.PINEAPPLE);
        TSF_HIGH.additionalTypes.add(Produce.COCONUT);
        SAV_HIGH.additionalTypes.add(Produce.COCONUT);
        TRO_HIGH.additionalTypes.add(Produce.COCONUT);
        TSF_HIGH.additionalTypes.add(Produce.MELON);
        MED_HIGH.additionalTypes.add(Produce.MELON);
        // HONEY reaches ten _HIGH constants, every prefix used in this block except SNO.
        TDF_HIGH.additionalTypes.add(Produce.HONEY);
        MED_HIGH.additionalTypes.add(Produce.HONEY);
        GRA_HIGH.additionalTypes.add(Produce.HONEY);
        TAI_HIGH.additionalTypes.add(Produce.HONEY);
        TUN_HIGH.additionalTypes.add(Produce.HONEY);
        DES_HIGH.additionalTypes.add(Produce.HONEY);
        TRO_HIGH.additionalTypes.add(Produce.HONEY);
        TRF_HIGH.additionalTypes.add(Produce.HONEY);
        SAV_HIGH.additionalTypes.add(Produce.HONEY);
        TSF_HIGH.additionalTypes.add(Produce.HONEY);
        // These three lines target _LOW constants despite the heading above. CHOCOLATE therefore
        // joins the crop lists of TRO_LOW, TSF_LOW and SAV_LOW, after all their plant entries.
        TRO_LOW.additionalTypes.add(Produce.CHOCOLATE);
        TSF_LOW.additionalTypes.add(Produce.CHOCOLATE);
        SAV_LOW.additionalTypes.add(Produce.CHOCOLATE);

        // Stones
        for (Biome2 stone : STONES) {
            // Every stone gets the same 23 entries in this fixed order. With n constants in STONES
            // this loop makes 23 × n adds; for example, 3 stones give 69 entries, 23 each. If
            // STONES is empty, the loop does nothing and no constant receives any mineral.
            stone.additionalTypes.add(Produce.DIAMOND);
            stone.additionalTypes.add(Produce.COAL);
            stone.additionalTypes.add(Produce.GOLD);
            stone.additionalTypes.add(Produce.SALT);
            stone.additionalTypes.add(Produce.SILVER);
            stone.additionalTypes.add(Produce.RUBY);
            stone.additionalTypes.add(Produce.EMERALD);
            stone.additionalTypes.add(Produce.COPPER);
            stone.additionalTypes.add(Produce.MOLYBDENUM);
            stone.additionalTypes.add(Produce.PLATINUM);
            stone.additionalTypes.add(Produce.ZINC);
            stone.additionalTypes.add(Produce.ALUMINUM);
            stone.additionalTypes.add(Produce.LED);
            stone.additionalTypes.add(Produce.NICKEL);
            stone.additionalTypes.add(Produce.IRON);
            stone.additionalTypes.add(Produce.ONYX);
            stone.additionalTypes.add(Produce.AMETHYST);
            stone.additionalTypes.add(Produce.OPAL);
            stone.additionalTypes.add(Produce.CALCITE);
            stone.additionalTypes.add(Produce.JADE);
            stone.additionalTypes.add(Produce.TOPAZ);
            stone.additionalTypes.add(Produce.ZIRCON);
            stone.additionalTypes.add(Produce.QUARTZ);
        }

        // Aquatic
        DES_SEA.additionalTypes.add(Produce.SCALLOPS);
        // Scallops, oysters, shrimp, starfish, octopus, marine fish and amber go to _SEA
        // constants. Lobster, crayfish and the freshwater fish go to _WATER constants. The two
        // suffixes keep separate lists, so an entry on one is not seen on the other.
        SAV_SEA.additionalTypes.add(Produce.SCALLOPS);
        MED_SEA.additionalTypes.add(Produce.SCALLOPS);
        TDF_SEA.additionalTypes.add(Produce.SCALLOPS);
        DES_SEA.additionalTypes.add(Produce.OYSTERS);
        SAV_SEA.additionalTypes.add(Produce.OYSTERS);
        TRO_SEA.additionalTypes.add(Produce.OYSTERS);
        TSF_SEA.additionalTypes.add(Produce.OYSTERS);
        MED_SEA.additionalTypes.add(Produce.OYSTERS);
        GRA_SEA.additionalTypes.add(Produce.OYSTERS);
        TDF_SEA.additionalTypes.add(Produce.OYSTERS);
        TRF_SEA.additionalTypes.add(Produce.OYSTERS);
        TAI_SEA.additionalTypes.add(Produce.OYSTERS);
        // SHRIMP is limited to the two coldest-named sea constants, TAI_SEA and TUN_SEA. OYSTERS
        // reach nine _SEA constants but not SNO_SEA or TUN_SEA.
        TAI_SEA.additionalTypes.add(Produce.SHRIMP);
        TUN_SEA.additionalTypes.add(Produce.SHRIMP);
        DES_WATER.additionalTypes.add(Produce.LOBSTER);
        TRO_WATER.additionalTypes.add(Produce.LOBSTER);
        SAV_WATER.additionalTypes.add(Produce.LOBSTER);
        TSF_WATER.additionalTypes.add(Produce.LOBSTER);
        MED_WATER.additionalTypes.add(Produce.LOBSTER);
        GRA_WATER.additionalTypes.add(Produce.CRAYFISH);
        TDF_WATER.additionalTypes.add(Produce.CRAYFISH);
        TRF_WATER.additionalTypes.add(Produce.CRAYFISH);
        TAI_WATER.additionalTypes.add(Produce.CRAYFISH);
        DES_SEA.additionalTypes.add(Produce.STARFISH);
        SAV_SEA.additionalTypes.add(Produce.STARFISH);
        TSF_SEA.additionalTypes.add(Produce.OCTOPUS);
        MED_SEA.additionalTypes.add(Produce.OCTOPUS);
        // Each fish kind below is given to exactly two constants of the same suffix, _WATER or
        // _SEA.
        TRO_WATER.additionalTypes.add(Produce.HOT_FISH);
        TSF_WATER.additionalTypes.add(Produce.HOT_FISH);
        SAV_WATER.additionalTypes.add(Produce.BROWN_FISH);
        MED_WATER.additionalTypes.add(Produce.BROWN_FISH);
        MED_WATER.additionalTypes.add(Produce.GOLD_FISH);
        GRA_WATER.additionalTypes.add(Produce.GOLD_FISH);
        TDF_WATER.additionalTypes.add(Produce.GRAY_FISH);
        TRF_WATER.additionalTypes.add(Produce.GRAY_FISH);
        TAI_WATER.additionalTypes.add(Produce.COLD_FISH);
        TUN_WATER.additionalTypes.add(Produce.COLD_FISH);
        TUN_WATER.additionalTypes.add(Produce.NORTH_FISH);
        SNO_WATER.additionalTypes.add(Produce.NORTH_FISH);
        TRO_SEA.additionalTypes.add(Produce.TROPICAL_FISH);
        TSF_SEA.additionalTypes.add(Produce.TROPICAL_FISH);
        SAV_SEA.additionalTypes.add(Produce.CYAN_FISH);
        MED_SEA.additionalTypes.add(Produce.CYAN_FISH);
        GRA_SEA.additionalTypes.add(Produce.GREEN_FISH);
        TDF_SEA.additionalTypes.add(Produce.GREEN_FISH);
        TRF_SEA.additionalTypes.add(Produce.SEA_FISH);
        TAI_SEA.additionalTypes.add(Produce.SEA_FISH);
        TUN_SEA.additionalTypes.add(Produce.BLUE_FISH);
        SNO_SEA.additionalTypes.add(Produce.BLUE_FISH);
        // AMBER is the only entry in this block given to all eleven _SEA constants: DES, SAV, GRA,
        // TRO, TSF, MED, TDF, TRF, TAI, SNO and TUN.
        DES_SEA.additionalTypes.add(Produce.AMBER);
        SAV_SEA.additionalTypes.add(Produce.AMBER);
        GRA_SEA.additionalTypes.add(Produce.AMBER);
        TRO_SEA.additionalTypes.add(Produce.AMBER);
        TSF_SEA.additionalTypes.add(Produce.AMBER);
        MED_SEA.additionalTypes.add(Produce.AMBER);
        TDF_SEA.additionalTypes.add(Produce.AMBER);
        TRF_SEA.additionalTypes.add(Produce.AMBER);
        TAI_SEA.additionalTypes.add(Produce.AMBER);
        SNO_SEA.additionalTypes.add(Produce.AMBER);
        TUN_SEA.additionalTypes.add(Produce.AMBER);

        // Houses
        for (Produce produce : Produce.values()) {
            // House lists are driven by the flags on each Produce, not by the biome placements
            // above. Produce.values() returns constants in declaration order, so each house list
            // follows Produce's declared order regardless of the order of the adds above. A
            // Produce with several flags set lands in several house kinds, and one with none of
            // these four flags reaches no house. A new Produce constant appears in the houses
            // without any edit here, as long as its flags are set. This loop runs after the stone
            // loop, but it does not depend on STONES.
            if (produce.animal) {
                // All four tiers of a house kind receive identical lists, in the same order. A
                // difference between tiers has to come from somewhere other than additionalTypes.
                HOUSE_PEN_1.additionalTypes.add(produce);
                HOUSE_PEN_2.additionalTypes.add(produce);
                HOUSE_PEN_3.additionalTypes.add(produce);
                HOUSE_PEN_4.additionalTypes.add(produce);
            }
            if (produce.fish) {
                HOUSE_FISHERY_1.additionalTypes.add(produce);
                HOUSE_FISHERY_2.additionalTypes.add(produce);
                HOUSE_FISHERY_3.additionalTypes.add(produce);
                HOUSE_FISHERY_4.additionalTypes.add(produce);
            }
            if (produce.field) {
                HOUSE_FIELD_1.additionalTypes.add(produce);
                HOUSE_FIELD_2.additionalTypes.add(produce);
                HOUSE_FIELD_3.additionalTypes.add(produce);
                HOUSE_FIELD_4.additionalTypes.add(produce);
            }
            if (produce.orchard) {
                HOUSE_ORCHARD_1.additionalTypes.add(produce);
                HOUSE_ORCHARD_2.additionalTypes.add(produce);
                HOUSE_ORCHARD_3.additionalTypes.add(produce);
                HOUSE_ORCHARD_4.additionalTypes.add(produce);
            }
        }
    }
}
