// Stand-in for libGDX's DelaunayTriangulator: Bowyer-Watson Delaunay triangulation of x,y pairs, indices in the input's order.
package com.badlogic.gdx.math;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.badlogic.gdx.utils.ShortArray;

public class DelaunayTriangulator {
	/** triangles (counter-clockwise) as index triples into the points; sorted is only a hint */
	public ShortArray computeTriangles(float[] points, boolean sorted) {
		// A new array is made on each call, while libGDX's triangulator clears and returns the
		// same array every time.
		ShortArray result = new ShortArray();
		int n = points.length / 2;
		if (n < 3) {
			return result;
		}
		double[] x = new double[n + 3], y = new double[n + 3];
		double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
		for (int i = 0; i < n; i++) {
			x[i] = points[2 * i];
			y[i] = points[2 * i + 1];
			minX = Math.min(minX, x[i]);
			minY = Math.min(minY, y[i]);
			maxX = Math.max(maxX, x[i]);
			maxY = Math.max(maxY, y[i]);
		}
		double d = Math.max(maxX - minX, maxY - minY) * 1000 + 1, mx = (minX + maxX) / 2, my = (minY + maxY) / 2;
		x[n] = mx - d;
		y[n] = my - d;
		x[n + 1] = mx + d;
		y[n + 1] = my - d;
		x[n + 2] = mx;
		y[n + 2] = my + d;
		List<int[]> tris = new ArrayList<>();
		tris.add(new int[] { n, n + 1, n + 2 });
		for (int p = 0; p < n; p++) {
			List<int[]> bad = new ArrayList<>();
			for (int[] t : tris) {
				if (inCircle(x, y, t, x[p], y[p])) {
					bad.add(t);
				}
			}
			// boundary of the hole: edges belonging to exactly one bad triangle
			Map<Long, int[]> edges = new HashMap<>();
			for (int[] t : bad) {
				for (int e = 0; e < 3; e++) {
					int a = t[e], b = t[(e + 1) % 3];
					long key = (long) Math.min(a, b) << 32 | Math.max(a, b);
					if (edges.remove(key) == null) {
						edges.put(key, new int[] { a, b });
					}
				}
			}
			tris.removeAll(bad);
			for (int[] e : edges.values()) {
				tris.add(ccw(x, y, e[0], e[1], p));
			}
		}
		for (int[] t : tris) {
			if (t[0] < n && t[1] < n && t[2] < n) {
				result.add(t[0]);
				result.add(t[1]);
				result.add(t[2]);
			}
		}
		return result;
	}

	private static int[] ccw(double[] x, double[] y, int a, int b, int c) {
		double cr = (x[b] - x[a]) * (y[c] - y[a]) - (y[b] - y[a]) * (x[c] - x[a]);
		return cr >= 0 ? new int[] { a, b, c } : new int[] { a, c, b };
	}

	private static boolean inCircle(double[] x, double[] y, int[] t, double px, double py) {
		double ax = x[t[0]] - px, ay = y[t[0]] - py;
		double bx = x[t[1]] - px, by = y[t[1]] - py;
		double cx = x[t[2]] - px, cy = y[t[2]] - py;
		double det = (ax * ax + ay * ay) * (bx * cy - cx * by) - (bx * bx + by * by) * (ax * cy - cx * ay)
				+ (cx * cx + cy * cy) * (ax * by - bx * ay);
		return det > 0; // t is counter-clockwise
	}
}
