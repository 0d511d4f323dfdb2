/*
 * Tracks a value capped at max, with a cached value/max ratio.
 */
package app.timer;

public class BoundedValue {

	public final float max;
	private float value;
	private Float cachedRatio;
	
	public BoundedValue(float max) {
		this.max = max;
	}
	
	public float getRatio() {
		// Cached until add or setValue clears it.
		if (this.cachedRatio == null)
			this.cachedRatio = this.value / this.max;
		return this.cachedRatio;
	}
	public void add(float arg) {
		this.value += arg;
		// Clamped only from above; e.g. max 10, value 8, add 5 gives 10 and ratio 1.0, while
		// negative args can drop below zero.
		if (this.value > this.max) 
			this.value = this.max;
		this.cachedRatio = null;
	}
	public void reset() {
		this.value = 0;
	}
	public void setValue(float f) {
		this.value = f;
		this.cachedRatio = null;
	}
	public float getValue() {
		return this.value;
	}
	/**
	 * Leaves cachedRatio as is, so getRatio keeps the earlier ratio until add or setValue runs.
	 */
	public void setValueRaw(float f) {
		this.value = f;
	}
}
