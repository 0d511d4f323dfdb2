/*
 * Shows one settler's auto-work toggle as an icon. The onTouchDragged callback flips
 * settler.atWork and asks the small map's messages to show the change. draw picks the "autowork"
 * frame while atWork is true and "autowork_dark" otherwise. Both animation states are built once
 * in the constructor from the menu icon sheet, so each draw only chooses between them.
 */
package clans.ui.screen.settlers;

import app.animation.AnimationState;
import app.atlas.AtlasBuilder;
import app.ui.SafeInputListener;

import clans.ClansGame;
import clans.assets.UiAssets;
import clans.village.Villager;
import clans.widget.TextButton;

import com.badlogic.gdx.f.a.f;

public class AutoWorkButton
extends TextButton {
    private Villager settler;
    private AnimationState autoWorkIcon;
    private AnimationState autoWorkDarkIcon;

    public AutoWorkButton(final Villager settler, float x, float y, float width, float height) {
        super(x, y, width, height, "", null, null);
        this.settler = settler;
        AtlasBuilder menu = UiAssets.getInstance().menuIconSheet;
        this.autoWorkIcon = menu.build().selectFrame("autowork").createState();
        this.autoWorkDarkIcon = menu.build().selectFrame("autowork_dark").createState();
        this.addListener(new SafeInputListener(){

            @Override
            public void onTouchDragged(f event, float _x, float _y, int pointer, int button) {
                // atWork is read again on every draw, so the icon follows the new value on the
                // next frame without any other bookkeeping.
                settler.atWork = !settler.atWork;
                ClansGame.getInstance().getSmallMap().messages.showAutoWork(settler);
            }
        });
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
        AnimationState drawnAnim = this.settler.atWork ? this.autoWorkIcon : this.autoWorkDarkIcon;
        batch.a(1.0f, 1.0f, 1.0f, 0.9f);
        drawnAnim.draw(batch, this.getX(), this.getY(), this.getWidth(), this.getHeight());
        batch.a(com.badlogic.gdx.graphics.Color.c);
    }
}
