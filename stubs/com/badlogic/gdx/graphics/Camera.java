// Stand-in for libGDX's Camera (also written graphics.a_2 in the first commit): position, matrices, project/unproject.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public abstract class Camera {
	/** position */
	public final Vector3 a = new Vector3();
	public final Vector3 position = a;
	public final Matrix4 projection = new Matrix4();
	public final Matrix4 view = new Matrix4();
	/** combined (projection * view) */
	public final Matrix4 f = new Matrix4();
	public final Matrix4 invProjectionView = new Matrix4();
	public float near = 1, far = 100;
	public float viewportWidth, viewportHeight;

	/** update: rebuilds the matrices */
	public abstract void a();

	public void update() {
		a();
	}

	public void translate(float x, float y) {
		a.add(x, y, 0);
	}

	/** unproject: screen (y down, the whole screen as viewport) to world */
	public Vector3 a(Vector3 screen) {
		return unproject(screen, 0, 0, screenWidth(), screenHeight());
	}

	/** project: world to screen (y up, the whole screen as viewport) */
	public Vector3 b(Vector3 world) {
		return project(world, 0, 0, screenWidth(), screenHeight());
	}

	public Vector3 unproject(Vector3 screen, float vx, float vy, float vw, float vh) {
		float x = screen.a - vx;
		float y = screenHeight() - screen.b - vy;
		screen.set(2 * x / vw - 1, 2 * y / vh - 1, 2 * screen.c - 1);
		return screen.prj(invProjectionView);
	}

	public Vector3 project(Vector3 world, float vx, float vy, float vw, float vh) {
		world.prj(f);
		return world.set(vw * (world.a + 1) / 2 + vx, vh * (world.b + 1) / 2 + vy, (world.c + 1) / 2);
	}

	/** the screen (Gdx graphics) size, or the viewport size where no backend runs */
	protected float screenWidth() {
		return com.badlogic.gdx.Gdx.b != null ? com.badlogic.gdx.Gdx.b.b() : viewportWidth;
	}

	protected float screenHeight() {
		return com.badlogic.gdx.Gdx.b != null ? com.badlogic.gdx.Gdx.b.c() : viewportHeight;
	}
}
