/*
 * Builds village notification cards by composing localized text with colour markup and adding it
 * to the inherited stack. Each invisible spacer run in the text leaves room for an icon, and
 * matching animations are attached to the returned card in the same order as their spacers appear.
 * Most create methods use tryAdd and return the card, or null when nothing was added, in which
 * case no icons or other side effects are applied. Most show methods use add and return nothing;
 * showCheckInternet uses tryAdd instead. Some methods read game singletons and need a loaded
 * medium or small map.
 */
package clans.messages;

import app.animation.Animation;
import clans.ClansGame;
import clans.assets.CharacterAssets;
import clans.assets.InterfaceAssets;
import clans.assets.UiAssets;
import clans.biome.Biome2;
import clans.biome.ItemQuality;
import clans.biome.Need;
import clans.biome.Produce;
import clans.biome.Resource;
import clans.biome.VillageType;
import clans.data.UiString;
import clans.store.KeyValueStore;
import clans.store.model.PlanRecord;
import clans.store.model.VillageRecord;
import clans.village.Villager;
import clans.village.bonus.VillageBonus;

import java.util.ArrayList;
import java.util.List;

public class VillageMessages extends NotificationStack {

    /**
     * Colour markup that starts green text; every use in this class closes it with "[]" right
     * after the coloured name.
     */
    public static String greenTag = "[#008000]";

    public VillageMessages(float x, float y, float h, float v) {
        super(x, y, h, v);
    }

    // Invisible placeholder that leaves room for an inline icon; empty when icons are hidden.
    private String getSpacer() {
        // Icons are hidden only when a medium map exists and its settings turn them off; with no
        // medium map the spacer is always returned.
        boolean hideIcons = ClansGame.getInstance().getMediumMap() != null && !ClansGame.getInstance().getMediumMap().settings.showIcons;
        // "[CLEAR]" draws the five underscores in a transparent colour, so they take up width
        // without being visible.
        return hideIcons ? "" : "[CLEAR]_____[]";
    }

    /**
     * The avatar is looked up by the settler's appearance id, and its build method is registered
     * as the card's icon source.
     */
    private void animateSettler(Villager settler, NotificationCard card) {
        registerMethod(card, CharacterAssets.getInstance().avatars.get(settler.appearance.id), "build");
    }

    /**
     * The animation getter is passed by name as a string, so the compiler does not check it
     * against the target's methods; renaming a getter such as getAnimation1a needs the matching
     * string changed here too.
     */
    private void animateResource(NotificationCard card, Produce resource) {
        registerMethod(card, resource, "getAnimation1a");
    }

    private void animateNeed(NotificationCard card, Need need) {
        registerMethod(card, need, "getAnimation2");
    }

    private void animateProduction(NotificationCard card, Resource production) {
        registerMethod(card, production, "getAnimation");
    }

    private void animateBuilding(NotificationCard card, Biome2 type) {
        registerMethod(card, type, "getAnimationSimple");
    }

    private void animateType(NotificationCard card, VillageType type) {
        registerMethod(card, type, "getAnimation1");
    }

    private void animateProductionNeed(NotificationCard card, Resource production) {
        registerMethod(card, production, "getAnimation2");
    }

    public NotificationCard drawItems(Produce resource) {
        final String msg = getSpacer() + greenTag + resource.getLocalizedName() + "[] " + UiString.MESSAGE_IS_RUNNING_LOW.getText();
        final NotificationCard card = tryAdd(msg);
        if (card != null) {
            animateResource(card, resource);
        }
        return card;
    }

    /**
     * Two spacers come before two names, so the resource icon is registered first and the building
     * icon second, in text order.
     */
    public NotificationCard createTransferMessage(Produce resource, Biome2 type) {
        final String msg = getSpacer() + greenTag + resource.getLocalizedName() + "[] " + UiString.MESSAGE_CAN_BE_TRANSFERRED_TO.getText() + " " + getSpacer() + greenTag + type.getLeveledName() + "[]";
        final NotificationCard card = tryAdd(msg);
        if (card != null) {
            animateResource(card, resource);
            animateBuilding(card, type);
        }
        return card;
    }

    /**
     * The spacer sits in the middle of the sentence, just before the production name, so the
     * single icon lines up there.
     */
    public NotificationCard createOverproductionMessage(Resource production) {
        final String msg = UiString.MESSAGE_YOU_PRODUCE_A_LOT_OF.getText() + " " + getSpacer() + greenTag + production.getLocalizedName() + "[] " + UiString.MESSAGE_MAYBE_YOU_SHOULD_CHANGE_PRODUCTION.getText();
        final NotificationCard card = tryAdd(msg);
        if (card != null) {
            animateProduction(card, production);
        }
        return card;
    }

    public NotificationCard createBuildMessage(Biome2 type) {
        final String msg = UiString.MESSAGE_YOU_CAN_BUILD.getText() + " " + getSpacer() + " " + greenTag + type.getLeveledName() + "[]";
        final NotificationCard card = tryAdd(msg);
        if (card != null) {
            animateBuilding(card, type);
        }
        return card;
    }

    /**
     * Uses the literal spacer markup instead of getSpacer, so both gaps appear whatever the icon
     * setting is. The type icon is registered for the first gap and the small-map building icon
     * for the second.
     */
    public NotificationCard createNoTypeMessage(VillageType type) {
        final String msg = UiString.MESSAGE_NO_TYPE_YET.getText()
                + " [CLEAR]_____[] " + greenTag + type.getName() + "[] " + UiString.MESSAGE_TYPE_SUGGESTION.getText() + " [CLEAR]_____[]" + greenTag + type.getSmallMapType().getLocalizedName() + "[].";
        final NotificationCard card = tryAdd(msg);
        if (card != null) {
            animateType(card, type);
            animateBuilding(card, type.getSmallMapType());
        }
        return card;
    }

    /**
     * The bonus text comes from describe(), and its animation is registered by the name
     * getAnimation, like the disabled message below.
     */
    public NotificationCard createBonusEnabledMessage(VillageBonus bonus) {
        final String msg = getSpacer() + UiString.MESSAGE_BONUS_ENABLED.getText() + ": " + bonus.describe();
        final NotificationCard card = tryAdd(msg);
        if (card != null) {
            registerMethod(card, bonus, "getAnimation");
        }
        return card;
    }

    /**
     * Precondition: the list must not be empty, since the single-village branch reads element 0.
     * At most three player names are listed and the rest are counted.
     */
    public NotificationCard createOtherVillagesMessage(List<PlanRecord> upvillages) {
        final StringBuilder builder = new StringBuilder();
        if (upvillages.size() > 1) {
            builder.append(UiString.MESSAGE_THERE_ARE_OTHER_VILLAGES.getText());
            int i = 0;
            boolean first = true;
            for (final PlanRecord village : upvillages) {
                if (!first) {
                    // A separator goes before every name except the first; it is " and" only
                    // before the list's last element, so the final name is joined with "and" only
                    // when the list has three entries or fewer.
                    final String sign = i + 1 == upvillages.size() ? " " + UiString.MESSAGE_AND.getText() : ",";
                    builder.append(sign);
                }
                builder.append(" ").append(greenTag).append(village.getPlayer()).append("[]");
                i++;
                // Stops after the third name. For five villages A to E this gives "A, B, C and 2
                // others"; for three it gives "A, B and C"; for four, "A, B, C and 1 other".
                if (i == 3) {
                    break;
                }
                first = false;
            }
            if (upvillages.size() > 3) {
                final int othersNum = upvillages.size() - 3;
                final String others = othersNum == 1 ? UiString.MESSAGE_OTHER.getText() : UiString.MESSAGE_OTHERS.getText();
                builder.append(" ").append(UiString.MESSAGE_AND.getText()).append(" ").append(othersNum).append(" ").append(others);
            }
        } else {
            // Exactly one village takes the singular sentence.
            builder.append(UiString.MESSAGE_THERE_IS_ANOTHER_VILLAGE.getText()).append(" ").append(greenTag).append(upvillages.get(0).getPlayer()).append("[]");
        }
        final String msg = builder.toString();
        return tryAdd(msg);
    }

    /**
     * Requires a non-null viewer. The flag is read twice, once for the text and once for the tile,
     * so both come from the same current state.
     */
    public void showAutoWork(Villager viewer) {
        final String msg = getSpacer() + " " + (viewer.atWork ? UiString.MESSAGE_AUTO_WORK_ENABLED : UiString.MESSAGE_AUTO_WORK_DISABLED).getText();
        final NotificationCard card = add(msg);
        if (card == null) {
            return;
        }

        final Animation animation;
        final String tile;
        // Both the text and the icon tile follow the viewer's atWork flag.
        if (viewer.atWork) {
            animation = UiAssets.getInstance().menuIconSheet.build();
            tile = "autowork";
        } else {
            animation = UiAssets.getInstance().menuIconSheet.build();
            tile = "autowork_dark";
        }

        card.addEffect(animation.selectFrame(tile).createState());
    }

    public NotificationCard createTransferToVillageMessage(Produce resource) {
        final String msg = getSpacer() + greenTag + resource.getLocalizedName() + "[] " + UiString.MESSAGE_CAN_BE_TRANSFERRED_TO_ANOTHER_VILLAGE.getText();
        final NotificationCard card = tryAdd(msg);
        if (card != null) {
            animateResource(card, resource);
        }
        return card;
    }

    /**
     * A resource with no need yields null before any card is added, so a null return means either
     * no need or no card.
     */
    public NotificationCard createNeedFulfilledMessage(Resource resource) {
        if (resource.getNeed() == null) {
            return null;
        }
        // The need is shown in its genitive form to fit the "fulfills the need for" phrasing; the
        // production icon goes in the first gap and the need icon in the second.
        final String msg = getSpacer() + " " + greenTag + resource.getLocalizedName() + "[] " + UiString.MESSAGE_FULFILLS_THE_NEED_FOR.getText() + " " + getSpacer() + " " + greenTag + resource.getNeed().getLocalizedGenitiveName() + "[]";
        final NotificationCard card = tryAdd(msg);
        if (card != null) {
            animateProduction(card, resource);
            animateNeed(card, resource.getNeed());
        }
        return card;
    }

    public NotificationCard createBonusDisabledMessage(VillageBonus bonus) {
        final String msg = getSpacer() + UiString.MESSAGE_BONUS_DISABLED.getText() + ": " + bonus.describe();
        final NotificationCard card = tryAdd(msg);
        if (card != null) {
            registerMethod(card, bonus, "getAnimation");
        }
        return card;
    }

    /**
     * Uses add, not tryAdd, and returns nothing, so callers cannot attach further effects.
     */
    public void showBuildingFinished(Biome2 type) {
        final String msg = getSpacer() + UiString.MESSAGE_FINISHED_BUILDING.getText() + " " + greenTag + type.getLeveledName() + "[]";
        final NotificationCard card = add(msg);
        if (card != null) {
            animateBuilding(card, type);
        }
    }

    /**
     * The same settler avatar icon is used for both the arrival and the death message; only the
     * text differs.
     */
    public void showNewSettler(Villager viewer) {
        final String msg = getSpacer() + UiString.MESSAGE_NEW_SETTLER.getText();
        final NotificationCard card = add(msg);
        if (card != null) {
            animateSettler(viewer, card);
        }
    }

    public void showSettlerDied(Villager viewer) {
        final String msg = getSpacer() + UiString.MESSAGE_SETTLER_DIED.getText();
        final NotificationCard card = add(msg);
        if (card != null) {
            animateSettler(viewer, card);
        }
    }

    /**
     * Precondition: the store must hold at least one record for this id, otherwise get(0) below
     * throws. A null id is concatenated as the text null inside the quotes.
     */
    public void showVillageContents(String villageId) {
        // Quotes are doubled so the id stays inside the SQL string literal.
        final String safeId = villageId == null ? null : villageId.replace("'", "''");
        final List<VillageRecord> villages = KeyValueStore.handlers.get(VillageRecord.class).findWhere("villageId='" + safeId + "'");
        final StringBuilder builder = new StringBuilder();

        builder.append(UiString.MESSAGE_THIS_VILLAGE_CONTAINS.getText());
        builder.append(" ");
        // Only the first matching record is used when several share the id.
        final VillageRecord village = villages.get(0);

        final String resource1name = village.getPresentResource1();
        final String resource2name = village.getPresentResource2();
        final String resource3name = village.getPresentResource3();

        // Each name must equal a Produce constant exactly, or Enum.valueOf throws
        // IllegalArgumentException; a null name is skipped.
        if (resource1name != null) {
            builder.append(getSpacer()).append(greenTag).append(Produce.valueOf(resource1name).getLocalizedName()).append("[]");
        }
        if (resource2name != null) {
            // The comma separator depends only on this slot being set, not on whether an earlier
            // slot was.
            builder.append(", ").append(getSpacer()).append(greenTag).append(Produce.valueOf(resource2name).getLocalizedName()).append("[]");
        }
        if (resource3name != null) {
            builder.append(", ").append(getSpacer()).append(greenTag).append(Produce.valueOf(resource3name).getLocalizedName()).append("[]");
        }

        final NotificationCard card = add(builder.toString());
        if (card == null) {
            return;
        }

        // Icons are registered in slot order 1, 2, 3 and only for non-null slots, matching the
        // spacers added to the text above.
        if (resource1name != null) {
            animateResource(card, Produce.valueOf(resource1name));
        }
        if (resource2name != null) {
            animateResource(card, Produce.valueOf(resource2name));
        }
        if (resource3name != null) {
            animateResource(card, Produce.valueOf(resource3name));
        }
    }

    /**
     * Despite its name, this only adds the "visit other villages" text with no icon.
     */
    public NotificationCard getSkipChance() {
        return tryAdd("" + UiString.MESSAGE_VISIT_OTHER_VILLAGES.getText());
    }

    public NotificationCard createQuestsMessage() {
        return tryAdd("" + UiString.MESSAGE_THERE_ARE_QUESTS.getText());
    }

    /**
     * Always shows the HOUSE_4 building icon, whatever houses the village has.
     */
    public NotificationCard createHomeMessage() {
        final String msg = getSpacer() + UiString.MESSAGE_NOT_EVERYONE_HAS_HOME.getText();
        final NotificationCard card = tryAdd(msg);
        if (card != null) {
            animateBuilding(card, Biome2.HOUSE_4);
        }
        return card;
    }

    public NotificationCard createExpandMessage() {
        return tryAdd(UiString.MESSAGE_YOU_CAN_EXPAND.getText());
    }

    public NotificationCard createAddMessage() {
        return tryAdd(UiString.MESSAGE_YOU_CAN_ADD.getText());
    }

    /**
     * The status button highlight happens only when a card was added, and needs the small map to
     * be loaded.
     */
    public NotificationCard createHappyPeopleMessage() {
        final String msg = getSpacer() + UiString.MESSAGE_MAKE_VILLAGE_HAPPY_PEOPLE.getText();
        final NotificationCard card = tryAdd(msg);
        if (card != null) {
            ClansGame.getInstance().smallMap.statusButton.highlight();
            // The icon is a single frame selected from the condition bar sheet by the key
            // happiness, shared with the borders and happiness messages.
            card.addEffect(InterfaceAssets.getInstance().conditionBar.build().selectFrame("happiness").createState());
        }
        return card;
    }

    public NotificationCard createHappyBordersMessage() {
        final String msg = getSpacer() + UiString.MESSAGE_MAKE_VILLAGE_HAPPY_BORDERS.getText();
        final NotificationCard card = tryAdd(msg);
        if (card != null) {
            // Same text pattern and icon as the people variant, but it highlights the profile
            // button instead.
            ClansGame.getInstance().smallMap.profileButton.highlight();
            card.addEffect(InterfaceAssets.getInstance().conditionBar.build().selectFrame("happiness").createState());
        }
        return card;
    }

    public NotificationCard createNeedsMessage() {
        final StringBuilder builder = new StringBuilder();
        // Adds one spacer per Need constant, so the number of gaps always equals the number of
        // need icons registered below, whatever the enum holds.
        for (Need need : Need.values()) {
            builder.append(getSpacer());
        }
        builder.append(" ").append(UiString.MESSAGE_YOUR_VILLAGES_HAVE_16_NEEDS.getText());
        final String msg = builder.toString();

        final NotificationCard card = tryAdd(msg);
        if (card != null) {
            // Iterates Need.values() in the same declaration order as the spacer loop, so each
            // icon lands on its own gap.
            for (Need need : Need.values()) {
                animateNeed(card, need);
            }
        }

        return card;
    }

    public NotificationCard createWoodStoneMessage() {
        // The wood icon is registered before the stone icon, matching their order in the text.
        final String msg = getSpacer() + " " + greenTag + Resource.WOOD.getLocalizedName() + "[] " + UiString.MESSAGE_AND.getText() + " " + getSpacer() + " " + greenTag + Resource.STONE.getLocalizedName() + "[] " + UiString.MESSAGE_CAN_BE_USED_TO_BUILD.getText();
        final NotificationCard card = tryAdd(msg);
        if (card != null) {
            animateProduction(card, Resource.WOOD);
            animateProduction(card, Resource.STONE);
        }

        return card;
    }

    /**
     * Collects every Resource whose efficiency is QUALITY_0 in one pass, adding a spacer for each.
     * The list is kept so exactly that set gets icons; if none match, the card carries only the
     * text.
     */
    public NotificationCard createInferiorMessage() {
        final StringBuilder builder = new StringBuilder();
        final List<Resource> inferior = new ArrayList<>();
        for (Resource production : Resource.values()) {
            if (production.efficiency == ItemQuality.QUALITY_0) {
                inferior.add(production);
                builder.append(getSpacer());
            }
        }
        builder.append(UiString.MESSAGE_INFERIOR.getText());
        final String msg = builder.toString();

        final NotificationCard card = tryAdd(msg);
        if (card != null) {
            for (Resource production : inferior) {
                // Uses getAnimation2 rather than getAnimation, so these icons differ from the ones
                // in the production messages.
                animateProductionNeed(card, production);
            }
        }

        return card;
    }

    /**
     * Uses the health frame of the condition bar sheet; the happiness message below uses the
     * happiness frame.
     */
    public NotificationCard createHealthMessage() {
        final String msg = getSpacer() + UiString.MESSAGE_HEALTH_DESCRIPTION.getText();
        final NotificationCard card = tryAdd(msg);
        if (card != null) {
            card.addEffect(InterfaceAssets.getInstance().conditionBar.build().selectFrame("health").createState());
        }
        return card;
    }

    public NotificationCard createHappinessMessage() {
        final String msg = getSpacer() + UiString.MESSAGE_HAPPINESS_DESCRIPTION.getText();
        final NotificationCard card = tryAdd(msg);
        if (card != null) {
            card.addEffect(InterfaceAssets.getInstance().conditionBar.build().selectFrame("happiness").createState());
        }
        return card;
    }

    public NotificationCard createMapEventsMessage() {
        return tryAdd("" + UiString.MESSAGE_MAP_EVENTS.getText());
    }

    public NotificationCard createExperienceMessage() {
        return tryAdd("" + UiString.MESSAGE_EXPERIENCE_DESCRIPTION.getText());
    }

    public NotificationCard createAdditionalExperienceMessage() {
        return tryAdd("" + UiString.MESSAGE_ADDITIONAL_EXPERIENCE_DESCRIPTION.getText());
    }

    /**
     * Requires a loaded medium map; autoBuildEnabled selects both the text and the tile between
     * autobuild and autobuild_dark.
     */
    public void showAutoBuild() {
        final String msg = getSpacer() + " " + (ClansGame.getInstance().getMediumMap().autoBuildEnabled ? UiString.MESSAGE_AUTO_BUILD_ENABLED : UiString.MESSAGE_AUTO_BUILD_DISABLED).getText();
        final NotificationCard card = add(msg);
        if (card == null) {
            return;
        }

        final Animation animation;
        final String tile;
        if (ClansGame.getInstance().getMediumMap().autoBuildEnabled) {
            animation = UiAssets.getInstance().menuIconSheet.build();
            tile = "autobuild";
        } else {
            animation = UiAssets.getInstance().menuIconSheet.build();
            tile = "autobuild_dark";
        }

        card.addEffect(animation.selectFrame(tile).createState());
    }

    /**
     * Requires a loaded medium map. The waggonOpen (roaming) flag selects both the text and the waggon tile.
     */
    public void showRoam() {
        final String msg = getSpacer() + " " + (ClansGame.getInstance().getMediumMap().waggonOpen ? UiString.MESSAGE_ROAM_ENABLED : UiString.MESSAGE_ROAM_DISABLED).getText();
        final NotificationCard card = add(msg);
        if (card == null) {
            return;
        }

        final Animation animation;
        final String tile;
        if (ClansGame.getInstance().getMediumMap().waggonOpen) {
            animation = UiAssets.getInstance().menuIconSheet.build();
            tile = "waggon_1";
        } else {
            animation = UiAssets.getInstance().menuIconSheet.build();
            tile = "waggon_0";
        }

        card.addEffect(animation.selectFrame(tile).createState());
    }

    /**
     * The plain status messages below carry no icon and no spacer.
     */
    public void showNewDay() {
        add(UiString.MESSAGE_NEW_DAY.getText());
    }

    public void showFirstVillage() {
        add(UiString.MESSAGE_FIRST_VILLAGE.getText());
    }

    public void showNextVillage() {
        add(UiString.MESSAGE_NEXT_VILLAGE.getText());
    }

    public void showWelcomeBack() {
        add(UiString.MESSAGE_WELCOME_BACK.getText());
    }

    /**
     * Uses tryAdd and discards the card, since no icon is attached.
     */
    public void showCheckInternet() {
        tryAdd(UiString.MESSAGE_CHECK_INTERNET.getText());
    }
}
