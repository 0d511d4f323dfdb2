package clans.h.c.cardview;

import app.ui.SafeInputListener;
import clans.ClansGame;
import clans.garden.ui.SlotActor;
import clans.core.style.Cost;

/**
 * Paid slot used when a village type is already set. Dragging on it charges Cost.VILLAGE_TYPE,
 * applies the selection and closes the window.
 */
public class SelectableCard extends SlotActor{
	private SpecializationWindow window;
	
	public SelectableCard(SpecializationWindow window, float gX, float gY) {
		super(gX, gY, Cost.VILLAGE_TYPE);
		this.window = window;
		addListener(new SafeInputListener() {
			@Override
			public void onTouchDragged(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
				// useShadow is checked first, so nothing is charged while the selection equals the
				// current type.
				if (useShadow() && ClansGame.getInstance().loadingState.tryPurchase(slotType)) {
					ClansGame.getInstance().mediumMap.biome = window.selected;
					window.startClose();
				}
			}
		});
	}
	
	@Override
	protected boolean useShadow() {
		// True only when the selection differs from the map's current village type.
		return window.selected != ClansGame.getInstance().mediumMap.biome;
	}
}
