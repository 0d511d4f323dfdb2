/*
 * A ScaledLabel showing the PANEL_NEW_SETTLERS string at the given bounds.
 */
package clans.garden.ui;

import clans.data.UiString;

public class NewSettlersPanel extends ScaledLabel {

	public NewSettlersPanel(float screenX, float screenY, float sizeW, float sizeH) {
		super(UiString.PANEL_NEW_SETTLERS.getText(), screenX, screenY, sizeW, sizeH);
	}

}
