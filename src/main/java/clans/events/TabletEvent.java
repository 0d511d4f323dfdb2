/*
 * Tablet quest event whose apply runs the base apply, then fills the terrain's money slots.
 */
package clans.events;

import clans.village.VillageStage;

public class TabletEvent extends MapEvent {
	public TabletEvent(boolean timed) {
		super(EventType.TABLET_QUEST, timed);
	}

	@Override
	public void apply(VillageStage game) {
		super.apply(game);
		game.terrainManager.fillMoneySlots();
	}
}
