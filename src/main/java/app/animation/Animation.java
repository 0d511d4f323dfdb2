/*
 * Stores a timed sequence of frames keyed by each frame's start time. It also holds layout numbers
 * (crop offset, frame size, total size) that AnimationState uses to place a frame inside a larger
 * box. Frames are appended with addFrame, which keeps a running total duration. subsample and
 * selectFrame build new animations from every n-th frame and share the same Frame objects. Frame
 * size is read lazily from the first frame's region when not set, and the average duration is
 * computed once and cached.
 */
package app.animation;

import java.util.Map;
import java.util.TreeMap;

public class Animation extends PropertyMap {
    /**
     * Keys are cumulative start times, so a TreeMap floor lookup at a given time finds the frame
     * showing then, and iteration runs in play order.
     */
    private TreeMap<Float, Frame> frames;
    private String[] frameNames;
    public Float averageDuration;


    private Float totalDuration = 0f;

    private Integer frameWidth;
    private Integer frameHeight;
    private Integer cropX = 0;
    private Integer cropY = 0;
    private Integer totalWidth;
    private Integer totalHeight;

    public boolean startAtBeginning = false;

    /**
     * Copies size, crop and properties, but not frames, duration, frame names or startAtBeginning;
     * the copy starts with no frames and a total duration of 0.
     */
    public Animation(Animation animation) {
        frames = new TreeMap<Float, Frame>();

        frameWidth = animation.frameWidth;
        frameHeight = animation.frameHeight;
        cropX = animation.cropX;
        cropY = animation.cropY;
        totalWidth = animation.totalWidth;
        totalHeight = animation.totalHeight;

        for (Map.Entry<String, String> entry : animation.values.entrySet()) {
            values.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Keeps the frames whose position n gives n % residue == modulus, and gives each the source's
     * average duration times residue. Example: 6 frames totalling 0.6 with subsample(1, 3) keeps
     * positions 1 and 4, each 0.3 long, so the new total is still 0.6.
     */
    public Animation subsample(int modulus, int residue) {
        Animation anim = new Animation(this);
        int n = 0;
        for (Map.Entry<Float, Frame> entry : frames.entrySet()) {
            if (n % residue == modulus) {
                anim.addFrame(entry.getValue(), totalDuration / frames.size() * residue);
            }
            n++;
        }

        return anim;
    }

    public Animation() {
        frames = new TreeMap<Float, Frame>();
    }

    public void dispose() {
        for (Frame frame : frames.values()) {
            frame.dispose();
        }
    }

    /**
     * When no height was copied in, it is taken once from o() of the first frame's region in time
     * order; with no frames it stays null.
     */
    public Integer getFrameHeight() {
        if (frameHeight == null) {
            for (Frame frame : frames.values()) {
                frameHeight = frame.getRegion().o();
                break;
            }
        }
        return frameHeight;
    }

    public Integer getFrameWidth() {
        if (frameWidth == null) {
            for (Frame frame : frames.values()) {
                frameWidth = frame.getRegion().n();
                break;
            }
        }
        return frameWidth;
    }

    public Animation setFrameNames(String[] frameNames) {
        this.frameNames = frameNames;
        return this;
    }

    public AnimationState createState() {
        return new AnimationState(this);
    }

    /**
     * The frame starts at the current total, and then the total grows; durations 0.1 then 0.2 give
     * keys 0 and 0.1 and a total of 0.3.
     */
    public void addFrame(Frame frame, Float duration) {
        frames.put(totalDuration, frame);
        totalDuration += duration;
    }

    /**
     * Needs setFrameNames first; the index of the matching name picks one frame out of every
     * frameNames.length, and null means no name matched.
     */
    public Animation selectFrame(String name) {
        for (int i = 0; i < frameNames.length; i++) {
            if (frameNames[i].equals(name)) {
                return subsample(i, frameNames.length);
            }
        }

        return null;
    }

    public TreeMap<Float, Frame> getFrames() {
        return frames;
    }

    public void setTotalSize(int width, int height) {
        this.totalWidth = width;
        this.totalHeight = height;
    }

    public Float getTotalDuration() {
        return totalDuration;
    }

    public void setCrop(int cropX, int cropY) {
        this.cropX = cropX;
        this.cropY = cropY;
    }

    public Integer getCropX() {
        return cropX;
    }

    public Integer getCropY() {
        return cropY;
    }

    public Integer getTotalWidth() {
        return totalWidth;
    }


    public Integer getTotalHeight() {
        return totalHeight;
    }


    /**
     * Cached on the first call, so frames added later do not change it; with no frames the float
     * division gives NaN.
     */
    public float getAverageDuration() {
        if (averageDuration == null) {
            averageDuration = getTotalDuration() / frames.size();
        }
        return averageDuration;
    }
}
