/*
 * A sliding panel where the current village's villagers are split between a stay list and a roam
 * list, which ChangeVillageButton then acts on. The constructor scales a 1288x776 layout to the
 * available width, places the button, the heading and the two CardListPanels, then fills the
 * lists. Cards change lists only through placeCard, which takes the card out of one list, adds it
 * to the other and resets animator when it exists. startClose clears shared game state when the
 * panel starts to close.
 */
package clans.village.trade;

import clans.GridPoint;
import clans.ClansGame;
import clans.assets.Config;
import clans.panel.SlidePanel;
import clans.data.UiString;
import clans.ui.MainScreen;
import clans.village.Villager;

import app.timer.BoundedValue;

import com.badlogic.gdx.graphics.Color;

public class VillageTransferDialog extends SlidePanel {
    public final float spacing = 10f;
    /**
     * w and h are the base button and heading size, multiplied by uiScale when placed.
     */
    private final float w = 512f, h = 128f, side = 128f;
    public static final Color stayColor = new Color(1f, 0.8f, 0.8f, 1f), roamColor = new Color(0.8f, 1f, 0.8f, 1f);
    public final GridPoint village;
    public final CardListPanel stayList, roamList;
    public BoundedValue animator;
    private boolean exitMode;

    public VillageTransferDialog(GridPoint village, float x, float y, float width, float height, boolean exitMode) {
        this.exitMode = exitMode;
        float maxWidth = Config.virtualWidth - MainScreen.gap - MainScreen.unit / 2f;
        float scale = 1f, uiScale = 1f;
        // full size is 1288x776, shrunk when the screen is narrower
        if (1288f > maxWidth) {
            // Example: maxWidth 1000 gives scale 0.776, uiScale 920/1208 = 0.762, and a panel of
            // 1000 by about 602.5.
            scale = maxWidth / 1288f;
            uiScale = (maxWidth - 80f) / 1208f;
        }
        // The width and height passed in are replaced by the scaled layout size.
        width = 1288f * scale;
        height = scale * 776f;
        placeBounds(x, y, width, height);
        this.village = village;
        // animator stays null in exit mode, and placeCard checks for that.
        if (!exitMode)
            animator = new BoundedValue(10f);

        // Centred horizontally, 32 up from the bottom.
        ChangeVillageButton changeVillageButton = new ChangeVillageButton(this, (width - w * uiScale) / 2f, 32f, w * uiScale, h * uiScale, exitMode);
        content.c(changeVillageButton);
        VillagePanel heading = new VillagePanel(32f, height - 32f - h * uiScale, width - 64f, h * uiScale, exitMode, uiScale);
        content.c(heading);
        // 32 margin, list, 16 gap, list and 32 margin fill the width, so each list is (width-80)/2
        // wide.
        float listWidth = (width - 80f) / 2f;
        float cardTop = h * uiScale + 32f + 16f;
        float listHeight = height - 64f - 32f - h * uiScale - h * uiScale;
        stayList = new CardListPanel(UiString.BUTTON_STAY.getText(), 32f, cardTop, listWidth, listHeight, stayColor);
        content.c(stayList);
        roamList = new CardListPanel(UiString.BUTTON_ROAM.getText(), listWidth + 32f + 16f, cardTop, listWidth, listHeight, roamColor);
        content.c(roamList);
        // Productivity divided by 7200 is summed, and villagers go to roam until the sum reaches
        // 1. With 3000 each, the sum runs 0, 0.42, 0.83 before each add, so the first three roam,
        // the sum is then 1.25 and the rest stay.
        float v = 0;
        for (Villager c : ClansGame.getInstance().getMediumMap().getVillagerManager().getVillagers()) {
            if (v < 1f) {
                v += c.getNeeds().productivity() / 7200f;
                addRoamVillage(c);
            }
            else {
                addStayVillage(c);
            }
        }
        // Villagers from the manager's other list always start in the roam list.
        for (Villager c : ClansGame.getInstance().getMediumMap().getVillagerManager().getOtherVillagers())
            addRoamVillage(c);
    }

    /**
     * The opposite list's removeCard runs even when the card was never in it, as with newly made
     * cards. The roam flag alone picks the list, and card.selected is not read.
     */
    public void placeCard(VillageCard card, boolean roam) {
        CardListPanel list;
        if (roam) {
            stayList.removeCard(card);
            list = roamList;
        }
        else {
            roamList.removeCard(card);
            list = stayList;
        }
        list.addCard(card);
        if (animator != null)
            animator.reset();
    }

    public void addRoamVillage(Villager c) {
        // Created with zero bounds, because layoutCards in addCard sets its position and size.
        VillageCard card = new VillageCard(0, 0, 0, 0, c, this);
        card.selected = true;
        placeCard(card, true);
    }

    public void addStayVillage(Villager c) {
        VillageCard card = new VillageCard(0, 0, 0, 0, c, this);
        card.selected = false;
        placeCard(card, false);
    }

    @Override
    public void startClose() {
        // The base close runs first, then the shared game flags are cleared.
        super.startClose();
        // Labels are hidden and the quest button is highlighted only outside exit mode. The overlay
        // is cleared in both modes.
        ClansGame.getInstance().selectionPending = false;
        if (!exitMode) {
            ClansGame.getInstance().mediumMap.showLabels = false;
            ClansGame.getInstance().smallMap.questButton.highlight();
        }
        ClansGame.getInstance().smallMap.overlay = null;
    }
}
