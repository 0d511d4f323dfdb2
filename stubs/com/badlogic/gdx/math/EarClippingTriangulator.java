// Stand-in for libGDX's EarClippingTriangulator: ear clipping of a simple polygon given as x,y pairs.
package com.badlogic.gdx.math;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.utils.ShortArray;

public class EarClippingTriangulator {
	/** triangles as index triples into the polygon's points */
	public ShortArray computeTriangles(float[] vertices) {
		// Each call builds and returns a new ShortArray, unlike libGDX, which clears and returns
		// one array that the triangulator keeps, so there a caller must copy the result before
		// calling again.
		ShortArray triangles = new ShortArray();
		int n = vertices.length / 2;
		if (n < 3) {
			return triangles;
		}
		double area = 0;
		for (int i = 0; i < n; i++) {
			int k = (i + 1) % n;
			area += vertices[2 * i] * vertices[2 * k + 1] - vertices[2 * k] * vertices[2 * i + 1];
		}
		List<Integer> idx = new ArrayList<>();
		for (int i = 0; i < n; i++) {
			idx.add(area >= 0 ? i : n - 1 - i); // counter-clockwise order
		}
		while (idx.size() > 3) {
			int size = idx.size();
			int ear = -1;
			for (int i = 0; i < size && ear < 0; i++) {
				int p = idx.get((i + size - 1) % size), c = idx.get(i), nx = idx.get((i + 1) % size);
				if (cross(vertices, p, c, nx) <= 0) {
					continue; // reflex or flat
				}
				boolean empty = true;
				for (int q : idx) {
					if (q != p && q != c && q != nx && inside(vertices, q, p, c, nx)) {
						empty = false;
						break;
					}
				}
				if (empty) {
					ear = i;
				}
			}
			if (ear < 0) {
				ear = 0; // degenerate polygon: clip anyway
			}
			triangles.add(idx.get((ear + size - 1) % size));
			triangles.add(idx.get(ear));
			triangles.add(idx.get((ear + 1) % size));
			idx.remove(ear);
		}
		triangles.add(idx.get(0));
		triangles.add(idx.get(1));
		triangles.add(idx.get(2));
		return triangles;
	}

	private static double cross(float[] v, int a, int b, int c) {
		return (v[2 * b] - v[2 * a]) * (double) (v[2 * c + 1] - v[2 * a + 1])
				- (v[2 * b + 1] - v[2 * a + 1]) * (double) (v[2 * c] - v[2 * a]);
	}

	private static boolean inside(float[] v, int q, int a, int b, int c) {
		return cross(v, a, b, q) >= 0 && cross(v, b, c, q) >= 0 && cross(v, c, a, q) >= 0;
	}
}
