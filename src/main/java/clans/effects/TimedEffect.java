/*
 * Base for effects that finish after getDuration, 2.0 by default.
 */
package clans.effects;

import com.badlogic.gdx.graphics.Color;

public abstract class TimedEffect implements Effect {
	protected static final Color overlayColor = new Color(1, 1, 1, 0.8f);
	protected float elapsed = 0;
	
	public float getDuration() {
		return 2.0f;
	}

	@Override
	public boolean update(float delta) {
		elapsed += delta;
		float duration = getDuration();
		if (elapsed >= duration) {
			// Overshoot carries over: duration 2, elapsed 1.9 plus 0.3 leaves 0.2 and returns
			// true.
			elapsed %= duration;
			return true;
		} else {
			return false;
		}
	}
}
