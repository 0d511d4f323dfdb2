package clans.avatarpanel;

import clans.ClansGame;
import clans.assets.Config;
import clans.panel.SlidePanel;

public class AvatarSelectDialog extends SlidePanel {
	public AvatarSelectDialog() {
		float outlineWidth = 564f;
		float outlineHeight = 264f;
		// Centred horizontally. For example, a uiWidth of 1280 gives x = (1280 - 564) / 2 = 358.
		placeBounds((Config.uiWidth - outlineWidth) / 2f, 268f, outlineWidth, outlineHeight);
		// Inset 32 on each side, so the label is 564 - 64 = 500 wide.
		SelectPlayerAvatarPanel selectPlayerAvatarPanel = new SelectPlayerAvatarPanel(32f, 32f, outlineWidth - 64f, 200f);
		content.c(selectPlayerAvatarPanel);
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
		ClansGame.getInstance().mainMenu.newMapPanel = null;
	}
}
