/*
 * A slot button priced as Cost.TILE. When loadingState.canUse allows it, one event begins tile
 * selection on the medium map's selector, clears smallMap's selection and then opens tile
 * selection from profileButton, in that order.
 */
package clans.garden.ui;

import app.ui.SafeInputListener;
import clans.ClansGame;
import clans.core.style.Cost;

public class TileSelectButton extends SlotActor {

	public TileSelectButton(float screenX, float screenY) {
		super(screenX, screenY, Cost.TILE);
		a(new SafeInputListener() {

			@Override
			public void onTouchDragged(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
				if (ClansGame.getInstance().loadingState.canUse(slotType)) {
					ClansGame.getInstance().getMediumMap().selector.beginTileSelection();
					ClansGame.getInstance().smallMap.clearSelection();
					ClansGame.getInstance().smallMap.profileButton.openTileSelection();
				}
			}
		});
	}

}
