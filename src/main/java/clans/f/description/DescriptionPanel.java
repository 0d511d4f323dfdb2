/*
 * A static label showing the main description text inside the bounds its caller gives.
 */
package clans.f.description;

import clans.data.UiString;
import clans.garden.ui.ScaledLabel;

public class DescriptionPanel extends ScaledLabel {

	public DescriptionPanel(float x, float y, float width,
			float height) {
		super(UiString.PANEL_MAIN_DESCRIPTION.getText(), x, y, width, height);
	}

}
