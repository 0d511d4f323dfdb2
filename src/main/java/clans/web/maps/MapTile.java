/*
 * Holds one grid cell of a world map: its biome name, water and sea state, elevation, two lists of
 * integers, and a hex texture index. WorldMap fills these fields and sets the twelve neighbour
 * flags.
 */
package clans.web.maps;

import clans.biome.Biome;
import clans.TimestampLogger;

import java.util.List;

public class MapTile {
    public Integer elevation;
    public Integer hex;
    public List<Integer> places;
    public List<Integer> places2;
    public Boolean sea;
    public String type;
    public Boolean water;

    /**
     * Set only to true by WorldMap.calculateWater, from the neighbours it reaches through wrapped
     * coordinates.
     */
    public boolean waterLeft = false;
    public boolean waterRight = false;
    public boolean waterTopLeft = false;
    public boolean waterTopRight = false;
    public boolean waterBottomLeft = false;
    public boolean waterBottomRight = false;
    public boolean seaLeft = false;
    public boolean seaRight = false;
    public boolean seaTopLeft = false;
    public boolean seaTopRight = false;
    public boolean seaBottomLeft = false;
    public boolean seaBottomRight = false;

    public String getColor() {
        return getType().color;
    }

    public Biome getType() {
        // Looks up the stored biome name with Biome.valueOf. getColor and WorldMap rely on this
        // lookup.
        Biome b = Biome.valueOf(type);

        if (b == null) {
            TimestampLogger.log("error", type);
        }

        return b;
    }
}
