// Stand-in for libGDX's PolygonRegion: a texture region with a triangulated polygon over it.
package com.badlogic.gdx.graphics.g2d;

public class PolygonRegion {
	public final p region;
	public final float[] vertices;
	public final short[] triangles;

	public PolygonRegion(p region, float[] vertices, short[] triangles) {
		this.region = region;
		this.vertices = vertices;
		this.triangles = triangles;
	}
}
