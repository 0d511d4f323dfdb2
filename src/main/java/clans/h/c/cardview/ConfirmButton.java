/*
 * Button labelled with the confirm-type-change text; its onTouchDragged callback stores the
 * window's current selection as the medium map's biome and starts closing the window.
 * SpecializationWindow creates it only while that biome is NONE.
 */
package clans.h.c.cardview;

import app.ui.SafeInputListener;
import clans.ClansGame;
import clans.data.UiString;
import clans.widget.Button;

public class ConfirmButton extends Button{
	private SpecializationWindow window;
	
	public ConfirmButton(final SpecializationWindow window, float gX, float gY, float width, float height) {
		super(gX, gY, width, height, UiString.BUTTON_CONFIRM_TYPE_CHANGE.getText());
		this.window = window;
		addListener(new SafeInputListener() {
			@Override
			public void onTouchDragged(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
				ClansGame.getInstance().getMediumMap().biome = window.selected;
				window.startClose();
			}
		});
	}
}
