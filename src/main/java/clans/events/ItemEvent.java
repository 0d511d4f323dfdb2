/*
 * Item quest event whose apply runs the base apply, then fills item slots.
 */
package clans.events;

import clans.village.VillageStage;

public class ItemEvent extends MapEvent {
	public ItemEvent(boolean timed) {
		super(EventType.ITEM_QUEST, timed);
	}
	
	@Override
	public void apply(VillageStage game) {
		super.apply(game);
		game.terrainManager.fillItemSlots();
	}
}
