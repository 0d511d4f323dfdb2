/*
 * A slot button with size arguments 192, priced as Cost.EXPERIENCE. When loadingState.canUse
 * allows it, the button adds one to the spawner reservoir kept for the plant's skill and then
 * selects that skill again.
 */
package clans.garden.ui;

import app.ui.SafeInputListener;
import clans.ClansGame;
import clans.village.Reservoir;
import clans.core.style.Cost;

public class BuyExperienceButton extends SlotActor {

	private final PlantButton owner;

	public BuyExperienceButton(final PlantButton plant, float screenX, float screenY) {
		super(screenX, screenY, Cost.EXPERIENCE);
		owner = plant;
		a(new SafeInputListener() {

			@Override
			public void onTouchDragged(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
				if (ClansGame.getInstance().loadingState.canUse(slotType)) {
					Reservoir res = ClansGame.getInstance().getMediumMap().spawner.typeReservoirs.get(plant.skill);
					// The first purchase for a skill creates its Reservoir with 600f and 2 and
					// stores it, so later purchases gain on that same Reservoir.
					if (res == null) {
						res = new Reservoir(600f, 2);
						ClansGame.getInstance().getMediumMap().spawner.typeReservoirs.put(plant.skill, res);
					}
					res.gain(1);
					ClansGame.getInstance().smallMap.clearSelection();
					// Selection is cleared before selectTile, so the skill chosen here is the one
					// that remains.
					plant.selectTile(plant.skill);
				}
			}
		});
	}

}
