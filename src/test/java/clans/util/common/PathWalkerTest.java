package clans.util.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PathWalkerTest {

    @Test
    public void walksTowardItsWaypointAndEndsOnceItIsReached() {
        PathWalker walker = new PathWalker();
        walker.setTarget(new Point(0, 0));
        walker.addPoint(new Point(0, 4));

        // a step shorter than the segment moves that far toward the waypoint, which stays queued
        Point moved = walker.advanceDistance(1, 2f);
        assertEquals(0f, moved.x, 1e-4f);
        assertEquals(2f, moved.y, 1e-4f);
        assertEquals(1, walker.points.size());

        // a longer step reaches it; with nothing left the walk answers null
        assertNull(walker.advanceDistance(1, 10f));
        assertTrue(walker.points.isEmpty());
    }
}
