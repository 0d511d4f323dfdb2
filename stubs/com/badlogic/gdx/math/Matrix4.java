// Stand-in for libGDX's Matrix4: a column-major 4x4 float matrix with the operations cameras and batches need.
package com.badlogic.gdx.math;

public class Matrix4 {
	public final float[] val = new float[16];

	public Matrix4() {
		idt();
	}

	public Matrix4(Matrix4 m) {
		set(m);
	}

	public Matrix4 set(Matrix4 m) {
		System.arraycopy(m.val, 0, val, 0, 16);
		return this;
	}

	public Matrix4 cpy() {
		return new Matrix4(this);
	}

	public Matrix4 idt() {
		java.util.Arrays.fill(val, 0);
		val[0] = val[5] = val[10] = val[15] = 1;
		return this;
	}

	/** orthographic projection of the box [left,right]x[bottom,top]x[near,far] */
	public Matrix4 setToOrtho(float left, float right, float bottom, float top, float near, float far) {
		idt();
		val[0] = 2 / (right - left);
		val[5] = 2 / (top - bottom);
		val[10] = -2 / (far - near);
		val[12] = -(right + left) / (right - left);
		val[13] = -(top + bottom) / (top - bottom);
		val[14] = -(far + near) / (far - near);
		return this;
	}

	public Matrix4 setToOrtho2D(float x, float y, float width, float height) {
		return setToOrtho(x, x + width, y, y + height, 0, 1);
	}

	public Matrix4 setToTranslation(float x, float y, float z) {
		idt();
		val[12] = x;
		val[13] = y;
		val[14] = z;
		return this;
	}

	/** this = this * m */
	public Matrix4 mul(Matrix4 m) {
		float[] r = new float[16];
		for (int col = 0; col < 4; col++) {
			for (int row = 0; row < 4; row++) {
				float s = 0;
				for (int k = 0; k < 4; k++) {
					s += val[k * 4 + row] * m.val[col * 4 + k];
				}
				r[col * 4 + row] = s;
			}
		}
		System.arraycopy(r, 0, val, 0, 16);
		return this;
	}

	/** inverts in place (Gauss-Jordan); throws if singular */
	public Matrix4 inv() {
		double[][] a = new double[4][8];
		for (int row = 0; row < 4; row++) {
			for (int col = 0; col < 4; col++) {
				a[row][col] = val[col * 4 + row];
			}
			a[row][4 + row] = 1;
		}
		for (int c = 0; c < 4; c++) {
			int p = c;
			for (int r = c + 1; r < 4; r++) {
				if (Math.abs(a[r][c]) > Math.abs(a[p][c])) {
					p = r;
				}
			}
			// Throws once the best pivot falls below 1e-12, unlike libGDX, which throws only when
			// the determinant is exactly zero, so a nearly singular matrix that libGDX inverts
			// fails here.
			if (Math.abs(a[p][c]) < 1e-12) {
				throw new RuntimeException("non-invertible matrix");
			}
			double[] t = a[p];
			a[p] = a[c];
			a[c] = t;
			double d = a[c][c];
			for (int k = 0; k < 8; k++) {
				a[c][k] /= d;
			}
			for (int r = 0; r < 4; r++) {
				if (r != c && a[r][c] != 0) {
					double f = a[r][c];
					for (int k = 0; k < 8; k++) {
						a[r][k] -= f * a[c][k];
					}
				}
			}
		}
		for (int row = 0; row < 4; row++) {
			for (int col = 0; col < 4; col++) {
				val[col * 4 + row] = (float) a[row][4 + col];
			}
		}
		return this;
	}
}
