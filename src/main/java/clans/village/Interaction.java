package clans.village;

import clans.biome.ProductionType;

/**
 * Links two tiles with a production type; fields are set only by the constructor.
 */
public class Interaction {
	private Tile2 first;
	private Tile2 second;
	private ProductionType location;
	
	public Interaction(final Tile2 first, final Tile2 second, final ProductionType location) {
		this.first = first;
		this.second = second;
		this.location = location;
	}
}
