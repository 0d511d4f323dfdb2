/*
 * A confirm button for deleting one saved game. When its listener fires, it asks the server to
 * delete the map named by the slot. Each frame it then polls that request, and once the server
 * result code is 1 it removes the game's local stored data. It also clears the slot's game and the
 * screen's village, and rebuilds the main menu's map slots.
 */
package clans.f.deletegame;

import app.http.AsyncResult;
import app.ui.SafeInputListener;
import clans.ClansGame;
import clans.data.UiString;
import clans.map.MapView;
import clans.map.MapSelectScreen.MapSlot;
import clans.widget.Button;
import clans.web.locations.DeleteGameResult;
import clans.web.locations.LocationsHelper;

import com.badlogic.gdx.f.a.f;

public class DeleteGameDialog extends Button {
	private AsyncResult<DeleteGameResult> deleteResult;
	private MapView screen;
	private MapSlot game;

	public DeleteGameDialog(MapView screen, MapSlot game, float x, float y,
			float width, float height) {
		super(x, y, width, height, UiString.MAP_BUTTON_CONFIRM.getText());
		this.game = game;
		this.screen = screen;
		addListener(new SafeInputListener() {

			@Override
			public void onTouchDragged(f event, float x, float y, int pointer,
					int button) {
				// Each firing starts a new request and replaces the pending one. The server is
				// addressed by the slot's map name, while the local delete below uses the slot's
				// game name.
				deleteResult = LocationsHelper.deleteGame(game.map.getName());
			}

		});
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Once the server confirms the deletion, drop the local data and reload the slots
		if (deleteResult != null && deleteResult.isDone()
				&& deleteResult.getResult() != null
				&& deleteResult.getResult().getResult() == 1) {
			GameDeleter.deleteGame(game.game.getName());
			game.game = null;
			screen.village = null;
			ClansGame.getInstance().mainMenu.clearContents();
			ClansGame.getInstance().mainMenu.loadMapSlots();
		}
	}

}
