/*
 * A scaled label showing the choose-main-character UI text, used as the title of the avatar-choice
 * screen.
 */
package clans.avatars;

import clans.data.UiString;
import clans.garden.ui.ScaledLabel;

public class ChooseMainCharacterPanel extends ScaledLabel {

    public ChooseMainCharacterPanel(float x, float y, float w, float h) {
        super(UiString.MAP_BUTTON_CHOOSE_MAIN_CHARACTER.getText(), x, y, w, h);
    }
}
