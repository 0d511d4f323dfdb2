/*
 * A SlidePanel placed with bounds MainScreen.unit * 2, 336, 448, 464, whose content holds a
 * NewSettlersPanel and a PersonSelectButton.
 */
package clans.garden.ui;

import clans.ui.MainScreen;
import clans.panel.SlidePanel;

public class NewSettlersDialog extends SlidePanel{

	public NewSettlersDialog() {
		placeBounds(MainScreen.unit * 2, 336, 448, 464);
		
		NewSettlersPanel panel = new NewSettlersPanel(32, 240, 384, 192);
		content.c(panel);

		PersonSelectButton settlers = new PersonSelectButton(128, 32);
		content.c(settlers);
	}
	
}
