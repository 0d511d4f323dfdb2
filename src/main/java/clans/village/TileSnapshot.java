package clans.village;

/**
 * One tile of the village as sent to the server (the JSON "tiles" of a save): the offset from the
 * board's centre, the tint, the tile kind's name and its first variant. The field names are the
 * ones a remote village's VillageTile is read back with.
 */
public class TileSnapshot {
    private final int x;
    private final int y;
    private final int v;
    private final String type;
    private final int v2;

    public TileSnapshot(int dx, int dy, int tint, String kindName, int variant) {
        this.x = dx;
        this.y = dy;
        this.v = tint;
        this.type = kindName;
        this.v2 = variant;
    }
}
