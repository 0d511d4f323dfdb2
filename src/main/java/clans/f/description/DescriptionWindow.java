package clans.f.description;

import clans.ClansGame;
import clans.assets.Config;
import clans.avatarpanel.AvatarSelectDialog;
import clans.panel.SlidePanel;

public class DescriptionWindow extends SlidePanel {

	public DescriptionWindow() {
		// Centred 664-wide window. The 600x400 panel at 32,32 leaves a 32 margin on every side.
		placeBounds((Config.viewportWidth - 664f) / 2f, 168, 664, 464);
		DescriptionPanel panel = new DescriptionPanel(32, 32, 600, 400);
		content.addActor(panel);
	}

	@Override
	public void dismiss() {
		// Closing the description leads straight into avatar selection for a new map.
		super.dismiss();

		ClansGame.getInstance().mainMenu.tutorialPanel = null;
		ClansGame.getInstance().mainMenu.newMapPanel = new AvatarSelectDialog();
		ClansGame.getInstance().mainMenu.b(ClansGame.getInstance().mainMenu.newMapPanel);
	}

}
