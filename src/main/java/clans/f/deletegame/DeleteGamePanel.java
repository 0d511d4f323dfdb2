/*
 * A static label showing the delete-confirmation text inside the bounds its caller gives.
 */
package clans.f.deletegame;

import clans.data.UiString;
import clans.garden.ui.ScaledLabel;

public class DeleteGamePanel extends ScaledLabel {

	public DeleteGamePanel(float x, float y, float width, float height) {
		super(UiString.PANEL_CONFIRM_DELETE.getText(), x, y, width, height);
	}

}
