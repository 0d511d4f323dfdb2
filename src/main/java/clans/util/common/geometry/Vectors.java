package clans.util.common.geometry;

/**
 * 2D vector helpers for PathWalker: the length of (dx, dy) and its direction in radians.
 */
public class Vectors {
    public static float length(final float dx, final float dy) {
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Radians from the x axis, -pi..pi, as MathUtils' sin and cos take them.
     */
    public static float angle(final float dx, final float dy) {
        return (float) Math.atan2(dy, dx);
    }
}
