/*
 * Holds the user-facing texts of the game as one enum constant per message, each holding a
 * LocalizedStrings built by chaining setEnglish with setText under the key "PL" for the Polish
 * text. Each builder is created once, when the enum class initializes, and getText later hands
 * back whatever that builder's getCurrentText returns; this enum chooses no language itself and
 * keeps no other state. Section comments group the constants by screen or game concept. Many
 * concepts come as parallel families that share a suffix, such as the sixteen needs, the bonuses,
 * the map events and the village types, so one concept often has several separate texts. Some
 * texts are whole sentences and others are fragments, with or without trailing spaces, that a
 * caller joins with other values.
 */
package clans.data;

/**
 * Java numbers the constants in declaration order through ordinal() and values(). Inserting a
 * constant in the middle therefore shifts the ordinal of every later one. Renaming a constant
 * changes its name() and makes valueOf fail for the old spelling. All constants, with their
 * builders, are created together the first time the class is initialized.
 */
public enum UiString {

    // GAME ERRORS

    ALERT_MESSAGE_GPS(new LocalizedStrings()
            .setEnglish("Your GPS seems to be disabled. Please enable it and restart.")
            .setText("PL", "GPS jest wyłączony. Włącz go i uruchom ponownie aplikację.")
    ),

    /**
     * MESSAGE_CHECK_INTERNET, in the messages section, carries a shorter internet text that asks
     * only for a check and not for a restart. The two are separate constants, so changing the
     * wording of one leaves the other as it is.
     */
    ALERT_MESSAGE_INTERNET(new LocalizedStrings()
            .setEnglish("Your Internet connection seems to be disabled. Please enable it and restart.")
            .setText("PL", "Brak połaczenia z Internetem. Włącz je i uruchom ponownie aplikację.")
    ),

    /**
     * Unlike the two alerts above, this text asks for no restart and names no disabled service.
     * The Polish text ends with a period here too, so both languages end as full sentences.
     */
    ALERT_MESSAGE_UPDATE(new LocalizedStrings()
            .setEnglish("You need to update the application.")
            .setText("PL", "Konieczne jest uaktualnienie aplikacji.")
    ),

    // PANEL HEADER

    HEADER_CLIMATE(new LocalizedStrings()
            .setEnglish("Climate")
            .setText("PL", "Klimat")
    ),

    /**
     * STRATEGIC_VIEW_POPULATION holds exactly the same pair of texts, "Population" and
     * "Populacja". The two constants never share a builder, so an edit has to be made in both
     * places if the two screens should stay alike.
     */
    HEADER_POPULATION(new LocalizedStrings()
            .setEnglish("Population")
            .setText("PL", "Populacja")
    ),

    /**
     * Four constants show "Resources"/"Zasoby": this one, STRATEGIC_VIEW_RESOURCES,
     * WINDOW_RESOURCES and PEOPLE_WINDOW_RESOURCES. Each owns its own LocalizedStrings, so a
     * rewording of one label does not reach the other three.
     */
    HEADER_RESOURCES(new LocalizedStrings()
            .setEnglish("Resources")
            .setText("PL", "Zasoby")
    ),

    // ITEM

    ITEM_TYPE_STRENGTH(new LocalizedStrings()
            .setEnglish("It increases settler's strength by")
            .setText("PL", "Zwiększa siłę osadnika o")
    ),

    /**
     * The item texts end on "by" and "o" with no trailing space. Any number joined after them
     * needs its own separator: joining 5 straight on gives "...productivity by5", while adding " "
     * + 5 gives "...productivity by 5".
     */
    ITEM_TYPE_PRODUCTIVITY(new LocalizedStrings()
            .setEnglish("It increases settler's productivity by")
            .setText("PL", "Zwiększa produktywność osadnika o")
    ),

    /**
     * The constant is named for defense, but both languages describe longer life.
     * EFFECT_LIFE_LENGTH states a similar effect but ends in a trailing space, so the two cannot
     * be swapped without changing how the caller spaces the value.
     */
    ITEM_TYPE_DEFENSE(new LocalizedStrings()
            .setEnglish("It increases settler's life length by")
            .setText("PL", "Zwiększa długość życia osadnika o")
    ),

    // QUEST

    QUEST_REWARD(new LocalizedStrings()
            .setEnglish("Quest reward")
            .setText("PL", "Nagroda za quest")
    ),

    /**
     * An ARTIFACT constant shows text about "Essence". The same word links it to
     * MAP_EVENT_DESCRIPTION_ARTIFACT, MAP_EVENT_APPEAR_ARTIFACT, MAP_EVENT_CONSUME_ARTIFACT and
     * the RESOURCE_PREMIUM_ family, whose English texts all end in "essence". Searching the code
     * for "artifact" alone will not find all of them.
     */
    QUEST_TYPE_ARTIFACT(new LocalizedStrings()
            .setEnglish("Essence is a mysterious force that permanently fulfils one need for one settler")
            .setText("PL", "Esencja to tajemnicza siła, która na zawsze wypełnia jedną potrzebę osadnika")
    ),

    /**
     * The ITEM suffix recurs in MAP_EVENT_DESCRIPTION_ITEM, MAP_EVENT_APPEAR_ITEM and
     * MAP_EVENT_CONSUME_ITEM. The ITEM_TYPE_ constants above give the per-item bonus texts that go
     * with this general sentence.
     */
    QUEST_TYPE_ITEM(new LocalizedStrings()
            .setEnglish("This item can be equipped by one settler.")
            .setText("PL", "Ten przedmiot może być noszony przez osadnika.")
    ),

    /**
     * A MONEY constant shows text about tablets. The same currency appears as BUTTON_BUY_TABLETS,
     * PANEL_MONEY and the MAP_EVENT_*_TABLET constants, so a rename of the currency means editing
     * texts under several unrelated names.
     */
    QUEST_TYPE_MONEY(new LocalizedStrings()
            .setEnglish("Tablets can be used to speed up village development.")
            .setText("PL", "Tabliczki można wykorzystać do przyspieszenia rozwoju wioski.")
    ),

    /**
     * Seeds also appear in MAIN_MESSAGE_PLANT_SEED, TOOLTIP_WRONG_PLACE_FOR_SEED,
     * TOOLTIP_PLANT_SEED_EXPLAINED, EFFECT_SEED_GENERATION and the MAP_EVENT_*_SEED family. Each
     * keeps its own wording.
     */
    QUEST_TYPE_SEED(new LocalizedStrings()
            .setEnglish("Seed that can be planted in this on another village")
            .setText("PL", "Nasionko, które można zasadzić w tej lub innej wiosce")
    ),

    /**
     * Both languages end in a space, so a value can be appended directly. Appending 3 gives
     * "Chance of retrieving products every 3", and the Polish text gives "...co 3". Any unit would
     * have to follow from the caller.
     */
    QUEST_TYPE_REGULAR(new LocalizedStrings()
            .setEnglish("Chance of retrieving products every ")
            .setText("PL", "Szansa na pozyskanie produktów co ")
    ),

    // RESULT

    RESULT_SUCCESS(new LocalizedStrings()
            .setEnglish("Success")
            .setText("PL", "Sukces")
    ),

    /**
     * RESULT_SUCCESS and this constant form a two-way pair. Picking one of them from an outcome is
     * the caller's job, because neither text carries any value of its own.
     */
    RESULT_FAILURE(new LocalizedStrings()
            .setEnglish("Failure")
            .setText("PL", "Porażka")
    ),

    // VILLAGE EVENTS

    VILLAGE_UNDER_ATTACK_THIS(new LocalizedStrings()
            .setEnglish("This village is under attack by")
            .setText("PL", "Ta wioska jest atakowana przez")
    ),

    /**
     * THIS and ANOTHER both stop after "by"/"przez" without a trailing space, so the name that
     * completes the sentence comes from elsewhere along with its separator. The Polish text of
     * this one names "your villages" explicitly, where the English says only "Another village".
     */
    VILLAGE_UNDER_ATTACK_ANOTHER(new LocalizedStrings()
            .setEnglish("Another village is under attack by")
            .setText("PL", "Inna z Twoich wiosek jest atakowana przez")
    ),

    /**
     * This is a complete sentence, unlike the two fragments above it. Similar "marked ... on your
     * map" sentences close most MAP_EVENT_APPEAR_ texts, but those are separate constants, so a
     * change here does not reach them.
     */
    VILLAGE_UNDER_ATTACK_MARKED(new LocalizedStrings()
            .setEnglish("I marked the location on your map.")
            .setText("PL", "Lokalizację masz zaznaczoną na mapie.")
    ),

    // VILLAGE NAMES AND TYPES

    UNKNOWN(new LocalizedStrings()
            .setEnglish("(unknown)")
            .setText("PL", "(nieznane)")
    ),

    /**
     * Eleven VILLAGE_TYPE_ constants run from NONE to FRUIT_AND_VEGETABLE, and each has a partner
     * with the same name plus "_DESCRIPTION" further down, in the same order. Adding a type means
     * adding both constants to keep the pairs aligned.
     */
    VILLAGE_TYPE_NONE(new LocalizedStrings()
            .setEnglish("None")
            .setText("PL", "Brak")
    ),

    /**
     * The FISH type shares its theme with NEED_FISH, BONUS_FISH, COMPLAIN_FISH,
     * RESOURCE_TYPE_FISH, SMALL_MAP_WORKSHOP_FISH and RESOURCE_PREMIUM_FISH. Each of these holds
     * its own text, and the Polish forms differ between them: "Ryby", "ryby", "ryba" and "ryb".
     */
    VILLAGE_TYPE_FISH(new LocalizedStrings()
            .setEnglish("Fish")
            .setText("PL", "Ryby")
    ),

    /**
     * The English "Fun" and Polish "Zabawa" match NEED_FUN. COMPLAIN_FUN instead asks for alcohol,
     * and RESOURCE_PREMIUM_ALCOHOL shows "fun essence", so the theme goes by different names
     * across the families.
     */
    VILLAGE_TYPE_FUN(new LocalizedStrings()
            .setEnglish("Fun")
            .setText("PL", "Zabawa")
    ),

    /**
     * CLOTHES matches NEED_CLOTHES and BONUS_CLOTHES. The building for it is
     * SMALL_MAP_WORKSHOP_CLOTHING, whose name uses a different suffix.
     */
    VILLAGE_TYPE_CLOTHES(new LocalizedStrings()
            .setEnglish("Clothes")
            .setText("PL", "Ubrania")
    ),

    VILLAGE_TYPE_HERBS(new LocalizedStrings()
            .setEnglish("Herbs")
            .setText("PL", "Zioła")
    ),

    /**
     * FAITH is one of the types with no SMALL_MAP_WORKSHOP_ entry. SMALL_MAP_TEMPLE is the
     * faith-themed building text in the small-map section.
     */
    VILLAGE_TYPE_FAITH(new LocalizedStrings()
            .setEnglish("Faith")
            .setText("PL", "Wiara")
    ),

    /**
     * The INFLUENCE type makes necklaces, according to its description. The matching building text
     * is SMALL_MAP_WORKSHOP_JEWELRY, and COMPLAIN_INFLUENCE asks for "decoration", so three
     * different words point at one theme.
     */
    VILLAGE_TYPE_INFLUENCE(new LocalizedStrings()
            .setEnglish("Influence")
            .setText("PL", "Wpływ")
    ),

    VILLAGE_TYPE_DAIRY(new LocalizedStrings()
            .setEnglish("Dairy")
            .setText("PL", "Nabiał")
    ),

    VILLAGE_TYPE_MEAT(new LocalizedStrings()
            .setEnglish("Meat")
            .setText("PL", "Mięso")
    ),

    /**
     * Grain also appears as NEED_GRAIN, NEED_GENITIV_GRAIN, BONUS_GRAIN, RESOURCE_TYPE_GRAIN and
     * SMALL_MAP_WORKSHOP_GRAIN. Each keeps its own capitalization and Polish case ending.
     */
    VILLAGE_TYPE_GRAIN(new LocalizedStrings()
            .setEnglish("Grain")
            .setText("PL", "Zborze")
    ),

    /**
     * This is the only type that joins two needs that stay separate elsewhere: NEED_FRUIT and
     * NEED_VEGETABLE, BONUS_FRUIT and BONUS_VEGETABLE. Its building text,
     * SMALL_MAP_WORKSHOP_FRUIT, shows "fruit and vegetable workshop" even though the constant name
     * mentions fruit only.
     */
    VILLAGE_TYPE_FRUIT_AND_VEGETABLE(new LocalizedStrings()
        .setEnglish("Fruit and vegetables")
        .setText("PL", "Owoce i warzywa")
    ),

    /**
     * The NONE partner holds an instruction to choose a specialization rather than a description
     * of production. Code that treats all description texts alike will show this prompt for a
     * village with no type.
     */
    VILLAGE_TYPE_NONE_DESCRIPTION(new LocalizedStrings()
            .setEnglish("Choose village specialization")
            .setText("PL", "Wybierz specjalizację wioski")
    ),

    /**
     * Every specialization description below repeats "Allows production of" / "Pozwala na
     * produkcję" in full. There is no shared prefix constant, so rewording the opening means
     * editing each entry in both languages.
     */
    VILLAGE_TYPE_FISH_DESCRIPTION(new LocalizedStrings()
            .setEnglish("Allows production of various fish dishes made from fish and other ingredients")
            .setText("PL", "Pozwala na produkcję różnych dań rybnych robionych z ryb i innych składników")
    ),

    /**
     * The products listed here (beer, wine, cookies) exist as RESOURCE_BEER, RESOURCE_WINE and the
     * three RESOURCE_*_COOKIES constants. The description is free text and is not derived from
     * them, so adding a product does not update it.
     */
    VILLAGE_TYPE_FUN_DESCRIPTION(new LocalizedStrings()
            .setEnglish("Allows production of various fun products like beer, wine or cookies")
            .setText("PL", "Pozwala na produkcję różnych łakoci takich jak piwo, wino albo ciasteczka")
    ),

    /**
     * The inputs named here (leather, fur, wool, metal, gems) match RESOURCE_TYPE_LEATHER,
     * RESOURCE_TYPE_FUR, RESOURCE_TYPE_WOOL, RESOURCE_TYPE_METAL and RESOURCE_TYPE_GEM. The coat
     * outputs are the RESOURCE_*_COAT constants and RESOURCE_METAL_ARMOR.
     */
    VILLAGE_TYPE_CLOTHES_DESCRIPTION(new LocalizedStrings()
            .setEnglish("Allows production of clothes from leather, fur, wool, metal and gems")
            .setText("PL", "Pozwala na produkcję ubrań ze skóry, futra, wełny, metalu i klejnotów")
    ),

    /**
     * The slash in "water/fat" is literal text in both languages. Its outputs are the
     * RESOURCE_*_OINTMENT and RESOURCE_*_POTION constants, four of each.
     */
    VILLAGE_TYPE_HERBS_DESCRIPTION(new LocalizedStrings()
            .setEnglish("Allows production of potions from herbs and water/fat and other ingredients")
            .setText("PL", "Pozwala na produkcję napojów z ziół oraz wody/tłuszczu i innych składników")
    ),

    /**
     * This is the only description that names no ingredients. The faith-related resources in this
     * enum are the RESOURCE_HOLY_ family and RESOURCE_STONE_IDOL.
     */
    VILLAGE_TYPE_FAITH_DESCRIPTION(new LocalizedStrings()
            .setEnglish("Allows production of faith related products")
            .setText("PL", "Pozwala na produkcję przedmiotów związanych z wiarą")
    ),

    /**
     * The four materials (bone, feather, metal, gems) make up the ten RESOURCE_*_NECKLACE
     * constants: four single-material ones and six combinations. Bone is shown by
     * RESOURCE_TYPE_TEETH, whose English text is "bone".
     */
    VILLAGE_TYPE_INFLUENCE_DESCRIPTION(new LocalizedStrings()
            .setEnglish("Allows production of necklaces from bone, feather, metal and gems")
            .setText("PL", "Pozwala na produkcję naszyjników z kości, piór, metalu i klejnotów")
    ),

    /**
     * Milk and eggs correspond to RESOURCE_TYPE_MILK and RESOURCE_TYPE_EGG. The three
     * RESOURCE_*_MILK and seven RESOURCE_*_EGG constants are the concrete inputs.
     */
    VILLAGE_TYPE_DAIRY_DESCRIPTION(new LocalizedStrings()
            .setEnglish("Allows production of various dairy dishes from milk, eggs and other ingredients")
            .setText("PL", "Pozwala na produkcję róznych dań mlecznych z mleka, jajek i innych składników")
    ),

    /**
     * The meat dishes this text covers include RESOURCE_STEW, RESOURCE_STEAK, RESOURCE_SAUSAGE and
     * the RESOURCE_MEAT_WITH_ family. The sentence is written out in full rather than assembled
     * from those names.
     */
    VILLAGE_TYPE_MEAT_DESCRIPTION(new LocalizedStrings()
            .setEnglish("Allows production of various meat dishes from meat and other ingredients")
            .setText("PL", "Pozwala na produkcję różnych dań mięsnych z mięsa i innych składników")
    ),

    /**
     * Grain dishes such as RESOURCE_FLOUR, RESOURCE_BREAD, RESOURCE_PASTA and the porridges fall
     * under this type. Polish "róznych" here and in the dairy text is spelled differently from
     * "różnych" in the other descriptions, so searching the Polish text for one spelling misses
     * these two.
     */
    VILLAGE_TYPE_GRAIN_DESCRIPTION(new LocalizedStrings()
            .setEnglish("Allows production of various grain dishes from grains and other ingredients")
            .setText("PL", "Pozwala na produkcję róznych dań zbożowych ze zbóż i innych składników")
    ),

    /**
     * This is the longest English description, and the Polish side shortens it. Screens that size
     * text to fit should be tested with this entry.
     */
    VILLAGE_TYPE_FRUIT_AND_VEGETABLE_DESCRIPTION(new LocalizedStrings()
            .setEnglish("Allows production of various fruit and vegetable dishes from fruit, vegetable and other ingredients")
            .setText("PL", "Pozwala na produkcję różnych dań z owoców, warzyw i innych składników")
    ),

    // FIRST DIALOGUES

    DIALOG_FIRST_SETTLER(new LocalizedStrings()
            .setEnglish("Hi! This seems like a good place to settle down. Why don't we build a village here?")
            .setText("PL", "Cześć! To miejsce będzie dobre do osiedlenia się. Może wybudujemy tu wioskę?")
    ),

    /**
     * DIALOG_FIRST_SETTLER and this constant split the greeting by whether a village already
     * exists. MESSAGE_FIRST_VILLAGE and MESSAGE_NEXT_VILLAGE make the same first-versus-next split
     * for the welcome line.
     */
    DIALOG_NEXT_SETTLER(new LocalizedStrings()
            .setEnglish("Hi! This is a really nice village. I think I'll settle down here.")
            .setText("PL", "Cześć! Masz tu całkiem przyjemną wioskę. Chyba się tu osiedlę.")
    ),

    // BUTTONS

    BUTTON_SETTINGS(new LocalizedStrings()
            .setEnglish("Settings")
            .setText("PL", "Ustawienia")
    ),

    /**
     * A short one-word button label. Its Polish counterpart "Przerwij" is longer, which matters
     * wherever button width is fixed.
     */
    BUTTON_ABORT(new LocalizedStrings()
            .setEnglish("Abort")
            .setText("PL", "Przerwij")
    ),

    BUTTON_CONFIRM(new LocalizedStrings()
            .setEnglish("Confirm")
            .setText("PL", "Potwierdź")
    ),

    /**
     * The two "\n" escapes split the label into three lines: "Confirm", "Think this through" and
     * the sentence about choosing only once. The Polish text holds the same two breaks, so both
     * languages render as three lines.
     */
    BUTTON_CONFIRM_TYPE_CHANGE(new LocalizedStrings()
            .setEnglish("Confirm\nThink this through\nSpecialization can be chosen only once.")
            .setText("PL", "Potwierdź\nPrzemyśl to dobrze\nSpecjalizację można wybrać tylko raz.")
    ),

    /**
     * The exit label is unrelated to PANEL_EXIT, which carries the longer text about settlers
     * travelling after the player quits.
     */
    BUTTON_EXIT(new LocalizedStrings()
            .setEnglish("Exit")
            .setText("PL", "Wyjdź")
    ),

    /**
     * BUTTON_ROAM and BUTTON_STAY form a pair of opposite choices. MESSAGE_ROAM_ENABLED and
     * MESSAGE_ROAM_DISABLED are the matching status lines, and PANEL_ROAM explains the choice.
     */
    BUTTON_ROAM(new LocalizedStrings()
            .setEnglish("Roam")
            .setText("PL", "Wędruj")
    ),

    BUTTON_STAY(new LocalizedStrings()
            .setEnglish("Stay")
            .setText("PL", "Zostań")
    ),

    /**
     * A single-word label. In Polish it appears only here; the continue action has no other text
     * in this enum.
     */
    BUTTON_CONTINUE(new LocalizedStrings()
            .setEnglish("Continue")
            .setText("PL", "Kontynuuj")
    ),

    /**
     * JOIN pairs with MAP_BUTTON_JOINED, which shows the past form on the world map. In Polish,
     * though, the two are not different forms of one word.
     */
    BUTTON_JOIN(new LocalizedStrings()
            .setEnglish("Join")
            .setText("PL", "Dołącz")
    ),

    /**
     * BUTTON_ATTACK is a verb in both languages ("Attack"/"Atakuj"). MEDIUM_MAP_ATTACK and
     * PROGRESS_ATTACK hold the noun "Atak" instead, so they cannot stand in for this one in
     * Polish.
     */
    BUTTON_ATTACK(new LocalizedStrings()
            .setEnglish("Attack")
            .setText("PL", "Atakuj")
    ),

    /**
     * CHOOSE_ATTACKERS, TAP_AGAIN and LOW_STRENGTH are the texts of an attack flow. The last two
     * are wrapped in parentheses as literal characters, so a caller adds none of its own.
     */
    BUTTON_CHOOSE_ATTACKERS(new LocalizedStrings()
            .setEnglish("Choose attackers")
            .setText("PL", "Wybierz atakujących")
    ),

    /**
     * The English text names the attack while the Polish one says only "press again".
     * MAIN_MESSAGE_TAP_TO_CANCEL follows the same parenthesized pattern.
     */
    BUTTON_TAP_AGAIN(new LocalizedStrings()
            .setEnglish("(Tap again to attack)")
            .setText("PL", "(Naciśnij ponownie)")
    ),

    /**
     * As a parenthesized hint, this is built to sit under or after another label rather than stand
     * alone as a button's only text.
     */
    BUTTON_LOW_STRENGTH(new LocalizedStrings()
            .setEnglish("(Low attackers strength)")
            .setText("PL", "(Niska siła atakujących)")
    ),

    /**
     * BUY and BUY_TABLETS come as separate pieces with no surrounding spaces. Joined as "Buy" + "
     * " + 10 + " " + "tablets" they read "Buy 10 tablets"; the spaces and the number come from the
     * caller.
     */
    BUTTON_BUY(new LocalizedStrings()
            .setEnglish("Buy")
            .setText("PL", "Kup")
    ),

    /**
     * A lowercase fragment with no leading or trailing space. The Polish side has a single fixed
     * word form, and no other form is stored for different counts.
     */
    BUTTON_BUY_TABLETS(new LocalizedStrings()
            .setEnglish("tablets")
            .setText("PL", "tabliczek")
    ),

    /**
     * The constant is named SPEND but shows "Use"/"Użyj". Search for the text and for the name
     * separately when tracing where tablets are spent.
     */
    BUTTON_SPEND(new LocalizedStrings()
            .setEnglish("Use")
            .setText("PL", "Użyj")
    ),

    /**
     * MEDIUM_MAP_REWARD holds exactly the same texts, "Reward"/"Nagroda", and QUEST_REWARD a
     * longer form. There are three constants for the same word.
     */
    BUTTON_REWARD(new LocalizedStrings()
            .setEnglish("Reward")
            .setText("PL", "Nagroda")
    ),

    /**
     * DEFENDERS_STRENGTH and ATTACKERS_STRENGTH are labels without a colon or trailing space. Any
     * number shown next to them is formatted by the caller.
     */
    BUTTON_DEFENDERS_STRENGTH(new LocalizedStrings()
            .setEnglish("Defenders strength")
            .setText("PL", "Siła obrońców")
    ),

    /**
     * The Polish side reads "Siła atakujących", matching BUTTON_CHOOSE_ATTACKERS and
     * BUTTON_LOW_STRENGTH word for word, so the three read consistently in Polish.
     */
    BUTTON_ATTACKERS_STRENGTH(new LocalizedStrings()
            .setEnglish("Attackerss strength")
            .setText("PL", "Siła atakujących")
    ),

    /**
     * A one-word label. MEDIUM_MAP_DIFFICULTY, MEDIUM_MAP_REWARD and MEDIUM_MAP_TIME are its
     * neighbours in meaning, but they are separate constants.
     */
    BUTTON_GOAL(new LocalizedStrings()
            .setEnglish("Goal")
            .setText("PL", "Cel")
    ),

    /**
     * CHANCE_OF_WINNING and CHANCE_OF_BETTER are labels for two different odds. Neither text
     * includes a percent sign or number, so the caller adds those.
     */
    BUTTON_CHANCE_OF_WINNING(new LocalizedStrings()
            .setEnglish("Chance of success")
            .setText("PL", "Szansa powodzenia")
    ),

    /**
     * Paired with the label above. The English "better outcome" and Polish "lepszy wynik" both
     * assume some result is already known to compare against.
     */
    BUTTON_CHANCE_OF_BETTER(new LocalizedStrings()
            .setEnglish("Chance of better outcome")
            .setText("PL", "Szansa na lepszy wynik")
    ),

    // BIOMES

    BIG_MAP_TRO(new LocalizedStrings()
            .setEnglish("Tropical rain forest")
            .setText("PL", "Tropikalny las deszczowy")
    ),

    /**
     * The eleven BIG_MAP_ constants carry three-letter suffixes. Nine of them (TRO, TRF, TSF, TDF,
     * TAI, TUN, MED, GRA, SAV) recur in RESOURCE_MUSHROOM_, ADDITIONAL_MUSHROOM_ and
     * PRODUCTION_MUSHROOM_. DES and SNO have no mushroom counterpart, so code that pairs biomes
     * with mushrooms by suffix has two biomes left over.
     */
    BIG_MAP_TRF(new LocalizedStrings()
            .setEnglish("Temperate rain forest")
            .setText("PL", "Umiarkowany las deszczowy")
    ),

    BIG_MAP_TSF(new LocalizedStrings()
            .setEnglish("Tropical seasonal forest")
            .setText("PL", "Tropikalny las sezonowy")
    ),

    BIG_MAP_TDF(new LocalizedStrings()
            .setEnglish("Temperate deciduous forest")
            .setText("PL", "Umiarkowany las liściasty")
    ),

    /**
     * Taiga and tundra are spelled the same in both languages. Both still live in separate
     * setEnglish and setText calls, so changing one does not change the other.
     */
    BIG_MAP_TAI(new LocalizedStrings()
            .setEnglish("Taiga")
            .setText("PL", "Taiga")
    ),

    BIG_MAP_TUN(new LocalizedStrings()
            .setEnglish("Tundra")
            .setText("PL", "Tundra")
    ),

    /**
     * The English text is a single word, while the Polish one adds "Klimat", which makes it among
     * the longest biome labels in Polish.
     */
    BIG_MAP_MED(new LocalizedStrings()
            .setEnglish("Mediterranean")
            .setText("PL", "Klimat śródziemnomorski")
    ),

    /**
     * Grassland, with the GRA suffix, links to RESOURCE_MUSHROOM_GRA "butter mushroom",
     * ADDITIONAL_MUSHROOM_GRA and PRODUCTION_MUSHROOM_GRA by suffix alone; nothing in the texts
     * ties them together.
     */
    BIG_MAP_GRA(new LocalizedStrings()
            .setEnglish("Grassland")
            .setText("PL", "Step")
    ),

    BIG_MAP_SAV(new LocalizedStrings()
            .setEnglish("Savanna")
            .setText("PL", "Sawanna")
    ),

    /**
     * The English text names a subtropical desert, while the Polish one is just "Pustynia". DES is
     * one of the two biome suffixes with no mushroom entry.
     */
    BIG_MAP_DES(new LocalizedStrings()
            .setEnglish("Subtropical desert")
            .setText("PL", "Pustynia")
    ),

    /**
     * SNO, like DES, has no RESOURCE_MUSHROOM_ partner. RESOURCE_ICE and SMALL_MAP_ texts do not
     * use this suffix either.
     */
    BIG_MAP_SNO(new LocalizedStrings()
            .setEnglish("Snow")
            .setText("PL", "Śnieg")
    ),

    // MESSAGES

    MESSAGE_CHECK_INTERNET(new LocalizedStrings()
            .setEnglish("Check your internet connection")
            .setText("PL", "Sprawdź połączenie z internetem")
    ),
    
    /**
     * A standalone notice sentence with no value slot. The Polish side is a full sentence too.
     */
    MESSAGE_NEW_DAY(new LocalizedStrings()
            .setEnglish("New day has begun")
            .setText("PL", "Rozpoczął się nowy dzień")
    ),
    
    /**
     * FIRST_VILLAGE and NEXT_VILLAGE split the welcome by whether the player already has a
     * village. MESSAGE_WELCOME_BACK covers a third case, returning to a village.
     */
    MESSAGE_FIRST_VILLAGE(new LocalizedStrings()
            .setEnglish("Welcome to your first village")
            .setText("PL", "Witaj w Twojej pierwszej wiosce")
    ),
    
    MESSAGE_NEXT_VILLAGE(new LocalizedStrings()
            .setEnglish("Welcome to your next village")
            .setText("PL", "Witaj w stojej kolejnej wiosce")
    ),
    
    /**
     * WELCOME_BACK has no "first/next" partner of its own. Together with the two constants above
     * it makes three welcome variants.
     */
    MESSAGE_WELCOME_BACK(new LocalizedStrings()
            .setEnglish("Welcome back")
            .setText("PL", "Witaj z powrotem")
    ),
    
    /**
     * NEW_SETTLER and SETTLER_DIED are short notices with no name slot. Any settler name shown
     * with them comes from elsewhere.
     */
    MESSAGE_NEW_SETTLER(new LocalizedStrings()
            .setEnglish("New settler")
            .setText("PL", "Nowy osadnik")
    ),
    
    MESSAGE_SETTLER_DIED(new LocalizedStrings()
            .setEnglish("Settler died")
            .setText("PL", "Osadnik zmarł")
    ),
    
    /**
     * The fragment ends on "contains"/"zawiera" with no trailing space or colon, so a list of
     * contents has to be joined with the caller's own separator. TOOLTIP_IT_CONTAINS is a shorter,
     * differently capitalized variant.
     */
    MESSAGE_THIS_VILLAGE_CONTAINS(new LocalizedStrings()
            .setEnglish("This village contains")
            .setText("PL", "Ta wioska zawiera")
    ),
    
    /**
     * Three enabled/disabled pairs follow: auto work, auto build and roaming. In each pair the
     * texts differ only in the state word, so a toggle picks one constant of the pair by its
     * boolean.
     */
    MESSAGE_AUTO_WORK_ENABLED(new LocalizedStrings()
            .setEnglish("Auto work enabled")
            .setText("PL", "Włączono automatyczną pracę")
    ),
    
    MESSAGE_AUTO_WORK_DISABLED(new LocalizedStrings()
            .setEnglish("Auto work disabled")
            .setText("PL", "Wyłączono automatyczną pracę")
    ),

    /**
     * In Polish, "Włączono"/"Wyłączono" open each pair the same way as the auto-work pair above,
     * so a change of wording style has to be repeated across all six constants.
     */
    MESSAGE_AUTO_BUILD_ENABLED(new LocalizedStrings()
            .setEnglish("Auto build enabled")
            .setText("PL", "Włączono automatyczne budowanie")
    ),

    MESSAGE_AUTO_BUILD_DISABLED(new LocalizedStrings()
            .setEnglish("Auto build disabled")
            .setText("PL", "Wyłączono automatyczne budowanie")
    ),

    /**
     * The roaming pair goes with BUTTON_ROAM, BUTTON_STAY and PANEL_ROAM. PANEL_ROAM mentions
     * turning travel off and on later, which these two texts report.
     */
    MESSAGE_ROAM_ENABLED(new LocalizedStrings()
            .setEnglish("Roaming enabled")
            .setText("PL", "Włączono wędrowanie")
    ),

    MESSAGE_ROAM_DISABLED(new LocalizedStrings()
            .setEnglish("Roaming disabled")
            .setText("PL", "Wyłączono wędrowanie")
    ),

    /**
     * A fragment with no trailing space, meant to be followed by what can be built. "You can
     * build" + " " + a building name is one way to complete it.
     */
    MESSAGE_YOU_CAN_BUILD(new LocalizedStrings()
            .setEnglish("You can build")
            .setText("PL", "Możesz wybudować")
    ),

    /**
     * BUILDING and FINISHED_BUILDING are status words. In Polish the first is a first-person verb,
     * "Buduję", while the second is an impersonal "Ukończono budowę".
     */
    MESSAGE_BUILDING(new LocalizedStrings()
            .setEnglish("Building")
            .setText("PL", "Buduję")
    ),

    MESSAGE_FINISHED_BUILDING(new LocalizedStrings()
            .setEnglish("Finished building")
            .setText("PL", "Ukończono budowę")
    ),
    
    /**
     * The health and happiness descriptions go with GRAPH_NAME_HEALTH, GRAPH_NAME_HAPPINESS and
     * GRAPH_CONFIG_CONDITIONS, whose title joins both with "&".
     */
    MESSAGE_HEALTH_DESCRIPTION(new LocalizedStrings()
            .setEnglish("Health makes your settlers stronger. This is important when you undertake quests, attack other villages or defend your village.")
            .setText("PL", "Zdrowie zwiększa siłę twoich osadników. Jest to ważne gdy podejmujesz zadania, atakujesz obce wioski lub bronisz się.")
    ),
    
    /**
     * This text ties happiness to new settlers and wider borders. The same two outcomes return as
     * MESSAGE_MAKE_VILLAGE_HAPPY_PEOPLE, MESSAGE_MAKE_VILLAGE_HAPPY_BORDERS, PANEL_NEW_SETTLERS
     * and PANEL_NEW_TILE.
     */
    MESSAGE_HAPPINESS_DESCRIPTION(new LocalizedStrings()
            .setEnglish("Happiness helps you attract new settlers and expand village borders")
            .setText("PL", "Szczęście zwiększa prędkość osiedlania się nowych osadników i pozwala poszerzać granice wioski")
    ),
    
    /**
     * A lowercase fragment meant to sit between a resource and a need, as in "<resource> fulfills
     * the need for <need>". In Polish the noun after "potrzebę" takes the genitive, which is the
     * form the NEED_GENITIV_ constants hold (for example "wody" rather than "woda").
     */
    MESSAGE_FULFILLS_THE_NEED_FOR(new LocalizedStrings()
            .setEnglish("fulfills the need for")
            .setText("PL", "zaspokaja potrzebę")
    ),
    
    /**
     * The fragment starts lowercase after a resource name and ends on "production of"/"produkcję"
     * without a trailing space, so both the subject and the product list come from outside.
     */
    MESSAGE_IS_A_NEW_RESOURCE(new LocalizedStrings()
            .setEnglish("is a new resource. It enables production of")
            .setText("PL", "jest nowym zasobem. Pozwala na produkcję")
    ),
    
    /**
     * Lower-quality goods in this enum are the nine RESOURCE_POOR_ constants and their
     * PRODUCTION_POOR_ counterparts. This sentence refers to them only in general terms.
     */
    MESSAGE_INFERIOR(new LocalizedStrings()
            .setEnglish("These products have inferior quality. Look around your village to find better goods.")
            .setText("PL", "Te produkty mają słabą jakość. Rozejrzyj się po wiosce, żeby znaleźć lepsze.")
    ),
    
    /**
     * A bare conjunction with no spaces around it. Joining two names as "apple" + " " + "and" + "
     * " + "pear" gives "apple and pear"; in Polish the same steps give "jabłko i gruszka".
     */
    MESSAGE_AND(new LocalizedStrings()
            .setEnglish("and")
            .setText("PL", "i")
    ),
    
    /**
     * The fragment starts lowercase, ends with a period and uses a plural verb in both languages
     * ("can be"/"mogą"). It reads correctly after a list of two or more resource names.
     */
    MESSAGE_CAN_BE_USED_TO_BUILD(new LocalizedStrings()
            .setEnglish("can be used to build and upgrade buildings.")
            .setText("PL", "mogą być wykorzystanie do budowy i ulepszania.")
    ),
    
    /**
     * The count 16 is written into both texts as a literal. There are sixteen NEED_ constants
     * (water through faith), sixteen NEED_GENITIV_, sixteen COMPLAIN_ and sixteen
     * RESOURCE_PREMIUM_ constants. Adding a seventeenth need would not update this text.
     */
    MESSAGE_YOUR_VILLAGES_HAVE_16_NEEDS(new LocalizedStrings()
            .setEnglish("Your villagers have 16 needs")
            .setText("PL", "Twoi osadnicy mają 16 potrzeb")
    ),
    
    /**
     * The fragment ends after "a lot of"/"dużo" with no trailing space. In Polish "dużo" is
     * followed by the genitive, the same case that the NEED_GENITIV_ family supplies.
     * MESSAGE_MAYBE_YOU_SHOULD_CHANGE_PRODUCTION then completes the advice.
     */
    MESSAGE_YOU_PRODUCE_A_LOT_OF(new LocalizedStrings()
            .setEnglish("You produce a lot of")
            .setText("PL", "Wytwarzasz dużo")
    ),
    
    /**
     * A complete question that follows on from YOU_PRODUCE_A_LOT_OF. MESSAGE_IS_RUNNING_LOW makes
     * a similar suggestion, built into one fragment.
     */
    MESSAGE_MAYBE_YOU_SHOULD_CHANGE_PRODUCTION(new LocalizedStrings()
            .setEnglish("Maybe you should change production?")
            .setText("PL", "Być może warto zmienić produkcję?")
    ),
    
    /**
     * TRANSFERRED_TO ends on "to"/"do" and needs a destination, while the next constant already
     * ends with "another village". Pick the open form when a village name can follow, and the
     * closed form otherwise.
     */
    MESSAGE_CAN_BE_TRANSFERRED_TO(new LocalizedStrings()
            .setEnglish("can be transferred to")
            .setText("PL", "Może zostać przeniesiony do")
    ),
    
    /**
     * This is the closed form of the fragment above. Neither version starts with a subject, so the
     * resource named before it comes from the caller in both cases.
     */
    MESSAGE_CAN_BE_TRANSFERRED_TO_ANOTHER_VILLAGE(new LocalizedStrings()
            .setEnglish("can be transferred to another village")
            .setText("PL", "Może zostać przeniesiony do innej wioski")
    ),
    
    /**
     * BORDERS and PEOPLE are the two "make your village happy" hints. PANEL_NEW_TILE and
     * PANEL_NEW_SETTLERS repeat each one with a sentence about tablets added, so the same advice
     * is stored in four places.
     */
    MESSAGE_MAKE_VILLAGE_HAPPY_BORDERS(new LocalizedStrings()
            .setEnglish("Make your village happy to expand borders.")
            .setText("PL", "Zwiększ szczęście, żeby poszerzyć granice wioski.")
    ),
    
    MESSAGE_MAKE_VILLAGE_HAPPY_PEOPLE(new LocalizedStrings()
            .setEnglish("Make your village happy to attract new people.")
            .setText("PL", "Zwiększ szczęście, żeby przyciągnąć nowych osadników.")
    ),
    
    /**
     * YOU_CAN_EXPAND and YOU_CAN_ADD report that the goals in the two hints above have been
     * reached. They are whole sentences, and in Polish both end with a period.
     */
    MESSAGE_YOU_CAN_EXPAND(new LocalizedStrings()
            .setEnglish("You can expand the borders of this village")
            .setText("PL", "Możez teraz poszerzyć granice wioski.")
    ),
    
    MESSAGE_YOU_CAN_ADD(new LocalizedStrings()
            .setEnglish("You can add a new person to this village")
            .setText("PL", "Możesz teraz dodać nowego osadnika.")
    ),

    /**
     * BONUS_ENABLED and BONUS_DISABLED are generic status texts. The specific bonus name, such as
     * BONUS_FAT, is a separate constant that a caller would show alongside.
     */
    MESSAGE_BONUS_ENABLED(new LocalizedStrings()
            .setEnglish("Bonus enabled")
            .setText("PL", "Zyskano bonus")
    ),

    MESSAGE_BONUS_DISABLED(new LocalizedStrings()
            .setEnglish("Bonus disabled")
            .setText("PL", "Stracono bonus")
    ),

    /**
     * The fragment starts lowercase and needs a resource name in front, as in "<resource> is
     * running low. ...". Polish "się kończy" follows the nominative, which the RESOURCE_ names
     * already use.
     */
    MESSAGE_IS_RUNNING_LOW(new LocalizedStrings()
            .setEnglish("is running low. Consider changing production.")
            .setText("PL", "się kończy. Może warto zmienić produkcję?")
    ),

    /**
     * The homes theme also appears in TALK_EVENT_I_NEED_A_HOME, TOOLTIP_NOT_HOME,
     * TOOLTIP_HOME_OCCUPIED and the GRAPH_ homes entries. Each is separate wording.
     */
    MESSAGE_NOT_EVERYONE_HAS_HOME(new LocalizedStrings()
            .setEnglish("Not everyone has a home. Consider building homes.")
            .setText("PL", "Nie każdy ma dom. Może warto wybudować domy?")
    ),

    /**
     * QUESTS and MAP_EVENTS point to events, one near this village and one in other villages. Both
     * are complete sentences.
     */
    MESSAGE_THERE_ARE_QUESTS(new LocalizedStrings()
            .setEnglish("There are quests that you can undertake near this village.")
            .setText("PL", "W pobliżu tej wioski dostępne są misje.")
    ),

    /**
     * This is the longest message in the section. The theme of looking after villages in person
     * also shows in BONUS_MASTERS_EYE.
     */
    MESSAGE_VISIT_OTHER_VILLAGES(new LocalizedStrings()
            .setEnglish("Your villages develop only when you look after them. Visit your other villages often to improve the well-being of the whole community.")
            .setText("PL", "Twoje wioski rozwijają się tylko gdy się nimi opiekujesz. Odwiedzaj często inne wioski aby poprawić dobrobyt całej społeczności.")
    ),

    /**
     * THERE_IS_ANOTHER_VILLAGE and THERE_ARE_OTHER_VILLAGES are singular and plural forms, each
     * ending on "to"/"do" for an owner that follows. With one neighbouring village the first fits,
     * with three the second; the choice is made outside this enum.
     */
    MESSAGE_THERE_IS_ANOTHER_VILLAGE(new LocalizedStrings()
            .setEnglish("There is another village in this region belonging to")
            .setText("PL", "W sąsiedztwie jest inna wioska należąca do")
    ),

    MESSAGE_THERE_ARE_OTHER_VILLAGES(new LocalizedStrings()
            .setEnglish("There are other villages in this region belonging to")
            .setText("PL", "W sąsiedztwie są inne wioski należące do")
    ),

    /**
     * OTHER and OTHERS give the singular and plural of the owner word, so the village sentence
     * above can be completed without a player name. In Polish they are "innego" and "innych".
     */
    MESSAGE_OTHER(new LocalizedStrings()
            .setEnglish("other")
            .setText("PL", "innego")
    ),

    MESSAGE_OTHERS(new LocalizedStrings()
            .setEnglish("others")
            .setText("PL", "innych")
    ),

    /**
     * This text explains why to set a type. TYPE_SUGGESTION, which follows, names one type and
     * what it unlocks.
     */
    MESSAGE_NO_TYPE_YET(new LocalizedStrings()
            .setEnglish("This village doesn't have a specialization yet. By setting specialization you can unlock visible buildings.")
            .setText("PL", "Ta wioska nie ma jeszcze specjalizacji. Ustawiając specjalizację zyskujesz dostęp do dodatkowych budynków.")
    ),

    /**
     * The fragment starts lowercase after a type name, such as a VILLAGE_TYPE_ text, and ends on
     * "construction of"/"budowę" with no space. A building list follows from the caller.
     */
    MESSAGE_TYPE_SUGGESTION(new LocalizedStrings()
            .setEnglish("might be a good choice for this village. It allows the construction of")
            .setText("PL", "może być dobrym wyborem dla tej wioski. Pozwala na budowę")
    ),

    /**
     * This is the plural counterpart to MESSAGE_THERE_ARE_QUESTS, pointing at events in other
     * villages rather than near this one.
     */
    MESSAGE_MAP_EVENTS(new LocalizedStrings()
            .setEnglish("There are events in other villages. Check your map.")
            .setText("PL", "W innych wioskach dostępne są wydarzenia. Sprawdź je na mapie.")
    ),

    /**
     * Experience is explained in three places: here, MESSAGE_ADDITIONAL_EXPERIENCE_DESCRIPTION and
     * PANEL_BUY_EXPERIENCE. The texts overlap but are worded independently, so keeping them
     * consistent takes three edits.
     */
    MESSAGE_EXPERIENCE_DESCRIPTION(new LocalizedStrings()
            .setEnglish("By doing different kinds of work you gain experience which allows you to construct advanced buildings that don't deminish resources.")
            .setText("PL", "Wykonując różne rodzaje pracy zyskujesz w nich doświadczenie, które pozwoli ci na budowę lepszych budynków, które powodują że ilość zasobu się nie zmniejsza.")
    ),
    
    /**
     * This text explains transferring a resource after gaining experience. It matches
     * MESSAGE_CAN_BE_TRANSFERRED_TO and TOOLTIP_PLANT_SEED_EXPLAINED, which talk about moving or
     * planting resources in another village.
     */
    MESSAGE_ADDITIONAL_EXPERIENCE_DESCRIPTION(new LocalizedStrings()
            .setEnglish("When you work on a resource you gain experience with it. In time you will be able to transfer it to another village.")
            .setText("PL", "Pracując na zasobie zyskujesz w nim doświadczenie. Z czasem będziesz mógł przenieść ten zasób do innej wioski.")
    ),
    
    // MEDIUM MAP

    MEDIUM_MAP_PLAYER(new LocalizedStrings()
            .setEnglish("Player")
            .setText("PL", "Gracz")
    ),

    /**
     * The MEDIUM_MAP_ labels are single capitalized words with no colon. A value printed next to
     * one needs its separator from the caller.
     */
    MEDIUM_MAP_PRODUCES(new LocalizedStrings()
            .setEnglish("Produces")
            .setText("PL", "Produkuje")
    ),

    MEDIUM_MAP_VALUE(new LocalizedStrings()
            .setEnglish("Value")
            .setText("PL", "Wartość")
    ),

    MEDIUM_MAP_STRENGTH(new LocalizedStrings()
            .setEnglish("Strength")
            .setText("PL", "Siła")
    ),

    /**
     * "Tribute"/"Danina" is the singular. GRAPH_CONFIG_TRIBUTES and the TRIBUTE_IN/OUT graph and
     * window labels use other forms, so changing the term means editing all of them.
     */
    MEDIUM_MAP_TRIBUTE(new LocalizedStrings()
            .setEnglish("Tribute")
            .setText("PL", "Danina")
    ),

    /**
     * MEDIUM_MAP_ATTACK and MEDIUM_MAP_DEFENSE hold the same texts as PROGRESS_ATTACK and
     * PROGRESS_DEFENSE. They stay separate constants so each screen can change on its own.
     */
    MEDIUM_MAP_ATTACK(new LocalizedStrings()
            .setEnglish("Attack")
            .setText("PL", "Atak")
    ),

    MEDIUM_MAP_DEFENSE(new LocalizedStrings()
            .setEnglish("Defense")
            .setText("PL", "Obrona")
    ),

    MEDIUM_MAP_DIFFICULTY(new LocalizedStrings()
            .setEnglish("Difficulty")
            .setText("PL", "Trudność")
    ),

    MEDIUM_MAP_REWARD(new LocalizedStrings()
            .setEnglish("Reward")
            .setText("PL", "Nagroda")
    ),

    /**
     * "Time"/"Czas" has no unit. MAP_BUTTON_GAME_TIME is a different constant with a longer label.
     */
    MEDIUM_MAP_TIME(new LocalizedStrings()
            .setEnglish("Time")
            .setText("PL", "Czas")
    ),

    /**
     * The Polish "Postępy" is plural while the English is singular. Nothing else in this enum
     * reuses this pair.
     */
    MEDIUM_MAP_PROGRESS(new LocalizedStrings()
            .setEnglish("Progress")
            .setText("PL", "Postępy")
    ),

    // STRATEGIC VIEW

    STRATEGIC_VIEW_LOCATION(new LocalizedStrings()
            .setEnglish("Location")
            .setText("PL", "Lokalizacja")
    ),

    /**
     * The STRATEGIC_VIEW_ labels are capitalized nouns with no value slot. Several repeat texts
     * found elsewhere, such as POPULATION, RESOURCES and the trade labels.
     */
    STRATEGIC_VIEW_EVENTS(new LocalizedStrings()
            .setEnglish("Events")
            .setText("PL", "Wydarzenia")
    ),

    STRATEGIC_VIEW_POPULATION(new LocalizedStrings()
            .setEnglish("Population")
            .setText("PL", "Populacja")
    ),

    STRATEGIC_VIEW_CONDITIONS(new LocalizedStrings()
            .setEnglish("Conditions")
            .setText("PL", "Warunki")
    ),

    STRATEGIC_VIEW_POINTS(new LocalizedStrings()
            .setEnglish("Points")
            .setText("PL", "Punkty")
    ),

    STRATEGIC_VIEW_RESOURCES(new LocalizedStrings()
            .setEnglish("Resources")
            .setText("PL", "Zasoby")
    ),

    STRATEGIC_VIEW_PRODUCTION(new LocalizedStrings()
            .setEnglish("Production")
            .setText("PL", "Produkcja")
    ),

    /**
     * STRATEGIC_VIEW_TRADE_IN and RESOURCES_WINDOW_TRADE_IN hold identical pairs of texts.
     * GRAPH_NAME_TRADE_IN keeps the same Polish text but reads "Trade in" in English.
     */
    STRATEGIC_VIEW_TRADE_IN(new LocalizedStrings()
            .setEnglish("Incoming trade")
            .setText("PL", "Handel przychodzący")
    ),

    STRATEGIC_VIEW_TRADE_OUT(new LocalizedStrings()
            .setEnglish("Outgoing trade")
            .setText("PL", "Handel wychodzący")
    ),

    /**
     * "Specialization" also appears as WINDOW_SPECIALIZATION. The individual specializations are
     * the VILLAGE_TYPE_ constants.
     */
    STRATEGIC_VIEW_TYPE(new LocalizedStrings()
            .setEnglish("Specialization")
            .setText("PL", "Specjalizacja")
    ),

    /**
     * The English label says "Biomes" while the Polish one says "Klimat", the same Polish word
     * HEADER_CLIMATE uses. The texts of the two languages are kept independently and are not
     * literal translations of each other.
     */
    STRATEGIC_VIEW_BIOMES(new LocalizedStrings()
            .setEnglish("Biomes")
            .setText("PL", "Klimat")
    ),

    /**
     * "Coordinates"/"Współrzędne" is a plain label. Coordinate values are formatted outside this
     * enum.
     */
    STRATEGIC_VIEW_COORDINATES(new LocalizedStrings()
            .setEnglish("Coordinates")
            .setText("PL", "Współrzędne")
    ),

    // VILLAGE GRAPHS

    GRAPH_CONFIG_CONDITIONS(new LocalizedStrings()
            .setEnglish("Happiness & health")
            .setText("PL", "Szczęście i zdrowie")
    ),

    /**
     * Each ampersand title joins two series whose labels are GRAPH_NAME_ constants. This one
     * matches GRAPH_NAME_PRODUCTION and GRAPH_NAME_CONSUMPTION; the conditions title above matches
     * HEALTH and HAPPINESS. In Polish, "i" takes the place of "&".
     */
    GRAPH_CONFIG_PRODUCTION(new LocalizedStrings()
            .setEnglish("Production & consumption")
            .setText("PL", "Produkcja i konsumpcja")
    ),

    /**
     * TRADE and TRIBUTES each cover an in/out pair: GRAPH_NAME_TRADE_IN with TRADE_OUT, and
     * TRIBUTE_IN with TRIBUTE_OUT.
     */
    GRAPH_CONFIG_TRADE(new LocalizedStrings()
            .setEnglish("Trade")
            .setText("PL", "Handel")
    ),

    GRAPH_CONFIG_TRIBUTES(new LocalizedStrings()
            .setEnglish("Tributes")
            .setText("PL", "Daniny")
    ),

    GRAPH_CONFIG_WAREHOUSE(new LocalizedStrings()
            .setEnglish("Warehouse")
            .setText("PL", "Magazyn")
    ),

    /**
     * "Settlers & nomads" matches GRAPH_NAME_SETTLERS and GRAPH_NAME_NOMADS. The Polish "wędrowcy"
     * for nomads is also the text of MAP_BUTTON_ROAMING.
     */
    GRAPH_CONFIG_SETTLERS(new LocalizedStrings()
            .setEnglish("Settlers & nomads")
            .setText("PL", "Osadnicy i wędrowcy")
    ),

    /**
     * The strength graph covers GRAPH_NAME_STRENGTH_NOMINAL and GRAPH_NAME_STRENGTH_REAL. This
     * constant has the same texts as MEDIUM_MAP_STRENGTH.
     */
    GRAPH_CONFIG_STRENGTH(new LocalizedStrings()
            .setEnglish("Strength")
            .setText("PL", "Siła")
    ),

    /**
     * There are ten GRAPH_CONFIG_ constants and twenty GRAPH_NAME_ constants. HOMES here matches
     * GRAPH_NAME_HOMES together with GRAPH_NAME_PEOPLE, and POINTS and TILES have exactly one
     * series each.
     */
    GRAPH_CONFIG_HOMES(new LocalizedStrings()
            .setEnglish("Homes")
            .setText("PL", "Domy")
    ),

    GRAPH_CONFIG_POINTS(new LocalizedStrings()
            .setEnglish("Points")
            .setText("PL", "Punkty")
    ),

    GRAPH_CONFIG_TILES(new LocalizedStrings()
            .setEnglish("Tiles")
            .setText("PL", "Kafelki")
    ),

    /**
     * GRAPH_NAME_HEALTH and GRAPH_NAME_HAPPINESS are the two halves of the conditions graph. Their
     * texts are not taken from the MESSAGE_ descriptions.
     */
    GRAPH_NAME_HEALTH(new LocalizedStrings()
            .setEnglish("Health")
            .setText("PL", "Zdrowie")
    ),

    GRAPH_NAME_HAPPINESS(new LocalizedStrings()
            .setEnglish("Happiness")
            .setText("PL", "Szczęście")
    ),

    /**
     * TOTAL_LIFE and AVERAGE_LIFE are a sum and a mean of the same quantity. With three settlers
     * having 10, 20 and 30 left, the total would read 60 and the average 20. The Polish labels
     * leave out "left".
     */
    GRAPH_NAME_TOTAL_LIFE(new LocalizedStrings()
            .setEnglish("Total life left")
            .setText("PL", "Łączne życie")
    ),

    GRAPH_NAME_AVERAGE_LIFE(new LocalizedStrings()
            .setEnglish("Average life left")
            .setText("PL", "Średnie życie")
    ),

    /**
     * "Time working" has no unit in either language. GRAPH_CONFIG_ has no entry named after it.
     */
    GRAPH_NAME_TIME_WORKING(new LocalizedStrings()
            .setEnglish("Time working")
            .setText("PL", "Czas pracy")
    ),

    /**
     * "Points"/"Punkty" appears in four constants: this one, GRAPH_CONFIG_POINTS,
     * STRATEGIC_VIEW_POINTS and MAP_BUTTON_POINTS.
     */
    GRAPH_NAME_POINTS(new LocalizedStrings()
            .setEnglish("Points")
            .setText("PL", "Punkty")
    ),

    GRAPH_NAME_TILES(new LocalizedStrings()
            .setEnglish("Tiles")
            .setText("PL", "Kafelki")
    ),

    GRAPH_NAME_PRODUCTION(new LocalizedStrings()
            .setEnglish("Production")
            .setText("PL", "Produkcja")
    ),

    GRAPH_NAME_CONSUMPTION(new LocalizedStrings()
            .setEnglish("Consumption")
            .setText("PL", "Konsumpcja")
    ),

    /**
     * The warehouse label is shared by GRAPH_CONFIG_WAREHOUSE, RESOURCES_WINDOW_WAREHOUSE and this
     * constant. SMALL_MAP_WAREHOUSE is the lowercase building name.
     */
    GRAPH_NAME_WAREHOUSE(new LocalizedStrings()
            .setEnglish("Warehouse")
            .setText("PL", "Magazyn")
    ),

    GRAPH_NAME_TRADE_IN(new LocalizedStrings()
            .setEnglish("Trade in")
            .setText("PL", "Handel przychodzący")
    ),

    GRAPH_NAME_TRADE_OUT(new LocalizedStrings()
            .setEnglish("Trade out")
            .setText("PL", "Handel wychodzący")
    ),

    GRAPH_NAME_TRIBUTE_IN(new LocalizedStrings()
            .setEnglish("Tribute in")
            .setText("PL", "Daniny przychodzące")
    ),

    GRAPH_NAME_TRIBUTE_OUT(new LocalizedStrings()
            .setEnglish("Tribute out")
            .setText("PL", "Daniny wychodzące")
    ),

    /**
     * NOMINAL and REAL are the two strength series. The texts give no rule for how one differs
     * from the other.
     */
    GRAPH_NAME_STRENGTH_NOMINAL(new LocalizedStrings()
            .setEnglish("Nominal strength")
            .setText("PL", "Siła nominalna")
    ),

    GRAPH_NAME_STRENGTH_REAL(new LocalizedStrings()
            .setEnglish("Real strength")
            .setText("PL", "Siła realna")
    ),

    GRAPH_NAME_SETTLERS(new LocalizedStrings()
            .setEnglish("Settlers")
            .setText("PL", "Osadnicy")
    ),

    /**
     * "Nomads" and "Settlers" share a graph. In Polish this text equals MAP_BUTTON_ROAMING, even
     * though the English texts differ.
     */
    GRAPH_NAME_NOMADS(new LocalizedStrings()
            .setEnglish("Nomads")
            .setText("PL", "Wędrowcy")
    ),

    GRAPH_NAME_HOMES(new LocalizedStrings()
            .setEnglish("Homes")
            .setText("PL", "Domy")
    ),

    /**
     * PEOPLE sits with HOMES under GRAPH_CONFIG_HOMES. "Ludzie" is the only Polish word for people
     * used in the graph labels.
     */
    GRAPH_NAME_PEOPLE(new LocalizedStrings()
            .setEnglish("People")
            .setText("PL", "Ludzie")
    ),

    // VILLAGE BONUSES

    BONUS_WATER(new LocalizedStrings()
            .setEnglish("Water bonus")
            .setText("PL", "Bonus wody")
    ),

    /**
     * Sixteen need bonuses, from water to faith, follow the same order as the NEED_ constants,
     * plus two others, MASTERS_EYE and FIRST_VILLAGE. Each has the form "<need> bonus"/"Bonus
     * <genitive>".
     */
    BONUS_CLOTHES(new LocalizedStrings()
            .setEnglish("Clothes bonus")
            .setText("PL", "Bonus ubrań")
    ),

    BONUS_HEAT(new LocalizedStrings()
            .setEnglish("Heat bonus")
            .setText("PL", "Bonus ciepła")
    ),

    BONUS_HERBS(new LocalizedStrings()
            .setEnglish("Herbs bonus")
            .setText("PL", "Bonus ziół")
    ),

    /**
     * The Polish "Bonus zboża" uses the genitive, the same form as NEED_GENITIV_GRAIN. The two are
     * still typed out separately and not composed.
     */
    BONUS_GRAIN(new LocalizedStrings()
            .setEnglish("Grain bonus")
            .setText("PL", "Bonus zboża")
    ),

    BONUS_NUTS(new LocalizedStrings()
            .setEnglish("Nuts bonus")
            .setText("PL", "Bonus orzechów")
    ),

    BONUS_VEGETABLE(new LocalizedStrings()
            .setEnglish("Vegetable bonus")
            .setText("PL", "Bonus warzyw")
    ),

    BONUS_FRUIT(new LocalizedStrings()
            .setEnglish("Fruit bonus")
            .setText("PL", "Bonus owoców")
    ),

    BONUS_DAIRY(new LocalizedStrings()
            .setEnglish("Dairy bonus")
            .setText("PL", "Bonus nabiału")
    ),

    BONUS_FISH(new LocalizedStrings()
            .setEnglish("Fish bonus")
            .setText("PL", "Bonus ryb")
    ),

    BONUS_MEAT(new LocalizedStrings()
            .setEnglish("Meat bonus")
            .setText("PL", "Bonus mięsa")
    ),

    /**
     * FAT pairs with NEED_FAT, COMPLAIN_FAT and RESOURCE_PREMIUM_FAT. RESOURCE_FAT shows "sadło"
     * in Polish, a different word from "tłuszcz".
     */
    BONUS_FAT(new LocalizedStrings()
            .setEnglish("Fat bonus")
            .setText("PL", "Bonus tłuszczu")
    ),

    BONUS_SPICE(new LocalizedStrings()
            .setEnglish("Spice bonus")
            .setText("PL", "Bonus przypraw")
    ),

    BONUS_FUN(new LocalizedStrings()
            .setEnglish("Fun bonus")
            .setText("PL", "Bonus zabawy")
    ),

    /**
     * INFLUENCE keeps its own name here. COMPLAIN_INFLUENCE and RESOURCE_PREMIUM_DECORATION use
     * other words for the same theme.
     */
    BONUS_INFLUENCE(new LocalizedStrings()
            .setEnglish("Influence bonus")
            .setText("PL", "Bonus wpływu")
    ),

    BONUS_FAITH(new LocalizedStrings()
            .setEnglish("Faith bonus")
            .setText("PL", "Bonus wiary")
    ),

    /**
     * This bonus has no need behind it and uses a proverb as its name. The Polish text is an
     * independent proverb, not a translation.
     */
    BONUS_MASTERS_EYE(new LocalizedStrings()
            .setEnglish("The eye of the master does more work than both of his hands")
            .setText("PL", "Pańskie oko konia tuczy")
    ),

    /**
     * FIRST_VILLAGE is the second bonus not tied to a need. It shares its theme with
     * MESSAGE_FIRST_VILLAGE.
     */
    BONUS_FIRST_VILLAGE(new LocalizedStrings()
            .setEnglish("First village")
            .setText("PL", "Pierwsza wioska")
    ),

    // BONUS EFFECTS

    EFFECT_ADDITIONAL_DECAY(new LocalizedStrings()
            .setEnglish("Resources decay slower by ")
            .setText("PL", "Zasoby zmniejszają się wolniej o ")
    ),

    /**
     * Most EFFECT_ texts end in "by " with a trailing space in both languages, so a value can be
     * appended directly. Appending "20%" gives "Attack strength increased by 20%".
     */
    EFFECT_ATTACK_STRENGTH(new LocalizedStrings()
            .setEnglish("Attack strength increased by ")
            .setText("PL", "Siła ataku zwiększona o ")
    ),

    EFFECT_DEFENSE_STRENGTH(new LocalizedStrings()
            .setEnglish("Defense strength increased by ")
            .setText("PL", "Siła obrony zwiększona o ")
    ),

    /**
     * Both languages keep the trailing space here as well. Appending 15 gives "Consumption slower
     * by 15", with no unit unless the caller adds one.
     */
    EFFECT_CONSUMPTION_SPEED(new LocalizedStrings()
            .setEnglish("Consumption slower by ")
            .setText("PL", "Konsumpcja jest wolniejsza o ")
    ),

    EFFECT_EXPERIENCE_GAIN(new LocalizedStrings()
            .setEnglish("Experience gain faster by ")
            .setText("PL", "Przyrost doświadczednia jest szybszy o ")
    ),

    EFFECT_LIFE_LENGTH(new LocalizedStrings()
            .setEnglish("Settler's life longer by ")
            .setText("PL", "Życie osadników jest dłuższe o ")
    ),

    /**
     * The constant name says NEXT_PERSON but the text speaks of settler attraction.
     * MESSAGE_MAKE_VILLAGE_HAPPY_PEOPLE and PANEL_NEW_SETTLERS deal with the same process.
     */
    EFFECT_NEXT_PERSON(new LocalizedStrings()
            .setEnglish("Settler attraction faster by ")
            .setText("PL", "Przyrost osadników jest szybszy o ")
    ),

    EFFECT_SEED_GENERATION(new LocalizedStrings()
            .setEnglish("Seed creation faster by ")
            .setText("PL", "Pozyskiwanie nasion jest szybsze o ")
    ),

    EFFECT_TRADE_VALUE(new LocalizedStrings()
            .setEnglish("Trade value higher by ")
            .setText("PL", "Wartość handlu jest wyższa o ")
    ),

    /**
     * This is the only EFFECT_ text that is a complete statement with no trailing space or value
     * slot. Code that appends a number to every effect text would produce a stray value here.
     */
    EFFECT_TRADE_RETURNS(new LocalizedStrings()
            .setEnglish("Outgoing trade returns as incoming trade")
            .setText("PL", "Handel wychodzący wraca jako handel przychodzący")
    ),

    /**
     * A lowercase fragment with no trailing space that reads after a value rather than before one,
     * as in "10% " + "faster production". That is the reverse of the "by " pattern above.
     */
    EFFECT_FASTER_PRODUCTION(new LocalizedStrings()
            .setEnglish("faster production")
            .setText("PL", "szybsza produkcja")
    ),

    // PROGRESS

    PROGRESS_DEFENSE(new LocalizedStrings()
            .setEnglish("Defense")
            .setText("PL", "Obrona")
    ),

    /**
     * PROGRESS_ATTACK and PROGRESS_DEFENSE hold the same texts as the MEDIUM_MAP_ attack and
     * defense labels.
     */
    PROGRESS_ATTACK(new LocalizedStrings()
            .setEnglish("Attack")
            .setText("PL", "Atak")
    ),

    // WORLD MAP

    MAP_BUTTON_CHOOSE_MAIN_CHARACTER(new LocalizedStrings()
            .setEnglish("Choose your main character")
            .setText("PL", "Wybierz swoją główną postać")
    ),

    /**
     * "Loading..." includes three literal dots in both languages, so a caller adds no ellipsis of
     * its own.
     */
    MAP_BUTTON_LOADING(new LocalizedStrings()
            .setEnglish("Loading...")
            .setText("PL", "Wczytywanie...")
    ),

    /**
     * DELETE goes with PANEL_CONFIRM_DELETE, which asks for confirmation in two lines.
     */
    MAP_BUTTON_DELETE(new LocalizedStrings()
            .setEnglish("Delete")
            .setText("PL", "Usuń")
    ),

    /**
     * FINISH, START and END are separate labels. "Start" shows as "Początek" in Polish, a noun,
     * not a verb.
     */
    MAP_BUTTON_FINISH(new LocalizedStrings()
            .setEnglish("Finish")
            .setText("PL", "Zakończ")
    ),

    MAP_BUTTON_CONFIRM(new LocalizedStrings()
            .setEnglish("Confirm")
            .setText("PL", "Potwierdź")
    ),

    /**
     * "Realm" and "Mapa" differ in meaning. PANEL_SELECT_MAP says "realms" in English and "mapy"
     * in Polish, so the two languages use different terms for the same thing.
     */
    MAP_BUTTON_REALM(new LocalizedStrings()
            .setEnglish("Realm")
            .setText("PL", "Mapa")
    ),

    MAP_BUTTON_SIZE(new LocalizedStrings()
            .setEnglish("Size")
            .setText("PL", "Rozmiar")
    ),

    MAP_BUTTON_START(new LocalizedStrings()
            .setEnglish("Start")
            .setText("PL", "Początek")
    ),

    MAP_BUTTON_END(new LocalizedStrings()
            .setEnglish("End")
            .setText("PL", "Koniec")
    ),

    /**
     * JOINED and SAVED read as labels for past events. SAVED shows "Ostatni zapis" in Polish, a
     * fuller phrase than the English.
     */
    MAP_BUTTON_JOINED(new LocalizedStrings()
            .setEnglish("Joined")
            .setText("PL", "Dąłączyłeś")
    ),

    MAP_BUTTON_SAVED(new LocalizedStrings()
            .setEnglish("Saved")
            .setText("PL", "Ostatni zapis")
    ),

    MAP_BUTTON_VILLAGE_POPULATION(new LocalizedStrings()
            .setEnglish("Village population")
            .setText("PL", "Populacja wioski")
    ),

    /**
     * The Polish text equals GRAPH_NAME_NOMADS. The English "Roaming" differs from "Nomads".
     */
    MAP_BUTTON_ROAMING(new LocalizedStrings()
            .setEnglish("Roaming")
            .setText("PL", "Wędrowcy")
    ),

    MAP_BUTTON_TOTAL_POPULATION(new LocalizedStrings()
            .setEnglish("Total population")
            .setText("PL", "Całkowita populacja")
    ),

    /**
     * TOTAL_POPULATION and TOTAL_VILLAGES are counts shown with no unit. VILLAGE_POPULATION is the
     * per-village figure.
     */
    MAP_BUTTON_TOTAL_VILLAGES(new LocalizedStrings()
            .setEnglish("Total villages")
            .setText("PL", "Liczba wiosek")
    ),

    MAP_BUTTON_POINTS(new LocalizedStrings()
            .setEnglish("Points")
            .setText("PL", "Punkty")
    ),

    /**
     * "Game time" has no format hint. Any duration format comes from the caller.
     */
    MAP_BUTTON_GAME_TIME(new LocalizedStrings()
            .setEnglish("Game time")
            .setText("PL", "Czas gry")
    ),

    // VILLAGE

    TOOLTIP_ALREADY_WITHIN_BORDERS(new LocalizedStrings()
            .setEnglish("This tile is already within village borders")
            .setText("PL", "Ten kafelek już jest w granicach wioski")
    ),

    /**
     * The tile tooltips are complete sentences. Each gives a reason why a tile action is refused.
     */
    TOOLTIP_NOT_ENOUGH_ADJACENT_TILES(new LocalizedStrings()
            .setEnglish("Can't select this tile. Not enough adjacent tiles.")
            .setText("PL", "Nie możesz wybrać tego kafelka. Za mało sąsiednich kafelków.")
    ),

    /**
     * OUTSIDE_BORDERS is the opposite case of ALREADY_WITHIN_BORDERS. The two are shown in
     * different situations and are not negations built from one text.
     */
    TOOLTIP_OUTSIDE_BORDERS(new LocalizedStrings()
            .setEnglish("This tile is outside village borders")
            .setText("PL", "Ten kafelek jest poza granicami wioski")
    ),

    TOOLTIP_ALREADY_UPGRADED(new LocalizedStrings()
            .setEnglish("This tile is already upgraded")
            .setText("PL", "Ten kafelek już jest ulepszony")
    ),

    /**
     * NO_RESOURCE and WRONG_PRODUCTION_TYPE are two separate reasons a tile can be unsuitable.
     * UPGRADE_TILE_FIRST covers a third.
     */
    TOOLTIP_NO_RESOURCE(new LocalizedStrings()
            .setEnglish("This tile doesn't have a resource")
            .setText("PL", "Ten kafelek nie ma zasobu")
    ),

    TOOLTIP_WRONG_PRODUCTION_TYPE(new LocalizedStrings()
            .setEnglish("This tile doesn't have the right production type")
            .setText("PL", "Ten kafelek ma niewłaściwy rodzaj produkcji")
    ),

    TOOLTIP_UPGRADE_TILE_FIRST(new LocalizedStrings()
            .setEnglish("You need to upgrade this tile first")
            .setText("PL", "Najpierw musisz ulepszyć ten kafelek")
    ),

    /**
     * NOT_HOME and HOME_OCCUPIED cover two ways a home tile can be refused.
     */
    TOOLTIP_NOT_HOME(new LocalizedStrings()
            .setEnglish("Not a home tile")
            .setText("PL", "To nie jest dom")
    ),

    TOOLTIP_HOME_OCCUPIED(new LocalizedStrings()
            .setEnglish("Home is occupied")
            .setText("PL", "Dom jest zajęty")
    ),

    TOOLTIP_WRONG_PLACE_FOR_SEED(new LocalizedStrings()
            .setEnglish("Not a proper place for this seed")
            .setText("PL", "Niewłaściwe miejsce dla tego nasionka")
    ),

    /**
     * UNAVAILABLE and UNAVAILABLE_TEMP differ only by "temporarily"/"chwilowo". The choice between
     * the permanent and temporary wording is made outside this enum.
     */
    TOOLTIP_TILE_UNAVAILABLE(new LocalizedStrings()
            .setEnglish("This tile is unavailable due to low settlers count. Attract more settlers.")
            .setText("PL", "Ten kafelek jest niedostępny ze względu na zbyt małą liczbę osadników. Pozyskaj więcej osadników.")
    ),

    TOOLTIP_TILE_UNAVAILABLE_TEMP(new LocalizedStrings()
            .setEnglish("This tile is temporarily unavailable due to low settlers count. Attract more settlers.")
            .setText("PL", "Ten kafelek jest chwilowo niedostępny ze względu na zbyt małą liczbę osadników. Pozyskaj więcej osadników.")
    ),

    /**
     * IT_CONTAINS and DEVELOP_IN_THIS_DIRECTION are halves of one sentence. The second starts
     * lowercase with "and"/"i", so a resource name goes between them: "It contains" + " " + name +
     * " " + "and it might be...".
     */
    TOOLTIP_IT_CONTAINS(new LocalizedStrings()
            .setEnglish("It contains")
            .setText("PL", "Zawiera")
    ),

    TOOLTIP_DEVELOP_IN_THIS_DIRECTION(new LocalizedStrings()
            .setEnglish("and it might be a good idea to develop your village in this direction.")
            .setText("PL", "i być może jest do dobry kierunek dla dalszego rozwoju wioski.")
    ),

    /**
     * This tooltip and TOOLTIP_PLANT_SEED_EXPLAINED both describe experience gained with
     * resources. MESSAGE_ADDITIONAL_EXPERIENCE_DESCRIPTION says much the same as this one.
     */
    TOOLTIP_ADDITIONAL_EXPERIENCE_EXPLAINED(new LocalizedStrings()
            .setEnglish("As you work on resources you gain experience in them. This experience will be shown here.")
            .setText("PL", "Pracując nad zasobami zdobywasz w nich doświadczenie. Będzie ono widoczne tutaj.")
    ),

    TOOLTIP_PLANT_SEED_EXPLAINED(new LocalizedStrings()
            .setEnglish("When you acquire more experience with this resource, you'll be able to plant it in this or another village.")
            .setText("PL", "Gdy zdobędziesz więcej doświadczenia w tym zasobie, będziesz mógł umieścić jego kolejne nasionko w tej lub w innej wiosce.")
    ),

    /**
     * The parentheses are literal in both languages. The Polish text starts lowercase inside them,
     * while the English starts with a capital.
     */
    MAIN_MESSAGE_TAP_TO_CANCEL(new LocalizedStrings()
            .setEnglish("(Tap to cancel)")
            .setText("PL", "(naciśnij żeby anulować)")
    ),

    /**
     * The MAIN_MESSAGE_ texts are short prompts. PLANT_SEED matches QUEST_TYPE_SEED and
     * TOOLTIP_WRONG_PLACE_FOR_SEED.
     */
    MAIN_MESSAGE_PLANT_SEED(new LocalizedStrings()
            .setEnglish("Plant seed")
            .setText("PL", "Umieść nasionko")
    ),

    MAIN_MESSAGE_SELECT_WORKPLACE(new LocalizedStrings()
            .setEnglish("Select workplace")
            .setText("PL", "Wybierz miejsce pracy")
    ),

    MAIN_MESSAGE_SELECT_TILE(new LocalizedStrings()
            .setEnglish("Select tile")
            .setText("PL", "Wybierz kafelek")
    ),

    /**
     * SELECT_TILE and SELECT_NEW_TILE differ only in "new". They are kept apart so each step of a
     * flow can have its own wording.
     */
    MAIN_MESSAGE_SELECT_NEW_TILE(new LocalizedStrings()
            .setEnglish("Select new tile")
            .setText("PL", "Wybierz nowy kafelek")
    ),

    MAIN_MESSAGE_SELECT_UPGRADE(new LocalizedStrings()
            .setEnglish("Select upgrade")
            .setText("PL", "Wybierz ulepszenie")
    ),

    // SETTLERS TALK

    TALK_EVENT_WHY_SO_FAR(new LocalizedStrings()
            .setEnglish("Why so far...?")
            .setText("PL", "Czemu tak daleko...?")
    ),

    /**
     * The TALK_EVENT_ texts mix capitalized sentences like "Done" with lowercase status phrases
     * like "going home". How a text is capitalized shows whether it reads alone or after something
     * else.
     */
    TALK_EVENT_DONE(new LocalizedStrings()
            .setEnglish("Done")
            .setText("PL", "Gotowe")
    ),

    /**
     * This reply matches TOOLTIP_ALREADY_UPGRADED in meaning, but in the short spoken form of the
     * talk texts.
     */
    TALK_EVENT_ALREADY_UPGRADED(new LocalizedStrings()
            .setEnglish("Already upgraded")
            .setText("PL", "Już ulepszone")
    ),

    TALK_EVENT_UPGRADE_ALREADY_IN_PROGRESS(new LocalizedStrings()
            .setEnglish("Upgrade already in progress")
            .setText("PL", "Ulepszanie już trwa")
    ),

    /**
     * A lowercase status phrase with no punctuation. GOING_HOME, GOING_TO_WORK and the ingredient
     * phrases follow the same pattern.
     */
    TALK_EVENT_GOING_TO_THE_MARKET(new LocalizedStrings()
            .setEnglish("going to the market")
            .setText("PL", "idę na targ")
    ),

    /**
     * YAWN and ZZZ keep their dots in the text. The Polish "chrap" replaces the "zzz" sound rather
     * than copying it.
     */
    TALK_EVENT_YAWN(new LocalizedStrings()
            .setEnglish("...yawn...")
            .setText("PL", "...ziew...")
    ),

    TALK_EVENT_ZZZ(new LocalizedStrings()
            .setEnglish("...zzz...")
            .setText("PL", "...chrap...")
    ),

    TALK_EVENT_GETTING_INGREDIENTS(new LocalizedStrings()
            .setEnglish("getting ingredients")
            .setText("PL", "pozyskuję składniki")
    ),

    TALK_EVENT_TRANSPORTING_INGREDIENTS(new LocalizedStrings()
            .setEnglish("transporting ingredients")
            .setText("PL", "transportuję składniki")
    ),

    TALK_EVENT_GOING_HOME(new LocalizedStrings()
            .setEnglish("going home")
            .setText("PL", "idę do domu")
    ),

    TALK_EVENT_GOING_TO_WORK(new LocalizedStrings()
            .setEnglish("going to work")
            .setText("PL", "idę do pracy")
    ),

    /**
     * A capitalized first-person sentence without a final period. It reads as a spoken line, like
     * TALK_EVENT_SURE.
     */
    TALK_EVENT_ILL_LEAVE_IT_AT_HOME(new LocalizedStrings()
            .setEnglish("I'll leave it at home")
            .setText("PL", "Zostawię to w domu")
    ),

    TALK_EVENT_IDLE(new LocalizedStrings()
            .setEnglish("idle")
            .setText("PL", "bezczynny")
    ),

    /**
     * I_NEED_A_HOME and I_NEED_A_JOB are complete short lines. MESSAGE_NOT_EVERYONE_HAS_HOME is
     * the matching village-level notice.
     */
    TALK_EVENT_I_NEED_A_HOME(new LocalizedStrings()
            .setEnglish("I need a home")
            .setText("PL", "Potrzebuję domu")
    ),

    TALK_EVENT_I_NEED_A_JOB(new LocalizedStrings()
            .setEnglish("I need a job")
            .setText("PL", "Potrzebuję pracy")
    ),

    /**
     * A capitalized fragment ending on "to"/"do" with no trailing space, so a place name follows
     * with the caller's separator. In Polish the noun after "do" takes the genitive.
     */
    TALK_EVENT_GOING_TO(new LocalizedStrings()
            .setEnglish("Going to")
            .setText("PL", "Idę do")
    ),

    TALK_EVENT_SURE(new LocalizedStrings()
            .setEnglish("Sure")
            .setText("PL", "Jasne")
    ),

    /**
     * The ellipsis is part of the text. SURE and LET_ME_FINISH_THIS read as two possible answers
     * to one request.
     */
    TALK_EVENT_LET_ME_FINISH_THIS(new LocalizedStrings()
            .setEnglish("Just let me finish this...")
            .setText("PL", "Tylko to skończę...")
    ),

    /**
     * NOT_ENOUGH_RESOURCES is a short refusal. RESOURCE_DEPLETING, which follows, is the longest
     * talk text and gives a reason as well.
     */
    TALK_EVENT_NOT_ENOUGH_RESOURCES(new LocalizedStrings()
            .setEnglish("Not enough resources")
            .setText("PL", "Za mało zasobów")
    ),

    TALK_EVENT_RESOURCE_DEPLETING(new LocalizedStrings()
            .setEnglish("Resource is running low. I better work on something else until it is restored.")
            .setText("PL", "Zasób się kończy. Popracuję nad czymś innym do czasu aż się odnowi.")
    ),

    /**
     * There are sixteen COMPLAIN_ constants, one per need, but in a different order from the NEED_
     * list. Code that walks both lists in step cannot rely on declaration order lining them up.
     */
    COMPLAIN_WATER(new LocalizedStrings()
            .setEnglish("I need water!")
            .setText("PL", "Potrzebuję wody!")
    ),

    COMPLAIN_FRUIT(new LocalizedStrings()
            .setEnglish("I need fruit!")
            .setText("PL", "Potrzebuję owoców!")
    ),

    COMPLAIN_VEGETABLE(new LocalizedStrings()
            .setEnglish("I need vegetables!")
            .setText("PL", "Potrzebuję warzyw!")
    ),

    COMPLAIN_MEAT(new LocalizedStrings()
            .setEnglish("I need meat!")
            .setText("PL", "Potrzebuję mięsa!")
    ),

    COMPLAIN_FISH(new LocalizedStrings()
            .setEnglish("I need fish!")
            .setText("PL", "Potrzebuję ryb!")
    ),

    COMPLAIN_SPICE(new LocalizedStrings()
            .setEnglish("I need spice!")
            .setText("PL", "Potrzebuję przypraw!")
    ),

    COMPLAIN_CLOTHES(new LocalizedStrings()
            .setEnglish("I need clothes!")
            .setText("PL", "Potrzebuję ubrań!")
    ),

    COMPLAIN_HERBS(new LocalizedStrings()
            .setEnglish("I need herbs!")
            .setText("PL", "Potrzebuję ziół!")
    ),

    COMPLAIN_HEAT(new LocalizedStrings()
            .setEnglish("I need heat!")
            .setText("PL", "Potrzebuję ciepła!")
    ),

    /**
     * The INFLUENCE complaint asks for "decoration"/"dekoracji". The premium resource for the same
     * need is named RESOURCE_PREMIUM_DECORATION, so the word "influence" appears only in the
     * constant name.
     */
    COMPLAIN_INFLUENCE(new LocalizedStrings()
            .setEnglish("I need decoration!")
            .setText("PL", "Potrzebuję dekoracji!")
    ),

    /**
     * The FUN complaint asks for "alcohol"/"używek", matching RESOURCE_PREMIUM_ALCOHOL by name.
     * Its English text still says "fun essence".
     */
    COMPLAIN_FUN(new LocalizedStrings()
            .setEnglish("I need alcohol!")
            .setText("PL", "Potrzebuję używek!")
    ),

    /**
     * The FAITH complaint asks for "religion". RESOURCE_PREMIUM_RELIGION follows the same naming,
     * while its text says "faith essence".
     */
    COMPLAIN_FAITH(new LocalizedStrings()
            .setEnglish("I need religion!")
            .setText("PL", "Potrzebuję religii!")
    ),

    COMPLAIN_NUTS(new LocalizedStrings()
            .setEnglish("I need nuts!")
            .setText("PL", "Potrzebuję orzechów!")
    ),

    COMPLAIN_GRAIN(new LocalizedStrings()
            .setEnglish("I need grain!")
            .setText("PL", "Potrzebuję zboża!")
    ),

    COMPLAIN_DAIRY(new LocalizedStrings()
            .setEnglish("I need dairy!")
            .setText("PL", "Potrzebuję nabiału!")
    ),

    COMPLAIN_FAT(new LocalizedStrings()
            .setEnglish("I need fat!")
            .setText("PL", "Potrzebuję tłuszczu!")
    ),

    // PANELS

    PANEL_CONFIRM_DELETE(new LocalizedStrings()
            .setEnglish("Are you sure?\nThis will permanently delete your progress.")
            .setText("PL", "Czy jesteś pewien?\nTwoje postępy zostaną nieodwracalnie usunięte.")
    ),

    /**
     * PANEL_NEW_SETTLERS, PANEL_NEW_TILE and PANEL_BUY_EXPERIENCE all end by offering tablets to
     * speed progress, in the same style as PANEL_MONEY.
     */
    PANEL_NEW_SETTLERS(new LocalizedStrings()
            .setEnglish("Make your village happy to attract new settlers. Speed this up by investing tablets.")
            .setText("PL", "Zwiększ szczęście wioski aby przyciągnąć nowych osadników lub przyspiesz inwestując tabliczki.")
    ),

    /**
     * This is the border counterpart of PANEL_NEW_SETTLERS. The two texts differ only in their
     * goal clause in each language.
     */
    PANEL_NEW_TILE(new LocalizedStrings()
            .setEnglish("Make your village happy to expand borders. Speed this up by investing tablets.")
            .setText("PL", "Zwiększ szczęście wioski aby poszerzyć jej granice lub przyspiesz inwestując tabliczki.")
    ),

    PANEL_BUY_EXPERIENCE(new LocalizedStrings()
            .setEnglish("By doing certain kinds of work you gain experience needed to construct advanced buildings that don't reduce resources. Speed this up by investing tablets.")
            .setText("PL", "Wykonując różne rodzaje pracy zyskujesz doświadczenie potrzebne do budowy zaawansowanych budynków, które nie pomniejszają zasobów. Możesz też przyspieszyć inwestując tabliczki.")
    ),

    /**
     * PANEL_MONEY, like QUEST_TYPE_MONEY, shows tablets under a MONEY name. It is the one text
     * here that mentions buying them.
     */
    PANEL_MONEY(new LocalizedStrings()
            .setEnglish("Tablets can be invested to speed up progress. You can buy them here.")
            .setText("PL", "Tabliczki można inwestować aby przyspieszyć postępy. Możesz je nabyć tutaj.")
    ),

    /**
     * The "\n" splits the text into two paragraphs in both languages: the instruction to choose
     * settlers, then the option to turn travel off. BUTTON_ROAM and BUTTON_STAY are the choices
     * beside it.
     */
    PANEL_ROAM(new LocalizedStrings()
            .setEnglish("Your location has changed. Please select the settlers that will travel with you to the next village.\nYou can also disable travel for now and enable it later.")
            .setText("PL", "Twoja lokalizacja się zmieniła. Wybierz osadników, którzy powędrują razem z Tobą do następnej wioski.\nMożesz też chwilowo wyłączyć wędrowanie i włączyć je później.")
    ),

    /**
     * The exit panel has no line break, unlike PANEL_ROAM. The Polish text is shorter and opens
     * straight with choosing settlers.
     */
    PANEL_EXIT(new LocalizedStrings()
            .setEnglish("You are about to quit. Please select the settlers that will travel with you to the village of your location when you reenter the game.")
            .setText("PL", "Przed wyjściem wybierz osadników, którzy powędrują razem z Tobą do wioski w której wznowisz grę.")
    ),

    /**
     * The "\n" puts "Tap again to confirm" on its own second line. The English says "Tap" and the
     * Polish "Kliknij", so the two languages name different gestures.
     */
    PANEL_ROAM_CONFIRM(new LocalizedStrings()
            .setEnglish("It's recommended that you take at least one other person with you.\nTap again to confirm")
            .setText("PL", "Najlepiej wziąć ze sobą drugiego osadnika.\nKliknij aby potwierdzić")
    ),

    /**
     * The "+" joins are compile-time constant strings, so each language ends up as one string with
     * two "\n" breaks, three paragraphs in all. Each language has three "[WHITE]...[]" pairs
     * around key phrases; keep them paired when editing so the text that handles the markup sees
     * the same structure in both.
     */
    PANEL_MAIN_DESCRIPTION(new LocalizedStrings()
            .setEnglish("Roams is a [WHITE]location-based[] game. As you move through the real world your location in the game also changes.\n" +
                    "You will be building [WHITE]villages[] in different places and expanding them. Your specialized villages will [WHITE]trade[] with each other.\n" +
                    "While traveling you will encounter [WHITE]other players[] who might not be friendly.")
            .setText("PL", "Roams to gra [WHITE]oparta na lokalizacji[]. Gdy przemieszczasz się w rzeczywistym świecie, przemieszczasz się także w świecie gry.\n"
                    +"Będziesz budować [WHITE]wioski[] w różnych miejscach i rozwijać je. Wyspecjalizowane wioski będą ze sobą [WHITE]handlować[]. \n"
                    +"Wędrując napotkasz wioski [WHITE]innych graczy[], których zamiary mogą nie być przyjazne.")
    ),

    /**
     * The "[WHITE]...[]" pair marks the main character phrase in both languages. Removing only the
     * opening or only the closing token leaves the markup unbalanced.
     */
    PANEL_SELECT_PLAYER_AVATAR(new LocalizedStrings()
            .setEnglish("Now select you [WHITE]main character[] who will always travel with you between villages.")
            .setText("PL", "Wybierz swoją [WHITE]głowną postać[], która zawsze będzie wędrować razem z tobą.")
    ),

    /**
     * The last panel in the sequence that starts with PANEL_MAIN_DESCRIPTION and
     * PANEL_SELECT_PLAYER_AVATAR. It carries no markup tokens.
     */
    PANEL_SELECT_MAP(new LocalizedStrings()
            .setEnglish("You are now ready to join one of the realms. Good luck!")
            .setText("PL", "Pora dołączyć do gry na jednej z map. Powodzenia!")
    ),

    // TABLES

    RESOURCES_WINDOW_WAREHOUSE(new LocalizedStrings()
            .setEnglish("Warehouse")
            .setText("PL", "Magazyn")
    ),

    /**
     * The RESOURCES_WINDOW_ labels repeat the production, consumption, trade and tribute words
     * used by GRAPH_NAME_ and STRATEGIC_VIEW_, but each is its own constant.
     */
    RESOURCES_WINDOW_PRODUCTION(new LocalizedStrings()
            .setEnglish("Production")
            .setText("PL", "Produkcja")
    ),

    RESOURCES_WINDOW_CONSUMPTION(new LocalizedStrings()
            .setEnglish("Consumption")
            .setText("PL", "Konsumpcja")
    ),

    RESOURCES_WINDOW_TRADE_IN(new LocalizedStrings()
            .setEnglish("Incoming trade")
            .setText("PL", "Handel przychodzący")
    ),

    RESOURCES_WINDOW_TRADE_OUT(new LocalizedStrings()
            .setEnglish("Outgoing trade")
            .setText("PL", "Handel wychodzący")
    ),

    /**
     * Incoming and outgoing tribute use the same Polish texts as GRAPH_NAME_TRIBUTE_IN and
     * TRIBUTE_OUT. The English adds "Incoming"/"Outgoing" here, where the graphs say "in"/"out".
     */
    RESOURCES_WINDOW_TRIBUTE_IN(new LocalizedStrings()
            .setEnglish("Incoming tribute")
            .setText("PL", "Daniny przychodzące")
    ),

    RESOURCES_WINDOW_TRIBUTE_OUT(new LocalizedStrings()
            .setEnglish("Outgoing tribute")
            .setText("PL", "Daniny wychodzące")
    ),

    /**
     * The NEEDS_WINDOW_ labels are column or row headings. "Info" is identical in both languages,
     * yet it is still set separately for each.
     */
    NEEDS_WINDOW_VALUE(new LocalizedStrings()
            .setEnglish("Need fulfillment")
            .setText("PL", "Wypełnienie potrzeby")
    ),

    NEEDS_WINDOW_PRESENCE(new LocalizedStrings()
            .setEnglish("Presence")
            .setText("PL", "Obecność")
    ),

    NEEDS_WINDOW_PRICE(new LocalizedStrings()
            .setEnglish("Price")
            .setText("PL", "Cena")
    ),

    NEEDS_WINDOW_KNOWN_RESOURCES(new LocalizedStrings()
            .setEnglish("Known resources")
            .setText("PL", "Znane zasoby")
    ),

    NEEDS_WINDOW_INFO(new LocalizedStrings()
            .setEnglish("Info")
            .setText("PL", "Info")
    ),

    /**
     * The PEOPLE_WINDOW_ labels are single nouns. RESOURCES here shares its text with three other
     * constants listed under HEADER_RESOURCES.
     */
    PEOPLE_WINDOW_HOME(new LocalizedStrings()
            .setEnglish("Home")
            .setText("PL", "Dom")
    ),

    PEOPLE_WINDOW_WORK(new LocalizedStrings()
            .setEnglish("Work")
            .setText("PL", "Praca")
    ),

    PEOPLE_WINDOW_NEEDS(new LocalizedStrings()
            .setEnglish("Needs")
            .setText("PL", "Potrzeby")
    ),

    PEOPLE_WINDOW_RESOURCES(new LocalizedStrings()
            .setEnglish("Resources")
            .setText("PL", "Zasoby")
    ),

    // MAP EVENT DESCRIPTION

    MAP_EVENT_DESCRIPTION_ARTIFACT(new LocalizedStrings()
            .setEnglish("Essence quest")
            .setText("PL", "Zadanie z esencją")
    ),

    /**
     * Nine suffixes (ARTIFACT, ITEM, TABLET, SEED, SICK_SETTLER_1, SICK_SETTLER_2, VILLAGE_ATTACK,
     * LONE_STRANGER, BUILD_RESOURCES) repeat across the DESCRIPTION, APPEAR and CONSUME families,
     * giving three texts per event kind: a title, an announcement and an on-site line.
     */
    MAP_EVENT_DESCRIPTION_ITEM(new LocalizedStrings()
            .setEnglish("Item quest")
            .setText("PL", "Zadanie z przedmiotem")
    ),

    MAP_EVENT_DESCRIPTION_TABLET(new LocalizedStrings()
            .setEnglish("Tablet quest")
            .setText("PL", "Zadanie z tabliczkami")
    ),

    MAP_EVENT_DESCRIPTION_SEED(new LocalizedStrings()
            .setEnglish("Seed quest")
            .setText("PL", "Zadanie z nasionkiem")
    ),

    MAP_EVENT_DESCRIPTION_SICK_SETTLER_1(new LocalizedStrings()
            .setEnglish("Sick settler")
            .setText("PL", "Chory osadnik")
    ),

    /**
     * The text is identical to SICK_SETTLER_1. Only the constant distinguishes the two stages, so
     * code must compare the constants and not the results of getText.
     */
    MAP_EVENT_DESCRIPTION_SICK_SETTLER_2(new LocalizedStrings()
            .setEnglish("Sick settler")
            .setText("PL", "Chory osadnik")
    ),

    /**
     * VILLAGE_ATTACK holds the same text in all three map-event families. Comparing texts cannot
     * tell a title from an announcement for this event.
     */
    MAP_EVENT_DESCRIPTION_VILLAGE_ATTACK(new LocalizedStrings()
            .setEnglish("Village is under attack")
            .setText("PL", "Wioska jest atakowana")
    ),

    MAP_EVENT_DESCRIPTION_LONE_STRANGER(new LocalizedStrings()
            .setEnglish("Lone stranger")
            .setText("PL", "Samotny wędrowiec")
    ),

    /**
     * "Build resources"/"Zasoby budowlane" is a title. The APPEAR and CONSUME versions use
     * "visible" in English and "dodatkowe" in Polish, words that do not match each other.
     */
    MAP_EVENT_DESCRIPTION_BUILD_RESOURCES(new LocalizedStrings()
            .setEnglish("Build resources")
            .setText("PL", "Zasoby budowlane")
    ),

    // MAP EVENT APPEAR

    MAP_EVENT_APPEAR_ARTIFACT(new LocalizedStrings()
            .setEnglish("I hear that a piece of the Essence can be obtained nearby. I marked the location on your map.")
            .setText("PL", "Podobno niedaleko stąd można pozyskać kawałek Esencji. Jej lokalizację masz zaznaczoną na mapie.")
    ),

    /**
     * Each APPEAR text except VILLAGE_ATTACK ends with a sentence about a mark on the map. The
     * ARTIFACT one says "location", the others "place".
     */
    MAP_EVENT_APPEAR_ITEM(new LocalizedStrings()
            .setEnglish("I hear that a powerful item is located nearby. I marked the place on your map.")
            .setText("PL", "Podobno niedaleko stąd znajduje się cenny przedmiot. Jego lokalizację masz zaznaczoną na mapie.")
    ),

    MAP_EVENT_APPEAR_TABLET(new LocalizedStrings()
            .setEnglish("I hear that some precious tablets can be found nearby. I marked the place on your map.")
            .setText("PL", "Podobno niedaleko stąd widziano cenne tabliczki. Ich lokalizację masz zaznaczoną na mapie.")
    ),

    MAP_EVENT_APPEAR_SEED(new LocalizedStrings()
            .setEnglish("I hear that an unique seed can be obtained nearby. I marked the place on your map.")
            .setText("PL", "Podobno w pobliżu można pozyskać rzadkie nasionko. Jego lokalizację masz zaznaczoną na mapie.")
    ),

    /**
     * Stage 1 of the sick-settler announcement asks for a quick return. Stage 2, which follows,
     * says death is near. The stages differ in text here, unlike the DESCRIPTION pair.
     */
    MAP_EVENT_APPEAR_SICK_SETTLER_1(new LocalizedStrings()
            .setEnglish("I hear that one of the settlers in our village has gotten sick. We should get there as soon as possible. I marked the place on your map.")
            .setText("PL", "W jednej z naszych wiosek zachorował osadnik. Powinniśmy tam jak najszybciej wrócić. Lokalizację masz zaznaczoną na mapie.")
    ),

    MAP_EVENT_APPEAR_SICK_SETTLER_2(new LocalizedStrings()
            .setEnglish("The sick settler is unfortunately close to death. I marked the place on your map.")
            .setText("PL", "Niestety nasz chory osadnik jest bliski śmierci. Lokalizację masz zaznaczoną na mapie.")
    ),

    /**
     * This text equals MAP_EVENT_DESCRIPTION_VILLAGE_ATTACK and MAP_EVENT_CONSUME_VILLAGE_ATTACK.
     * It carries no map mark sentence, unlike its APPEAR neighbours.
     */
    MAP_EVENT_APPEAR_VILLAGE_ATTACK(new LocalizedStrings()
            .setEnglish("Village is under attack")
            .setText("PL", "Wioska jest atakowana")
    ),

    MAP_EVENT_APPEAR_LONE_STRANGER(new LocalizedStrings()
            .setEnglish("There is a lone stranger nearby. I marked the place on your map.")
            .setText("PL", "W pobliżu widziano samotnego wędrowca. Lokalizację masz zaznaczoną na mapie.")
    ),

    MAP_EVENT_APPEAR_BUILD_RESOURCES(new LocalizedStrings()
            .setEnglish("I hear there are visible build resources nearby. I marked the place on your map.")
            .setText("PL", "Podobno w pobliżu znajdują się dodatkowe zasoby budowlane. Ich lokalizację masz zaznaczoną na mapie.")
    ),

    // MAP EVENT CONSUME
    
    MAP_EVENT_CONSUME_ARTIFACT(new LocalizedStrings()
            .setEnglish("A piece of the Essence can be obtained nearby. Should we send someone to get it?")
            .setText("PL", "Niedaleko stąd znajduje się kawałek Esencji. Może wyślemy kogoś, żeby go zdobył?")
    ),
    
    MAP_EVENT_CONSUME_ITEM(new LocalizedStrings()
            .setEnglish("A powerful item is located nearby. Should we send someone to get it?")
            .setText("PL", "Niedaleko stąd znajduje się cenny przedmiot. Może wyślemy kogoś, żeby go zdobył?")
    ),
    
    /**
     * The CONSUME texts for ARTIFACT, ITEM, TABLET and SEED all end with a question about sending
     * someone. BUTTON_CONTINUE, BUTTON_JOIN and similar labels are separate constants.
     */
    MAP_EVENT_CONSUME_TABLET(new LocalizedStrings()
            .setEnglish("Some precious tablets can be found here. Should we send someone to get them?")
            .setText("PL", "W pobliżu widziano cenne tabliczki. Może wyślemy kogoś po nie?")
    ),
    
    MAP_EVENT_CONSUME_SEED(new LocalizedStrings()
            .setEnglish("An unique seed can be obtained nearby. Should we send someone to get it?")
            .setText("PL", "W pobliżu można pozystać rzadkie nasionko. Może wyślemy kogoś po nie?")
    ),
    
    /**
     * The parenthesized "(is cured)" and "(dies)" are part of the text, so the outcome is shown
     * even though no separate result constant is used.
     */
    MAP_EVENT_CONSUME_SICK_SETTLER_1(new LocalizedStrings()
            .setEnglish("Thank you for coming back for me. I think I'll pull through. (is cured)")
            .setText("PL", "Dziękuję, że po mnie wróciliście. Myślę, że się wyliżę. (wyleczony)")
    ),
    
    MAP_EVENT_CONSUME_SICK_SETTLER_2(new LocalizedStrings()
            .setEnglish("Thank you for coming back for me, but my time has come... (dies)")
            .setText("PL", "Dziękuję, że po mnie wróciliście, ale przyszedł już mój czas... (umiera)")
    ),
    
    MAP_EVENT_CONSUME_VILLAGE_ATTACK(new LocalizedStrings()
            .setEnglish("Village is under attack")
            .setText("PL", "Wioska jest atakowana")
    ),
    
    /**
     * The lone stranger's line offers to join and matches BUTTON_JOIN. It is written as the
     * stranger's own speech, like DIALOG_NEXT_SETTLER.
     */
    MAP_EVENT_CONSUME_LONE_STRANGER(new LocalizedStrings()
            .setEnglish("Hi! You have a nice community. I'd like to join!")
            .setText("PL", "Cześć! Masz tu fajną gromadkę. Przyłączę się do was!")
    ),
    
    MAP_EVENT_CONSUME_BUILD_RESOURCES(new LocalizedStrings()
            .setEnglish("We acquired visible build resources!")
            .setText("PL", "Pozyskaliśmy dodatkowe zasoby budowlane!")
    ),

    // SMALL MAP

    SMALL_MAP_NONE(new LocalizedStrings()
            .setEnglish("none")
            .setText("PL", "none")
    ),

    /**
     * The SMALL_MAP_ texts are lowercase nouns for ground features and buildings, ready to sit
     * inside a sentence.
     */
    SMALL_MAP_GRASS(new LocalizedStrings()
            .setEnglish("grass")
            .setText("PL", "trawa")
    ),

    SMALL_MAP_TREES(new LocalizedStrings()
            .setEnglish("trees")
            .setText("PL", "drzewa")
    ),

    SMALL_MAP_STONES(new LocalizedStrings()
            .setEnglish("stones")
            .setText("PL", "kamienie")
    ),

    /**
     * WATER and SEA read "water" and "sea" in English, while Polish says "fresh water" and "salt
     * water", so the Polish carries the distinction in adjectives.
     */
    SMALL_MAP_WATER(new LocalizedStrings()
            .setEnglish("water")
            .setText("PL", "słodka woda")
    ),

    SMALL_MAP_SEA(new LocalizedStrings()
            .setEnglish("sea")
            .setText("PL", "słona woda")
    ),

    /**
     * The building nouns from here on are lowercase; SMALL_MAP_WAREHOUSE and the capitalized
     * GRAPH_CONFIG_WAREHOUSE are separate texts.
     */
    SMALL_MAP_WAREHOUSE(new LocalizedStrings()
            .setEnglish("warehouse")
            .setText("PL", "magazyn")
    ),

    SMALL_MAP_HOUSE(new LocalizedStrings()
            .setEnglish("house")
            .setText("PL", "dom")
    ),

    /**
     * TEMPLE is the only faith-themed building text. It stands where the other village types have
     * a SMALL_MAP_WORKSHOP_ entry.
     */
    SMALL_MAP_TEMPLE(new LocalizedStrings()
            .setEnglish("temple")
            .setText("PL", "świątynia")
    ),

    SMALL_MAP_WELL(new LocalizedStrings()
            .setEnglish("well")
            .setText("PL", "studnia")
    ),

    SMALL_MAP_QUARY(new LocalizedStrings()
            .setEnglish("quarry")
            .setText("PL", "kamieniołom")
    ),

    SMALL_MAP_MINE(new LocalizedStrings()
            .setEnglish("mine")
            .setText("PL", "kopalnia")
    ),

    SMALL_MAP_PEN(new LocalizedStrings()
            .setEnglish("pen")
            .setText("PL", "zagroda")
    ),

    SMALL_MAP_ORCHARD(new LocalizedStrings()
            .setEnglish("orchard")
            .setText("PL", "sad")
    ),

    SMALL_MAP_FIELD(new LocalizedStrings()
            .setEnglish("field")
            .setText("PL", "pole")
    ),

    SMALL_MAP_HUNTER(new LocalizedStrings()
            .setEnglish("hunter's hut")
            .setText("PL", "chatka łowcy")
    ),

    /**
     * GATHERER and GATHERER_FOREST differ by the word "forest"/"leśna". Both are huts with the
     * possessive form "gatherer's".
     */
    SMALL_MAP_GATHERER(new LocalizedStrings()
            .setEnglish("gatherer's hut")
            .setText("PL", "chatka zbieracza")
    ),

    SMALL_MAP_GATHERER_FOREST(new LocalizedStrings()
            .setEnglish("forest gatherer's hut")
            .setText("PL", "leśna chatka zbieracza")
    ),

    SMALL_MAP_WOODCUTTER(new LocalizedStrings()
            .setEnglish("woodcutter's hut")
            .setText("PL", "chatka drwala")
    ),

    SMALL_MAP_FISHERMAN(new LocalizedStrings()
            .setEnglish("fisherman's hut")
            .setText("PL", "chatka rybaka")
    ),

    /**
     * FISHERMAN ("fisherman's hut") and FISHERY ("fishery") are two distinct buildings for
     * fishing.
     */
    SMALL_MAP_FISHERY(new LocalizedStrings()
            .setEnglish("fishery")
            .setText("PL", "łowisko")
    ),

    /**
     * There are nine SMALL_MAP_WORKSHOP_ constants. Their suffixes do not all match the
     * VILLAGE_TYPE_ names: JEWELRY goes with INFLUENCE, CLOTHING with CLOTHES and FRUIT with
     * FRUIT_AND_VEGETABLE.
     */
    SMALL_MAP_WORKSHOP_JEWELRY(new LocalizedStrings()
            .setEnglish("jewelry workshop")
            .setText("PL", "warsztat jubilera")
    ),

    SMALL_MAP_WORKSHOP_CLOTHING(new LocalizedStrings()
            .setEnglish("clothing workshop")
            .setText("PL", "warsztat ubrań")
    ),

    /**
     * The name says FRUIT, but both texts name fruit and vegetables, matching
     * VILLAGE_TYPE_FRUIT_AND_VEGETABLE.
     */
    SMALL_MAP_WORKSHOP_FRUIT(new LocalizedStrings()
            .setEnglish("fruit and vegetable workshop")
            .setText("PL", "warsztat owoców i warzyw")
    ),

    SMALL_MAP_WORKSHOP_GRAIN(new LocalizedStrings()
            .setEnglish("grain workshop")
            .setText("PL", "warsztat zboża")
    ),

    SMALL_MAP_WORKSHOP_MEAT(new LocalizedStrings()
            .setEnglish("meat workshop")
            .setText("PL", "warsztat mięsa")
    ),

    SMALL_MAP_WORKSHOP_FISH(new LocalizedStrings()
            .setEnglish("fish workshop")
            .setText("PL", "warsztat ryb")
    ),

    SMALL_MAP_WORKSHOP_DAIRY(new LocalizedStrings()
            .setEnglish("dairy workshop")
            .setText("PL", "warsztat nabiału")
    ),

    SMALL_MAP_WORKSHOP_HERBS(new LocalizedStrings()
            .setEnglish("herbs workshop")
            .setText("PL", "warsztat ziół")
    ),

    /**
     * The FUN workshop follows the fun specialization. Nothing in this group covers FAITH.
     */
    SMALL_MAP_WORKSHOP_FUN(new LocalizedStrings()
            .setEnglish("fun workshop")
            .setText("PL", "warsztat zabawy")
    ),

    // ADDITIONAL EXPERIENCE

    EXPERIENCE_GATHERING_LOW(new LocalizedStrings()
            .setEnglish("Field cultivation")
            .setText("PL", "Uprawa pól")
    ),

    /**
     * The GATHERING_LOW and GATHERING_HIGH names show field and tree cultivation. The texts name
     * the activity, not the level.
     */
    EXPERIENCE_GATHERING_HIGH(new LocalizedStrings()
            .setEnglish("Tree cultivation")
            .setText("PL", "Uprawa sadów")
    ),

    /**
     * ANIMAL_HUSBANDRY, FISHING and MINING are the other three experience kinds, five in total. No
     * constant here matches herbs or crafting.
     */
    EXPERIENCE_ANIMAL_HUSBANDRY(new LocalizedStrings()
            .setEnglish("Animal husbandry")
            .setText("PL", "Hodowla zwierząt")
    ),
    /**
     * The Polish text "Połów ryb" matches the PRODUCTION_ fishing texts that start with
     * "łowienie", though the words differ.
     */
    EXPERIENCE_FISHING(new LocalizedStrings()
            .setEnglish("Fishing")
            .setText("PL", "Połów ryb")
    ),

    /**
     * "Mining"/"Wydobycie" covers stone, metals and gems, whose PRODUCTION_ texts start with
     * "mine"/"wydobywanie".
     */
    EXPERIENCE_MINING(new LocalizedStrings()
            .setEnglish("Mining")
            .setText("PL", "Wydobycie")
    ),

    // NEEDS

    NEED_WATER(new LocalizedStrings()
            .setEnglish("water")
            .setText("PL", "woda")
    ),

    /**
     * The sixteen NEED_ texts are lowercase nominative forms. The NEED_GENITIV_ constants below
     * hold the same needs in the same order with Polish genitive forms.
     */
    NEED_CLOTHES(new LocalizedStrings()
            .setEnglish("clothes")
            .setText("PL", "ubrania")
    ),

    NEED_HEAT(new LocalizedStrings()
            .setEnglish("heat")
            .setText("PL", "ciepło")
    ),


    NEED_HERBS(new LocalizedStrings()
            .setEnglish("herbs")
            .setText("PL", "zioła")
    ),

    NEED_GRAIN(new LocalizedStrings()
            .setEnglish("grain")
            .setText("PL", "zboże")
    ),

    NEED_NUTS(new LocalizedStrings()
            .setEnglish("nuts")
            .setText("PL", "orzechy")
    ),

    /**
     * NEED_VEGETABLE shows the plural "vegetables", while NEED_GENITIV_VEGETABLE shows the
     * singular "vegetable" in English.
     */
    NEED_VEGETABLE(new LocalizedStrings()
            .setEnglish("vegetables")
            .setText("PL", "warzywa")
    ),

    NEED_FRUIT(new LocalizedStrings()
            .setEnglish("fruit")
            .setText("PL", "owoce")
    ),

    NEED_DAIRY(new LocalizedStrings()
            .setEnglish("dairy")
            .setText("PL", "nabiał")
    ),

    NEED_FISH(new LocalizedStrings()
            .setEnglish("fish")
            .setText("PL", "ryby")
    ),

    NEED_MEAT(new LocalizedStrings()
            .setEnglish("meat")
            .setText("PL", "mięso")
    ),

    NEED_FAT(new LocalizedStrings()
            .setEnglish("fat")
            .setText("PL", "tłuszcz")
    ),

    NEED_SPICE(new LocalizedStrings()
            .setEnglish("spices")
            .setText("PL", "przyprawy")
    ),

    /**
     * FUN, INFLUENCE and FAITH close the list. Their complaint and premium counterparts use other
     * words, so keep the needs and those families in step by constant name.
     */
    NEED_FUN(new LocalizedStrings()
            .setEnglish("fun")
            .setText("PL", "zabawa")
    ),

    NEED_INFLUENCE(new LocalizedStrings()
            .setEnglish("influence")
            .setText("PL", "wpływ")
    ),

    NEED_FAITH(new LocalizedStrings()
            .setEnglish("faith")
            .setText("PL", "wiara")
    ),

    /**
     * In the GENITIV family the English text repeats the plain form, while the Polish changes its
     * ending, for example "woda" to "wody" and "ryby" to "ryb". A caller chooses this family where
     * Polish grammar needs the genitive, such as after "dużo" or "potrzebę".
     */
    NEED_GENITIV_WATER(new LocalizedStrings()
            .setEnglish("water")
            .setText("PL", "wody")
    ),

    NEED_GENITIV_CLOTHES(new LocalizedStrings()
            .setEnglish("clothes")
            .setText("PL", "ubrań")
    ),

    NEED_GENITIV_HEAT(new LocalizedStrings()
            .setEnglish("heat")
            .setText("PL", "ciepła")
    ),


    NEED_GENITIV_HERBS(new LocalizedStrings()
            .setEnglish("herbs")
            .setText("PL", "ziół")
    ),

    NEED_GENITIV_GRAIN(new LocalizedStrings()
            .setEnglish("grain")
            .setText("PL", "zboża")
    ),

    NEED_GENITIV_NUTS(new LocalizedStrings()
            .setEnglish("nuts")
            .setText("PL", "orzechów")
    ),

    /**
     * English here is singular "vegetable". The nominative NEED_VEGETABLE reads "vegetables", so
     * the two families do not match in English for this need.
     */
    NEED_GENITIV_VEGETABLE(new LocalizedStrings()
            .setEnglish("vegetable")
            .setText("PL", "warzyw")
    ),

    NEED_GENITIV_FRUIT(new LocalizedStrings()
            .setEnglish("fruit")
            .setText("PL", "owoców")
    ),

    NEED_GENITIV_DAIRY(new LocalizedStrings()
            .setEnglish("dairy")
            .setText("PL", "nabiału")
    ),

    NEED_GENITIV_FISH(new LocalizedStrings()
            .setEnglish("fish")
            .setText("PL", "ryb")
    ),

    NEED_GENITIV_MEAT(new LocalizedStrings()
            .setEnglish("meat")
            .setText("PL", "mięsa")
    ),

    NEED_GENITIV_FAT(new LocalizedStrings()
            .setEnglish("fat")
            .setText("PL", "tłuszczu")
    ),

    NEED_GENITIV_SPICE(new LocalizedStrings()
            .setEnglish("spices")
            .setText("PL", "przypraw")
    ),

    NEED_GENITIV_FUN(new LocalizedStrings()
            .setEnglish("fun")
            .setText("PL", "zabawy")
    ),

    NEED_GENITIV_INFLUENCE(new LocalizedStrings()
            .setEnglish("influence")
            .setText("PL", "wpływu")
    ),

    /**
     * This is the sixteenth genitive form, which matches the sixteen needs counted in
     * MESSAGE_YOUR_VILLAGES_HAVE_16_NEEDS.
     */
    NEED_GENITIV_FAITH(new LocalizedStrings()
            .setEnglish("faith")
            .setText("PL", "wiary")
    ),
    
    // RESOURCE NAMES

    RESOURCE_POOR_BERRIES(new LocalizedStrings()
            .setEnglish("paltry berries")
            .setText("PL", "marne jagody")
    ),

    /**
     * There are nine RESOURCE_POOR_ constants, and each has a PRODUCTION_POOR_ partner. The
     * suffixes do not all match: RESOURCE_POOR_NUT pairs with PRODUCTION_POOR_NUTS.
     */
    RESOURCE_POOR_VEGETABLE(new LocalizedStrings()
            .setEnglish("root")
            .setText("PL", "korzeń")
    ),

    /**
     * POOR_MEAT shows "maggot". PRODUCTION_POOR_MEAT and PRODUCTION_MAGGOT both read "gather
     * maggots", with identical Polish texts too.
     */
    RESOURCE_POOR_MEAT(new LocalizedStrings()
            .setEnglish("maggot")
            .setText("PL", "larwa")
    ),

    RESOURCE_POOR_GRAIN(new LocalizedStrings()
            .setEnglish("paltry grain")
            .setText("PL", "marne zboże")
    ),

    /**
     * POOR_NUT shows "acorn"/"żołądź". PRODUCTION_POOR_NUTS shows "gather acorns".
     */
    RESOURCE_POOR_NUT(new LocalizedStrings()
            .setEnglish("acorn")
            .setText("PL", "żołądź")
    ),

    RESOURCE_POOR_HERBS(new LocalizedStrings()
            .setEnglish("paltry herbs")
            .setText("PL", "marne zioła")
    ),

    /**
     * POOR_FIREWOOD shows "wet firewood". The full-quality counterpart is RESOURCE_FIREWOOD.
     */
    RESOURCE_POOR_FIREWOOD(new LocalizedStrings()
            .setEnglish("wet firewood")
            .setText("PL", "mokra podpałka")
    ),

    RESOURCE_POOR_FISH(new LocalizedStrings()
            .setEnglish("paltry fish")
            .setText("PL", "marna ryba")
    ),

    RESOURCE_POOR_MUSHROOM(new LocalizedStrings()
            .setEnglish("paltry mushroom")
            .setText("PL", "marny grzyb")
    ),

    /**
     * WOOD and STONE have PRODUCTION_WOOD and PRODUCTION_STONE partners. They have no ADDITIONAL_
     * counterparts, unlike most resources below.
     */
    RESOURCE_WOOD(new LocalizedStrings()
            .setEnglish("wood")
            .setText("PL", "drewno")
            ),

    RESOURCE_STONE(new LocalizedStrings()
            .setEnglish("stone")
            .setText("PL", "kamień")
    ),

    /**
     * The meat resources use "<animal> meat" in most English texts. The Polish side switches
     * between adjective forms ("wołowina") and "mięso <genitive>", so no shared pattern can build
     * them.
     */
    RESOURCE_BEEF(new LocalizedStrings()
            .setEnglish("beef")
            .setText("PL", "wołowina")
    ),

    RESOURCE_PORK(new LocalizedStrings()
            .setEnglish("pork")
            .setText("PL", "wieprzowina")
    ),

    RESOURCE_LAMB(new LocalizedStrings()
            .setEnglish("lamb")
            .setText("PL", "jagnięcina")
    ),

    RESOURCE_GOAT_MEAT(new LocalizedStrings()
            .setEnglish("goat meat")
            .setText("PL", "kozie mięso")
    ),

    /**
     * "chicken meat" reads "kurczak" in Polish, the same stem as ADDITIONAL_CHICKEN "kurczaki".
     */
    RESOURCE_CHICKEN_MEAT(new LocalizedStrings()
            .setEnglish("chicken meat")
            .setText("PL", "kurczak")
    ),

    RESOURCE_HORSE_MEAT(new LocalizedStrings()
            .setEnglish("horse meat")
            .setText("PL", "konina")
    ),

    RESOURCE_BABOON_MEAT(new LocalizedStrings()
            .setEnglish("baboon meat")
            .setText("PL", "mięso pawiana")
    ),

    RESOURCE_BAT_MEAT(new LocalizedStrings()
            .setEnglish("bat meat")
            .setText("PL", "mięso nietoperza")
    ),

    /**
     * The BATTLESHIP suffix also appears in RESOURCE_BATTLESHIP_SHELL, ADDITIONAL_BATTLESHIP and
     * PRODUCTION_BATTLESHIP, all with the same stem in their text.
     */
    RESOURCE_BATTLESHIP_MEAT(new LocalizedStrings()
            .setEnglish("battleship meat")
            .setText("PL", "mięso pancernika")
    ),

    RESOURCE_BOAR_MEAT(new LocalizedStrings()
            .setEnglish("boar meat")
            .setText("PL", "mięso dzika")
    ),

    RESOURCE_COYOTE_MEAT(new LocalizedStrings()
            .setEnglish("coyote meat")
            .setText("PL", "mięso kojota")
    ),

    RESOURCE_CROW_MEAT(new LocalizedStrings()
            .setEnglish("crow meat")
            .setText("PL", "mięso kruka")
    ),

    RESOURCE_EAGLE_MEAT(new LocalizedStrings()
            .setEnglish("eagle meat")
            .setText("PL", "mięso orła")
    ),

    RESOURCE_HEDGEHOG_MEAT(new LocalizedStrings()
            .setEnglish("hedgehog meat")
            .setText("PL", "mięsny jeż")
    ),

    RESOURCE_KOALA_MEAT(new LocalizedStrings()
            .setEnglish("koala meat")
            .setText("PL", "mięso koala")
    ),

    RESOURCE_LEMUR_MEAT(new LocalizedStrings()
            .setEnglish("lemur meat")
            .setText("PL", "mięso lemura")
    ),

    RESOURCE_LIZARD_MEAT(new LocalizedStrings()
            .setEnglish("lizard meat")
            .setText("PL", "mięso jaszczurki")
    ),

    RESOURCE_MARTEN_MEAT(new LocalizedStrings()
            .setEnglish("marten meat")
            .setText("PL", "mięso kuny")
    ),

    RESOURCE_OSTRICH_MEAT(new LocalizedStrings()
            .setEnglish("ostrich meat")
            .setText("PL", "mięso strusia")
    ),

    RESOURCE_OWL_MEAT(new LocalizedStrings()
            .setEnglish("owl meat")
            .setText("PL", "mięso sowy")
    ),

    RESOURCE_PENGUIN_MEAT(new LocalizedStrings()
            .setEnglish("penguin meat")
            .setText("PL", "mięso pingwina")
    ),

    RESOURCE_RACCOON_MEAT(new LocalizedStrings()
            .setEnglish("raccoon meat")
            .setText("PL", "mięso szopa")
    ),

    RESOURCE_RAT_MEAT(new LocalizedStrings()
            .setEnglish("rat meat")
            .setText("PL", "mięso szczura")
    ),

    RESOURCE_SEAL_MEAT(new LocalizedStrings()
            .setEnglish("seal meat")
            .setText("PL", "mięso foki")
    ),

    RESOURCE_SKUNK_MEAT(new LocalizedStrings()
            .setEnglish("skunk meat")
            .setText("PL", "mięso skunksa")
    ),

    RESOURCE_SNAKE_MEAT(new LocalizedStrings()
            .setEnglish("snake meat")
            .setText("PL", "mięso węża")
    ),

    RESOURCE_TURTLE_MEAT(new LocalizedStrings()
            .setEnglish("turtle meat")
            .setText("PL", "mięso żółwia")
    ),

    /**
     * FROG_LEG pairs with ADDITIONAL_FROG and PRODUCTION_FROG. The suffixes differ (FROG_LEG
     * versus FROG).
     */
    RESOURCE_FROG_LEG(new LocalizedStrings()
            .setEnglish("frog leg")
            .setText("PL", "żabie udko")
    ),

    /**
     * There are seven egg resources (chicken, crow, eagle, ostrich, owl, penguin, turtle), and
     * seven PRODUCTION_*_EGGS match them. The turtle egg pairs with PRODUCTION_TORTOISE_EGGS, so
     * the names use TURTLE in one place and TORTOISE in the other.
     */
    RESOURCE_CHICKEN_EGG(new LocalizedStrings()
            .setEnglish("chicken egg")
            .setText("PL", "kurze jajo")
    ),

    RESOURCE_CROW_EGG(new LocalizedStrings()
            .setEnglish("crow egg")
            .setText("PL", "krucze jajo")
    ),

    RESOURCE_EAGLE_EGG(new LocalizedStrings()
            .setEnglish("eagle egg")
            .setText("PL", "orle jajo")
    ),

    RESOURCE_OSTRICH_EGG(new LocalizedStrings()
            .setEnglish("ostrich egg")
            .setText("PL", "strusie jajo")
    ),

    RESOURCE_OWL_EGG(new LocalizedStrings()
            .setEnglish("owl egg")
            .setText("PL", "sowie jajo")
    ),

    RESOURCE_PENGUIN_EGG(new LocalizedStrings()
            .setEnglish("penguin egg")
            .setText("PL", "pingwinie jajo")
    ),

    RESOURCE_TURTLE_EGG(new LocalizedStrings()
            .setEnglish("turtle egg")
            .setText("PL", "żółwie jajo")
    ),

    /**
     * The three milk resources match PRODUCTION_COW_MILK, PRODUCTION_SHEEP_MILK and
     * PRODUCTION_GOAT_MILK. Each of those animals also has a *_HUNT production.
     */
    RESOURCE_COW_MILK(new LocalizedStrings()
            .setEnglish("cow milk")
            .setText("PL", "krowie mleko")
    ),

    RESOURCE_SHEEP_MILK(new LocalizedStrings()
            .setEnglish("sheep milk")
            .setText("PL", "owcze mleko")
    ),

    RESOURCE_GOAT_MILK(new LocalizedStrings()
            .setEnglish("goat milk")
            .setText("PL", "kozie mleko")
    ),

    /**
     * Plain LEATHER, FUR and WOOL match the RESOURCE_TYPE_ labels of the same names. The specific
     * hides and furs below are resources in their own right.
     */
    RESOURCE_LEATHER(new LocalizedStrings()
            .setEnglish("leather")
            .setText("PL", "skóra")
    ),

    RESOURCE_FUR(new LocalizedStrings()
            .setEnglish("fur")
            .setText("PL", "futro")
    ),

    RESOURCE_WOOL(new LocalizedStrings()
            .setEnglish("wool")
            .setText("PL", "wełna")
    ),

    RESOURCE_SNAKE_LEATHER(new LocalizedStrings()
            .setEnglish("snake leather")
            .setText("PL", "skóra węża")
    ),

    RESOURCE_LIZARD_LEATHER(new LocalizedStrings()
            .setEnglish("lizard leather")
            .setText("PL", "skóra jaszczurki")
    ),

    RESOURCE_THICK_HIDE(new LocalizedStrings()
            .setEnglish("thick hide")
            .setText("PL", "twarda skóra")
    ),

    RESOURCE_CROCODILE_HIDE(new LocalizedStrings()
            .setEnglish("crocodile hide")
            .setText("PL", "krokodyla skóra")
    ),

    /**
     * SMALL_FUR, like SMALL_TOOTH, has no animal in its name. The animal each comes from is not
     * recorded in this enum.
     */
    RESOURCE_SMALL_FUR(new LocalizedStrings()
            .setEnglish("small fur")
            .setText("PL", "małe futro")
    ),

    RESOURCE_FOX_FUR(new LocalizedStrings()
            .setEnglish("fox fur")
            .setText("PL", "lisie futro")
    ),

    RESOURCE_WOLF_FUR(new LocalizedStrings()
            .setEnglish("wolf fur")
            .setText("PL", "wilcze futro")
    ),

    RESOURCE_POLAR_WOLF_FUR(new LocalizedStrings()
            .setEnglish("polar wolf fur")
            .setText("PL", "futro zimowego wilka")
    ),

    RESOURCE_BROWN_BEAR_FUR(new LocalizedStrings()
            .setEnglish("brown bear fur")
            .setText("PL", "futro brązowego niedźwiedzia")
    ),

    RESOURCE_POLAR_BEAR_FUR(new LocalizedStrings()
            .setEnglish("polar bear fur")
            .setText("PL", "futro zimowego niedźwiedzia")
    ),

    RESOURCE_LION_FUR(new LocalizedStrings()
            .setEnglish("lion fur")
            .setText("PL", "futro lwa")
    ),

    /**
     * IVORY, the feathers, teeth and shells are materials for the necklaces and clothes described
     * under VILLAGE_TYPE_INFLUENCE_DESCRIPTION.
     */
    RESOURCE_IVORY(new LocalizedStrings()
            .setEnglish("ivory")
            .setText("PL", "kość słoniowa")
    ),

    RESOURCE_OWL_FEATHER(new LocalizedStrings()
            .setEnglish("owl feather")
            .setText("PL", "sowie pióro")
    ),

    RESOURCE_EAGLE_FEATHER(new LocalizedStrings()
            .setEnglish("eagle feather")
            .setText("PL", "orle pióro")
    ),

    RESOURCE_CROW_FEATHER(new LocalizedStrings()
            .setEnglish("crow feather")
            .setText("PL", "krucze pióro")
    ),

    RESOURCE_BAT_WING(new LocalizedStrings()
            .setEnglish("bat wing")
            .setText("PL", "skrzydło nietoperza")
    ),

    RESOURCE_TURTLE_SHELL(new LocalizedStrings()
            .setEnglish("turtle shell")
            .setText("PL", "skorupa żółwia")
    ),

    RESOURCE_BATTLESHIP_SHELL(new LocalizedStrings()
            .setEnglish("battleship shell")
            .setText("PL", "skorupa pancernika")
    ),

    RESOURCE_SHARP_TOOTH(new LocalizedStrings()
            .setEnglish("sharp tooth")
            .setText("PL", "ostry ząb")
    ),

    RESOURCE_BOAR_TOOTH(new LocalizedStrings()
            .setEnglish("boar tooth")
            .setText("PL", "kieł dzika")
    ),

    RESOURCE_LION_TOOTH(new LocalizedStrings()
            .setEnglish("lion tooth")
            .setText("PL", "ząb lwa")
    ),

    RESOURCE_SMALL_TOOTH(new LocalizedStrings()
            .setEnglish("small tooth")
            .setText("PL", "mały ząb")
    ),

    /**
     * STONE_IDOL has PRODUCTION_STONE_IDOL, "make stone idol". It is a faith-themed product
     * alongside the RESOURCE_HOLY_ items.
     */
    RESOURCE_STONE_IDOL(new LocalizedStrings()
            .setEnglish("stone idol")
            .setText("PL", "kamienny bożek")
    ),

    /**
     * The gems and precious metals from here to BLACK_PEARL overlap with the ADDITIONAL_ and
     * PRODUCTION_ lists, but PEARL and BLACK_PEARL have no PRODUCTION_ entry.
     */
    RESOURCE_DIAMOND(new LocalizedStrings()
            .setEnglish("diamond")
            .setText("PL", "diament")
    ),

    RESOURCE_GOLD(new LocalizedStrings()
            .setEnglish("gold")
            .setText("PL", "złoto")
    ),

    RESOURCE_AMBER(new LocalizedStrings()
            .setEnglish("amber")
            .setText("PL", "bursztyn")
    ),

    RESOURCE_SILVER(new LocalizedStrings()
            .setEnglish("silver")
            .setText("PL", "srebro")
    ),

    RESOURCE_RUBY(new LocalizedStrings()
            .setEnglish("ruby")
            .setText("PL", "rubin")
    ),

    RESOURCE_EMERALD(new LocalizedStrings()
            .setEnglish("emerald")
            .setText("PL", "szmaragd")
    ),

    RESOURCE_PEARL(new LocalizedStrings()
            .setEnglish("pearl")
            .setText("PL", "perła")
    ),

    RESOURCE_BLACK_PEARL(new LocalizedStrings()
            .setEnglish("black pearl")
            .setText("PL", "czarna perła")
    ),

    /**
     * The berries and fruits here have ADDITIONAL_ counterparts whose Polish text is mostly
     * plural, for example "jabłko" here and "jabłka" there.
     */
    RESOURCE_STRAWBERRY(new LocalizedStrings()
            .setEnglish("strawberry")
            .setText("PL", "truskawki")
    ),

    RESOURCE_BLUEBERRY(new LocalizedStrings()
            .setEnglish("blueberry")
            .setText("PL", "jagody")
    ),

    RESOURCE_CRANBERRY(new LocalizedStrings()
            .setEnglish("cranberry")
            .setText("PL", "żurawina")
    ),

    RESOURCE_GOOSEBERRY(new LocalizedStrings()
            .setEnglish("gooseberry")
            .setText("PL", "agrest")
    ),

    RESOURCE_APPLE(new LocalizedStrings()
            .setEnglish("apple")
            .setText("PL", "jabłko")
    ),

    RESOURCE_PEAR(new LocalizedStrings()
            .setEnglish("pear")
            .setText("PL", "gruszka")
    ),

    RESOURCE_PLUM(new LocalizedStrings()
            .setEnglish("plum")
            .setText("PL", "śliwka")
    ),

    RESOURCE_CHERRY(new LocalizedStrings()
            .setEnglish("cherry")
            .setText("PL", "wiśnia")
    ),

    RESOURCE_ORANGE(new LocalizedStrings()
            .setEnglish("orange")
            .setText("PL", "pomarańcza")
    ),

    RESOURCE_BANANA(new LocalizedStrings()
            .setEnglish("banana")
            .setText("PL", "banan")
    ),

    RESOURCE_KIWI(new LocalizedStrings()
            .setEnglish("kiwi")
            .setText("PL", "kiwi")
    ),

    RESOURCE_GRAPES(new LocalizedStrings()
            .setEnglish("grapes")
            .setText("PL", "winogrona")
    ),

    RESOURCE_RED_GRAPES(new LocalizedStrings()
            .setEnglish("red grapes")
            .setText("PL", "czerwone winogrona")
    ),

    RESOURCE_WATERMELON(new LocalizedStrings()
            .setEnglish("watermelon")
            .setText("PL", "arbuz")
    ),

    RESOURCE_PINEAPPLE(new LocalizedStrings()
            .setEnglish("pineapple")
            .setText("PL", "ananas")
    ),

    RESOURCE_LEMON(new LocalizedStrings()
            .setEnglish("lemon")
            .setText("PL", "cytryna")
    ),

    RESOURCE_MELON(new LocalizedStrings()
            .setEnglish("melon")
            .setText("PL", "melon")
    ),

    /**
     * GRANAT reads the same in both languages. ADDITIONAL_GRANAT and PRODUCTION_GRANAT use the
     * same stem.
     */
    RESOURCE_GRANAT(new LocalizedStrings()
            .setEnglish("granat")
            .setText("PL", "granat")
    ),

    RESOURCE_PEACH(new LocalizedStrings()
            .setEnglish("peach")
            .setText("PL", "brzoskwinia")
    ),

    RESOURCE_LIME(new LocalizedStrings()
            .setEnglish("lime")
            .setText("PL", "limonka")
    ),

    RESOURCE_MANGO(new LocalizedStrings()
            .setEnglish("mango")
            .setText("PL", "mango")
    ),

    RESOURCE_PAPAYA(new LocalizedStrings()
            .setEnglish("papaya")
            .setText("PL", "papaja")
    ),

    /**
     * The vegetables from TOMATO to POTATO pair one-to-one with ADDITIONAL_ and PRODUCTION_
     * constants of the same suffix.
     */
    RESOURCE_TOMATO(new LocalizedStrings()
            .setEnglish("tomato")
            .setText("PL", "pomidor")
    ),

    RESOURCE_CUCUMBER(new LocalizedStrings()
            .setEnglish("cucumber")
            .setText("PL", "ogórek")
    ),

    RESOURCE_LETTUCE(new LocalizedStrings()
            .setEnglish("lettuce")
            .setText("PL", "sałata")
    ),

    RESOURCE_BEET(new LocalizedStrings()
            .setEnglish("beet")
            .setText("PL", "burak")
    ),

    RESOURCE_CARROT(new LocalizedStrings()
            .setEnglish("carrot")
            .setText("PL", "marchew")
    ),

    RESOURCE_PUMPKIN(new LocalizedStrings()
            .setEnglish("pumpkin")
            .setText("PL", "dynia")
    ),

    RESOURCE_EGGPLANT(new LocalizedStrings()
            .setEnglish("eggplant")
            .setText("PL", "bakłażan")
    ),

    RESOURCE_ONION(new LocalizedStrings()
            .setEnglish("onion")
            .setText("PL", "cebula")
    ),

    RESOURCE_CAULIFLOWER(new LocalizedStrings()
            .setEnglish("cauliflower")
            .setText("PL", "kalafior")
    ),

    RESOURCE_BROCCOLI(new LocalizedStrings()
            .setEnglish("broccoli")
            .setText("PL", "brokuł")
    ),

    RESOURCE_AVOCADO(new LocalizedStrings()
            .setEnglish("avocado")
            .setText("PL", "awokado")
    ),

    RESOURCE_GINGER(new LocalizedStrings()
            .setEnglish("ginger")
            .setText("PL", "imbir")
    ),

    RESOURCE_ZUCCHINI(new LocalizedStrings()
            .setEnglish("zucchini")
            .setText("PL", "cukinia")
    ),

    RESOURCE_BEAN(new LocalizedStrings()
            .setEnglish("bean")
            .setText("PL", "fasola")
    ),

    RESOURCE_PEAS(new LocalizedStrings()
            .setEnglish("peas")
            .setText("PL", "groszek")
    ),

    RESOURCE_RED_PEPPER(new LocalizedStrings()
            .setEnglish("red pepper")
            .setText("PL", "czerwona papryka")
    ),

    RESOURCE_GREEN_PEPPER(new LocalizedStrings()
            .setEnglish("green pepper")
            .setText("PL", "zielona papryka")
    ),

    RESOURCE_YELLOW_PEPPER(new LocalizedStrings()
            .setEnglish("yellow pepper")
            .setText("PL", "żółta papryka")
    ),

    RESOURCE_CABBAGE(new LocalizedStrings()
            .setEnglish("cabbage")
            .setText("PL", "kapusta")
    ),

    RESOURCE_SQUASH(new LocalizedStrings()
            .setEnglish("squash")
            .setText("PL", "dynia piżmowa")
    ),

    RESOURCE_POTATO(new LocalizedStrings()
            .setEnglish("potato")
            .setText("PL", "ziemniak")
    ),

    /**
     * CORN, WHEAT, RICE and RYE are the grains. RESOURCE_POOR_GRAIN is their low-quality
     * counterpart.
     */
    RESOURCE_CORN(new LocalizedStrings()
            .setEnglish("corn")
            .setText("PL", "kukurydza")
    ),

    RESOURCE_WHEAT(new LocalizedStrings()
            .setEnglish("wheat")
            .setText("PL", "pszenica")
    ),

    RESOURCE_RICE(new LocalizedStrings()
            .setEnglish("rice")
            .setText("PL", "ryż")
    ),

    RESOURCE_RYE(new LocalizedStrings()
            .setEnglish("rye")
            .setText("PL", "żyto")
    ),

    /**
     * The nuts from WALNUT to COCONUT pair with ADDITIONAL_ and PRODUCTION_ entries. Only
     * COCONUT's production is listed among the fruit gatherers there.
     */
    RESOURCE_WALNUT(new LocalizedStrings()
            .setEnglish("walnut")
            .setText("PL", "orzech włoski")
    ),

    RESOURCE_ALMOND(new LocalizedStrings()
            .setEnglish("almond")
            .setText("PL", "migdał")
    ),

    RESOURCE_HAZELNUT(new LocalizedStrings()
            .setEnglish("hazelnut")
            .setText("PL", "orzech laskowy")
    ),

    RESOURCE_PEANUT(new LocalizedStrings()
            .setEnglish("peanut")
            .setText("PL", "orzech ziemny")
    ),

    RESOURCE_MACADAMIANUT(new LocalizedStrings()
            .setEnglish("macadamia nut")
            .setText("PL", "orzech macadamia")
    ),

    RESOURCE_CHESTNUT(new LocalizedStrings()
            .setEnglish("chestnut")
            .setText("PL", "kasztan")
    ),

    RESOURCE_COCONUT(new LocalizedStrings()
            .setEnglish("coconut")
            .setText("PL", "kokos")
    ),

    /**
     * The constant is named HERBS but shows "cilantro"/"kolendra". ADDITIONAL_HERBS does the same,
     * while PRODUCTION_HERBS reads "gather herbs", so the three HERBS constants do not share a
     * displayed noun.
     */
    RESOURCE_HERBS(new LocalizedStrings()
            .setEnglish("cilantro")
            .setText("PL", "kolendra")
    ),

    RESOURCE_ALOE(new LocalizedStrings()
            .setEnglish("aloe")
            .setText("PL", "aloes")
    ),

    RESOURCE_BASIL(new LocalizedStrings()
            .setEnglish("basil")
            .setText("PL", "bazylia")
    ),

    RESOURCE_FERN(new LocalizedStrings()
            .setEnglish("fern")
            .setText("PL", "paproć")
    ),

    /**
     * HABR is identical in both languages. ADDITIONAL_HABR shows the Polish plural "habry".
     */
    RESOURCE_HABR(new LocalizedStrings()
            .setEnglish("habr")
            .setText("PL", "habr")
    ),

    RESOURCE_LAVENDER(new LocalizedStrings()
            .setEnglish("lavender")
            .setText("PL", "lawenda")
    ),

    RESOURCE_MINT(new LocalizedStrings()
            .setEnglish("mint")
            .setText("PL", "mięta")
    ),

    RESOURCE_NETTLE(new LocalizedStrings()
            .setEnglish("nettle")
            .setText("PL", "pokrzywa")
    ),

    RESOURCE_OREGANO(new LocalizedStrings()
            .setEnglish("oregano")
            .setText("PL", "oregano")
    ),

    RESOURCE_THISTLE(new LocalizedStrings()
            .setEnglish("thistle")
            .setText("PL", "oset")
    ),

    /**
     * FIREWOOD and COAL supply heat, which matches NEED_HEAT and RESOURCE_TYPE_HEAT. COAL comes
     * from mining, PRODUCTION_COAL.
     */
    RESOURCE_FIREWOOD(new LocalizedStrings()
            .setEnglish("firewood")
            .setText("PL", "podpałka")
    ),

    RESOURCE_COAL(new LocalizedStrings()
            .setEnglish("coal")
            .setText("PL", "węgiel")
    ),

    /**
     * The fish constant names do not match their texts: TROPICAL shows "jungle fish", CYAN "devil
     * fish", GREEN "carp". Search by constant, not by displayed name, when tracing a fish.
     */
    RESOURCE_TROPICAL_FISH(new LocalizedStrings()
            .setEnglish("jungle fish")
            .setText("PL", "ryba tropikalna")
    ),

    RESOURCE_CYAN_FISH(new LocalizedStrings()
            .setEnglish("devil fish")
            .setText("PL", "diabelska ryba")
    ),

    RESOURCE_GREEN_FISH(new LocalizedStrings()
            .setEnglish("carp")
            .setText("PL", "karp")
    ),

    RESOURCE_SEA_FISH(new LocalizedStrings()
            .setEnglish("fat fish")
            .setText("PL", "tłusta ryba")
    ),

    RESOURCE_BLUE_FISH(new LocalizedStrings()
            .setEnglish("mackerel")
            .setText("PL", "makrela")
    ),

    RESOURCE_HOT_FISH(new LocalizedStrings()
            .setEnglish("copper fish")
            .setText("PL", "miedziana ryba")
    ),

    /**
     * BROWN_FISH shows "gold fish" while GOLD_FISH, next, shows "amber fish". A search for "gold"
     * in the text finds the BROWN constant.
     */
    RESOURCE_BROWN_FISH(new LocalizedStrings()
            .setEnglish("gold fish")
            .setText("PL", "złota ryba")
    ),

    RESOURCE_GOLD_FISH(new LocalizedStrings()
            .setEnglish("amber fish")
            .setText("PL", "bursztynowa ryba")
    ),

    /**
     * GRAY shows "iron fish", COLD "catfish" and NORTH "silver fish". The ADDITIONAL_ and
     * PRODUCTION_ fish use the same name-to-text mapping.
     */
    RESOURCE_GRAY_FISH(new LocalizedStrings()
            .setEnglish("iron fish")
            .setText("PL", "żelazna ryba")
    ),

    RESOURCE_COLD_FISH(new LocalizedStrings()
            .setEnglish("catfish")
            .setText("PL", "sum")
    ),

    RESOURCE_NORTH_FISH(new LocalizedStrings()
            .setEnglish("silver fish")
            .setText("PL", "srebrna ryba")
    ),

    /**
     * The shellfish from SCALLOPS to OCTOPUS pair with ADDITIONAL_ and PRODUCTION_ entries that
     * use the same suffixes.
     */
    RESOURCE_SCALLOPS(new LocalizedStrings()
            .setEnglish("scallops")
            .setText("PL", "przegrzebki")
    ),

    RESOURCE_OYSTERS(new LocalizedStrings()
            .setEnglish("oysters")
            .setText("PL", "ostrygi")
    ),

    RESOURCE_SHRIMP(new LocalizedStrings()
            .setEnglish("shrimp")
            .setText("PL", "krewetki")
    ),

    RESOURCE_LOBSTER(new LocalizedStrings()
            .setEnglish("lobster")
            .setText("PL", "homar")
    ),

    RESOURCE_CRAYFISH(new LocalizedStrings()
            .setEnglish("crayfish")
            .setText("PL", "rak")
    ),

    RESOURCE_STARFISH(new LocalizedStrings()
            .setEnglish("starfish")
            .setText("PL", "rozgwiazda")
    ),

    RESOURCE_OCTOPUS(new LocalizedStrings()
            .setEnglish("octopus")
            .setText("PL", "ośmironica")
    ),

    /**
     * RAIN_WATER, ICE and WATER are three water sources, each with a PRODUCTION_ gather text.
     */
    RESOURCE_RAIN_WATER(new LocalizedStrings()
            .setEnglish("rain water")
            .setText("PL", "deszczówka")
    ),

    RESOURCE_ICE(new LocalizedStrings()
            .setEnglish("ice")
            .setText("PL", "lód")
    ),

    RESOURCE_WATER(new LocalizedStrings()
            .setEnglish("water")
            .setText("PL", "woda")
    ),

    /**
     * There are nine mushrooms with biome suffixes. The English names are fanciful ("sun", "moon",
     * "wolf") and do not follow from the suffix, so the BIG_MAP_ text is the only hint to the
     * biome.
     */
    RESOURCE_MUSHROOM_SAV(new LocalizedStrings()
            .setEnglish("sun mushroom")
            .setText("PL", "słoneczny grzyb")
    ),

    RESOURCE_MUSHROOM_MED(new LocalizedStrings()
            .setEnglish("champignon mushroom")
            .setText("PL", "pieczarka")
    ),

    RESOURCE_MUSHROOM_TRO(new LocalizedStrings()
            .setEnglish("jungle mushroom")
            .setText("PL", "tropikalny grzyb")
    ),

    RESOURCE_MUSHROOM_TSF(new LocalizedStrings()
            .setEnglish("moon mushroom")
            .setText("PL", "księżycowy grzyb")
    ),

    RESOURCE_MUSHROOM_GRA(new LocalizedStrings()
            .setEnglish("butter mushroom")
            .setText("PL", "maślany grzyb")
    ),

    RESOURCE_MUSHROOM_TDF(new LocalizedStrings()
            .setEnglish("boletus mushroom")
            .setText("PL", "borowik")
    ),

    RESOURCE_MUSHROOM_TRF(new LocalizedStrings()
            .setEnglish("fox mushroom")
            .setText("PL", "lisi grzyb")
    ),

    RESOURCE_MUSHROOM_TAI(new LocalizedStrings()
            .setEnglish("wolf mushroom")
            .setText("PL", "wilczy grzyb")
    ),

    RESOURCE_MUSHROOM_TUN(new LocalizedStrings()
            .setEnglish("midnight mushroom")
            .setText("PL", "północny grzyb")
    ),

    /**
     * SALT through POPPY are spices and stimulants. Each has an ADDITIONAL_ entry, and most have a
     * PRODUCTION_ gather or mine text.
     */
    RESOURCE_SALT(new LocalizedStrings()
            .setEnglish("salt")
            .setText("PL", "sól")
    ),

    RESOURCE_HONEY(new LocalizedStrings()
            .setEnglish("honey")
            .setText("PL", "miód")
    ),

    RESOURCE_CHOCOLATE(new LocalizedStrings()
            .setEnglish("chocolate")
            .setText("PL", "czekolada")
    ),

    RESOURCE_OLIVE(new LocalizedStrings()
            .setEnglish("olive")
            .setText("PL", "oliwka")
    ),

    RESOURCE_GARLIC(new LocalizedStrings()
            .setEnglish("garlic")
            .setText("PL", "czosnek")
    ),

    RESOURCE_CHILI_PEPPER(new LocalizedStrings()
            .setEnglish("chili pepper")
            .setText("PL", "papryczka chili")
    ),

    RESOURCE_COFFEE(new LocalizedStrings()
            .setEnglish("coffee")
            .setText("PL", "kawa")
    ),

    RESOURCE_TEA(new LocalizedStrings()
            .setEnglish("tea")
            .setText("PL", "herbata")
    ),

    RESOURCE_TOBACCO(new LocalizedStrings()
            .setEnglish("tobacco")
            .setText("PL", "tytoń")
    ),

    RESOURCE_POPPY(new LocalizedStrings()
            .setEnglish("poppy")
            .setText("PL", "mak")
    ),

    /**
     * BACON, FAT, BUTTER, OLIVE_OIL and FISH_OIL are fat resources. BUTTER and OLIVE_OIL have
     * PRODUCTION_ make texts.
     */
    RESOURCE_BACON(new LocalizedStrings()
            .setEnglish("bacon")
            .setText("PL", "bekon")
    ),

    RESOURCE_FAT(new LocalizedStrings()
            .setEnglish("fat")
            .setText("PL", "sadło")
    ),

    RESOURCE_BUTTER(new LocalizedStrings()
            .setEnglish("butter")
            .setText("PL", "masło")
    ),

    RESOURCE_OLIVE_OIL(new LocalizedStrings()
            .setEnglish("olive oil")
            .setText("PL", "oliwa z oliwek")
    ),

    RESOURCE_FISH_OIL(new LocalizedStrings()
            .setEnglish("fish oil")
            .setText("PL", "tran")
    ),

    /**
     * The four HOLY_ items rise in name from text to scroll, gospel and book. None of them has a
     * PRODUCTION_ entry.
     */
    RESOURCE_HOLY_TEXT(new LocalizedStrings()
            .setEnglish("holy text")
            .setText("PL", "święty tekst")
    ),

    RESOURCE_HOLY_SCROLL(new LocalizedStrings()
            .setEnglish("holy scroll")
            .setText("PL", "święty zwój")
    ),

    RESOURCE_HOLY_GOSPEL(new LocalizedStrings()
            .setEnglish("holy gospel")
            .setText("PL", "święta ewangelia")
    ),

    RESOURCE_HOLY_BOOK(new LocalizedStrings()
            .setEnglish("holy book")
            .setText("PL", "święta księga")
    ),

    /**
     * There are sixteen RESOURCE_PREMIUM_ constants, one per need. Four have names that differ
     * from the need: MEDICINE for herbs, ALCOHOL for fun, DECORATION for influence and RELIGION
     * for faith.
     */
    RESOURCE_PREMIUM_WATER(new LocalizedStrings()
            .setEnglish("water essence")
            .setText("PL", "esencja wody")
    ),

    RESOURCE_PREMIUM_CLOTHES(new LocalizedStrings()
            .setEnglish("clothes essence")
            .setText("PL", "esencja ubrań")
    ),

    RESOURCE_PREMIUM_HEAT(new LocalizedStrings()
            .setEnglish("heat essence")
            .setText("PL", "esencja ciepła")
    ),

    /**
     * MEDICINE shows "herbs essence". Searching for "herbs" in constant names skips this one.
     */
    RESOURCE_PREMIUM_MEDICINE(new LocalizedStrings()
            .setEnglish("herbs essence")
            .setText("PL", "esencja ziół")
    ),

    RESOURCE_PREMIUM_GRAIN(new LocalizedStrings()
            .setEnglish("grain essence")
            .setText("PL", "esencja zboża")
    ),

    RESOURCE_PREMIUM_NUTS(new LocalizedStrings()
            .setEnglish("nuts essence")
            .setText("PL", "esencja orzechów")
    ),

    RESOURCE_PREMIUM_VEGETABLE(new LocalizedStrings()
            .setEnglish("vegetable essence")
            .setText("PL", "esencja warzyw")
    ),

    RESOURCE_PREMIUM_FRUIT(new LocalizedStrings()
            .setEnglish("fruit essence")
            .setText("PL", "esencja owoców")
    ),

    RESOURCE_PREMIUM_DAIRY(new LocalizedStrings()
            .setEnglish("dairy essence")
            .setText("PL", "esencja nabiału")
    ),

    RESOURCE_PREMIUM_FISH(new LocalizedStrings()
            .setEnglish("fish essence")
            .setText("PL", "esencja ryb")
    ),

    RESOURCE_PREMIUM_MEAT(new LocalizedStrings()
            .setEnglish("meat essence")
            .setText("PL", "esencja mięsa")
    ),

    RESOURCE_PREMIUM_FAT(new LocalizedStrings()
            .setEnglish("fat essence")
            .setText("PL", "esencja tłuszczu")
    ),

    RESOURCE_PREMIUM_SPICE(new LocalizedStrings()
            .setEnglish("spice essence")
            .setText("PL", "esencja przypraw")
    ),

    /**
     * ALCOHOL shows "fun essence", matching NEED_FUN, while COMPLAIN_FUN asks for alcohol.
     */
    RESOURCE_PREMIUM_ALCOHOL(new LocalizedStrings()
            .setEnglish("fun essence")
            .setText("PL", "esencja zabawy")
    ),

    /**
     * DECORATION shows "influence essence", the reverse of COMPLAIN_INFLUENCE, which asks for
     * decoration.
     */
    RESOURCE_PREMIUM_DECORATION(new LocalizedStrings()
            .setEnglish("influence essence")
            .setText("PL", "esencja wpływu")
    ),

    /**
     * RELIGION shows "faith essence". COMPLAIN_FAITH asks for religion, so the name and the
     * complaint agree while the text follows NEED_FAITH.
     */
    RESOURCE_PREMIUM_RELIGION(new LocalizedStrings()
            .setEnglish("faith essence")
            .setText("PL", "esencja wiary")
    ),

    // CRAFT OUTPUTS

    RESOURCE_LEATHER_COAT(new LocalizedStrings()
            .setEnglish("leather coat")
            .setText("PL", "skórzany płaszcz")
    ),

    /**
     * Each craft output here has a PRODUCTION_ partner whose English reads "make <output>".
     */
    RESOURCE_WOOL_COAT(new LocalizedStrings()
            .setEnglish("wool coat")
            .setText("PL", "wełniany płaszcz")
    ),

    RESOURCE_FUR_COAT(new LocalizedStrings()
            .setEnglish("fur coat")
            .setText("PL", "futrzany płaszcz")
    ),

    RESOURCE_WINE(new LocalizedStrings()
            .setEnglish("wine")
            .setText("PL", "wino")
    ),

    RESOURCE_BEER(new LocalizedStrings()
            .setEnglish("beer")
            .setText("PL", "piwo")
    ),

    RESOURCE_OMELETTE(new LocalizedStrings()
            .setEnglish("omelette")
            .setText("PL", "omlet")
    ),

    RESOURCE_SAUSAGE(new LocalizedStrings()
            .setEnglish("sausage")
            .setText("PL", "kiełbasa")
    ),

    RESOURCE_CHEESE(new LocalizedStrings()
            .setEnglish("cheese")
            .setText("PL", "ser")
    ),

    RESOURCE_FRUIT_SALAD(new LocalizedStrings()
            .setEnglish("fruit salad")
            .setText("PL", "sałatka owocowa")
    ),

    RESOURCE_DRIED_FISH(new LocalizedStrings()
            .setEnglish("dried fish")
            .setText("PL", "suszona ryba")
    ),

    RESOURCE_FISH_WITH_VEGETABLE(new LocalizedStrings()
            .setEnglish("fish with vegetable")
            .setText("PL", "ryba z warzywami")
    ),

    RESOURCE_FISH_WITH_HERBS(new LocalizedStrings()
            .setEnglish("fish with herbs")
            .setText("PL", "ryba z ziołami")
    ),

    RESOURCE_FISH_SOUP(new LocalizedStrings()
            .setEnglish("fish soup")
            .setText("PL", "zupa rybna")
    ),

    RESOURCE_VEGETABLE_SOUP(new LocalizedStrings()
            .setEnglish("vegetable soup")
            .setText("PL", "zupa warzywna")
    ),

    RESOURCE_VEGETABLE_SALAD(new LocalizedStrings()
            .setEnglish("vegetable salad")
            .setText("PL", "sałatka warzywna")
    ),

    /**
     * FLOUR and BREAD have matching PRODUCTION_FLOUR and PRODUCTION_BREAD entries. Names such as
     * MEAT_SANDWICH show "z szynką" in Polish, not a general word for meat.
     */
    RESOURCE_FLOUR(new LocalizedStrings()
            .setEnglish("flour")
            .setText("PL", "mąka")
    ),

    RESOURCE_BREAD(new LocalizedStrings()
            .setEnglish("bread")
            .setText("PL", "chleb")
    ),

    RESOURCE_HOT_DOG(new LocalizedStrings()
            .setEnglish("hot dog")
            .setText("PL", "hot dog")
    ),

    RESOURCE_MEAT_SANDWICH(new LocalizedStrings()
            .setEnglish("meat sandwich")
            .setText("PL", "kanapka z szynką")
    ),

    RESOURCE_CHEESE_SANDWICH(new LocalizedStrings()
            .setEnglish("cheese sandwich")
            .setText("PL", "kanapka z serem")
    ),

    /**
     * PIZZA, HAMBURGER and HOT_DOG keep the same spelling in Polish, each still set separately.
     */
    RESOURCE_PIZZA(new LocalizedStrings()
            .setEnglish("pizza")
            .setText("PL", "pizza")
    ),

    RESOURCE_HAMBURGER(new LocalizedStrings()
            .setEnglish("hamburger")
            .setText("PL", "hamburger")
    ),

    RESOURCE_PASTA(new LocalizedStrings()
            .setEnglish("pasta")
            .setText("PL", "makaron")
    ),

    RESOURCE_PORRIDGE(new LocalizedStrings()
            .setEnglish("porridge")
            .setText("PL", "owsianka")
    ),

    RESOURCE_FRUIT_PORRIDGE(new LocalizedStrings()
            .setEnglish("fruit porridge")
            .setText("PL", "owsianka z owocami")
    ),

    RESOURCE_CHOCOLATE_COOKIES(new LocalizedStrings()
            .setEnglish("chocolate cookies")
            .setText("PL", "ciasteczka z czekoladą")
    ),

    RESOURCE_HONEY_COOKIES(new LocalizedStrings()
            .setEnglish("honey cookies")
            .setText("PL", "ciasteczka z miodem")
    ),

    RESOURCE_NUT_COOKIES(new LocalizedStrings()
            .setEnglish("nut cookies")
            .setText("PL", "ciasteczka z orzechami")
    ),

    RESOURCE_FRUIT_CAKE(new LocalizedStrings()
            .setEnglish("fruit cake")
            .setText("PL", "ciasto owocowe")
    ),

    /**
     * CAPPUCCINO matches in both languages and in PRODUCTION_CAPPUCCINO.
     */
    RESOURCE_CAPPUCCINO(new LocalizedStrings()
            .setEnglish("cappuccino")
            .setText("PL", "cappuccino")
    ),

    RESOURCE_FISH_WITH_FRUIT(new LocalizedStrings()
            .setEnglish("fish with fruit")
            .setText("PL", "ryba z owocami")
    ),

    RESOURCE_STEW(new LocalizedStrings()
            .setEnglish("stew")
            .setText("PL", "gulasz")
    ),

    RESOURCE_STEAK(new LocalizedStrings()
            .setEnglish("steak")
            .setText("PL", "stek")
    ),

    RESOURCE_SPICY_SOUP(new LocalizedStrings()
            .setEnglish("spicy soup")
            .setText("PL", "ostra zupa")
    ),

    RESOURCE_SPICY_VEGETABLE(new LocalizedStrings()
            .setEnglish("spicy vegetable")
            .setText("PL", "ostre warzywa")
    ),

    /**
     * The MEAT_WITH_ family builds names from ingredients: herbs, mushroom, and both. The Polish
     * text follows the same order of ingredients.
     */
    RESOURCE_MEAT_WITH_HERBS(new LocalizedStrings()
            .setEnglish("meat with herbs")
            .setText("PL", "mięso z ziołami")
    ),

    RESOURCE_MEAT_WITH_MUSHROOM(new LocalizedStrings()
            .setEnglish("meat with mushroom")
            .setText("PL", "mięso z grzybami")
    ),

    RESOURCE_MEAT_WITH_MUSHROOM_AND_HERBS(new LocalizedStrings()
            .setEnglish("meat with mushroom and herbs")
            .setText("PL", "mięso z grzybami i ziołami")
    ),

    RESOURCE_SPICY_VEGETABLE_SOUP(new LocalizedStrings()
            .setEnglish("spicy vegetable soup")
            .setText("PL", "ostra zypa warzywna")
    ),

    RESOURCE_SPICY_MEAT_AND_VEGETABLE(new LocalizedStrings()
            .setEnglish("spicy meat and vegetable")
            .setText("PL", "ostre mięso z warzywami")
    ),

    RESOURCE_SPICY_MIX(new LocalizedStrings()
            .setEnglish("spicy mix")
            .setText("PL", "mieszanka przypraw")
    ),

    RESOURCE_HERBAL_MIX(new LocalizedStrings()
            .setEnglish("herbal mix")
            .setText("PL", "mieszanka ziół")
    ),

    /**
     * The four ointments and four potions share the adjectives cloudy, clear, fruity and spicy.
     * Each adjective appears once in each group.
     */
    RESOURCE_CLOUDY_OINTMENT(new LocalizedStrings()
            .setEnglish("cloudy ointment")
            .setText("PL", "mętna maść")
    ),

    RESOURCE_CLEAR_OINTMENT(new LocalizedStrings()
            .setEnglish("clear ointment")
            .setText("PL", "przejrzysta maść")
    ),

    RESOURCE_FRUITY_OINTMENT(new LocalizedStrings()
            .setEnglish("fruity ointment")
            .setText("PL", "owocowa maść")
    ),

    RESOURCE_SPICY_OINTMENT(new LocalizedStrings()
            .setEnglish("spicy ointment")
            .setText("PL", "ostra maść")
    ),

    RESOURCE_CLOUDY_POTION(new LocalizedStrings()
            .setEnglish("cloudy potion")
            .setText("PL", "mętna mikstura")
    ),

    RESOURCE_CLEAR_POTION(new LocalizedStrings()
            .setEnglish("clear potion")
            .setText("PL", "przejrzysta mikstura")
    ),

    RESOURCE_FRUITY_POTION(new LocalizedStrings()
            .setEnglish("fruity potion")
            .setText("PL", "owocowa mikstura")
    ),

    RESOURCE_SPICY_POTION(new LocalizedStrings()
            .setEnglish("spicy potion")
            .setText("PL", "ostra mikstura")
    ),

    /**
     * There are ten necklaces: four single-material ones and six combinations of bone, feather,
     * metal and gem. PRODUCTION_*_NECKLACE covers all ten with the same suffixes.
     */
    RESOURCE_BONE_NECKLACE(new LocalizedStrings()
            .setEnglish("bone necklace")
            .setText("PL", "naszyjnik z kości")
    ),

    RESOURCE_METAL_NECKLACE(new LocalizedStrings()
            .setEnglish("metal necklace")
            .setText("PL", "naszyjnik z metalu")
    ),

    RESOURCE_FEATHER_NECKLACE(new LocalizedStrings()
            .setEnglish("feather necklace")
            .setText("PL", "naszyjnik z piór")
    ),

    RESOURCE_GEM_NECKLACE(new LocalizedStrings()
            .setEnglish("gem necklace")
            .setText("PL", "naszyjnik z kamieni")
    ),

    RESOURCE_FEATHER_AND_GEM_NECKLACE(new LocalizedStrings()
            .setEnglish("feather and gem necklace")
            .setText("PL", "naszyjnik z piór i kamieni")
    ),

    RESOURCE_BONE_AND_FEATHER_NECKLACE(new LocalizedStrings()
            .setEnglish("bone and feather necklace")
            .setText("PL", "naszyjnik z kości i piór")
    ),

    RESOURCE_BONE_AND_METAL_NECKLACE(new LocalizedStrings()
            .setEnglish("bone and metal necklace")
            .setText("PL", "naszyjnik z kości i metalu")
    ),

    RESOURCE_BONE_AND_GEM_NECKLACE(new LocalizedStrings()
            .setEnglish("bone and gem necklace")
            .setText("PL", "naszyjnik z kości i kamieni")
    ),

    RESOURCE_METAL_AND_GEM_NECKLACE(new LocalizedStrings()
            .setEnglish("metal and gem necklace")
            .setText("PL", "naszyjnik z metalu i kamieni")
    ),

    RESOURCE_BONE_GEM_AND_FEATHER_NECKLACE(new LocalizedStrings()
            .setEnglish("bone, gem and feather necklace")
            .setText("PL", "naszyjnik z kości, kamieni i piór")
    ),

    // METALS

    RESOURCE_COPPER(new LocalizedStrings()
            .setEnglish("copper")
            .setText("PL", "miedź")
    ),

    /**
     * There are eight metals (COPPER to IRON). They repeat as ADDITIONAL_ and PRODUCTION_
     * constants with the same suffixes.
     */
    RESOURCE_MOLYBDENUM(new LocalizedStrings()
            .setEnglish("molybdenum")
            .setText("PL", "molibden")
    ),

    RESOURCE_PLATINUM(new LocalizedStrings()
            .setEnglish("platinum")
            .setText("PL", "platyna")
    ),

    RESOURCE_ZINC(new LocalizedStrings()
            .setEnglish("zinc")
            .setText("PL", "cynk")
    ),

    RESOURCE_ALUMINUM(new LocalizedStrings()
            .setEnglish("aluminum")
            .setText("PL", "aluminium")
    ),

    RESOURCE_LED(new LocalizedStrings()
            .setEnglish("led")
            .setText("PL", "ołów")
    ),

    RESOURCE_NICKEL(new LocalizedStrings()
            .setEnglish("nickel")
            .setText("PL", "nikiel")
    ),

    RESOURCE_IRON(new LocalizedStrings()
            .setEnglish("iron")
            .setText("PL", "żelazo")
    ),

    // FANCY MINERALS

    RESOURCE_ONYX(new LocalizedStrings()
            .setEnglish("onyx")
            .setText("PL", "onyks")
    ),

    /**
     * There are eight gems (ONYX to QUARTZ). They repeat as ADDITIONAL_ and PRODUCTION_ entries.
     */
    RESOURCE_AMETHYST(new LocalizedStrings()
            .setEnglish("amethyst")
            .setText("PL", "ametyst")
    ),

    RESOURCE_OPAL(new LocalizedStrings()
            .setEnglish("opal")
            .setText("PL", "opal")
    ),

    RESOURCE_CALCITE(new LocalizedStrings()
            .setEnglish("calcite")
            .setText("PL", "kalcyt")
    ),

    RESOURCE_JADE(new LocalizedStrings()
            .setEnglish("jade")
            .setText("PL", "jadeit")
    ),

    RESOURCE_TOPAZ(new LocalizedStrings()
            .setEnglish("topaz")
            .setText("PL", "topaz")
    ),

    RESOURCE_ZIRCON(new LocalizedStrings()
            .setEnglish("zircon")
            .setText("PL", "cyrkon")
    ),

    RESOURCE_QUARTZ(new LocalizedStrings()
            .setEnglish("quartz")
            .setText("PL", "kwarc")
    ),

    /**
     * METAL_ARMOR shows "metal armor" in English but "ubranie z metalu" (metal clothing) in
     * Polish. PRODUCTION_METAL_ARMOR says "make metal coat".
     */
    RESOURCE_METAL_ARMOR(new LocalizedStrings()
            .setEnglish("metal armor")
            .setText("PL", "ubranie z metalu")
    ),

    /**
     * The combination coats use English "coat" and Polish "ubranie". Each suffix has a PRODUCTION_
     * partner with the same suffix.
     */
    RESOURCE_FUR_AND_LEATHER_COAT(new LocalizedStrings()
            .setEnglish("fur and leather coat")
            .setText("PL", "ubranie z futra i skóry")
    ),

    RESOURCE_WOOL_AND_LEATHER_COAT(new LocalizedStrings()
            .setEnglish("wool and leather coat")
            .setText("PL", "ubranie z wełny i skóry")
    ),

    RESOURCE_FUR_AND_WOOL_COAT(new LocalizedStrings()
            .setEnglish("fur and wool coat")
            .setText("PL", "ubranie z futra i wełny")
    ),

    RESOURCE_LEATHER_AND_METAL_COAT(new LocalizedStrings()
            .setEnglish("leather and metal coat")
            .setText("PL", "ubranie ze skóry i metalu")
    ),

    RESOURCE_FUR_AND_METAL_COAT(new LocalizedStrings()
            .setEnglish("fur and metal coat")
            .setText("PL", "ubranie z futra i metalu")
    ),

    RESOURCE_LEATHER_AND_GEM_COAT(new LocalizedStrings()
            .setEnglish("leather and gem coat")
            .setText("PL", "ubranie ze skóry i kamieni")
    ),

    RESOURCE_FUR_AND_GEM_COAT(new LocalizedStrings()
            .setEnglish("fur and gem coat")
            .setText("PL", "ubranie z futra i kamieni")
    ),

    RESOURCE_LEATHER_METAL_AND_GEM_COAT(new LocalizedStrings()
            .setEnglish("leather, metal and gem coat")
            .setText("PL", "ubranie ze skóry, metalu i kamieni")
    ),

    RESOURCE_FUR_METAL_AND_GEM_COAT(new LocalizedStrings()
            .setEnglish("fur, metal and gem coat")
            .setText("PL", "ubranie z futra, metalu i kamieni")
    ),

    RESOURCE_METAL_AND_GEM_COAT(new LocalizedStrings()
            .setEnglish("metal and gem coat")
            .setText("PL", "ubranie z metalu i kamieni")
    ),

    // ADDITIONAL RESOURCES

    ADDITIONAL_STRAWBERRY(new LocalizedStrings()
            .setEnglish("strawberry")
            .setText("PL", "truskawki")
    ),

    /**
     * The ADDITIONAL_ family repeats resource names. Its English text mostly equals the RESOURCE_
     * text, while the Polish one is mostly plural.
     */
    ADDITIONAL_BLUEBERRY(new LocalizedStrings()
            .setEnglish("blueberry")
            .setText("PL", "jagody")
    ),

    ADDITIONAL_CRANBERRY(new LocalizedStrings()
            .setEnglish("cranberry")
            .setText("PL", "żurawina")
    ),

    ADDITIONAL_GOOSEBERRY(new LocalizedStrings()
            .setEnglish("gooseberry")
            .setText("PL", "agrest")
    ),

    ADDITIONAL_APPLE(new LocalizedStrings()
            .setEnglish("apple")
            .setText("PL", "jabłka")
    ),

    ADDITIONAL_BANANA(new LocalizedStrings()
            .setEnglish("banana")
            .setText("PL", "banany")
    ),

    ADDITIONAL_CHERRY(new LocalizedStrings()
            .setEnglish("cherry")
            .setText("PL", "wiśnie")
    ),

    ADDITIONAL_COCONUT(new LocalizedStrings()
            .setEnglish("coconut")
            .setText("PL", "kokosy")
    ),

    ADDITIONAL_ORANGE(new LocalizedStrings()
            .setEnglish("orange")
            .setText("PL", "pomarańcze")
    ),

    /**
     * KIWI and MANGO keep the same form in both languages here, and in their RESOURCE_ and
     * PRODUCTION_ counterparts.
     */
    ADDITIONAL_KIWI(new LocalizedStrings()
            .setEnglish("kiwi")
            .setText("PL", "kiwi")
    ),

    ADDITIONAL_LEMON(new LocalizedStrings()
            .setEnglish("lemon")
            .setText("PL", "cytryny")
    ),

    ADDITIONAL_PLUM(new LocalizedStrings()
            .setEnglish("plum")
            .setText("PL", "śliwki")
    ),

    ADDITIONAL_PEAR(new LocalizedStrings()
            .setEnglish("pear")
            .setText("PL", "gruszki")
    ),

    ADDITIONAL_WATERMELON(new LocalizedStrings()
            .setEnglish("watermelon")
            .setText("PL", "arbuzy")
    ),

    ADDITIONAL_MELON(new LocalizedStrings()
            .setEnglish("melon")
            .setText("PL", "melony")
    ),

    ADDITIONAL_GRAPES(new LocalizedStrings()
            .setEnglish("grapes")
            .setText("PL", "winogrona")
    ),

    ADDITIONAL_RED_GRAPES(new LocalizedStrings()
            .setEnglish("red grapes")
            .setText("PL", "czerwone winogrona")
    ),

    ADDITIONAL_PINEAPPLE(new LocalizedStrings()
            .setEnglish("pineapple")
            .setText("PL", "ananasy")
    ),

    ADDITIONAL_GRANAT(new LocalizedStrings()
            .setEnglish("granat")
            .setText("PL", "granaty")
    ),

    ADDITIONAL_PEACH(new LocalizedStrings()
            .setEnglish("peach")
            .setText("PL", "brzoskwinie")
    ),

    ADDITIONAL_LIME(new LocalizedStrings()
            .setEnglish("lime")
            .setText("PL", "limonki")
    ),

    ADDITIONAL_MANGO(new LocalizedStrings()
            .setEnglish("mango")
            .setText("PL", "mango")
    ),

    ADDITIONAL_PAPAYA(new LocalizedStrings()
            .setEnglish("papaya")
            .setText("PL", "papaje")
    ),

    /**
     * ADDITIONAL_OLIVE shows "oliwki". RESOURCE_OLIVE and RESOURCE_TYPE_OLIVE both show the
     * singular "oliwka".
     */
    ADDITIONAL_OLIVE(new LocalizedStrings()
            .setEnglish("olive")
            .setText("PL", "oliwki")
    ),

    ADDITIONAL_AVOCADO(new LocalizedStrings()
            .setEnglish("avocado")
            .setText("PL", "awokado")
    ),

    ADDITIONAL_BROCCOLI(new LocalizedStrings()
            .setEnglish("broccoli")
            .setText("PL", "brokuły")
    ),

    ADDITIONAL_BEAN(new LocalizedStrings()
            .setEnglish("bean")
            .setText("PL", "fasole")
    ),

    ADDITIONAL_CAULIFLOWER(new LocalizedStrings()
            .setEnglish("cauliflower")
            .setText("PL", "kalafiory")
    ),

    ADDITIONAL_CARROT(new LocalizedStrings()
            .setEnglish("carrot")
            .setText("PL", "marchew")
    ),

    ADDITIONAL_ONION(new LocalizedStrings()
            .setEnglish("onion")
            .setText("PL", "cebule")
    ),

    ADDITIONAL_PEAS(new LocalizedStrings()
            .setEnglish("peas")
            .setText("PL", "groszek")
    ),

    ADDITIONAL_LETTUCE(new LocalizedStrings()
            .setEnglish("lettuce")
            .setText("PL", "sałata")
    ),

    ADDITIONAL_TOMATO(new LocalizedStrings()
            .setEnglish("tomato")
            .setText("PL", "pomidory")
    ),

    ADDITIONAL_PUMPKIN(new LocalizedStrings()
            .setEnglish("pumpkin")
            .setText("PL", "dynie")
    ),

    ADDITIONAL_CUCUMBER(new LocalizedStrings()
            .setEnglish("cucumber")
            .setText("PL", "ogórki")
    ),

    ADDITIONAL_ZUCCHINI(new LocalizedStrings()
            .setEnglish("zucchini")
            .setText("PL", "cukinie")
    ),

    /**
     * GARLIC, GINGER and CHILI_PEPPER have both RESOURCE_ and ADDITIONAL_ entries. Garlic reads
     * "czosnek" in both.
     */
    ADDITIONAL_GARLIC(new LocalizedStrings()
            .setEnglish("garlic")
            .setText("PL", "czosnek")
    ),

    ADDITIONAL_BEET(new LocalizedStrings()
            .setEnglish("beet")
            .setText("PL", "buraki")
    ),

    ADDITIONAL_EGGPLANT(new LocalizedStrings()
            .setEnglish("eggplant")
            .setText("PL", "bakłażany")
    ),

    ADDITIONAL_GINGER(new LocalizedStrings()
            .setEnglish("ginger")
            .setText("PL", "imbir")
    ),

    ADDITIONAL_RED_PEPPER(new LocalizedStrings()
            .setEnglish("red pepper")
            .setText("PL", "czerwone papryki")
    ),

    ADDITIONAL_GREEN_PEPPER(new LocalizedStrings()
            .setEnglish("green pepper")
            .setText("PL", "zielone papryki")
    ),

    ADDITIONAL_YELLOW_PEPPER(new LocalizedStrings()
            .setEnglish("yellow pepper")
            .setText("PL", "żółte papryki")
    ),

    ADDITIONAL_CHILI_PEPPER(new LocalizedStrings()
            .setEnglish("chili pepper")
            .setText("PL", "papryczki chili")
    ),

    ADDITIONAL_CABBAGE(new LocalizedStrings()
            .setEnglish("cabbage")
            .setText("PL", "kapusta")
    ),

    ADDITIONAL_SQUASH(new LocalizedStrings()
            .setEnglish("squash")
            .setText("PL", "dynie piżmowe")
    ),

    ADDITIONAL_ALMOND(new LocalizedStrings()
            .setEnglish("almond")
            .setText("PL", "migdały")
    ),

    ADDITIONAL_CHESTNUT(new LocalizedStrings()
            .setEnglish("chestnut")
            .setText("PL", "kasztany")
    ),

    ADDITIONAL_PEANUT(new LocalizedStrings()
            .setEnglish("peanut")
            .setText("PL", "orzechy ziemne")
    ),

    ADDITIONAL_WALNUT(new LocalizedStrings()
            .setEnglish("walnut")
            .setText("PL", "orzechy włoskie")
    ),

    ADDITIONAL_HAZELNUT(new LocalizedStrings()
            .setEnglish("hazelnut")
            .setText("PL", "orzechy laskowe")
    ),

    ADDITIONAL_MACADAMIANUT(new LocalizedStrings()
            .setEnglish("macadamia nut")
            .setText("PL", "orzechy macadamia")
    ),

    ADDITIONAL_CORN(new LocalizedStrings()
            .setEnglish("corn")
            .setText("PL", "kukurydza")
    ),

    ADDITIONAL_POTATO(new LocalizedStrings()
            .setEnglish("potato")
            .setText("PL", "ziemniaki")
    ),

    ADDITIONAL_WHEAT(new LocalizedStrings()
            .setEnglish("wheat")
            .setText("PL", "pszenica")
    ),

    ADDITIONAL_RICE(new LocalizedStrings()
            .setEnglish("rice")
            .setText("PL", "ryż")
    ),

    ADDITIONAL_RYE(new LocalizedStrings()
            .setEnglish("rye")
            .setText("PL", "żyto")
    ),

    /**
     * COFFEE, TOBACCO, TEA and POPPY have ADDITIONAL_, RESOURCE_ and PRODUCTION_ entries. POPPY's
     * Polish becomes plural here ("maki").
     */
    ADDITIONAL_COFFEE(new LocalizedStrings()
            .setEnglish("coffee")
            .setText("PL", "kawa")
    ),

    ADDITIONAL_TOBACCO(new LocalizedStrings()
            .setEnglish("tobacco")
            .setText("PL", "tytoń")
    ),

    ADDITIONAL_TEA(new LocalizedStrings()
            .setEnglish("tea")
            .setText("PL", "herbata")
    ),

    ADDITIONAL_POPPY(new LocalizedStrings()
            .setEnglish("poppy")
            .setText("PL", "maki")
    ),

    ADDITIONAL_COAL(new LocalizedStrings()
            .setEnglish("coal")
            .setText("PL", "węgiel")
    ),

    ADDITIONAL_DIAMOND(new LocalizedStrings()
            .setEnglish("diamond")
            .setText("PL", "diamenty")
    ),

    ADDITIONAL_GOLD(new LocalizedStrings()
            .setEnglish("gold")
            .setText("PL", "złoto")
    ),

    ADDITIONAL_AMBER(new LocalizedStrings()
            .setEnglish("amber")
            .setText("PL", "bursztyny")
    ),

    ADDITIONAL_SILVER(new LocalizedStrings()
            .setEnglish("silver")
            .setText("PL", "srebro")
    ),

    ADDITIONAL_RUBY(new LocalizedStrings()
            .setEnglish("ruby")
            .setText("PL", "rubiny")
    ),

    ADDITIONAL_EMERALD(new LocalizedStrings()
            .setEnglish("emerald")
            .setText("PL", "szmaragdy")
    ),

    /**
     * The shellfish ADDITIONAL_ entries follow RESOURCE_ suffixes. The Polish words are not always
     * the same as in the RESOURCE_ constant with the same suffix.
     */
    ADDITIONAL_SCALLOPS(new LocalizedStrings()
            .setEnglish("scallops")
            .setText("PL", "eskalopki")
    ),

    ADDITIONAL_SHRIMP(new LocalizedStrings()
            .setEnglish("shrimp")
            .setText("PL", "krewetki")
    ),

    ADDITIONAL_OYSTERS(new LocalizedStrings()
            .setEnglish("oysters")
            .setText("PL", "ostrygi")
    ),

    /**
     * ADDITIONAL_FROG names the animal, while RESOURCE_FROG_LEG names the product.
     */
    ADDITIONAL_FROG(new LocalizedStrings()
            .setEnglish("frog")
            .setText("PL", "żaby")
    ),

    ADDITIONAL_LOBSTER(new LocalizedStrings()
            .setEnglish("lobster")
            .setText("PL", "homary")
    ),

    ADDITIONAL_CRAYFISH(new LocalizedStrings()
            .setEnglish("crayfish")
            .setText("PL", "raki")
    ),

    ADDITIONAL_STARFISH(new LocalizedStrings()
            .setEnglish("starfish")
            .setText("PL", "rozgwiazdy")
    ),

    /**
     * The ADDITIONAL_ fish keep the same name-to-text mapping as RESOURCE_: TROPICAL shows "jungle
     * fish", BROWN "gold fish", GOLD "amber fish".
     */
    ADDITIONAL_TROPICAL_FISH(new LocalizedStrings()
            .setEnglish("jungle fish")
            .setText("PL", "tropikalne ryby")
    ),

    ADDITIONAL_CYAN_FISH(new LocalizedStrings()
            .setEnglish("devil fish")
            .setText("PL", "diabelskie ryby")
    ),

    ADDITIONAL_GREEN_FISH(new LocalizedStrings()
            .setEnglish("carp")
            .setText("PL", "karpie")
    ),

    ADDITIONAL_SEA_FISH(new LocalizedStrings()
            .setEnglish("fat fish")
            .setText("PL", "tłuste ryby")
    ),

    ADDITIONAL_BLUE_FISH(new LocalizedStrings()
            .setEnglish("mackerel")
            .setText("PL", "makrele")
    ),

    ADDITIONAL_HOT_FISH(new LocalizedStrings()
            .setEnglish("copper fish")
            .setText("PL", "miedziane ryby")
    ),

    ADDITIONAL_BROWN_FISH(new LocalizedStrings()
            .setEnglish("gold fish")
            .setText("PL", "złote ryby")
    ),

    ADDITIONAL_GOLD_FISH(new LocalizedStrings()
            .setEnglish("amber fish")
            .setText("PL", "bursztynowe ryby")
    ),

    ADDITIONAL_GRAY_FISH(new LocalizedStrings()
            .setEnglish("iron fish")
            .setText("PL", "żelazne ryby")
    ),

    ADDITIONAL_COLD_FISH(new LocalizedStrings()
            .setEnglish("catfish")
            .setText("PL", "sumy")
    ),

    ADDITIONAL_NORTH_FISH(new LocalizedStrings()
            .setEnglish("silver fish")
            .setText("PL", "srebrne ryby")
    ),

    ADDITIONAL_OCTOPUS(new LocalizedStrings()
            .setEnglish("octopus")
            .setText("PL", "ośmiornice")
    ),

    /**
     * The animals from here are plural in Polish. Several have no RESOURCE_ meat (OX, HIPPO,
     * HYENA, PANDA), but each has a PRODUCTION_ hunt text.
     */
    ADDITIONAL_CHICKEN(new LocalizedStrings()
            .setEnglish("chicken")
            .setText("PL", "kurczaki")
    ),

    ADDITIONAL_SHEEP(new LocalizedStrings()
            .setEnglish("sheep")
            .setText("PL", "owce")
    ),

    ADDITIONAL_BLACK_WOLF(new LocalizedStrings()
            .setEnglish("black wolf")
            .setText("PL", "czarne wilki")
    ),

    ADDITIONAL_GRAY_WOLF(new LocalizedStrings()
            .setEnglish("gray woolf")
            .setText("PL", "szare wilki")
    ),

    ADDITIONAL_POLAR_WOLF(new LocalizedStrings()
            .setEnglish("polar wolf")
            .setText("PL", "zimowe wilki")
    ),

    /**
     * COW has RESOURCE_BEEF as its meat and two productions, PRODUCTION_COW_HUNT and
     * PRODUCTION_COW_MILK. This is the only place the animal name COW appears next to BEEF.
     */
    ADDITIONAL_COW(new LocalizedStrings()
            .setEnglish("cow")
            .setText("PL", "krowy")
    ),

    ADDITIONAL_PIG(new LocalizedStrings()
            .setEnglish("pig")
            .setText("PL", "świnie")
    ),

    ADDITIONAL_HORSE(new LocalizedStrings()
            .setEnglish("horse")
            .setText("PL", "konie")
    ),

    ADDITIONAL_GOAT(new LocalizedStrings()
            .setEnglish("goat")
            .setText("PL", "kozy")
    ),

    ADDITIONAL_BEAR(new LocalizedStrings()
            .setEnglish("bear")
            .setText("PL", "niedźwiedzie")
    ),

    ADDITIONAL_POLAR_BEAR(new LocalizedStrings()
            .setEnglish("polar bear")
            .setText("PL", "zimowe niedżwiedzie")
    ),

    /**
     * ELEPHANT supplies RESOURCE_IVORY. There is no elephant meat resource.
     */
    ADDITIONAL_ELEPHANT(new LocalizedStrings()
            .setEnglish("elephant")
            .setText("PL", "słonie")
    ),

    ADDITIONAL_LION(new LocalizedStrings()
            .setEnglish("lion")
            .setText("PL", "lwy")
    ),

    ADDITIONAL_CROCODILE(new LocalizedStrings()
            .setEnglish("crocodile")
            .setText("PL", "krokodyle")
    ),

    ADDITIONAL_PENGUIN(new LocalizedStrings()
            .setEnglish("penguin")
            .setText("PL", "pingwiny")
    ),

    ADDITIONAL_SEAL(new LocalizedStrings()
            .setEnglish("seal")
            .setText("PL", "foki")
    ),

    ADDITIONAL_BOAR(new LocalizedStrings()
            .setEnglish("boar")
            .setText("PL", "dziki")
    ),

    ADDITIONAL_OX(new LocalizedStrings()
            .setEnglish("ox")
            .setText("PL", "woły")
    ),

    ADDITIONAL_COYOTE(new LocalizedStrings()
            .setEnglish("coyote")
            .setText("PL", "kojoty")
    ),

    ADDITIONAL_FOX(new LocalizedStrings()
            .setEnglish("fox")
            .setText("PL", "lisy")
    ),

    ADDITIONAL_KOALA(new LocalizedStrings()
            .setEnglish("koala")
            .setText("PL", "koala")
    ),

    ADDITIONAL_LEMUR(new LocalizedStrings()
            .setEnglish("lemur")
            .setText("PL", "lemury")
    ),

    ADDITIONAL_MARTEN(new LocalizedStrings()
            .setEnglish("marten")
            .setText("PL", "kuny")
    ),

    ADDITIONAL_OSTRICH(new LocalizedStrings()
            .setEnglish("ostrich")
            .setText("PL", "strusie")
    ),

    ADDITIONAL_OWL(new LocalizedStrings()
            .setEnglish("owl")
            .setText("PL", "sowy")
    ),

    ADDITIONAL_PANDA(new LocalizedStrings()
            .setEnglish("panda")
            .setText("PL", "pandy")
    ),

    ADDITIONAL_RACCOON(new LocalizedStrings()
            .setEnglish("raccoon")
            .setText("PL", "szopy")
    ),

    ADDITIONAL_SKUNK(new LocalizedStrings()
            .setEnglish("skunk")
            .setText("PL", "skunksy")
    ),

    ADDITIONAL_SNAKE(new LocalizedStrings()
            .setEnglish("snake")
            .setText("PL", "węże")
    ),

    ADDITIONAL_BABOON(new LocalizedStrings()
            .setEnglish("baboon")
            .setText("PL", "pawiany")
    ),

    ADDITIONAL_BATTLESHIP(new LocalizedStrings()
            .setEnglish("battleship")
            .setText("PL", "pancerniki")
    ),

    ADDITIONAL_HEDGEHOG(new LocalizedStrings()
            .setEnglish("hedgehog")
            .setText("PL", "jeże")
    ),

    ADDITIONAL_HIPPO(new LocalizedStrings()
            .setEnglish("hippo")
            .setText("PL", "hipopotamy")
    ),

    ADDITIONAL_LIZARD(new LocalizedStrings()
            .setEnglish("lizard")
            .setText("PL", "jaszczurki")
    ),

    /**
     * TORTOISE here and in PRODUCTION_ matches RESOURCE_TURTLE_MEAT, RESOURCE_TURTLE_EGG and
     * RESOURCE_TURTLE_SHELL, so the animal goes by two names.
     */
    ADDITIONAL_TORTOISE(new LocalizedStrings()
            .setEnglish("tortoise")
            .setText("PL", "żółwie")
    ),

    ADDITIONAL_EAGLE(new LocalizedStrings()
            .setEnglish("eagle")
            .setText("PL", "orły")
    ),

    ADDITIONAL_BAT(new LocalizedStrings()
            .setEnglish("bat")
            .setText("PL", "nietoperze")
    ),

    ADDITIONAL_CROW(new LocalizedStrings()
            .setEnglish("crow")
            .setText("PL", "kruki")
    ),

    ADDITIONAL_HYENA(new LocalizedStrings()
            .setEnglish("hyena")
            .setText("PL", "hieny")
    ),

    ADDITIONAL_RAT(new LocalizedStrings()
            .setEnglish("rat")
            .setText("PL", "szczury")
    ),

    ADDITIONAL_SALT(new LocalizedStrings()
            .setEnglish("salt")
            .setText("PL", "sól")
    ),

    ADDITIONAL_HONEY(new LocalizedStrings()
            .setEnglish("honey")
            .setText("PL", "miód")
    ),

    ADDITIONAL_CHOCOLATE(new LocalizedStrings()
            .setEnglish("chocolate")
            .setText("PL", "czekolada")
    ),

    /**
     * The mushroom ADDITIONAL_ texts are plural in English too ("sun mushrooms"), unlike most
     * other ADDITIONAL_ entries.
     */
    ADDITIONAL_MUSHROOM_SAV(new LocalizedStrings()
            .setEnglish("sun mushrooms")
            .setText("PL", "słoneczne grzyby")
    ),

    ADDITIONAL_MUSHROOM_MED(new LocalizedStrings()
            .setEnglish("champignon mushrooms")
            .setText("PL", "pieczarki")
    ),

    ADDITIONAL_MUSHROOM_TRO(new LocalizedStrings()
            .setEnglish("jungle mushrooms")
            .setText("PL", "tropikalne grzyby")
    ),

    ADDITIONAL_MUSHROOM_TSF(new LocalizedStrings()
            .setEnglish("moon mushrooms")
            .setText("PL", "księżycowe grzyby")
    ),

    ADDITIONAL_MUSHROOM_GRA(new LocalizedStrings()
            .setEnglish("butter mushrooms")
            .setText("PL", "maślane grzyby")
    ),

    ADDITIONAL_MUSHROOM_TDF(new LocalizedStrings()
            .setEnglish("boletus mushrooms")
            .setText("PL", "borowiki")
    ),

    ADDITIONAL_MUSHROOM_TRF(new LocalizedStrings()
            .setEnglish("fox mushrooms")
            .setText("PL", "lisie grzyby")
    ),

    ADDITIONAL_MUSHROOM_TAI(new LocalizedStrings()
            .setEnglish("wolf mushrooms")
            .setText("PL", "wilcze grzyby")
    ),

    ADDITIONAL_MUSHROOM_TUN(new LocalizedStrings()
            .setEnglish("midnight mushrooms")
            .setText("PL", "północne grzyby")
    ),

    /**
     * ADDITIONAL_HERBS shows "cilantro" like RESOURCE_HERBS. Its siblings from ALOE to THISTLE
     * match their RESOURCE_ names.
     */
    ADDITIONAL_HERBS(new LocalizedStrings()
            .setEnglish("cilantro")
            .setText("PL", "kolendra")
    ),

    ADDITIONAL_ALOE(new LocalizedStrings()
            .setEnglish("aloe")
            .setText("PL", "aloes")
    ),

    ADDITIONAL_BASIL(new LocalizedStrings()
            .setEnglish("basil")
            .setText("PL", "bazylia")
    ),

    ADDITIONAL_FERN(new LocalizedStrings()
            .setEnglish("fern")
            .setText("PL", "paprocie")
    ),

    ADDITIONAL_HABR(new LocalizedStrings()
            .setEnglish("habr")
            .setText("PL", "habry")
    ),

    ADDITIONAL_LAVENDER(new LocalizedStrings()
            .setEnglish("lavender")
            .setText("PL", "lawenda")
    ),

    ADDITIONAL_MINT(new LocalizedStrings()
            .setEnglish("mint")
            .setText("PL", "mięta")
    ),

    ADDITIONAL_NETTLE(new LocalizedStrings()
            .setEnglish("nettle")
            .setText("PL", "pokrzywy")
    ),

    ADDITIONAL_OREGANO(new LocalizedStrings()
            .setEnglish("oregano")
            .setText("PL", "oregano")
    ),

    ADDITIONAL_THISTLE(new LocalizedStrings()
            .setEnglish("thistle")
            .setText("PL", "osty")
    ),

    /**
     * The metal ADDITIONAL_ entries show the same Polish text as the RESOURCE_ ones. Uncountable
     * metals keep the singular.
     */
    ADDITIONAL_COPPER(new LocalizedStrings()
            .setEnglish("copper")
            .setText("PL", "miedź")
    ),

    ADDITIONAL_MOLYBDENUM(new LocalizedStrings()
            .setEnglish("molybdenum")
            .setText("PL", "molibden")
    ),

    ADDITIONAL_PLATINUM(new LocalizedStrings()
            .setEnglish("platinum")
            .setText("PL", "platyna")
    ),

    ADDITIONAL_ZINC(new LocalizedStrings()
            .setEnglish("zinc")
            .setText("PL", "cynk")
    ),

    ADDITIONAL_ALUMINUM(new LocalizedStrings()
            .setEnglish("aluminum")
            .setText("PL", "aluminium")
    ),

    ADDITIONAL_LED(new LocalizedStrings()
            .setEnglish("led")
            .setText("PL", "ołów")
    ),

    ADDITIONAL_NICKEL(new LocalizedStrings()
            .setEnglish("nickel")
            .setText("PL", "nikiel")
    ),

    ADDITIONAL_IRON(new LocalizedStrings()
            .setEnglish("iron")
            .setText("PL", "żelazo")
    ),

    ADDITIONAL_ONYX(new LocalizedStrings()
            .setEnglish("onyx")
            .setText("PL", "onyks")
    ),

    ADDITIONAL_AMETHYST(new LocalizedStrings()
            .setEnglish("amethyst")
            .setText("PL", "ametyst")
    ),

    ADDITIONAL_OPAL(new LocalizedStrings()
            .setEnglish("opal")
            .setText("PL", "opale")
    ),

    ADDITIONAL_CALCITE(new LocalizedStrings()
            .setEnglish("calcite")
            .setText("PL", "kalcyt")
    ),

    ADDITIONAL_JADE(new LocalizedStrings()
            .setEnglish("jade")
            .setText("PL", "jadeit")
    ),

    ADDITIONAL_TOPAZ(new LocalizedStrings()
            .setEnglish("topaz")
            .setText("PL", "topaz")
    ),

    ADDITIONAL_ZIRCON(new LocalizedStrings()
            .setEnglish("zircon")
            .setText("PL", "cyrkon")
    ),

    ADDITIONAL_QUARTZ(new LocalizedStrings()
            .setEnglish("quartz")
            .setText("PL", "kwarc")
    ),

    /**
     * WATER and FIREWOOD close the ADDITIONAL_ family. Their texts equal RESOURCE_WATER and
     * RESOURCE_FIREWOOD.
     */
    ADDITIONAL_WATER(new LocalizedStrings()
            .setEnglish("water")
            .setText("PL", "woda")
    ),

    ADDITIONAL_FIREWOOD(new LocalizedStrings()
            .setEnglish("firewood")
            .setText("PL", "podpałka")
    ),

    // PRODUCTION DESCRIPTION

    PRODUCTION_POOR_MEAT(new LocalizedStrings()
            .setEnglish("gather maggots")
            .setText("PL", "zbieranie larw")
    ),

    /**
     * The PRODUCTION_ texts are English verb phrases ("gather", "mine", "hunt", "fish for",
     * "make") and Polish verbal nouns ("zbieranie", "wydobywanie", "polowanie na", "łowienie",
     * "wytwarzanie"). The verb shows the kind of work in both languages.
     */
    PRODUCTION_POOR_VEGETABLE(new LocalizedStrings()
            .setEnglish("gather roots")
            .setText("PL", "zbieranie korzeni")
    ),

    PRODUCTION_POOR_HERBS(new LocalizedStrings()
            .setEnglish("gather paltry herbs")
            .setText("PL", "zbieranie marnych ziół")
    ),

    PRODUCTION_POOR_FIREWOOD(new LocalizedStrings()
            .setEnglish("gather wet firewood")
            .setText("PL", "zbieranie mokrej podpałki")
    ),

    PRODUCTION_POOR_MUSHROOM(new LocalizedStrings()
            .setEnglish("gather paltry mushroom")
            .setText("PL", "zbieranie marnych grzybów")
    ),

    PRODUCTION_POOR_BERRIES(new LocalizedStrings()
            .setEnglish("gather paltry berries")
            .setText("PL", "zbieranie marnych jagód")
    ),

    PRODUCTION_POOR_NUTS(new LocalizedStrings()
            .setEnglish("gather acorns")
            .setText("PL", "zbieranie żołędzi")
    ),

    PRODUCTION_POOR_GRAIN(new LocalizedStrings()
            .setEnglish("gather paltry grain")
            .setText("PL", "zbieranie marnego ziarna")
    ),

    /**
     * The POOR_FISH text says "fish for paltry fish". "fish for" is the prefix of every fishing
     * PRODUCTION_ text.
     */
    PRODUCTION_POOR_FISH(new LocalizedStrings()
            .setEnglish("fish for paltry fish")
            .setText("PL", "łowienie marnych ryb")
    ),

    /**
     * Mining texts start with "mine" in English and "wydobywanie" in Polish. PRODUCTION_AMBER is
     * the exception: it says "gather".
     */
    PRODUCTION_STONE(new LocalizedStrings()
            .setEnglish("mine stone")
            .setText("PL", "wydobywanie kamieni")
    ),

    PRODUCTION_DIAMOND(new LocalizedStrings()
            .setEnglish("mine diamond")
            .setText("PL", "wydobywanie diamentów")
    ),

    PRODUCTION_GOLD(new LocalizedStrings()
            .setEnglish("mine gold")
            .setText("PL", "wydobywanie złota")
    ),

    PRODUCTION_COAL(new LocalizedStrings()
            .setEnglish("mine coal")
            .setText("PL", "wydobywanie węgla")
    ),

    PRODUCTION_SALT(new LocalizedStrings()
            .setEnglish("mine salt")
            .setText("PL", "wydobywanie soli")
    ),

    /**
     * AMBER is gathered rather than mined, so it uses the gathering verb, unlike the gems around
     * it.
     */
    PRODUCTION_AMBER(new LocalizedStrings()
            .setEnglish("gather amber")
            .setText("PL", "zbieranie bursztynów")
    ),

    PRODUCTION_SILVER(new LocalizedStrings()
            .setEnglish("mine silver")
            .setText("PL", "wydobywanie srebra")
    ),

    PRODUCTION_RUBY(new LocalizedStrings()
            .setEnglish("mine ruby")
            .setText("PL", "wydobywanie rybinów")
    ),

    PRODUCTION_EMERALD(new LocalizedStrings()
            .setEnglish("mine emerald")
            .setText("PL", "wydobywanie szmaragdów")
    ),

    PRODUCTION_COPPER(new LocalizedStrings()
            .setEnglish("mine copper")
            .setText("PL", "wydobywanie miedzi")
    ),

    PRODUCTION_MOLYBDENUM(new LocalizedStrings()
            .setEnglish("mine molybdenum")
            .setText("PL", "wydobywanie molibdenu")
    ),

    PRODUCTION_PLATINUM(new LocalizedStrings()
            .setEnglish("mine platinum")
            .setText("PL", "wydobywanie platyny")
    ),

    PRODUCTION_ZINC(new LocalizedStrings()
            .setEnglish("mine zinc")
            .setText("PL", "wydobywanie cynku")
    ),

    PRODUCTION_ALUMINUM(new LocalizedStrings()
            .setEnglish("mine aluminum")
            .setText("PL", "wydobywanie aluminium")
    ),

    PRODUCTION_LED(new LocalizedStrings()
            .setEnglish("mine led")
            .setText("PL", "wydobywanie ołowiu")
    ),

    PRODUCTION_NICKEL(new LocalizedStrings()
            .setEnglish("mine nickel")
            .setText("PL", "wydobywanie niklu")
    ),

    PRODUCTION_IRON(new LocalizedStrings()
            .setEnglish("mine iron")
            .setText("PL", "wydobywanie żelaza")
    ),

    PRODUCTION_ONYX(new LocalizedStrings()
            .setEnglish("mine onyx")
            .setText("PL", "wydobywanie onyksu")
    ),

    PRODUCTION_AMETHYST(new LocalizedStrings()
            .setEnglish("mine amethyst")
            .setText("PL", "wydobywanie ametystu")
    ),

    PRODUCTION_OPAL(new LocalizedStrings()
            .setEnglish("mine opal")
            .setText("PL", "wydobywanie opali")
    ),

    PRODUCTION_CALCITE(new LocalizedStrings()
            .setEnglish("mine calcite")
            .setText("PL", "wydobywanie kalcytu")
    ),

    PRODUCTION_JADE(new LocalizedStrings()
            .setEnglish("mine jade")
            .setText("PL", "wydobywanie jadeitu")
    ),

    PRODUCTION_TOPAZ(new LocalizedStrings()
            .setEnglish("mine topaz")
            .setText("PL", "wydobywanie topazu")
    ),

    PRODUCTION_ZIRCON(new LocalizedStrings()
            .setEnglish("mine zircon")
            .setText("PL", "wydobywanie cyrkonu")
    ),

    PRODUCTION_QUARTZ(new LocalizedStrings()
            .setEnglish("mine quartz")
            .setText("PL", "wydobywaie kwarcu")
    ),

    /**
     * WOOD uses "cut", a verb no other PRODUCTION_ text shares.
     */
    PRODUCTION_WOOD(new LocalizedStrings()
            .setEnglish("cut wood")
            .setText("PL", "cięcie drewna")
    ),

    /**
     * Hunt texts read "hunt <animal>" in English and "polowanie na <plural>" in Polish. Each
     * animal's plural matches its ADDITIONAL_ text.
     */
    PRODUCTION_BEAR(new LocalizedStrings()
            .setEnglish("hunt bear")
            .setText("PL", "polowanie na niedźwiedzie")
    ),

    PRODUCTION_POLAR_BEAR(new LocalizedStrings()
            .setEnglish("hunt polar bear")
            .setText("PL", "polowanie na zimowe niedźwiedzie")
    ),

    PRODUCTION_BLACK_WOLF(new LocalizedStrings()
            .setEnglish("hunt black wolf")
            .setText("PL", "polowanie na czarne wilki")
    ),

    PRODUCTION_GRAY_WOLF(new LocalizedStrings()
            .setEnglish("hunt gray wolf")
            .setText("PL", "polowanie na szare wilki")
    ),

    PRODUCTION_POLAR_WOLF(new LocalizedStrings()
            .setEnglish("hunt polar wolf")
            .setText("PL", "polowanie na zimowe wilki")
    ),

    /**
     * COW_HUNT and COW_MILK are two productions for one animal. GOAT and SHEEP follow the same
     * pattern, while CHICKEN pairs hunting with egg gathering instead.
     */
    PRODUCTION_COW_HUNT(new LocalizedStrings()
            .setEnglish("hunt cow")
            .setText("PL", "polowanie na krowy")
    ),

    PRODUCTION_COW_MILK(new LocalizedStrings()
            .setEnglish("milk cow")
            .setText("PL", "dojenie krów")
    ),

    PRODUCTION_CHICKEN(new LocalizedStrings()
            .setEnglish("hunt chicken")
            .setText("PL", "polowanie na kurczaki")
    ),

    /**
     * The egg texts use "gather" rather than "hunt". There is one for each of the seven egg
     * resources.
     */
    PRODUCTION_CHICKEN_EGGS(new LocalizedStrings()
            .setEnglish("gather chicken eggs")
            .setText("PL", "zbieranie kurzych jaj")
    ),

    PRODUCTION_PIG(new LocalizedStrings()
            .setEnglish("hunt pig")
            .setText("PL", "polowanie na świnie")
    ),

    PRODUCTION_HORSE(new LocalizedStrings()
            .setEnglish("hunt horse")
            .setText("PL", "polowanie na konie")
    ),

    PRODUCTION_GOAT_HUNT(new LocalizedStrings()
            .setEnglish("hunt goat")
            .setText("PL", "polowanie na kozy")
    ),

    PRODUCTION_GOAT_MILK(new LocalizedStrings()
            .setEnglish("milk goat")
            .setText("PL", "dojenie kóz")
    ),

    PRODUCTION_SHEEP_HUNT(new LocalizedStrings()
            .setEnglish("hunt sheep")
            .setText("PL", "polowanie na owce")
    ),

    PRODUCTION_SHEEP_MILK(new LocalizedStrings()
            .setEnglish("milk sheep")
            .setText("PL", "dojenie owiec")
    ),

    PRODUCTION_FROG(new LocalizedStrings()
            .setEnglish("hunt frog")
            .setText("PL", "polowanie na żaby")
    ),

    PRODUCTION_ELEPHANT(new LocalizedStrings()
            .setEnglish("hunt elephant")
            .setText("PL", "polowanie na słonie")
    ),

    PRODUCTION_LION(new LocalizedStrings()
            .setEnglish("hunt lion")
            .setText("PL", "polowanie na lwy")
    ),

    PRODUCTION_CROCODILE(new LocalizedStrings()
            .setEnglish("hunt crocodile")
            .setText("PL", "polowanie na krokodyle")
    ),

    PRODUCTION_PENGUIN(new LocalizedStrings()
            .setEnglish("hunt penguin")
            .setText("PL", "polowanie na pingwiny")
    ),

    PRODUCTION_PENGUIN_EGGS(new LocalizedStrings()
            .setEnglish("gather penguin eggs")
            .setText("PL", "zbieranie jaj pingwinów")
    ),

    PRODUCTION_SEAL(new LocalizedStrings()
            .setEnglish("hunt seal")
            .setText("PL", "polowanie na foki")
    ),

    PRODUCTION_BOAR(new LocalizedStrings()
            .setEnglish("hunt boar")
            .setText("PL", "polowanie na dziki")
    ),

    PRODUCTION_OX(new LocalizedStrings()
            .setEnglish("hunt ox")
            .setText("PL", "polowanie na woły")
    ),

    PRODUCTION_COYOTE(new LocalizedStrings()
            .setEnglish("hunt coyote")
            .setText("PL", "polowanie na kojoty")
    ),

    PRODUCTION_FOX(new LocalizedStrings()
            .setEnglish("hunt fox")
            .setText("PL", "polowanie na lisy")
    ),

    PRODUCTION_KOALA(new LocalizedStrings()
            .setEnglish("hunt koala")
            .setText("PL", "polowanie na koala")
    ),

    PRODUCTION_LEMUR(new LocalizedStrings()
            .setEnglish("hunt lemur")
            .setText("PL", "polowanie na lemury")
    ),

    PRODUCTION_MARTEN(new LocalizedStrings()
            .setEnglish("hunt marten")
            .setText("PL", "polowanie na kuny")
    ),

    PRODUCTION_OSTRICH(new LocalizedStrings()
            .setEnglish("hunt ostrich")
            .setText("PL", "polowanie na strusie")
    ),

    PRODUCTION_OSTRICH_EGGS(new LocalizedStrings()
            .setEnglish("gather ostrich eggs")
            .setText("PL", "zbieranie strusich jaj")
    ),

    PRODUCTION_OWL(new LocalizedStrings()
            .setEnglish("hunt owl")
            .setText("PL", "polowanie na sowy")
    ),

    PRODUCTION_OWL_EGGS(new LocalizedStrings()
            .setEnglish("gather owl eggs")
            .setText("PL", "zbieranie sowich jaj")
    ),

    PRODUCTION_PANDA(new LocalizedStrings()
            .setEnglish("hunt panda")
            .setText("PL", "polowanie na pandy")
    ),

    PRODUCTION_RACCOON(new LocalizedStrings()
            .setEnglish("hunt raccoon")
            .setText("PL", "polowanie na szopy")
    ),

    PRODUCTION_SKUNK(new LocalizedStrings()
            .setEnglish("hunt skunk")
            .setText("PL", "polowanie na skunksy")
    ),

    PRODUCTION_SNAKE(new LocalizedStrings()
            .setEnglish("hunt snake")
            .setText("PL", "polowanie na węże")
    ),

    PRODUCTION_BABOON(new LocalizedStrings()
            .setEnglish("hunt baboon")
            .setText("PL", "polowanie na pawiany")
    ),

    PRODUCTION_BATTLESHIP(new LocalizedStrings()
            .setEnglish("hunt battleship")
            .setText("PL", "polowanie na pancerniki")
    ),

    PRODUCTION_HEDGEHOG(new LocalizedStrings()
            .setEnglish("hunt hedgehog")
            .setText("PL", "polowanie na jeże")
    ),

    PRODUCTION_HIPPO(new LocalizedStrings()
            .setEnglish("hunt hippo")
            .setText("PL", "polowanie na hipopotamy")
    ),

    PRODUCTION_LIZARD(new LocalizedStrings()
            .setEnglish("hunt lizard")
            .setText("PL", "polowanie na jaszczurki")
    ),

    PRODUCTION_TORTOISE(new LocalizedStrings()
            .setEnglish("hunt tortoise")
            .setText("PL", "polowanie na żółwie")
    ),

    PRODUCTION_TORTOISE_EGGS(new LocalizedStrings()
            .setEnglish("gather tortoise eggs")
            .setText("PL", "zbieranie jaj żółwia")
    ),

    PRODUCTION_EAGLE(new LocalizedStrings()
            .setEnglish("hunt eagle")
            .setText("PL", "polowanie na orły")
    ),

    PRODUCTION_EAGLE_EGGS(new LocalizedStrings()
            .setEnglish("gather eagle eggs")
            .setText("PL", "zbieranie jaj orła")
    ),

    PRODUCTION_BAT(new LocalizedStrings()
            .setEnglish("hunt bat")
            .setText("PL", "polowanie na nietoperze")
    ),

    PRODUCTION_CROW(new LocalizedStrings()
            .setEnglish("hunt crow")
            .setText("PL", "polowanie na kruki")
    ),

    PRODUCTION_CROW_EGGS(new LocalizedStrings()
            .setEnglish("gather crow eggs")
            .setText("PL", "zbieranie kruczych jaj")
    ),

    PRODUCTION_HYENA(new LocalizedStrings()
            .setEnglish("hunt hyena")
            .setText("PL", "polowanie na hieny")
    ),

    PRODUCTION_RAT(new LocalizedStrings()
            .setEnglish("hunt rat")
            .setText("PL", "polowanie na szczury")
    ),

    /**
     * MAGGOT repeats the text of PRODUCTION_POOR_MEAT in both languages. The two constants stay
     * separate, so their texts can be changed independently.
     */
    PRODUCTION_MAGGOT(new LocalizedStrings()
            .setEnglish("gather maggots")
            .setText("PL", "zbieranie larw")
    ),

    /**
     * HERBS shows "gather herbs", while the matching RESOURCE_HERBS is named "cilantro".
     */
    PRODUCTION_HERBS(new LocalizedStrings()
            .setEnglish("gather herbs")
            .setText("PL", "zmieranie ziół")
    ),

    PRODUCTION_ALOE(new LocalizedStrings()
            .setEnglish("gather aloe")
            .setText("PL", "zbieranie aloesu")
    ),

    PRODUCTION_BASIL(new LocalizedStrings()
            .setEnglish("gather basil")
            .setText("PL", "zbieranie bazylii")
    ),

    PRODUCTION_FERN(new LocalizedStrings()
            .setEnglish("gather fern")
            .setText("PL", "zbieranie paproci")
    ),

    PRODUCTION_HABR(new LocalizedStrings()
            .setEnglish("gather habr")
            .setText("PL", "zbieranie habrów")
    ),

    PRODUCTION_LAVENDER(new LocalizedStrings()
            .setEnglish("gather lavender")
            .setText("PL", "zbieranie lawendy")
    ),

    PRODUCTION_MINT(new LocalizedStrings()
            .setEnglish("gather mint")
            .setText("PL", "zbieranie mięty")
    ),

    PRODUCTION_NETTLE(new LocalizedStrings()
            .setEnglish("gather nettle")
            .setText("PL", "zbieranie pokrzyw")
    ),

    PRODUCTION_OREGANO(new LocalizedStrings()
            .setEnglish("gather oregano")
            .setText("PL", "zbieranie oregano")
    ),

    PRODUCTION_THISTLE(new LocalizedStrings()
            .setEnglish("gather thistle")
            .setText("PL", "zbieranie ostów")
    ),

    PRODUCTION_FIREWOOD(new LocalizedStrings()
            .setEnglish("gather firewood")
            .setText("PL", "zbieranie podpałki")
    ),

    /**
     * The mushroom production texts use the plural in English. Their suffixes match the BIG_MAP_
     * biome codes.
     */
    PRODUCTION_MUSHROOM_SAV(new LocalizedStrings()
            .setEnglish("gather sun mushrooms")
            .setText("PL", "zbieranie słonecznych grzybów")
    ),

    PRODUCTION_MUSHROOM_MED(new LocalizedStrings()
            .setEnglish("gather champignon mushrooms")
            .setText("PL", "zbieranie pieczarek")
    ),

    PRODUCTION_MUSHROOM_TRO(new LocalizedStrings()
            .setEnglish("gather jungle mushrooms")
            .setText("PL", "zbieranie tropikalnych grzybów")
    ),

    PRODUCTION_MUSHROOM_TSF(new LocalizedStrings()
            .setEnglish("gather moon mushrooms")
            .setText("PL", "zbieranie księżycowych grzybów")
    ),

    PRODUCTION_MUSHROOM_GRA(new LocalizedStrings()
            .setEnglish("gather butter mushrooms")
            .setText("PL", "zbieranie maślanych grzybów")
    ),

    PRODUCTION_MUSHROOM_TDF(new LocalizedStrings()
            .setEnglish("gather boletus bushrooms")
            .setText("PL", "zbieranie borowików")
    ),

    PRODUCTION_MUSHROOM_TRF(new LocalizedStrings()
            .setEnglish("gather fox mushrooms")
            .setText("PL", "zbieranie lisich grzybów")
    ),

    PRODUCTION_MUSHROOM_TAI(new LocalizedStrings()
            .setEnglish("gather wolf mushrooms")
            .setText("PL", "zbieranie wilczych grzybów")
    ),

    PRODUCTION_MUSHROOM_TUN(new LocalizedStrings()
            .setEnglish("gather midnight mushrooms")
            .setText("PL", "zbieranie północnych grzybów")
    ),

    PRODUCTION_STRAWBERRY(new LocalizedStrings()
            .setEnglish("gather strawberry")
            .setText("PL", "zbieranie truskawek")
    ),

    PRODUCTION_BLUEBERRY(new LocalizedStrings()
            .setEnglish("gather blueberry")
            .setText("PL", "zbieranie jagód")
    ),

    PRODUCTION_CRANBERRY(new LocalizedStrings()
            .setEnglish("gather cranberry")
            .setText("PL", "zbieranie żurawin")
    ),

    PRODUCTION_GOOSEBERRY(new LocalizedStrings()
            .setEnglish("gather gooseberry")
            .setText("PL", "zbieranie agrestu")
    ),

    PRODUCTION_APPLE(new LocalizedStrings()
            .setEnglish("gather apple")
            .setText("PL", "zbieranie jabłek")
    ),

    PRODUCTION_PEAR(new LocalizedStrings()
            .setEnglish("gather pear")
            .setText("PL", "zbieranie gruszek")
    ),

    PRODUCTION_PLUM(new LocalizedStrings()
            .setEnglish("gather plum")
            .setText("PL", "zbieranie śliwek")
    ),

    PRODUCTION_CHERRY(new LocalizedStrings()
            .setEnglish("gather cherry")
            .setText("PL", "zbieranie wiśni")
    ),

    PRODUCTION_ORANGE(new LocalizedStrings()
            .setEnglish("gather orange")
            .setText("PL", "zbieranie pomarańczy")
    ),

    PRODUCTION_BANANA(new LocalizedStrings()
            .setEnglish("gather banana")
            .setText("PL", "zbieranie bananów")
    ),

    PRODUCTION_KIWI(new LocalizedStrings()
            .setEnglish("gather kiwi")
            .setText("PL", "zbieranie kiwi")
    ),

    PRODUCTION_GRAPES(new LocalizedStrings()
            .setEnglish("gather grapes")
            .setText("PL", "zbieranie winogron")
    ),

    PRODUCTION_RED_GRAPES(new LocalizedStrings()
            .setEnglish("gather red grapes")
            .setText("PL", "zbieranie czerwonych winogron")
    ),

    PRODUCTION_WATERMELON(new LocalizedStrings()
            .setEnglish("gather watermelon")
            .setText("PL", "zbieranie arbuzów")
    ),

    PRODUCTION_PINEAPPLE(new LocalizedStrings()
            .setEnglish("gather pineapple")
            .setText("PL", "zbierania ananasów")
    ),

    /**
     * COCONUT sits among the fruit gatherers here, though RESOURCE_COCONUT is listed with the
     * nuts.
     */
    PRODUCTION_COCONUT(new LocalizedStrings()
            .setEnglish("gather coconut")
            .setText("PL", "zbieranie kokosów")
    ),

    PRODUCTION_LEMON(new LocalizedStrings()
            .setEnglish("gather lemon")
            .setText("PL", "zbieranie cytryn")
    ),

    PRODUCTION_MELON(new LocalizedStrings()
            .setEnglish("gather melon")
            .setText("PL", "zbieranie melonów")
    ),

    PRODUCTION_GRANAT(new LocalizedStrings()
            .setEnglish("gather granat")
            .setText("PL", "zbieranie granatów")
    ),

    PRODUCTION_PEACH(new LocalizedStrings()
            .setEnglish("gather peach")
            .setText("PL", "zbieranie brzoskwiń")
    ),

    PRODUCTION_LIME(new LocalizedStrings()
            .setEnglish("gather lime")
            .setText("PL", "zbieranie limonek")
    ),

    PRODUCTION_MANGO(new LocalizedStrings()
            .setEnglish("gather mango")
            .setText("PL", "zbieranie mango")
    ),

    PRODUCTION_PAPAYA(new LocalizedStrings()
            .setEnglish("gather papaya")
            .setText("PL", "zbieranie papai")
    ),

    PRODUCTION_OLIVE(new LocalizedStrings()
            .setEnglish("gather olive")
            .setText("PL", "zbieranie oliwek")
    ),

    PRODUCTION_WALNUT(new LocalizedStrings()
            .setEnglish("gather walnut")
            .setText("PL", "zbieranie orzechów włoskich")
    ),

    PRODUCTION_ALMOND(new LocalizedStrings()
            .setEnglish("gather almond")
            .setText("PL", "zbieranie migdałów")
    ),

    PRODUCTION_HAZELNUT(new LocalizedStrings()
            .setEnglish("gather hazelnut")
            .setText("PL", "zbieranie orzechów laskowych")
    ),

    PRODUCTION_PEANUT(new LocalizedStrings()
            .setEnglish("gather peanut")
            .setText("PL", "zbieranie orzechów ziemnych")
    ),

    PRODUCTION_MACADAMIANUT(new LocalizedStrings()
            .setEnglish("gather macadamia nut")
            .setText("PL", "zbieranie orzechów macadamia")
    ),

    PRODUCTION_CHESTNUT(new LocalizedStrings()
            .setEnglish("gather chestnut")
            .setText("PL", "zbieranie kasztanów")
    ),

    PRODUCTION_TOMATO(new LocalizedStrings()
            .setEnglish("gather tomato")
            .setText("PL", "zbieranie pomidorów")
    ),

    PRODUCTION_CUCUMBER(new LocalizedStrings()
            .setEnglish("gather cucumber")
            .setText("PL", "zbieranie ogórków")
    ),

    PRODUCTION_LETTUCE(new LocalizedStrings()
            .setEnglish("gather lettuce")
            .setText("PL", "zbieranie sałaty")
    ),

    PRODUCTION_BEET(new LocalizedStrings()
            .setEnglish("gather beet")
            .setText("PL", "zbieranie buraków")
    ),

    PRODUCTION_CARROT(new LocalizedStrings()
            .setEnglish("gather carrot")
            .setText("PL", "zbieranie marchwi")
    ),

    PRODUCTION_PUMPKIN(new LocalizedStrings()
            .setEnglish("gather pumpkin")
            .setText("PL", "zbieranie dyni")
    ),

    PRODUCTION_EGGPLANT(new LocalizedStrings()
            .setEnglish("gather eggplant")
            .setText("PL", "zbieranie bakłażanów")
    ),

    PRODUCTION_GARLIC(new LocalizedStrings()
            .setEnglish("gather garlic")
            .setText("PL", "zbieranie czosnku")
    ),

    PRODUCTION_ONION(new LocalizedStrings()
            .setEnglish("gather onion")
            .setText("PL", "zbieranie cebuli")
    ),

    PRODUCTION_CAULIFLOWER(new LocalizedStrings()
            .setEnglish("gather cauliflower")
            .setText("PL", "zbieranie kalafiorów")
    ),

    PRODUCTION_BROCCOLI(new LocalizedStrings()
            .setEnglish("gather broccoli")
            .setText("PL", "zbieranie brokułów")
    ),

    PRODUCTION_AVOCADO(new LocalizedStrings()
            .setEnglish("gather avocado")
            .setText("PL", "zbieranie awokado")
    ),

    PRODUCTION_GINGER(new LocalizedStrings()
            .setEnglish("gather ginger")
            .setText("PL", "zbieranie imbiru")
    ),

    PRODUCTION_ZUCCHINI(new LocalizedStrings()
            .setEnglish("gather zucchini")
            .setText("PL", "zbieranie cukinii")
    ),

    PRODUCTION_BEAN(new LocalizedStrings()
            .setEnglish("gather bean")
            .setText("PL", "zbieranie fasoli")
    ),

    PRODUCTION_PEAS(new LocalizedStrings()
            .setEnglish("gather peas")
            .setText("PL", "zbieranie groszku")
    ),

    PRODUCTION_RED_PEPPER(new LocalizedStrings()
            .setEnglish("gather red pepper")
            .setText("PL", "zbieranie czerwonej papryki")
    ),

    PRODUCTION_GREEN_PEPPER(new LocalizedStrings()
            .setEnglish("gather green pepper")
            .setText("PL", "zbieranie zielonej papryki")
    ),

    PRODUCTION_YELLOW_PEPPER(new LocalizedStrings()
            .setEnglish("gather yellow pepper")
            .setText("PL", "zbieranie żółtej papryki")
    ),

    PRODUCTION_CHILI_PEPPER(new LocalizedStrings()
            .setEnglish("gather chili pepper")
            .setText("PL", "zbieranie papryczek chili")
    ),

    PRODUCTION_CABBAGE(new LocalizedStrings()
            .setEnglish("gather cabbage")
            .setText("PL", "zbieranie kapusty")
    ),

    PRODUCTION_SQUASH(new LocalizedStrings()
            .setEnglish("gather squash")
            .setText("PL", "zbieranie dyni piżmowych")
    ),

    PRODUCTION_POTATO(new LocalizedStrings()
            .setEnglish("gather potato")
            .setText("PL", "zbieranie ziemniaków")
    ),

    PRODUCTION_CORN(new LocalizedStrings()
            .setEnglish("gather corn")
            .setText("PL", "zbieranie kukurydzy")
    ),

    PRODUCTION_WHEAT(new LocalizedStrings()
            .setEnglish("gather wheat")
            .setText("PL", "zbieranie pszenicy")
    ),

    PRODUCTION_RICE(new LocalizedStrings()
            .setEnglish("gather rice")
            .setText("PL", "zbieranie ryżu")
    ),

    PRODUCTION_RYE(new LocalizedStrings()
            .setEnglish("gather rye")
            .setText("PL", "zbieranie żyta")
    ),

    /**
     * The fishing texts from here use "fish for". Each suffix matches a RESOURCE_ and an
     * ADDITIONAL_ entry.
     */
    PRODUCTION_SCALLOPS(new LocalizedStrings()
            .setEnglish("fish for scallops")
            .setText("PL", "łowienie eskalopek")
    ),

    PRODUCTION_OYSTERS(new LocalizedStrings()
            .setEnglish("fish for oysters")
            .setText("PL", "łowienie ostryg")
    ),

    PRODUCTION_SHRIMP(new LocalizedStrings()
            .setEnglish("fish for shrimp")
            .setText("PL", "łowienie krewetek")
    ),

    PRODUCTION_LOBSTER(new LocalizedStrings()
            .setEnglish("fish for lobster")
            .setText("PL", "łowienie homarów")
    ),

    PRODUCTION_CRAYFISH(new LocalizedStrings()
            .setEnglish("fish for crayfish")
            .setText("PL", "łowienie raków")
    ),

    PRODUCTION_STARFISH(new LocalizedStrings()
            .setEnglish("fish for starfish")
            .setText("PL", "łowienie rozgwiazd")
    ),

    PRODUCTION_OCTOPUS(new LocalizedStrings()
            .setEnglish("fish for octopus")
            .setText("PL", "łowienie ośmiornic")
    ),

    /**
     * The fish productions use the displayed names, such as "jungle fish" for TROPICAL, so they
     * match the RESOURCE_ text and not the constant name.
     */
    PRODUCTION_TROPICAL_FISH(new LocalizedStrings()
            .setEnglish("fish for jungle fish")
            .setText("PL", "łowienie tropikalnych ryb")
    ),

    PRODUCTION_CYAN_FISH(new LocalizedStrings()
            .setEnglish("fish for devil fish")
            .setText("PL", "łowienie diabelskich ryb")
    ),

    PRODUCTION_GREEN_FISH(new LocalizedStrings()
            .setEnglish("fish for carp")
            .setText("PL", "łowienie kapri")
    ),

    PRODUCTION_SEA_FISH(new LocalizedStrings()
            .setEnglish("fish for fat fish")
            .setText("PL", "łowienie tłustych ryb")
    ),

    PRODUCTION_BLUE_FISH(new LocalizedStrings()
            .setEnglish("fish for mackerel")
            .setText("PL", "łowienie makreli")
    ),

    PRODUCTION_HOT_FISH(new LocalizedStrings()
            .setEnglish("fish for copper fish")
            .setText("PL", "łowienie miedzianych ryb")
    ),

    PRODUCTION_BROWN_FISH(new LocalizedStrings()
            .setEnglish("fish for gold fish")
            .setText("PL", "łowienie złotych ryb")
    ),

    PRODUCTION_GOLD_FISH(new LocalizedStrings()
            .setEnglish("fish for amber fish")
            .setText("PL", "łowienie bursztynowych ryb")
    ),

    PRODUCTION_GRAY_FISH(new LocalizedStrings()
            .setEnglish("fish for iron fish")
            .setText("PL", "łowienie żelaznych ryb")
    ),

    PRODUCTION_COLD_FISH(new LocalizedStrings()
            .setEnglish("fish for catfish")
            .setText("PL", "łowienie sumów")
    ),

    PRODUCTION_NORTH_FISH(new LocalizedStrings()
            .setEnglish("fish for silver fish")
            .setText("PL", "łowienie srebrnych ryb")
    ),

    /**
     * The water sources share the gathering verb and match RESOURCE_RAIN_WATER, RESOURCE_ICE and
     * RESOURCE_WATER.
     */
    PRODUCTION_RAIN_WATER(new LocalizedStrings()
            .setEnglish("gather rain water")
            .setText("PL", "zbieranie deszczówki")
    ),

    PRODUCTION_ICE(new LocalizedStrings()
            .setEnglish("gather ice")
            .setText("PL", "zbieranie lodu")
    ),

    PRODUCTION_WATER(new LocalizedStrings()
            .setEnglish("gather water")
            .setText("PL", "zbieranie wody")
    ),

    PRODUCTION_COFFEE(new LocalizedStrings()
            .setEnglish("gather coffee")
            .setText("PL", "zbieranie kawy")
    ),

    PRODUCTION_TEA(new LocalizedStrings()
            .setEnglish("gather tea")
            .setText("PL", "zbieranie herbaty")
    ),

    PRODUCTION_TOBACCO(new LocalizedStrings()
            .setEnglish("gather tobacco")
            .setText("PL", "zbieranie tytoniu")
    ),

    PRODUCTION_POPPY(new LocalizedStrings()
            .setEnglish("gather poppy")
            .setText("PL", "zbieranie maków")
    ),

    /**
     * CHOCOLATE and HONEY use the gathering verb. RESOURCE_TYPE_CHOCOLATE and RESOURCE_TYPE_HONEY
     * are their type labels.
     */
    PRODUCTION_CHOCOLATE(new LocalizedStrings()
            .setEnglish("gather chocolate")
            .setText("PL", "zbieranie czekolady")
    ),

    PRODUCTION_HONEY(new LocalizedStrings()
            .setEnglish("gather honey")
            .setText("PL", "zbieranie miodu")
    ),

    /**
     * STONE_IDOL and PRAYER are the faith productions. PRAYER shows "pray", a verb with no object.
     */
    PRODUCTION_STONE_IDOL(new LocalizedStrings()
            .setEnglish("make stone idol")
            .setText("PL", "wytwarzanie kamiennych bożków")
    ),

    PRODUCTION_PRAYER(new LocalizedStrings()
            .setEnglish("pray")
            .setText("PL", "modlitwa")
    ),

    /**
     * From WINE onwards the texts use "make", which marks crafted outputs whose RESOURCE_ names
     * appear under craft outputs.
     */
    PRODUCTION_WINE(new LocalizedStrings()
            .setEnglish("make wine")
            .setText("PL", "wytwarzanie wina")
    ),

    PRODUCTION_BEER(new LocalizedStrings()
            .setEnglish("make beer")
            .setText("PL", "wytwarzanie piwa")
    ),

    PRODUCTION_LEATHER_COAT(new LocalizedStrings()
            .setEnglish("make leather coat")
            .setText("PL", "wytwarzanie skórzanych płaszczy")
    ),

    PRODUCTION_WOOL_COAT(new LocalizedStrings()
            .setEnglish("make wool coat")
            .setText("PL", "wytwarzanie wełnianych płaszczy")
    ),

    PRODUCTION_FUR_COAT(new LocalizedStrings()
            .setEnglish("make fur coat")
            .setText("PL", "wytwarzanie futrzanych płaszczy")
    ),

    PRODUCTION_OMELETTE(new LocalizedStrings()
            .setEnglish("make omelette")
            .setText("PL", "wytwarzanie omletów")
    ),

    PRODUCTION_SAUSAGE(new LocalizedStrings()
            .setEnglish("make sausage")
            .setText("PL", "wytwarzanie kiełbasy")
    ),

    PRODUCTION_CHEESE(new LocalizedStrings()
            .setEnglish("make cheese")
            .setText("PL", "wytwarzanie sera")
    ),

    /**
     * BUTTER is made, while RESOURCE_BUTTER sits among the fat resources, not the craft outputs.
     */
    PRODUCTION_BUTTER(new LocalizedStrings()
            .setEnglish("make butter")
            .setText("PL", "wytwarzanie masła")
    ),

    PRODUCTION_FRUIT_SALAD(new LocalizedStrings()
            .setEnglish("make fruit salad")
            .setText("PL", "wytwarzanie sałatki owocowej")
    ),

    PRODUCTION_FISH_WITH_VEGETABLE(new LocalizedStrings()
            .setEnglish("make fish with vegetable")
            .setText("PL", "wytwarzanie ryby z warzywami")
    ),

    PRODUCTION_FISH_WITH_HERBS(new LocalizedStrings()
            .setEnglish("make fish with herbs")
            .setText("PL", "wytwarzanie wyby z ziołami")
    ),

    PRODUCTION_FISH_SOUP(new LocalizedStrings()
            .setEnglish("make fish soup")
            .setText("PL", "wytwarzanie zupy rybnej")
    ),

    PRODUCTION_VEGETABLE_SOUP(new LocalizedStrings()
            .setEnglish("make vegetable soup")
            .setText("PL", "wytwarzanie zupy warzywnej")
    ),

    PRODUCTION_VEGETABLE_SALAD(new LocalizedStrings()
            .setEnglish("make vegetable salad")
            .setText("PL", "wytwarzanie sałatki warzywnej")
    ),

    /**
     * OLIVE_OIL is made from olives. RESOURCE_OLIVE_OIL sits with the fats.
     */
    PRODUCTION_OLIVE_OIL(new LocalizedStrings()
            .setEnglish("make olive oil")
            .setText("PL", "wytwarzanie oliwy z oliwek")
    ),

    PRODUCTION_FLOUR(new LocalizedStrings()
            .setEnglish("make flour")
            .setText("PL", "wytwarzanie mąki")
    ),

    PRODUCTION_BREAD(new LocalizedStrings()
            .setEnglish("make bread")
            .setText("PL", "wytwarzanie chleba")
    ),

    PRODUCTION_HOT_DOG(new LocalizedStrings()
            .setEnglish("make hot dog")
            .setText("PL", "wytwarzanie hot dogów")
    ),

    PRODUCTION_MEAT_SANDWICH(new LocalizedStrings()
            .setEnglish("make meat sandwich")
            .setText("PL", "wytwarzanie kanapek z szynką")
    ),

    PRODUCTION_CHEESE_SANDWICH(new LocalizedStrings()
            .setEnglish("make cheese sandwich")
            .setText("PL", "wytwarzanie kanapek z serem")
    ),

    PRODUCTION_PIZZA(new LocalizedStrings()
            .setEnglish("make pizza")
            .setText("PL", "wytwarzanie pizzy")
    ),

    PRODUCTION_HAMBURGER(new LocalizedStrings()
            .setEnglish("make hamburger")
            .setText("PL", "wytwarzanie hamburgerów")
    ),

    PRODUCTION_PASTA(new LocalizedStrings()
            .setEnglish("make pasta")
            .setText("PL", "wytwarzanie makaronu")
    ),

    PRODUCTION_PORRIDGE(new LocalizedStrings()
            .setEnglish("make porridge")
            .setText("PL", "wytwarzanie owsianki")
    ),

    PRODUCTION_FRUIT_PORRIDGE(new LocalizedStrings()
            .setEnglish("make fruit porridge")
            .setText("PL", "wytwarzanie owsianki z owocami")
    ),

    PRODUCTION_CHOCOLATE_COOKIES(new LocalizedStrings()
            .setEnglish("make chocolate cookies")
            .setText("PL", "wyywarzanie ciasteczek czekoladowych")
    ),

    PRODUCTION_HONEY_COOKIES(new LocalizedStrings()
            .setEnglish("make honey cookies")
            .setText("PL", "wytwarzanie ciasteczek miodowych")
    ),

    PRODUCTION_NUT_COOKIES(new LocalizedStrings()
            .setEnglish("make nut cookies")
            .setText("PL", "wytwarzanie ciasteczek orzechowych")
    ),

    PRODUCTION_FRUIT_CAKE(new LocalizedStrings()
            .setEnglish("make fruit cake")
            .setText("PL", "wytwarzanie ciasta owocowego")
    ),

    /**
     * CAPPUCCINO is made from coffee, RESOURCE_TYPE_COFFEE.
     */
    PRODUCTION_CAPPUCCINO(new LocalizedStrings()
            .setEnglish("make cappuccino")
            .setText("PL", "wytwarzanie cappuccino")
    ),

    PRODUCTION_DRIED_FISH(new LocalizedStrings()
            .setEnglish("make dried fish")
            .setText("PL", "wytwarzanie suszonej ryby")
    ),

    PRODUCTION_FISH_WITH_FRUIT(new LocalizedStrings()
            .setEnglish("make fish with fruit")
            .setText("PL", "wytwarzanie ryby z owocami")
    ),

    PRODUCTION_STEW(new LocalizedStrings()
            .setEnglish("make stew")
            .setText("PL", "wytwarzanie gulaszu")
    ),

    PRODUCTION_STEAK(new LocalizedStrings()
            .setEnglish("make steak")
            .setText("PL", "wytwarzanie steków")
    ),

    PRODUCTION_SPICY_SOUP(new LocalizedStrings()
            .setEnglish("make spicy soup")
            .setText("PL", "wytwarzanie ostrej zupy")
    ),

    PRODUCTION_SPICY_VEGETABLE(new LocalizedStrings()
            .setEnglish("make spicy vegetable")
            .setText("PL", "wytwarzanie ostrych warzyw")
    ),

    PRODUCTION_MEAT_WITH_HERBS(new LocalizedStrings()
            .setEnglish("make meat with herbs")
            .setText("PL", "wytwarzanie mięsa z ziołami")
    ),

    PRODUCTION_MEAT_WITH_MUSHROOM(new LocalizedStrings()
            .setEnglish("make meat with mushroom")
            .setText("PL", "wytwarzanie mięsa z grzybami")
    ),

    PRODUCTION_MEAT_WITH_MUSHROOM_AND_HERBS(new LocalizedStrings()
            .setEnglish("make meat with mushroom and herbs")
            .setText("PL", "wytwarzanie mięsa z grzybami i ziołami")
    ),

    PRODUCTION_SPICY_VEGETABLE_SOUP(new LocalizedStrings()
            .setEnglish("make spicy vegetable soup")
            .setText("PL", "wytwarzaone ostrej zupy warzywnej")
    ),

    PRODUCTION_SPICY_MEAT_AND_VEGETABLE(new LocalizedStrings()
            .setEnglish("make meat and vegetable")
            .setText("PL", "wytwarzanie mięsa z warzywami")
    ),

    PRODUCTION_SPICY_MIX(new LocalizedStrings()
            .setEnglish("make spicy mix")
            .setText("PL", "wytwarzanie mieszanki przypraw")
    ),

    PRODUCTION_HERBAL_MIX(new LocalizedStrings()
            .setEnglish("make herbal mix")
            .setText("PL", "wytwarzanie mieszanki ziół")
    ),

    PRODUCTION_CLOUDY_OINTMENT(new LocalizedStrings()
            .setEnglish("make cloudy ointment")
            .setText("PL", "wytwarzanie mętnej maści")
    ),

    PRODUCTION_CLEAR_OINTMENT(new LocalizedStrings()
            .setEnglish("make clear ointment")
            .setText("PL", "wytwarzanie przejrzystej maści")
    ),

    PRODUCTION_FRUITY_OINTMENT(new LocalizedStrings()
            .setEnglish("make fruity ointment")
            .setText("PL", "wytwarzanie owocowej maści")
    ),

    PRODUCTION_SPICY_OINTMENT(new LocalizedStrings()
            .setEnglish("make spicy ointment")
            .setText("PL", "wytwarzanie ostrej maści")
    ),

    PRODUCTION_CLOUDY_POTION(new LocalizedStrings()
            .setEnglish("make cloudy potion")
            .setText("PL", "wytwarzanie mętnej mikstury")
    ),

    PRODUCTION_CLEAR_POTION(new LocalizedStrings()
            .setEnglish("make clear potion")
            .setText("PL", "wytwarzanie przejrzystem mikstury")
    ),

    PRODUCTION_FRUITY_POTION(new LocalizedStrings()
            .setEnglish("make fruity potion")
            .setText("PL", "wytwarzanie owocowej mikstury")
    ),

    PRODUCTION_SPICY_POTION(new LocalizedStrings()
            .setEnglish("make spicy potion")
            .setText("PL", "wytwarzanie ostrej mikstury")
    ),

    /**
     * The necklace productions follow the same order and suffixes as the RESOURCE_ necklaces.
     */
    PRODUCTION_BONE_NECKLACE(new LocalizedStrings()
            .setEnglish("make bone necklace")
            .setText("PL", "wytwarzanie naszyjnikw z kości")
    ),

    PRODUCTION_METAL_NECKLACE(new LocalizedStrings()
            .setEnglish("make metal necklace")
            .setText("PL", "wytwarzanie naszyjników z metalu")
    ),

    PRODUCTION_FEATHER_NECKLACE(new LocalizedStrings()
            .setEnglish("make feather necklace")
            .setText("PL", "wytwarzanie naszyjników z piór")
    ),

    PRODUCTION_GEM_NECKLACE(new LocalizedStrings()
            .setEnglish("make gem necklace")
            .setText("PL", "wytwarzanie naszyjników z kamieni")
    ),

    PRODUCTION_FEATHER_AND_GEM_NECKLACE(new LocalizedStrings()
            .setEnglish("make feather and gem necklace")
            .setText("PL", "wytwarzanie naszyjników z piór i kamieni")
    ),

    PRODUCTION_BONE_AND_FEATHER_NECKLACE(new LocalizedStrings()
            .setEnglish("make bone and feather necklace")
            .setText("PL", "wytwarzanie naszyjników z kości i piór")
    ),

    PRODUCTION_BONE_AND_METAL_NECKLACE(new LocalizedStrings()
            .setEnglish("make bone and metal necklace")
            .setText("PL", "wytwarzanie naszyjników z kości i metalu")
    ),

    PRODUCTION_BONE_AND_GEM_NECKLACE(new LocalizedStrings()
            .setEnglish("make bone and gem necklace")
            .setText("PL", "wytwarzanie naszyjników z kości i kamieni")
    ),

    PRODUCTION_METAL_AND_GEM_NECKLACE(new LocalizedStrings()
            .setEnglish("make metal and gem necklace")
            .setText("PL", "wytwarzanie naszyjników z metalu i kamieni")
    ),

    PRODUCTION_BONE_GEM_AND_FEATHER_NECKLACE(new LocalizedStrings()
            .setEnglish("make bone, gem and feather necklace")
            .setText("PL", "wytwarzanie naszyjników z kości, kamieni i piór")
    ),

    /**
     * METAL_ARMOR shows "make metal coat". The resource it makes reads "metal armor" in English.
     */
    PRODUCTION_METAL_ARMOR(new LocalizedStrings()
            .setEnglish("make metal coat")
            .setText("PL", "wytwarzanie ubrań z metalu")
    ),

    /**
     * The combination coat productions match the RESOURCE_ coat suffixes. Polish uses "ubrań", the
     * genitive plural of "ubranie".
     */
    PRODUCTION_FUR_AND_LEATHER_COAT(new LocalizedStrings()
            .setEnglish("make fur and leather coat")
            .setText("PL", "wytwarzanie ubrań z futra i skóry")
    ),

    PRODUCTION_WOOL_AND_LEATHER_COAT(new LocalizedStrings()
            .setEnglish("make wool and leather coat")
            .setText("PL", "wytwarzanie ubrań z wełny i skóry")
    ),

    PRODUCTION_FUR_AND_WOOL_COAT(new LocalizedStrings()
            .setEnglish("make fur and wool coat")
            .setText("PL", "wytwarzanie ubrań z futra i wełny")
    ),

    PRODUCTION_LEATHER_AND_METAL_COAT(new LocalizedStrings()
            .setEnglish("make leather and metal coat")
            .setText("PL", "wytwarzanie ybrań ze skóry i metalu")
    ),

    PRODUCTION_FUR_AND_METAL_COAT(new LocalizedStrings()
            .setEnglish("make fur and metal coat")
            .setText("PL", "wytwarzanie ubrań z futra i metalu")
    ),

    PRODUCTION_LEATHER_AND_GEM_COAT(new LocalizedStrings()
            .setEnglish("make leather and gem coat")
            .setText("PL", "wytwarzanie ubrań ze skóry i kamieni")
    ),

    PRODUCTION_FUR_AND_GEM_COAT(new LocalizedStrings()
            .setEnglish("make fur and gem coat")
            .setText("PL", "wytwarzanie ubrań z futra u kamieni")
    ),

    PRODUCTION_LEATHER_METAL_AND_GEM_COAT(new LocalizedStrings()
            .setEnglish("make leather, metal and gem coat")
            .setText("PL", "wytwarzanie ubrań ze skóry, metalu i kamieni")
    ),

    PRODUCTION_FUR_METAL_AND_GEM_COAT(new LocalizedStrings()
            .setEnglish("make fur, metal and gem coat")
            .setText("PL", "wytwarzanie ubrań z futra, metalu i kamieni")
    ),

    PRODUCTION_METAL_AND_GEM_COAT(new LocalizedStrings()
            .setEnglish("make metal and gem coat")
            .setText("PL", "wytwarzanie ubrań z metalu i kamieni")
    ),

    // RESOURCE TYPES

    RESOURCE_TYPE_FRUIT(new LocalizedStrings()
            .setEnglish("fruit")
            .setText("PL", "owoc")
    ),

    /**
     * The RESOURCE_TYPE_ labels are lowercase singular nouns. They name the categories used in
     * descriptions such as VILLAGE_TYPE_CLOTHES_DESCRIPTION.
     */
    RESOURCE_TYPE_VEGETABLE(new LocalizedStrings()
            .setEnglish("vegetable")
            .setText("PL", "warzywo")
    ),

    RESOURCE_TYPE_GRAIN(new LocalizedStrings()
            .setEnglish("grain")
            .setText("PL", "zboże")
    ),

    RESOURCE_TYPE_LEATHER(new LocalizedStrings()
            .setEnglish("leather")
            .setText("PL", "skóra")
    ),

    RESOURCE_TYPE_FUR(new LocalizedStrings()
            .setEnglish("fur")
            .setText("PL", "futro")
    ),

    RESOURCE_TYPE_WOOL(new LocalizedStrings()
            .setEnglish("wool")
            .setText("PL", "wełna")
    ),

    RESOURCE_TYPE_EGG(new LocalizedStrings()
            .setEnglish("egg")
            .setText("PL", "jajko")
    ),

    /**
     * The constant is named TEETH but shows "bone"/"kość", which matches the bone necklaces.
     */
    RESOURCE_TYPE_TEETH(new LocalizedStrings()
            .setEnglish("bone")
            .setText("PL", "kość")
    ),

    RESOURCE_TYPE_MEAT(new LocalizedStrings()
            .setEnglish("meat")
            .setText("PL", "mięso")
    ),

    RESOURCE_TYPE_NUT(new LocalizedStrings()
            .setEnglish("nut")
            .setText("PL", "orzech")
    ),

    RESOURCE_TYPE_HERB(new LocalizedStrings()
            .setEnglish("herb")
            .setText("PL", "zioło")
    ),

    RESOURCE_TYPE_SPICE(new LocalizedStrings()
            .setEnglish("spice")
            .setText("PL", "przyprawa")
    ),

    RESOURCE_TYPE_FISH(new LocalizedStrings()
            .setEnglish("fish")
            .setText("PL", "ryba")
    ),

    RESOURCE_TYPE_MILK(new LocalizedStrings()
            .setEnglish("milk")
            .setText("PL", "mleko")
    ),

    /**
     * WATER appears again here as a type. NEED_WATER, RESOURCE_WATER and ADDITIONAL_WATER all show
     * "water" in English too.
     */
    RESOURCE_TYPE_WATER(new LocalizedStrings()
            .setEnglish("water")
            .setText("PL", "woda")
    ),

    RESOURCE_TYPE_FEATHER(new LocalizedStrings()
            .setEnglish("feather")
            .setText("PL", "pióro")
    ),

    RESOURCE_TYPE_GEM(new LocalizedStrings()
            .setEnglish("gem")
            .setText("PL", "klejnot")
    ),

    RESOURCE_TYPE_MUSHROOM(new LocalizedStrings()
            .setEnglish("mushroom")
            .setText("PL", "grzyb")
    ),

    RESOURCE_TYPE_CHOCOLATE(new LocalizedStrings()
            .setEnglish("chocolate")
            .setText("PL", "czekolada")
    ),

    RESOURCE_TYPE_HONEY(new LocalizedStrings()
            .setEnglish("honey")
            .setText("PL", "miód")
    ),

    RESOURCE_TYPE_COFFEE(new LocalizedStrings()
            .setEnglish("coffee")
            .setText("PL", "kawa")
    ),

    /**
     * HEAT is a type with no single RESOURCE_HEAT. Firewood and coal match it.
     */
    RESOURCE_TYPE_HEAT(new LocalizedStrings()
            .setEnglish("heat")
            .setText("PL", "ciepło")
    ),

    RESOURCE_TYPE_FAT(new LocalizedStrings()
            .setEnglish("fat")
            .setText("PL", "tłuszcz")
    ),

    RESOURCE_TYPE_METAL(new LocalizedStrings()
            .setEnglish("metal")
            .setText("PL", "metal")
    ),

    /**
     * OLIVE is its own type, separate from FRUIT and FAT, and matches RESOURCE_OLIVE.
     */
    RESOURCE_TYPE_OLIVE(new LocalizedStrings()
            .setEnglish("olive")
            .setText("PL", "oliwka")
    ),

    // WINDOW NAMES

    WINDOW_TILE(new LocalizedStrings()
            .setEnglish("Tile")
            .setText("PL", "Kafelek")
    ),

    /**
     * WINDOW_SETTLER and WINDOW_SETTLERS differ only in number. WINDOW_TILE is the singular for a
     * single tile.
     */
    WINDOW_SETTLER(new LocalizedStrings()
            .setEnglish("Settler")
            .setText("PL", "Osadnik")
    ),

    WINDOW_RESOURCES(new LocalizedStrings()
            .setEnglish("Resources")
            .setText("PL", "Zasoby")
    ),

    WINDOW_SETTLERS(new LocalizedStrings()
            .setEnglish("Settlers")
            .setText("PL", "Osadnicy")
    ),

    WINDOW_RANKING(new LocalizedStrings()
            .setEnglish("Ranking")
            .setText("PL", "Ranking")
    ),

    /**
     * This sentence explains WINDOW_RANKING. It is the only WINDOW_ text that is a full sentence.
     */
    WINDOW_RANKING_DESCRIPTION(new LocalizedStrings()
            .setEnglish("Rewards will be awarded after map ends")
            .setText("PL", "Nagrody zostaną przyznane po zakończeniu mapy")
    ),

    WINDOW_BONUSES(new LocalizedStrings()
            .setEnglish("Bonuses")
            .setText("PL", "Bonusy")
    ),

    /**
     * "remaining"/"pozostało" is a lowercase fragment with no spaces, meant to sit next to a value
     * under WINDOW_BONUSES.
     */
    WINDOW_BONUSES_REMAINING(new LocalizedStrings()
            .setEnglish("remaining")
            .setText("PL", "pozostało")
    ),

    WINDOW_NEEDS(new LocalizedStrings()
            .setEnglish("Needs")
            .setText("PL", "Potrzeby")
    ),

    WINDOW_GRAPHS(new LocalizedStrings()
            .setEnglish("Graphs")
            .setText("PL", "Wykresy")
    ),

    WINDOW_MAP(new LocalizedStrings()
            .setEnglish("Map")
            .setText("PL", "Mapa")
    ),

    /**
     * The semicolon after this last constant ends the constant list. A new constant added after it
     * has to take over the semicolon, with a comma placed here.
     */
    WINDOW_SPECIALIZATION(new LocalizedStrings()
            .setEnglish("Specialization")
            .setText("PL", "Specjalizacja")
    );

    /**
     * An enum constructor is implicitly private. It runs once per constant during class
     * initialization, in declaration order, with the builder that the chained calls returned.
     */
    UiString(LocalizedStrings builder) {
        // Only the reference is stored. Each constant keeps the same LocalizedStrings object it
        // was built with, and no other constant shares it.
        this.builder = builder;
    }

    /**
     * Each constant has one builder. In this enum only the constructor writes the field, so it
     * never changes after class initialization.
     */
    private LocalizedStrings builder;

    /**
     * Every constant answers through this one method. The caller gets back a String and never sees
     * the builder.
     */
    public String getText() {
        // The call goes to getCurrentText each time and nothing is cached here, so the result
        // reflects the builder's state at the moment of the call.
        return builder.getCurrentText();
    }
}
