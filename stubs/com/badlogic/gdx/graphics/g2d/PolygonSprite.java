// Stand-in for libGDX's PolygonSprite: position, origin, scale, rotation and colour of a polygon region; 5 floats per vertex.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public class PolygonSprite {
	public final PolygonRegion region;
	public float x, y, originX, originY, scaleX = 1, scaleY = 1, rotation;
	public final Color color = new Color(1, 1, 1, 1);
	private final float[] vertices;

	public PolygonSprite(PolygonRegion region) {
		this.region = region;
		this.vertices = new float[region.vertices.length / 2 * 5];
		a(color);
	}

	/** getVertices: x, y, packed colour, u, v per vertex */
	public float[] a() {
		float cos = (float) Math.cos(Math.toRadians(rotation)), sin = (float) Math.sin(Math.toRadians(rotation));
		float[] local = region.vertices;
		for (int i = 0, v = 0; i + 1 < local.length; i += 2, v += 5) {
			float fx = (local[i] - originX) * scaleX, fy = (local[i + 1] - originY) * scaleY;
			vertices[v] = cos * fx - sin * fy + originX + x;
			vertices[v + 1] = sin * fx + cos * fy + originY + y;
		}
		return vertices;
	}

	/** setColor */
	public void a(Color c) {
		color.set(c);
		float packed = c.toFloatBits();
		for (int i = 2; i < vertices.length; i += 5) {
			vertices[i] = packed;
		}
	}

	/** draw */
	public void a(l batch) {
		batch.draw(this);
	}

	/** setRotation */
	public void a(float degrees) {
		rotation = degrees;
	}

	/** setScale (uniform) */
	public void b(float scale) {
		scaleX = scale;
		scaleY = scale;
	}

	/** setPosition */
	public void b(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** setOrigin */
	public void d(float x, float y) {
		originX = x;
		originY = y;
	}

	/** setScale */
	public void e(float sx, float sy) {
		scaleX = sx;
		scaleY = sy;
	}
}
