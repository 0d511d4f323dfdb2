/*
 * A button labelled with the abort text whose touch-drag callback aborts the given army's quest
 * and then clears the small map's selection.
 */
package clans.quest;

import app.ui.SafeInputListener;
import clans.ClansGame;
import clans.data.UiString;
import clans.widget.Button;

public class AbortButton extends Button {
    public AbortButton(Army army, float x, float y, float width, float height) {
        super(x, y, width, height, UiString.BUTTON_ABORT.getText());

        a(new SafeInputListener() {
            @Override
            public void onTouchDragged(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
                army.abort();
                ClansGame.getInstance().smallMap.clearSelection();
            }
        });
    }
}
