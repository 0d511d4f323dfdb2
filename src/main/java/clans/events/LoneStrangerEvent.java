/*
 * Lone stranger event whose apply runs the base apply, then calls addPending and recalculate on
 * the resource store.
 */
package clans.events;

import clans.village.VillageStage;

public class LoneStrangerEvent extends MapEvent {
	public LoneStrangerEvent(boolean timed) {
		super(EventType.LONE_STRANGER, timed);
	}
	
	@Override
	public void apply(VillageStage game) {
		super.apply(game);
		// TODO add widget
		game.resourceStore.addPending();
		game.resourceStore.recalculate();
	}
}
