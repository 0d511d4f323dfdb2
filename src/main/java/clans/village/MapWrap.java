/*
 * Computes step distances and wrapped coordinates on a map that wraps both ways, where crossing
 * the top or bottom edge also shifts x by half the map width. shortestDistance tries the direct
 * path, a horizontal wrap and a vertical wrap, keeping the smallest.
 */
package clans.village;

import clans.web.maps.WorldMap;

public class MapWrap {
    // Step distance on the hex grid, where a diagonal move changes both coordinates at once.
    private static int wrappedDistance(int x1, int y1, int x2, int y2) {
        int dx = x2 - x1;
        int dy = y2 - y1;
        int steps = 0;
        // Same-sign offsets use diagonal steps first: dx 3 and dy 2 take 2 diagonal and 1 straight
        // step, 3 in all, while dx 3 and dy -2 cost 5.
        while (dx * dy > 0) {
            int m = 0;
            if (dx > 0) {
                m = Math.min(dx, dy);
                dx -= m;
                dy -= m;
            } else {
                m = Math.min(-dx, -dy);
                dx += m;
                dy += m;
            }
            steps += m;
        }
        return steps + (Math.abs(dx) + Math.abs(dy));
    }

    /**
     * Tries the path across the side edge by moving the left-hand point one map width right,
     * keeping it if shorter than d.
     */
    private static int clampDistance(int x1, int y1, int x2, int y2, int d, WorldMap map) {
        if (x2 > x1) {
            int n = wrappedDistance(x1 + map.getWidth().intValue(), y1, x2, y2);
            if (n < d) {
                d = n;
            }
        } else {
            int n = wrappedDistance(x1, y1, x2 + map.getWidth().intValue(), y2);
            if (n < d) {
                d = n;
            }
        }
        return d;
    }

    public static int wrapCoord(int x, int y, int deltaX, int deltaY, WorldMap map) {
        // Half of deltaY is floored, so deltaY -3 adds -2 to x; only x is returned.
        int x2 = x + deltaX + (int) Math.floor(deltaY * 0.5f);
        int y2 = y + deltaY;
        while (y2 < 0) {
            y2 += map.getHeight();
            x2 += map.getWidth() / 2;
        }
        while (y2 >= map.getHeight()) {
            y2 -= map.getHeight();
            x2 += map.getWidth() / 2;
        }
        while (x2 < 0) {
            x2 += map.getWidth();
        }
        while (x2 >= map.getWidth()) {
            x2 -= map.getWidth();
        }
        return x2;
    }

    public static int wrapY(int y, int deltaY, WorldMap map) {
        y += deltaY;
        while (y < 0) {
            y += map.getHeight();
        }
        while (y >= map.getHeight()) {
            y -= map.getHeight();
        }
        return y;
    }

    public static int shortestDistance(int x1, int y1, int x2, int y2, WorldMap map) {
        int t = wrappedDistance(x1, y1, x2, y2);
        t = clampDistance(x1, y1, x2, y2, t, map);
        // Moves the point with the smaller y one height down and half a width right, then keeps
        // the best path so far.
        if (y2 > y1) {
            y1 += map.getHeight();
            x1 += map.getWidth() / 2;
        } else {
            y2 += map.getHeight();
            x2 += map.getWidth() / 2;
        }
        int u = wrappedDistance(x1, y1, x2, y2);
        u = clampDistance(x1, y1, x2, y2, (u < t ? u : t), map);
        return u;
    }
}
