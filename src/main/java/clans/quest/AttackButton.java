/*
 * A button labelled Attack whose touch-drag callback builds a QuestDialog for the given army at
 * (0, 24) with size 1272 by 776 and passes it to the small map.
 */
package clans.quest;

import app.ui.SafeInputListener;
import clans.ClansGame;
import clans.battle.QuestDialog;
import clans.widget.Button;

public class AttackButton extends Button {
    public AttackButton(float x, float y, float width, float height, Army zone) {
        super(x, y, width, height, "Attack");

        a(new SafeInputListener() {
            @Override
            public void onTouchDragged(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
                QuestDialog screen = new QuestDialog(0, 24, 1272, 776, zone);
                ClansGame.getInstance().getSmallMap().b(screen);
            }
        });
    }
}
