/*
 * A slot button priced as Cost.PERSON. When loadingState.canUse allows it, one event begins person
 * selection on the medium map's selector, clears smallMap's selection and then ends person
 * selection, in that order.
 */
package clans.garden.ui;

import app.ui.SafeInputListener;
import clans.ClansGame;
import clans.core.style.Cost;

public class PersonSelectButton extends SlotActor {

	public PersonSelectButton(float screenX, float screenY) {
		super(screenX, screenY, Cost.PERSON);
		a(new SafeInputListener() {

			@Override
			public void onTouchDragged(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
				if (ClansGame.getInstance().loadingState.canUse(slotType)) {
					ClansGame.getInstance().getMediumMap().selector.beginPersonSelection();
					ClansGame.getInstance().smallMap.clearSelection();
					ClansGame.getInstance().getMediumMap().selector.endPersonSelection();
				}
			}
		});
	}

}
