/*
 * A slot offering one upgrade, styled bronze, silver or golden by the upgrade's tier. A drag on it
 * adds the upgrade to the inventory and rebuilds the screen's item grid, but only when the loading
 * state allows this slot's type.
 */
package clans.ui.items;

import app.ui.SafeInputListener;
import clans.ClansGame;
import clans.biome.Tier;
import clans.biome.Upgrade;
import clans.core.style.Cost;
import clans.garden.ui.SlotActor;

import com.badlogic.gdx.f.a.f;

public class ItemSlotWidget extends SlotActor {

    private ItemScreen screen;
    private Upgrade item;

    public ItemSlotWidget(final ItemScreen screen, final Upgrade upgrade, float x, float y, float width, float height) {
        super(x, y, width, height, slotStyle(upgrade));
        this.screen = screen;
        this.item = upgrade;

        a(new SafeInputListener() {
            @Override
            public void onTouchDragged(f event, float x, float y, int pointer, int button) {
                // Add the offered item to the inventory
                if (ClansGame.getInstance().loadingState.canUse(ItemSlotWidget.this.slotType)) {
                    ClansGame.getInstance().mediumMap.inventory.add(upgrade);
                    screen.itemGrid.populate(screen);
                }
            }
        });
    }

    private static Cost slotStyle(Upgrade upgrade) {
        if (upgrade.level == Tier.BRONZE) {
            return Cost.ITEM_BRONZE;
        }
        if (upgrade.level == Tier.SILVER) {
            return Cost.ITEM_SILVER;
        }
        // Any tier other than bronze or silver, including a null level, falls back to the golden
        // style.
        return Cost.ITEM_GOLDEN;
    }
}
