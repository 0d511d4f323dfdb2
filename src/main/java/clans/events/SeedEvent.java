/*
 * Seed quest event whose apply runs the base apply, then fills the event slot.
 */
package clans.events;

import clans.village.VillageStage;

public class SeedEvent extends MapEvent {
	public SeedEvent(boolean timed) {
		super(EventType.SEED_QUEST, timed);
	}
	
	@Override
	public void apply(VillageStage game) {
		super.apply(game);
		game.terrainManager.fillEventSlot();
	}
}
