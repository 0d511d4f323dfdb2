/*
 * A TextButton that passes a new RankingWindow to smallMap.b on each onTouchDragged event. Its
 * label, atlas and icon go to TextButton unchanged.
 */
package clans.garden.ui;

import app.atlas.AtlasBuilder;
import app.ui.SafeInputListener;
import clans.ClansGame;
import clans.ui.ranking.RankingWindow;
import clans.widget.TextButton;

public class HelpMenuButton extends TextButton {

	public HelpMenuButton(float screenX, float screenY, float sizeW, float sizeH, String label, AtlasBuilder atlas,
			String icon) {
		super(screenX, screenY, sizeW, sizeH, label, atlas, icon);
		a(new SafeInputListener() {

			@Override
			public void onTouchDragged(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
				ClansGame.getInstance().smallMap.b(new RankingWindow());
			}
		});
	}

}
