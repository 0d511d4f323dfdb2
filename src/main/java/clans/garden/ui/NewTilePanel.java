/*
 * A ScaledLabel showing the PANEL_NEW_TILE string at the given bounds.
 */
package clans.garden.ui;

import clans.data.UiString;

public class NewTilePanel extends ScaledLabel {

	public NewTilePanel(float screenX, float screenY, float sizeW, float sizeH) {
		super(UiString.PANEL_NEW_TILE.getText(), screenX, screenY, sizeW, sizeH);
	}

}
