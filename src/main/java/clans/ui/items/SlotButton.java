/*
 * One cell of the item grid, bound to a slot index where -1 is the held item and 0 or more is an
 * inventory entry. Dragging on it makes that index the screen's selection. Its background shows
 * the selected frame when the selection equals the index, and its content draws the item's
 * animation at 80% size, centred.
 */
package clans.ui.items;

import app.animation.Animation;
import app.animation.AnimationState;
import app.ui.SafeInputListener;
import clans.ClansGame;
import clans.assets.InterfaceAssets;
import clans.biome.Upgrade;
import clans.widget.Button;

import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.graphics.g2d.a_2;

public class SlotButton extends Button {

    private AnimationState drawable;

    private int slotIndex;

    private ItemScreen screen;

    public SlotButton(final ItemScreen screen, final int slotIndex, float x, float y, float width, float height) {
        super(x, y, width, height);
        this.slotIndex = slotIndex;
        this.screen = screen;

        a(new SafeInputListener() {
            @Override
            public void onTouchDragged(f event, float x, float y, int pointer, int button) {
                screen.setSelected(slotIndex);
            }
        });
    }

    private AnimationState getDrawable() {
        // The state is built on first use and then kept for this button, so it reflects the item
        // present at that moment.
        if (drawable == null) {
            Upgrade item;
            if (slotIndex == -1) {
                item = screen.game.getNeeds().getHeldItem();
            } else {
                item = ClansGame.getInstance().mediumMap.inventory.get(slotIndex);
            }
            if (item != null) {
                Animation animation = item.getAnimation();
                if (animation != null) {
                    drawable = animation.createState();
                }
            }
        }
        return drawable;
    }

    @Override
    public void a(float delta) {
        super.a(delta);

        if (drawable != null) {
            drawable.update(delta);
        }
    }

    /**
     * The null check comes first because comparing a null Integer with the int index would unbox
     * it and throw.
     */
    @Override
    public void drawBackground(a_2 batch) {
        (screen.getSelected() != null && screen.getSelected() == slotIndex ? InterfaceAssets.getInstance().itemSelected : InterfaceAssets.getInstance().itemUnselected)
                .draw(batch, G(), H(), I(), J());
    }

    @Override
    public void drawContent(a_2 batch) {
        if (getDrawable() != null) {
            float padded = I() * 0.8f;
            float offset = (I() - padded) / 2f;
            float paddedHeight = J() * 0.8f;
            float offsetHeight = (J() - paddedHeight) / 2f;
            getDrawable().draw(batch,
                    offset + G(), H() + offsetHeight,
                    padded, paddedHeight);
        }
    }
}
