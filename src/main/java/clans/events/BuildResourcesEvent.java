/*
 * Build-resources event whose apply runs the base apply and then adds two wood and two stone to
 * the village resources.
 */
package clans.events;

import clans.biome.Resource;
import clans.village.VillageStage;

public class BuildResourcesEvent extends MapEvent {
	public BuildResourcesEvent(boolean timed) {
		super(EventType.BUILD_RESOURCES, timed);
	}
	
	@Override
	public void apply(VillageStage game) {
		super.apply(game);
		game.getResources().addItems(Resource.WOOD, 2);
		game.getResources().addItems(Resource.STONE, 2);
	}
}
