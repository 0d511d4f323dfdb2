/*
 * Shows a fixed weapon icon for one settler. The onTouchDragged callback builds a 600 by 400
 * ItemScreen for that settler at the origin and passes it to the small map's b method. The icon
 * state is built once from the menu icon sheet's "weapon" frame, and draw uses it whatever the
 * settler's state.
 */
package clans.ui.screen.settlers;

import app.animation.AnimationState;
import app.ui.SafeInputListener;

import clans.ClansGame;
import clans.assets.UiAssets;
import clans.village.Villager;
import clans.ui.items.ItemScreen;
import clans.widget.TextButton;

import com.badlogic.gdx.f.a.f;

public class WeaponButton
extends TextButton {
    private Villager settler;
    private AnimationState weaponIcon;

    public WeaponButton(final Villager settler, float x, float y, float width, float height) {
        super(x, y, width, height, "", null, null);
        this.settler = settler;
        this.weaponIcon = UiAssets.getInstance().menuIconSheet.build().selectFrame("weapon").createState();
        this.addListener(new SafeInputListener(){

            @Override
            public void onTouchDragged(f event, float _x, float _y, int pointer, int button) {
                // A new screen is built on every callback; none is kept on the button.
                ItemScreen itemScreen = new ItemScreen(settler, 0.0f, 0.0f, 600.0f, 400.0f);
                ClansGame.getInstance().getSmallMap().b(itemScreen);
            }
        });
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
        AnimationState drawnAnim = this.weaponIcon;
        batch.a(1.0f, 1.0f, 1.0f, 0.9f);
        drawnAnim.draw(batch, this.getX(), this.getY(), this.getWidth(), this.getHeight());
        batch.a(com.badlogic.gdx.graphics.Color.c);
    }
}
