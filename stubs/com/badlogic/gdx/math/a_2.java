// Stand-in for libGDX's Affine2 (math.a_2): a 2D affine transform, operations post-multiplied.
package com.badlogic.gdx.math;

public class a_2 {
	public float m00 = 1, m01, m02, m10, m11 = 1, m12;

	/** idt */
	public a_2 a() {
		m00 = 1;
		m01 = 0;
		m02 = 0;
		m10 = 0;
		m11 = 1;
		m12 = 0;
		return this;
	}

	/** translate */
	public a_2 b(float x, float y) {
		m02 += m00 * x + m01 * y;
		m12 += m10 * x + m11 * y;
		return this;
	}

	/** scale */
	public a_2 c(float sx, float sy) {
		m00 *= sx;
		m01 *= sy;
		m10 *= sx;
		m11 *= sy;
		return this;
	}

	/** shear */
	public a_2 d(float shx, float shy) {
		float t00 = m00 + shy * m01, t01 = m01 + shx * m00;
		float t10 = m10 + shy * m11, t11 = m11 + shx * m10;
		m00 = t00;
		m01 = t01;
		m10 = t10;
		m11 = t11;
		return this;
	}
}
