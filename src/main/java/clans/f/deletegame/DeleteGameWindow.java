package clans.f.deletegame;

import clans.ClansGame;
import clans.assets.Config;
import clans.map.MapView;
import clans.map.MapSelectScreen.MapSlot;
import clans.panel.SlidePanel;

public class DeleteGameWindow extends SlidePanel {

	private DeleteGameDialog confirmDialog;

	private DeleteGamePanel confirmPanel;

	public DeleteGameWindow(MapView screen, MapSlot game) {
		// Centres the 512-wide window horizontally: with a 1280 viewport, x = (1280 - 512) / 2 =
		// 384.
		placeBounds((Config.viewportWidth - 512f) / 2f, 232, 512, 336);

		confirmPanel = new DeleteGamePanel(32, 176, 448, 128);
		content.addActor(confirmPanel);

		confirmDialog = new DeleteGameDialog(screen, game, 128, 32, 256, 128);
		content.addActor(confirmDialog);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Clears the menu's dialog reference once this window is closed.
		ClansGame.getInstance().mainMenu.dialog = null;
	}

}
