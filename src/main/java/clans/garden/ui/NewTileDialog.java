/*
 * Uses the same bounds as NewSettlersDialog, with a NewTilePanel and a TileSelectButton in its
 * content.
 */
package clans.garden.ui;

import clans.ui.MainScreen;
import clans.panel.SlidePanel;

public class NewTileDialog extends SlidePanel{

	public NewTileDialog() {
		placeBounds(MainScreen.unit * 2, 336, 448, 464);
		
		NewTilePanel tile = new NewTilePanel(32, 240, 384, 192);
		content.c(tile);
		
		TileSelectButton location = new TileSelectButton(128, 32);
		content.c(location);		
	}
	
}
