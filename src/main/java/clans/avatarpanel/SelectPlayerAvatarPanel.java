/*
 * A scaled label fixed to the select-player-avatar UI text, placed at the caller's bounds.
 */
package clans.avatarpanel;

import clans.data.UiString;
import clans.garden.ui.ScaledLabel;

public class SelectPlayerAvatarPanel extends ScaledLabel {
    public SelectPlayerAvatarPanel(float x, float y, float w, float h) {
        super(UiString.PANEL_SELECT_PLAYER_AVATAR.getText(), x, y, w, h);
    }
}
