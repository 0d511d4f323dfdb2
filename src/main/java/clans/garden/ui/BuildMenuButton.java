/*
 * A TextButton that builds a new BonusesWindow on each onTouchDragged event and passes it to
 * smallMap.b. No window is reused between events, and the label, atlas and icon go to TextButton
 * unchanged.
 */
package clans.garden.ui;

import app.atlas.AtlasBuilder;
import app.ui.SafeInputListener;
import clans.ClansGame;
import clans.ui.bonuses.BonusesWindow;
import clans.widget.TextButton;

public class BuildMenuButton extends TextButton {

	public BuildMenuButton(float screenX, float screenY, float sizeW, float sizeH, String label, AtlasBuilder atlas,
			String icon) {
		super(screenX, screenY, sizeW, sizeH, label, atlas, icon);
		a(new SafeInputListener() {

			@Override
			public void onTouchDragged(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
				ClansGame.getInstance().smallMap.b(new BonusesWindow());
			}
		});
	}

}
