// Stand-in for libGDX's PolygonSpriteBatch (g2d.l): draws nothing, keeps the state the code reads (colour, matrices, shader, counters).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;

public class l implements a_2 {
	/** totalRenderCalls */
	public int c;
	public int renderCalls;
	private final Color color = new Color(1, 1, 1, 1);
	private final Matrix4 projection = new Matrix4(), transform = new Matrix4();
	private ShaderProgram shader;
	private boolean drawing, blending = true;
	private int pending;
	public int blendSrc, blendDst;
	private boolean disposed;

	public l() {
		if (com.badlogic.gdx.Gdx.b != null) {
			projection.setToOrtho2D(0, 0, com.badlogic.gdx.Gdx.b.b(), com.badlogic.gdx.Gdx.b.c());
		}
	}

	public void a() {
		if (drawing) {
			throw new IllegalStateException("PolygonSpriteBatch.end must be called before begin.");
		}
		renderCalls = 0;
		drawing = true;
	}

	public void b() {
		if (!drawing) {
			throw new IllegalStateException("PolygonSpriteBatch.begin must be called before end.");
		}
		f();
		drawing = false;
	}

	public boolean isDrawing() {
		return drawing;
	}

	public void a(Color tint) {
		color.set(tint);
	}

	public void a(float r, float g, float b, float a) {
		color.set(r, g, b, a);
	}

	public Color c() {
		return color.d();
	}

	private void draw() {
		if (!drawing) {
			throw new IllegalStateException("PolygonSpriteBatch.begin must be called before draw.");
		}
		// A draw is only counted, and nothing is buffered or rendered, unlike libGDX, where a
		// texture change or a full vertex buffer also forces a flush.
		pending++;
	}

	public void a(p region, float x, float y) {
		draw();
	}

	public void a(p region, float x, float y, float width, float height) {
		draw();
	}

	public void a(p region, float x, float y, float originX, float originY, float width, float height, float scaleX,
			float scaleY, float rotation) {
		draw();
	}

	public void a(p region, float width, float height, com.badlogic.gdx.math.a_2 transform) {
		draw();
	}

	public void a(m texture, float x, float y, float width, float height) {
		draw();
	}

	/** draws a polygon sprite */
	public void draw(PolygonSprite sprite) {
		draw();
	}

	public void a(int srcFunc, int dstFunc) {
		blendSrc = srcFunc;
		blendDst = dstFunc;
	}

	/** enableBlending */
	public void i() {
		blending = true;
	}

	public boolean isBlendingEnabled() {
		return blending;
	}

	public void f() {
		if (pending > 0) {
			renderCalls++;
			c++;
			pending = 0;
		}
	}

	public Matrix4 g() {
		return transform;
	}

	public Matrix4 getProjectionMatrix() {
		return projection;
	}

	public void a(Matrix4 m) {
		f();
		projection.set(m);
	}

	/**
	 * This returns null until a shader is set, whereas libGDX's batch returns its default shader
	 * then.
	 */
	public ShaderProgram h() {
		return shader;
	}

	public void a(ShaderProgram s) {
		f();
		shader = s;
	}

	/** dispose */
	public void e() {
		disposed = true;
	}

	public boolean isDisposed() {
		return disposed;
	}
}
