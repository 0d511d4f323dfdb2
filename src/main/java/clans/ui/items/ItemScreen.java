/*
 * Sets up the item screen for one villager. It holds the ItemGrid of held and inventory items, a
 * ToggleButton and name label for the current selection, a ConfirmButton, and three random
 * upgrades on offer, each with a label, image and slot widget. The selection is shared state: null
 * means nothing, -1 the held item, and 0 or more an inventory index. getSelectedItem resolves the
 * selection, and getDrawable caches its animation state, which setSelected drops so the next draw
 * rebuilds it.
 */
package clans.ui.items;

import app.animation.Animation;
import app.animation.AnimationState;
import clans.ClansGame;
import clans.biome.Upgrade;
import clans.panel.SlidePanel;
import clans.village.Villager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ItemScreen extends SlidePanel {

    public ItemGrid itemGrid;

    private Integer selectedIndex;

    private AnimationState cachedDrawable;

    public Villager game;

    public ItemScreen(Villager game, float x, float y, float width, float height) {
        placeBounds(x, y, 1024, 768);

        this.game = game;

        // A villager who holds something opens the screen with that item already selected.
        if (game.getNeeds().getHeldItem() != null) {
            setSelected(-1);
        }

        int left = 32;
        int top = 32;

        itemGrid = new ItemGrid(this,
                left, top,
                128 * 4 + 32, 128 * 3 + 32);
        content.c(itemGrid);

        ToggleButton menuButton = new ToggleButton(this,
                32, 608, 128, 128);
        content.c(menuButton);
        VillageNameLabel title = new VillageNameLabel(this,
                176, 608, 400, 128);
        content.c(title);
        ConfirmButton confirm = new ConfirmButton(this,
                176, 464, 256, 128);
        content.c(confirm);

        List<Upgrade> upgrades = new ArrayList<>();
        for (Upgrade upgrade : Upgrade.values()) {
            upgrades.add(upgrade);
        }
        Collections.shuffle(upgrades);

        Upgrade first = null;
        Upgrade second = null;
        Upgrade third = null;

        // Pick up to three upgrades that differ from each other in type and level
        for (Upgrade upgrade : upgrades) {
            if (first == null) {
                first = upgrade;
            } else if (second == null && upgrade.type != first.type && upgrade.level != first.level) {
                second = upgrade;
            } else if (
                    third == null &&
                    upgrade.type != first.type &&
                    upgrade.level != first.level &&
                    upgrade.type != second.type &&
                    upgrade.level != second.level) {
                third = upgrade;
                break;
            }
        }

        int imageWidth = 128;
        int imageHeight = 128;

        // Each offer sits 233.6 units above the previous one, starting at y = 32 for images and
        // slots and at y = 160 for labels.
        content.c(new VillageLabel(first, 592, 160, 400, 89.6f));
        content.c(new VillageLabel(second, 592, 160 + 233.6f, 400, 89.6f));
        content.c(new VillageLabel(third, 592, 160 + 233.6f + 233.6f, 400, 89.6f));

        content.c(new ItemImage(first, 592 + 72, 32, imageWidth, imageHeight));
        content.c(new ItemImage(second, 592 + 72, 32 + 233.6f, imageWidth, imageHeight));
        content.c(new ItemImage(third, 592 + 72, 32 + 233.6f + 233.6f, imageWidth, imageHeight));

        content.c(new ItemSlotWidget(this, first, 592 + 200, 32, imageWidth, imageHeight));
        content.c(new ItemSlotWidget(this, second, 592 + 200, 32 + 233.6f, imageWidth, imageHeight));
        content.c(new ItemSlotWidget(this, third, 592 + 200, 32 + 233.6f + 233.6f, imageWidth, imageHeight));
    }

    @Override
    public void a(float delta) {
        super.a(delta);

        if (cachedDrawable != null) {
            cachedDrawable.update(delta);
        }
    }

    public void setSelected(Integer selected) {
        this.selectedIndex = selected;
        this.cachedDrawable = null;
    }

    public Integer getSelected() {
        return selectedIndex;
    }

    public AnimationState getDrawable() {
        if (cachedDrawable == null) {
            Upgrade item = getSelectedItem();
            if (item != null) {
                Animation animation = item.getAnimation();
                if (animation != null) {
                    cachedDrawable = animation.createState();
                }
            }
        }
        return cachedDrawable;
    }

    public Upgrade getSelectedItem() {
        if (selectedIndex != null) {
            // -1 reads the held item at call time, so it may be null when nothing is held; other
            // indices go straight to the inventory list.
            if (selectedIndex == -1) {
                return game.getNeeds().getHeldItem();
            }

            return ClansGame.getInstance().mediumMap.inventory.get(selectedIndex);
        }

        return null;
    }
}
