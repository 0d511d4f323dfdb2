/*
 * A button tied to one villager. Dragging on it clears the small map's selection and passes a new
 * CityWindow for that villager to the small map's b method. It draws no background and fills its
 * content with that villager's full member status. It counts as enabled only when the base button
 * is enabled and Button.isVisible also returns true for it.
 */
package clans.ui.action;

import app.ui.SafeInputListener;
import clans.ClansGame;
import clans.city.panel.CityWindow;
import clans.city.panel.MemberStatusPanel;
import clans.village.Villager;
import clans.widget.Button;

import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.graphics.g2d.a_2;

public class ActionButton extends Button {

    public Villager target;

    public ActionButton(final Villager target, float x, float y, float width, float height) {
        super(x, y, width, height);

        this.target = target;
        a(new SafeInputListener() {
            @Override
            public void onTouchDragged(f event, float x, float y, int pointer, int button) {
                ClansGame.getInstance().getSmallMap().clearSelection();
                CityWindow window = new CityWindow(target);
                ClansGame.getInstance().getSmallMap().b(window);
            }
        });
    }

    @Override
    public void a(float delta) {
        super.a(delta);
    }

    @Override
    public void drawBackground(a_2 batch) {
    }

    @Override
    public boolean isEnabled() {
        if (!super.isEnabled()) {
            return false;
        }

        return Button.isVisible(this);
    }

    @Override
    public void drawContent(a_2 batch) {
        MemberStatusPanel.drawMemberFull(batch, target, this);
    }
}
