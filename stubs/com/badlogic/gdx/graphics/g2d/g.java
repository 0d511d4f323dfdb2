// Stand-in for libGDX's ParticleEmitter (g2d.g): the values read from an effect file, nothing is simulated or drawn.
package com.badlogic.gdx.graphics.g2d;

public class g {
	/** ScaledNumericValue: get/set of its high range */
	public static class ScaledNumericValue {
		public float highMin, highMax;

		/** getHighMin */
		public float d() {
			return highMin;
		}

		/** setHighMin */
		public void b(float v) {
			highMin = v;
		}

		/** getHighMax */
		public float b() {
			return highMax;
		}

		/** setHighMax */
		public void a(float v) {
			highMax = v;
		}
	}

	/** GradientColorValue */
	public static class GradientColorValue {
		public float[] colors = { 1, 1, 1 };

		/** getColors */
		public float[] a() {
			return colors;
		}
	}

	public String name;
	public final ScaledNumericValue scale = new ScaledNumericValue(), velocity = new ScaledNumericValue();
	public final GradientColorValue tint = new GradientColorValue();
	public float x, y;

	/** getScale */
	public ScaledNumericValue e() {
		return scale;
	}

	/** getVelocity */
	public ScaledNumericValue g() {
		return velocity;
	}

	/** getTint */
	public GradientColorValue f() {
		return tint;
	}
}
