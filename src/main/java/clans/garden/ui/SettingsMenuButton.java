/*
 * A TextButton that passes a new ResourceOverviewWindow to smallMap.b on each onTouchDragged
 * event. Its a() also checks the medium map's enemy AI flag.
 */
package clans.garden.ui;

import app.atlas.AtlasBuilder;
import app.ui.SafeInputListener;
import clans.ClansGame;
import clans.ui.resource.ResourceOverviewWindow;
import clans.widget.TextButton;

public class SettingsMenuButton extends TextButton {

	public SettingsMenuButton(float screenX, float screenY, float sizeW, float sizeH, String label,
			AtlasBuilder atlas, String icon) {
		super(screenX, screenY, sizeW, sizeH, label, atlas, icon);
		a(new SafeInputListener() {

			@Override
			public void onTouchDragged(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {

				ClansGame.getInstance().smallMap.b(new ResourceOverviewWindow());
			}
		});
	}

	@Override
	public boolean a() {
		// Both the superclass result and an unset mediumMap.enemyAi.active are required to return
		// true.
		if (!super.a()) {
			return false;
		}
		if (ClansGame.getInstance().mediumMap.enemyAi.active) {
			return false;
		}
		return true;
	}

}
