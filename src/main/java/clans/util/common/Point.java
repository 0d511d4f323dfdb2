/*
 * Mutable pair of float coordinates that PathWalker uses for waypoints and its current position.
 */
package clans.util.common;

public class Point {
    public float x;
    public float y;

    public Point() {}

    public Point(final float x, final float y) {
        this.x = x;
        this.y = y;
    }
}
