/*
 * Shows one Upgrade as an unselected item frame, with the item's animation drawn at 80% of the
 * size and centred by a 10% margin on each side. The animation state is created on the first draw
 * and is only advanced by the per-frame update after that.
 */
package clans.ui.items;

import app.animation.Animation;
import app.animation.AnimationState;
import clans.assets.InterfaceAssets;
import clans.biome.Upgrade;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.graphics.g2d.a_2;

public class ItemImage extends b_2 {

    private AnimationState drawable;
    private Upgrade item;

    public ItemImage(Upgrade item, float x, float y, float width, float height) {
        a(x, y, width, height);
        this.item = item;
    }

    private AnimationState getDrawable() {
        // If the item has no animation, drawable stays null. Only the frame is then drawn, and the
        // lookup runs again on every draw.
        if (drawable == null) {
            Animation animation = item.getAnimation();
            if (animation != null) {
                drawable = animation.createState();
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

    @Override
    public void i(a_2 batch, float parentAlpha) {
        InterfaceAssets.getInstance().itemUnselected.draw(batch, G(), H(), I(), J());
        if (getDrawable() != null) {
            float padded = I() * 0.8f;
            float offset = (I() - padded) / 2f;
            float paddedHeight = J() * 0.8f;
            float offsetHeight = (J() - paddedHeight) / 2f;
            getDrawable().draw(batch,
                    G() + offset, H() + offsetHeight,
                    padded, paddedHeight);
        }
    }

}
