/*
 * A SlidePanel placed with bounds MainScreen.unit * 2, 336, 640, 464. Its content holds a
 * BuyExperiencePanel and a BuyExperienceButton, both for the given plant.
 */
package clans.garden.ui;

import clans.ui.MainScreen;
import clans.panel.SlidePanel;

public class ExperienceDialog extends SlidePanel{

	public ExperienceDialog(PlantButton plant) {
		placeBounds(MainScreen.unit * 2, 336, 640, 464);
		
		BuyExperiencePanel panel = new BuyExperiencePanel(plant.skill, 32, 240, 576, 192);
		content.c(panel);

		BuyExperienceButton settlers = new BuyExperienceButton(plant, 224, 32);
		content.c(settlers);
	}
	
}
