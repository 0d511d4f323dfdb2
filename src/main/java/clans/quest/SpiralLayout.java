package clans.quest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Places items on integer cells of a square spiral that starts at (0, 0).
 */
public class SpiralLayout {
    /**
     * Places the target and the other items on a spiral in the order of their order() values,
     * skipping the given spiral indices, then shifts all positions so that the target lies at (0, 0).
     *
     * @param target     the item whose position becomes the origin
     * @param others     the other items to place
     * @param emptyCells spiral indices to leave empty
     * @return the positions relative to the target and the target's spiral position
     */
    public static SpiralResult computeLayout(Ordered target,
                                              List<Ordered> others,
                                              List<Integer> emptyCells) {
        // Combine all items: others first, then the target
        List<Ordered> allItems = new ArrayList<Ordered>();
        allItems.addAll(others);
        allItems.add(target);

        // Sort by order value (target will be included with its order)
        Collections.sort(allItems, new Comparator<Ordered>() {
            @Override
            public int compare(Ordered o1, Ordered o2) {
                return o1.order().compareTo(o2.order());
            }
        });

        // Assign spiral indices
        Map<Ordered, Point> orderToPoint = new HashMap<Ordered, Point>();
        Point current = new Point(0, 0, 0);

        // Skip empty cells at the start
        while (emptyCells.contains(current.index)) {
            current = nextSpiralPoint(current, emptyCells);
        }

        // Assign each item to a spiral position
        for (Ordered item : allItems) {
            orderToPoint.put(item, current);
            current = nextSpiralPoint(current, emptyCells);
        }

        // Find the target's spiral position
        Point targetPoint = orderToPoint.get(target);

        // Normalize positions relative to target to place it at (0,0)
        Map<Ordered, Point> normalized = new HashMap<Ordered, Point>();
        for (Map.Entry<Ordered, Point> entry : orderToPoint.entrySet()) {
            Point p = entry.getValue();
            normalized.put(entry.getKey(),
                    new Point(p.x - targetPoint.x, p.y - targetPoint.y, p.index));
        }

        return new SpiralResult(normalized, targetPoint);
    }

    /**
     * Returns the spiral positions of the given indices, relative to the start point.
     */
    public static List<Point> computePositions(Point start, List<Integer> emptyCells) {
        List<Point> positions = new ArrayList<Point>();
        // Walks from (0, 0) with nothing skipped, so each entry yields the raw cell of that index,
        // in list order and with duplicates kept. Passing SpiralResult.origin as start puts these
        // cells in the same frame as the centred positions.
        for (int targetIndex : emptyCells) {
            // Advance to this spiral index
            Point p = new Point(0, 0, 0);
            while (p.index < targetIndex) {
                p = nextSpiralPoint(p, new ArrayList<Integer>());
            }
            Point relative = new Point(p.x - start.x, p.y - start.y, p.index);
            positions.add(relative);
        }
        return positions;
    }

    /**
     * Cells run 0 (0,0), 1 (0,-1), 2 (1,-1), 3 (1,0), 4 (1,1), 5 (0,1), 6 (-1,1), 7 (-1,0), 8
     * (-1,-1), 9 (-1,-2). Skipped indices still use up their cells, so the spiral never shifts.
     */
    private static Point nextSpiralPoint(Point current, List<Integer> emptyCells) {
        Point next;
        do {
            if (current.x - current.y <= 0) {
                if (current.x + current.y > 0) {
                    next = new Point(current.x - 1, current.y, current.index + 1);
                } else {
                    next = new Point(current.x, current.y - 1, current.index + 1);
                }
            } else {
                if (current.x + current.y < 0) {
                    next = new Point(current.x + 1, current.y, current.index + 1);
                } else {
                    next = new Point(current.x, current.y + 1, current.index + 1);
                }
            }
            current = next;
        } while (emptyCells.contains(current.index));
        return current;
    }

    /**
     * Result of spiral layout computation.
     */
    public static class SpiralResult {
        /** Map from input order objects to (x, y) spiral coordinates, centered at (0,0) */
        public final Map<Ordered, Point> positions;

        /** The target's spiral position before centering */
        public final Point origin;

        public SpiralResult(Map<Ordered, Point> positions, Point origin) {
            this.positions = positions;
            this.origin = origin;
        }
    }

    /**
     * A point in the spiral with its spiral index.
     */
    public static class Point {
        public final int x;
        public final int y;
        public final int index;

        public Point(int x, int y, int index) {
            this.x = x;
            this.y = y;
            this.index = index;
        }
    }
}
