package clans.village;

/**
 * One village tile as saveVillage sends it (Gson, as a list): the fields the server hands back as VillageTile's
 * type, v (tint), v2 (first variant) and x, y (relative to the centre tile).
 */
public class TileSnapshot {

    private String type;
    private int v;
    private int v2;
    private int x;
    private int y;

    public TileSnapshot(int x, int y, int v, String type, int v2) {
        this.x = x;
        this.y = y;
        this.v = v;
        this.type = type;
        this.v2 = v2;
    }
}
