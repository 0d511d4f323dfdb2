/*
 * A button that shows the villager's home tile as a sprite strip. On a drag, it replaces the
 * window containing it with a ClanListWindow for that home. act() compares the home with shownItem
 * by identity and calls refresh() when they differ. refresh() copies the home's sprite list and
 * animations, and makes the button active only while a home exists.
 */
package clans.city.panel;

import app.animation.AnimationState;
import app.ui.SafeInputListener;
import clans.SpriteDrawer;
import clans.assets.InterfaceAssets;
import clans.h.c.clanlist.ClanListWindow;
import clans.village.Tile2;
import clans.village.Villager;
import clans.widget.Button;

import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.graphics.g2d.a_2;

import java.util.ArrayList;
import java.util.List;

public class TaskQueuePanel extends Button {
    private AnimationState animation;
    private AnimationState middleAnimation;
    private AnimationState bottomAnimation;
    private Tile2 shownItem;
    private List<AnimationState> animations = new ArrayList<>();
    private Villager member;

    public TaskQueuePanel(Villager member, float x, float y, float width, float height) {
        super(x, y, width, height);
        this.member = member;
        activeOnly = true;
        a(new SafeInputListener() {

            @Override
            public void onTouchDragged(f event, float x, float y, int pointer, int button) {
                if (member.getHome() != null) {
                    // Replace the window holding this panel with the home's clan list
                    final com.badlogic.gdx.f.a.e screen = TaskQueuePanel.this.E().E().E();
                    screen.d(TaskQueuePanel.this.E().E());
                    final ClanListWindow window = new ClanListWindow(member.getHome());
                    screen.c(window);
                }
            }
        });
        // refresh() does not set shownItem, so the strip is not drawn before the first act() call,
        // even when a home exists. That call then sees the difference and refreshes again.
        refresh();
    }

    private void refresh() {
        final boolean hasHome;
        if (member.getHome() != null) {
            this.animations = member.getHome().mainSprites;
            this.middleAnimation = member.getHome().frontSprite;
            this.bottomAnimation = member.getHome().backSprite;
            this.animation = member.getHome().effectSprite;
            hasHome = true;
        } else {
            this.animations = new ArrayList<>();
            this.middleAnimation = null;
            this.bottomAnimation = null;
            hasHome = false;
        }
        this.active = hasHome;
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if (member.getHome() != shownItem) {
            shownItem = member.getHome();
            refresh();
        }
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

    /**
     * The strip is square, with a side of 0.9 of I(). It is centred along I() and offset by 0.6 of
     * its size from half of J(). For a 180 box this gives itemSize 162, marginX 9 and marginY 90 -
     * 97.2 = -7.2.
     */
    @Override
    public void draw(a_2 bg) {
        float itemSize = I() * 0.9f;
        float marginX = I() / 2 - itemSize * 0.5f;
        float marginY = J() / 2 - itemSize * 0.6f;

        if (this.shownItem != null && !this.animations.isEmpty()) {
            Tile2.drawStrip(bg,
                    this.shownItem, this.animation, this.middleAnimation, this.bottomAnimation,
                    this.shownItem.pulseTimer, this.animations,
                    G() + marginX, H() + marginY, itemSize, shownItem.getTileKind());
        }

        if (!pressed && !over) {
            member.getHome();
        }
    }
}
