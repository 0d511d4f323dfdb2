package clans.render;

/** An actor whose animation the stage advances once a frame. */
public interface Animated {
	void updateLimbs(float delta);
}
