/*
 * Checks SpiralLayout.computeLayout with three ordered items and one skipped cell. The items take
 * cells by their order() value, and the target's cell becomes the origin, so every returned
 * position is relative to it. computePositions then maps a bare cell index against that origin.
 */
package clans.quest;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class SpiralLayoutTest {

    /**
     * Builds an Ordered whose order() returns the given number, which the layout places by.
     */
    private static Ordered item(final int order) {
        return new Ordered() {
            @Override
            public Integer order() {
                return order;
            }
        };
    }

    @Test
    public void targetSitsAtTheOriginAndSkippedCellsStayEmpty() {
        Ordered first = item(1);
        Ordered target = item(2);
        Ordered last = item(3);
        // Listed out of order on purpose: first, with order 1, must still take cell 0.
        List<Ordered> others = Arrays.asList(last, first);
        SpiralLayout.SpiralResult result = SpiralLayout.computeLayout(target, others, Arrays.asList(1));
        // first takes cell 0 (0,0), cell 1 is skipped, target takes cell 2 (1,-1), last cell 3 (1,0)
        assertEquals(1, result.origin.x);
        // With the origin at (1,-1), first's cell (0,0) reads as (0-1, 0+1) = (-1,1).
        assertEquals(-1, result.origin.y);
        assertEquals(0, result.positions.get(target).x);
        assertEquals(0, result.positions.get(target).y);
        assertEquals(-1, result.positions.get(first).x);
        assertEquals(1, result.positions.get(first).y);
        assertEquals(3, result.positions.get(last).index);
        // last's cell (1,0) gives a relative y of 0-(-1) = 1.
        assertEquals(1, result.positions.get(last).y);

        // The skipped cell 1 lies at (0,-1), which reads as (-1,0) against the origin.
        SpiralLayout.Point empty = SpiralLayout.computePositions(result.origin, Collections.singletonList(1)).get(0);
        assertEquals(-1, empty.x);
        assertEquals(0, empty.y);
    }
}
