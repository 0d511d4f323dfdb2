/*
 * A button that clears the screen's selection when dragged on. It shows the current selection's
 * animation, taken from the screen's cached drawable, at 80% size and centred.
 */
package clans.ui.items;

import app.ui.SafeInputListener;
import app.animation.AnimationState;
import clans.assets.InterfaceAssets;
import clans.widget.Button;

import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.graphics.g2d.a_2;

public class ToggleButton extends Button {

    private ItemScreen screen;

    public ToggleButton(final ItemScreen screen, float x, float y, float width, float height) {
        super(x, y, width, height);
        this.screen = screen;

        a(new SafeInputListener() {
            @Override
            public void onTouchDragged(f event, float x, float y, int pointer, int button) {
                screen.setSelected(null);
            }
        });
    }

    /**
     * The selected frame shows whenever anything is selected, including -1 for the held item. The
     * unselected frame shows only when the selection is null.
     */
    @Override
    public void drawBackground(a_2 batch) {
        (screen.getSelected() != null ? InterfaceAssets.getInstance().itemSelected : InterfaceAssets.getInstance().itemUnselected)
                .draw(batch, G(), H(), I(), J());
    }

    @Override
    public void drawContent(a_2 batch) {
        AnimationState drawable = screen.getDrawable();
        if (drawable != null) {
            float padded = I() * 0.8f;
            float offset = (I() - padded) / 2f;
            float paddedHeight = J() * 0.8f;
            float offsetHeight = (J() - paddedHeight) / 2f;
            drawable.draw(batch,
                    offset + G(), H() + offsetHeight,
                    padded, paddedHeight);
        }
    }
}
