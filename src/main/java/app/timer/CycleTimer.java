/*
 * Repeating timer whose progress is elapsed over cycle length. The cycle length is the base value
 * times speed, so a larger speed lengthens each cycle. When looping is set, each wrap recomputes
 * the base value through applyDecay.
 */
package app.timer;

import com.badlogic.gdx.math.e;

public class CycleTimer {

	private float cycleLength;
	private final float duration;
	private float value;
	private boolean looping;
	private float elapsed;
	private float speed = 1f;
	
	public CycleTimer(float duration) {
		this.duration = duration;
		this.configure(duration, false);
	}
	public CycleTimer(float duration, boolean randomStart) {
		this.duration = duration;
		this.configure(duration, randomStart);
	}
	private void configure(float duration, boolean randomStart) {
		// The randomStart flag also selects looping mode.
		this.looping = randomStart;
		if (this.looping) {
			this.applyDecay();
		} else {
			this.value = duration;
		}
		// Redundant after applyDecay but needed on the non-looping branch.
		this.cycleLength = this.value * this.speed;
		this.elapsed = this.value * e.a(); 
	}
	
	private void applyDecay() {
		this.value = this.duration * (1 - e.b(2.7182817F, e.a()));
		this.cycleLength = this.value * this.speed;
	}
	
	private Float progressCache;
	/**
	 * Cached until advance or setSpeed clears it; e.g. cycleLength 4 and elapsed 1 give 0.25.
	 */
	public float getProgress() {
		if (this.progressCache == null) 
			this.progressCache = this.elapsed / this.cycleLength;
		return this.progressCache;
	}
	public void advance(float dt) {
		this.elapsed += dt;
		if (this.elapsed >= this.cycleLength) {
			// Modulo keeps the remainder even when dt spans several cycles; e.g. cycleLength 4,
			// elapsed 3 plus dt 6 gives 1.
			this.elapsed %= this.cycleLength;
			if (this.looping) {
				this.applyDecay();
			}
		}
		this.progressCache = null;
	}
	public void setSpeed(float speed) {
		// Example: value 4 with speed 2 gives cycleLength 8, so progress moves at half the rate.
		this.speed = speed;
		this.cycleLength = this.value * this.speed;
		this.progressCache = null;
	}
}
