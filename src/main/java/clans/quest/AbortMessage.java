/*
 * Draws the abort warning in the area above the abort button. It reads the army's full and halved
 * remaining times on every draw, so the figures follow the running timer.
 */
package clans.quest;

import clans.assets.TextDrawer;
import clans.widget.Actor;

public class AbortMessage extends Actor {
    private Army army;

    public AbortMessage(Army army, float x, float y, float width, float height) {
        super(x, y, width, height);

        this.army = army;
    }

    @Override
    public void drawContent(com.badlogic.gdx.graphics.g2d.a_2 batch) {
        String left = army.getRemainingText(), right = army.getHalfRemainingText();

        TextDrawer.drawText(batch, 24, com.badlogic.gdx.graphics.Color.b, false,
                "Are you sure you want to abort this quest? Remaining time will be halved (from " + left + " to " + right + ") but you will no longer receive rewards.",
                G() + 16, H(), I() - 32, J());
    }
}
