/*
 * Text button that opens a newly built GraphsScreen on the small map with each touch. Its a()
 * returns false while the medium map's enemy AI is active, whatever the inherited check allows.
 */
package clans.garden.ui;

import app.atlas.AtlasBuilder;
import app.ui.SafeInputListener;
import clans.ClansGame;
import clans.ui.graph.GraphsScreen;
import clans.widget.TextButton;

public class HelpButton extends TextButton {
	public HelpButton(float x, float y, float w, float h, String drawable, AtlasBuilder atlas, String tooltip) {
		super(x, y, w, h, drawable, atlas, tooltip);

		a(new SafeInputListener() {
			@Override
			public void onTouchDragged(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
				GraphsScreen graphsScreen = new GraphsScreen();
				ClansGame.getInstance().smallMap.b(graphsScreen);
			}
		});
	}

	@Override
	public boolean a() {
		if (!super.a()) {
			return false;
		}
		
		return !ClansGame.getInstance().mediumMap.enemyAi.active;
	}
}
