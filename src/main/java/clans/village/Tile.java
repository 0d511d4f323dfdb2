/*
 * Holds a tile's selected villager, seed and experience, which start null, and its action mode,
 * which starts as NORMAL.
 */
package clans.village;

import clans.biome.Produce;
import clans.biome.Skill;

public class Tile {
	public Villager selectedVillager;
	public Produce selectedSeed;
	public Skill selectedExperience;
	public TileAction mode;
	private VillageStage village;
	
	public Tile(final VillageStage village) {
		mode = TileAction.NORMAL;
		this.village = village;
	}
}
