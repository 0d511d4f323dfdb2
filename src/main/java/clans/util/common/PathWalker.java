/*
 * Moves a position along a queue of waypoints and adds random wander on the way. advance derives a
 * randomised step from delta and passes it to advanceDistance. That method splits long segments at
 * jittered midpoints, moves the target toward the front waypoint, and recurses with the leftover
 * step when it reaches a waypoint. setTarget must set the position before the first advance,
 * because advanceDistance reads the target without a null check. addPoint appends waypoints, and
 * they are consumed from the front.
 */
package clans.util.common;

import clans.RandomUtil;
import clans.util.common.geometry.Vectors;

import com.badlogic.gdx.math.e;

import java.util.Deque;
import java.util.concurrent.LinkedBlockingDeque;

public class PathWalker {
    /**
     * Pending waypoints, front first. advanceDistance removes the front entry and puts it back
     * when that waypoint is not reached.
     */
    public Deque<Point> points;
    private Point target;

    public PathWalker() {
        this.points = new LinkedBlockingDeque<Point>();
    }

    private static float distance(final Point from, final Point to) {
        return Vectors.length(from.x - to.x, from.y - to.y);
    }

    // Random point around the midpoint, at most half the segment length away
    private static Point jitterMidpoint(final Point from, final Point to) {
        final float midX = (from.x + to.x) / 2.0f;
        final float midY = (from.y + to.y) / 2.0f;
        final float halfDistance = 0.5f * distance(from, to);
        final float firstRandom = RandomUtil.nextFloat();
        final float secondRandom = RandomUtil.nextFloat();
        // Taking the smaller of two random draws biases the factor toward zero, so jittered points
        // cluster near the true midpoint.
        float factor = firstRandom;
        if (secondRandom < firstRandom) {
            factor = secondRandom;
        }
        final float radius = halfDistance * factor;
        final float angle = RandomUtil.nextFloat() * 2.0f * 3.1415927f;
        return new Point(midX + e.b(angle) * radius, midY + e.a(angle) * radius);
    }

    public Point lastPoint() {
        if (!this.points.isEmpty()) {
            return this.points.getLast();
        }
        return null;
    }

    public Point advance(final double delta) {
        // The speed factor is drawn again on every call, so step length varies from frame to frame
        // even at a constant delta.
        return this.advanceDistance(delta, (4.0f + RandomUtil.nextFloat() * 4.0f) * (float) delta);
    }

    public Point advanceDistance(final double delta, final float step) {
        // With an empty queue, the method returns null without moving the target.
        Point waypoint = this.points.pollFirst();
        if (waypoint == null) {
            return null;
        }
        float distance;
        // Segments longer than 10 are split at jittered midpoints
        do {
            distance = distance(this.target, waypoint);
            if (distance > 10.0f) {
                final Point midpoint = jitterMidpoint(this.target, waypoint);
                this.points.addFirst(waypoint);
                waypoint = midpoint;
            }
        } while (distance > 10.0f);
        float moved;
        // Movement is capped at the remaining segment length, so a single call never carries the
        // target past the current waypoint.
        if (step > distance) {
            moved = distance;
        }
        else {
            moved = step;
        }
        // The y difference is scaled by 0.75 before the heading is taken; the distance moved along
        // that heading is not scaled.
        final float angle = Vectors.angle((waypoint.x - this.target.x) * 1.0f, (waypoint.y - this.target.y) * 0.75f);
        this.setTarget(new Point(this.target.x + e.b(angle) * moved, this.target.y + e.a(angle) * moved));
        // An unreached waypoint goes back to the front of the queue. Otherwise the leftover step
        // carries on toward the next waypoint, and once the queue runs empty the recursion returns
        // null rather than the final position.
        if (moved < distance) {
            this.points.addFirst(waypoint);
            return this.target;
        }
        return this.advanceDistance(delta, step - distance);
    }

    public void setTarget(final Point target) {
        this.target = target;
    }

    public void addPoint(final Point point) {
        this.points.addLast(point);
    }
}
