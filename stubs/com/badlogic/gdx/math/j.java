// Stand-in for libGDX's Rectangle (math.j; also written Rectangle in the first commit); fields c,d,e,f are x,y,width,height.
package com.badlogic.gdx.math;

public class j {
	public float c, d, e, f;

	public j() {
	}

	public j(float x, float y, float width, float height) {
		c = x;
		d = y;
		e = width;
		f = height;
	}

	public j set(float x, float y, float width, float height) {
		c = x;
		d = y;
		e = width;
		f = height;
		return this;
	}

	public boolean overlaps(j r) {
		return c < r.c + r.e && c + e > r.c && d < r.d + r.f && d + f > r.d;
	}

	public boolean contains(float x, float y) {
		return c <= x && c + e >= x && d <= y && d + f >= y;
	}

	@Override
	public String toString() {
		return "[" + c + "," + d + "," + e + "," + f + "]";
	}
}
