package clans.village.bonus;

import app.animation.Animation;
import app.animation.AnimationState;
import app.ui.SafeInputListener;
import app.timer.BoundedValue;

import clans.ClansGame;
import clans.SpriteDrawer;
import clans.data.UiString;
import clans.widget.Button;
import clans.widget.FloatingText;
import clans.util.common.NumberFormatter;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.f.a.f;

/**
 * Shows one bonus icon. While a timed bonus is running, the icon is drawn in two parts split by
 * elapsed time.
 */
public class BonusWidget extends Button {

    public static final Color HIGHLIGHT = new Color(0.5f, 0.5f, 1f, 1f);

    private AnimationState animation;
    private VillageBonus bonus;

    public BonusWidget(final VillageBonus bonus, float x, float y, float width, float height) {
        super(x, y, width, height);
        this.bonus = bonus;
        final BonusWidget widget = this;

        a(new SafeInputListener() {

            @Override
            public void onTouchDragged(f event, float x, float y, int pointer, int button) {

                String text = bonus.describe();
                // The map holds null both for an absent bonus and for a permanent one, so only
                // timed bonuses show a remaining time.
                BoundedValue value = ClansGame.getInstance().mediumMap.questManager.activeBonuses.get(bonus);
                if (value != null) {
                    // Remaining seconds turned into ms: max 1800 and value 600 give 1,200,000.
                    long ms = Math.round(1000 * (value.max - value.getValue()));
                    text += " (" + UiString.WINDOW_BONUSES_REMAINING.getText() + " " + NumberFormatter.formatDuration(ms) + ")";
                }

                FloatingText floatingText = new FloatingText(text, x, y, widget, 400);
                ClansGame.getInstance().smallMap.addFloatingText(floatingText);
            }
        });
    }

    @Override
    public void drawBackground(a_2 batch) {
        // nothing
    }

    /**
     * Created lazily and retried on every draw while the bonus has no animation.
     */
    private AnimationState getAnimation() {
        if (animation == null) {
            Animation base = bonus.getAnimation();
            if (base != null) {
                animation = base.createState();
            }
        }
        return animation;
    }

    @Override
    public void a(float dt) {
        super.a(dt);

        // Stays null until the first draw has created the state.
        if (animation != null) {
            animation.update(dt);
        }
    }

    @Override
    public void draw(a_2 batch) {
        if (getAnimation() != null) {
            BoundedValue value = ClansGame.getInstance().mediumMap.questManager.activeBonuses.get(bonus);
            if (value == null) {
                getAnimation().draw(batch, G(), H(), I(), J());
            } else {
                // The elapsed share is tinted with HIGHLIGHT and the rest drawn after it. For
                // example, ratio 0.25 gives a quarter and three quarters.
                batch.setColor(HIGHLIGHT);
                SpriteDrawer.drawTiled((l) batch, G() + I()/2, H() + J()/2, I()/2, value.getRatio(), getAnimation().getFrame().getRegion(), -1);
                batch.setColor(Color.c);
                SpriteDrawer.drawTiled((l) batch, G() + I()/2, H() + J()/2, I()/2, 1 - value.getRatio(), getAnimation().getFrame().getRegion(), 1);
            }
        }
    }
}
