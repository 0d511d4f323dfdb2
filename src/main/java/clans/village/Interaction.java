/*
 * Groups two tiles with a landscape location; all three fields are set once by the constructor.
 */
package clans.village;

import clans.biome.Landscape2;

public class Interaction {
	private Tile2 first;
	private Tile2 second;
	private Landscape2 location;
	
	public Interaction(final Tile2 first, final Tile2 second, final Landscape2 location) {
		this.first = first;
		this.second = second;
		this.location = location;
	}
}
