/*
 * Enumerates seven named tile action constants, without data or behaviour.
 */
package clans.village;

public enum TileAction {

	NORMAL, TILE_UPGRADE, SELECT_PRODUCTION, SELECT_HOME, PLANT_SEED, PLANT_EXPERIENCE, NEW_TILE;
}
