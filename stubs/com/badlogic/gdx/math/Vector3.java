// Stand-in for libGDX's Vector3 (also written math.l in the first commit); fields a,b,c are x,y,z.
package com.badlogic.gdx.math;

public class Vector3 {
	public float a, b, c;

	public Vector3() {
	}

	public Vector3(float x, float y, float z) {
		a = x;
		b = y;
		c = z;
	}

	/** cpy */
	public Vector3 a() {
		return new Vector3(a, b, c);
	}

	/** set */
	public Vector3 a(Vector3 v) {
		return set(v.a, v.b, v.c);
	}

	public Vector3 set(Vector3 v) {
		return a(v);
	}

	public Vector3 set(float x, float y, float z) {
		a = x;
		b = y;
		c = z;
		return this;
	}

	public Vector3 add(float x, float y, float z) {
		return set(a + x, b + y, c + z);
	}

	/** multiplies by m, divides by w (a projection) */
	public Vector3 prj(Matrix4 m) {
		float[] v = m.val;
		float w = 1f / (a * v[3] + b * v[7] + c * v[11] + v[15]);
		return set((a * v[0] + b * v[4] + c * v[8] + v[12]) * w, (a * v[1] + b * v[5] + c * v[9] + v[13]) * w,
				(a * v[2] + b * v[6] + c * v[10] + v[14]) * w);
	}

	@Override
	public String toString() {
		return "(" + a + "," + b + "," + c + ")";
	}
}
