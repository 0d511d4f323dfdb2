package clans.village;

import clans.biome.Produce;
import clans.biome.Skill;

public class Tile {
	public Villager occupant;
	public Produce location;
	public Skill terrain;
	public TileAction state;
	private VillageStage village;
	
	public Tile(final VillageStage village) {
		// Tiles start as TileAction.NORMAL; the other fields stay null until assigned.
		state = TileAction.NORMAL;
		this.village = village;
	}
}
