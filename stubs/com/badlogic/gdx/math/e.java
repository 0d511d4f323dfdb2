// Stand-in for libGDX's MathUtils (math.e; also written MathUtils in the first commit).
package com.badlogic.gdx.math;

import java.util.Random;

public final class e {
	public static final Random random = new Random();

	private e() {
	}

	/** random in [0,1) */
	public static float a() {
		return random.nextFloat();
	}

	/** sin */
	public static float a(float radians) {
		return (float) Math.sin(radians);
	}

	/** cos */
	public static float b(float radians) {
		return (float) Math.cos(radians);
	}

	/** log(base, value) */
	public static float b(float base, float value) {
		return (float) (Math.log(value) / Math.log(base));
	}
}
