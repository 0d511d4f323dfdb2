/*
 * Plays an Animation: a time value advanced by update picks the current frame through a floor
 * lookup on the frame start times. draw and getRect place that frame within a box of the given
 * position and scale. The chosen frame entry is cached and is cleared by update and setFrameIndex,
 * so a new lookup happens only after time moves on or jumps. Several states may share one
 * Animation, each with its own time.
 */
package app.animation;

import java.util.Map;

public class AnimationState {
    private Animation animation;
    private Float stateTime;
    private Map.Entry<Float, Frame> currentFrame;
    private Rect cachedRect;

    public AnimationState(Animation animation) {
        this.animation = animation;
        // Without startAtBeginning, each state starts at a random point in [0, total duration), so
        // states of one animation do not move in step.
        this.stateTime = animation.startAtBeginning ? 0 : (float) Math.random() * animation.getTotalDuration();
    }

    public void draw(com.badlogic.gdx.graphics.g2d.a_2 batch, float x, float y, float scaleX, float scaleY) {
        Frame frame = getFrame();

        if (frame != null) {
            // Offsets and sizes are scaled by the ratio of crop and frame size to total size. With
            // total width 100, crop x 20, frame width 50 and scaleX 200, the frame is drawn at x +
            // 40 with width 100. The y offset uses total height minus crop y. Total width and
            // height must be non-null here.
            frame.draw(batch,
                    x + scaleX * animation.getCropX() / animation.getTotalWidth(),
                    y + scaleY * (animation.getTotalHeight() - animation.getCropY()) / animation.getTotalHeight(),
                    scaleX * animation.getFrameWidth() / animation.getTotalWidth(),
                    scaleY * animation.getFrameHeight() / animation.getTotalHeight());
        }
    }

    /**
     * Computed once; later calls return the first rectangle, whatever arguments they pass.
     */
    public Rect getRect(float x, float y, float scaleX, float scaleY) {
        if (cachedRect == null) {
            cachedRect = computeRect(x, y, scaleX, scaleY);
        }
        return cachedRect;
    }

    private Rect computeRect(float x, float y, float scaleX, float scaleY) {
        return new Rect(x + scaleX * animation.getCropX() / animation.getTotalWidth(),
                y + scaleY * (animation.getTotalHeight() - animation.getCropY()) / animation.getTotalHeight(),
                scaleX * animation.getFrameWidth() / animation.getTotalWidth(),
                scaleY * animation.getFrameHeight() / animation.getTotalHeight());
    }

    public Frame getFrame() {
        Map.Entry<Float, Frame> currentFrame = findFrame();

        if (currentFrame == null) return null;

        return currentFrame.getValue();
    }

    public String getProperty(String key) {
        return animation.get(key);
    }

    /**
     * Past the total, time wraps by modulo: a total of 1.0, a time of 0.9 and a delta of 0.25 give
     * 0.15. Otherwise the cached frame is dropped once time reaches its start plus the average
     * duration, not the frame's own duration.
     */
    public void update(float delta) {
        final float totalDuration = animation.getTotalDuration();
        final float avgDuration = animation.getAverageDuration();

        stateTime += delta;

        if (stateTime > totalDuration) {
            stateTime = stateTime % totalDuration;
            currentFrame = null;
        } else if (currentFrame != null && stateTime >= currentFrame.getKey() + avgDuration) {
            currentFrame = null;
        }
    }

    /**
     * Jumps to the start time of the index-th frame in play order; an index outside the range
     * leaves the state unchanged.
     */
    public void setFrameIndex(int index) {
        int n = 0;

        for (Float key : animation.getFrames().keySet()) {
            if (n == index) {
                stateTime = key;
                currentFrame = null;
                break;
            }
            n++;
        }
    }

    public Animation getAnimation() {
        return animation;
    }

    private Map.Entry<Float, Frame> findFrame() {
        if (currentFrame == null) {
            // floorEntry returns the frame with the latest start at or before stateTime, or null
            // when the map is empty.
            currentFrame = animation.getFrames().floorEntry(stateTime);
        }

        return currentFrame;
    }

    public Integer getFrameIndex() {
        Map.Entry<Float, Frame> currentFrame = findFrame();

        int n = 0;
        for (Frame frame : animation.getFrames().values()) {
            // Frames are matched by identity, so a Frame added twice reports its first position.
            if (frame == currentFrame.getValue()) {
                return n;
            }
            n++;
        }

        return null;
    }

    /**
     * Inner class; right and top are derived once from the position and size.
     */
    public class Rect {
        public final float x;
        public final float y;
        public final float width;
        public final float height;
        public final float top;
        public final float right;

        public Rect(float x, float y, float width, float height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.right = x + width;
            this.top = y + height;
        }
    }
}
