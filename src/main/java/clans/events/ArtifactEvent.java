/*
 * Artifact quest event whose apply runs the base apply, then fills the terrain's artifact slots.
 */
package clans.events;

import clans.village.VillageStage;

public class ArtifactEvent extends MapEvent {
	public ArtifactEvent(boolean timed) {
		super(EventType.ARTIFACT_QUEST, timed);
	}
	
	@Override
	public void apply(VillageStage game) {
		super.apply(game);
		game.terrainManager.fillArtifactSlots();
	}
}
