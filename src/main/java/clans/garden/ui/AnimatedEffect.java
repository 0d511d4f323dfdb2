/*
 * Holds an AnimationState, a public xOffset and an elapsed total that advance adds each delta to.
 */
package clans.garden.ui;

import app.animation.AnimationState;

@Deprecated
public class AnimatedEffect {

	private AnimationState animationFrame;
	public float xOffset;
	private float elapsed;

	public float progress() {
		return 0f;
	}

	public void advance(float delta) {
		elapsed += delta;
	}

	public AnimationState getAnimation() {
		return animationFrame;
	}

}
