/*
 * A button that shows the villager's target tile, an optional progress bar for a pending work
 * trip, and a status line. A drag puts the maps into workplace selection for this villager.
 * refresh() runs in the constructor and on every act(), and reloads the tile's sprites only when
 * getTargetSpot() returns a different object by identity.
 */
package clans.city.panel;

import app.animation.AnimationState;
import app.ui.SafeInputListener;
import clans.ClansGame;
import clans.SpriteDrawer;
import clans.assets.InterfaceAssets;
import clans.assets.TextDrawer;
import clans.data.UiString;
import clans.k.a.sequence.GoToWorkQueue;
import clans.village.Tile2;
import clans.village.TileAction;
import clans.village.Villager;
import clans.widget.Button;

import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.l;

import java.util.ArrayList;
import java.util.List;

public class WorkplacePanel extends Button {
    private AnimationState topAnimation;
    private AnimationState middleAnimation;
    private AnimationState bottomAnimation;
    private Tile2 shownItem;
    private List<AnimationState> animations = new ArrayList<>();
    private Villager member;

    public WorkplacePanel(Villager member, float x, float y, float width, float height) {
        super(x, y, width, height);
        this.member = member;
        this.a(new SafeInputListener() {

            @Override
            public void onTouchDragged(final f event, final float x, final float y, final int pointer, final int button) {
                openWorkplaceSelect();
            }
        });
        refresh();
    }

    private void refresh() {
        // shownItem is set here, unlike in the home panel, so the target tile is visible from the
        // first draw.
        if (this.shownItem != member.getTargetSpot()) {
            this.shownItem = member.getTargetSpot();

            if (this.shownItem != null) {
                this.animations = this.shownItem.mainSprites;
                this.middleAnimation = this.shownItem.frontSprite;
                this.topAnimation = this.shownItem.effectSprite;
                this.bottomAnimation = this.shownItem.backSprite;
            } else {
                this.animations = new ArrayList<>();
                this.middleAnimation = null;
            }
        }
    }

    /**
     * Each call overwrites eventLog's selectedVillager and mode, so the villager from the most
     * recent drag is the one left selected, with the mode set to SELECT_PRODUCTION.
     */
    private void openWorkplaceSelect() {
        ClansGame.getInstance().getSmallMap().clearSelection();
        ClansGame.getInstance().getSmallMap().getTutorialPopup().show(
                UiString.MAIN_MESSAGE_SELECT_WORKPLACE.getText(),
                UiString.MAIN_MESSAGE_TAP_TO_CANCEL.getText());
        ClansGame.getInstance().getMediumMap().eventLog.selectedVillager = member;
        ClansGame.getInstance().getMediumMap().eventLog.mode = TileAction.SELECT_PRODUCTION;
        ClansGame.getInstance().getMediumMap().pause();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        refresh();
    }

    @Override
    public void drawBackground(a_2 batch) {
        SpriteDrawer.drawBorderFrame(batch, InterfaceAssets.getInstance().boardBackground.getTexture(), 0,
                G(), H(), I(), J());
    }

    @Override
    public boolean isEnabled() {
        if (!super.isEnabled()) return false;
        return Button.isVisible(this);
    }

    @Override
    public void draw(a_2 bg) {
        float itemSize = I() * 0.9f;
        float marginX = I() / 2 - itemSize * 0.5f;
        float marginY = J() / 2 - itemSize * 0.6f;

        if (this.shownItem != null && !this.animations.isEmpty()) {
            Tile2.drawStrip(bg,
                    this.shownItem, this.topAnimation, this.middleAnimation, this.bottomAnimation,
                    this.shownItem.pulseTimer, this.animations,
                    G() + marginX, H() + marginY, itemSize, shownItem.getTileKind());
        }
        // The overlay is drawn after the strip so it sits on top, and only for tiles that have a
        // resource.
        if (this.shownItem != null && this.shownItem.getResource() != null) {
            Tile2.drawOverlay(
                    (l) bg, G() + marginX, H() + marginY, itemSize, itemSize,
                    this.shownItem);
        }
        member.getTalkTarget();
        // The bar appears only when the next queued action is a GoToWorkQueue holding a single
        // action, and it is filled by that queue's getProgress().
        if (member.actionQueue.peekNext() instanceof GoToWorkQueue) {
            final GoToWorkQueue item = (GoToWorkQueue) member.actionQueue.peekNext();
            if (item != null && item.hasSingleAction()) {
                SpriteDrawer.drawPositiveBarDefault(bg,
                        G(), H(), I(),16, 0, 0, 1f,
                        item.getProgress());
            }
        }
        final String cl2 = member.getTalkName();
        final String cl1 = member.getStatusText();
        // When away from work with a talk name, the name is shown alone if the status is null,
        // empty or equal to it. Otherwise the status follows on a second line in [LIGHT_GRAY]
        // markup, so Mill and Resting give Mill, a line break, then [LIGHT_GRAY](Resting)[]. At
        // work, or with no talk name, only the status text is shown.
        String butText = !member.atWork && cl2 != null ? (cl2.equals(cl1) || cl1 == null || cl1.isEmpty()) ? cl2 : cl2 + "\n" + "[LIGHT_GRAY](" + cl1 + ")[]" : cl1;
        TextDrawer.drawText(bg,
                16, com.badlogic.gdx.graphics.Color.c,true, butText,
                G()+16, H()+J()/4, I()-32, J()/2);
    }
}
