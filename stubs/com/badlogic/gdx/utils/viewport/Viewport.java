// Stand-in for libGDX's Viewport (real name; the base of `utils.c.b_2`): maps the screen area to a camera's world.
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

public abstract class Viewport {
	private Camera camera;
	private final Vector3 tmp = new Vector3();
	private float worldWidth, worldHeight;
	private int screenX, screenY, screenWidth, screenHeight;
	/** Height of the whole screen, from the last update; screen y runs down from its top. */
	private int fullScreenHeight;

	/** apply without moving the camera. */
	public void a() {
		a(false);
	}

	/** apply: the camera shows the world size, centred on it when asked. */
	public void a(boolean centerCamera) {
		camera.viewportWidth = worldWidth;
		camera.viewportHeight = worldHeight;
		if (centerCamera) camera.position.set(worldWidth / 2, worldHeight / 2, 0);
		camera.a();
	}

	/** update: the screen is screenWidth x screenHeight; sets the screen area and applies. */
	public void a(int screenWidth, int screenHeight, boolean centerCamera) {
		fullScreenHeight = screenHeight;
		setScreenBounds(0, 0, screenWidth, screenHeight);
		a(centerCamera);
	}

	/** Remembers the whole screen's height, against which screen y (running down) is taken. */
	protected void setFullScreenHeight(int height) {
		fullScreenHeight = height;
	}

	/** getCamera */
	public Camera b() {
		return camera;
	}

	public Camera getCamera() {
		return b();
	}

	public void setCamera(Camera camera) {
		this.camera = camera;
	}

	public float getWorldWidth() {
		return worldWidth;
	}

	public float getWorldHeight() {
		return worldHeight;
	}

	public void setWorldSize(float worldWidth, float worldHeight) {
		this.worldWidth = worldWidth;
		this.worldHeight = worldHeight;
	}

	protected void setScreenBounds(int screenX, int screenY, int screenWidth, int screenHeight) {
		this.screenX = screenX;
		this.screenY = screenY;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}

	/** Whether the screen point (y down) lies in this viewport's screen area. */
	public boolean containsScreenPoint(int x, int y) {
		int up = fullScreenHeight - 1 - y;
		return x >= screenX && x < screenX + screenWidth && up >= screenY && up < screenY + screenHeight;
	}

	/** Screen coordinates (y down) to world coordinates, in place. */
	public Vector2 unproject(Vector2 screenCoords) {
		float ndcX = 2 * (screenCoords.x - screenX) / screenWidth - 1;
		float ndcY = 2 * (fullScreenHeight - 1 - screenCoords.y - screenY) / screenHeight - 1;
		tmp.set(ndcX, ndcY, 0).prj(camera.invProjectionView);
		return screenCoords.set(tmp.a, tmp.b);
	}

	/** World coordinates to screen coordinates (y down), in place. */
	public Vector2 project(Vector2 worldCoords) {
		tmp.set(worldCoords.x, worldCoords.y, 0).prj(camera.f);
		return worldCoords.set(screenX + (tmp.a + 1) / 2 * screenWidth, fullScreenHeight - 1 - screenY - (tmp.b + 1) / 2 * screenHeight);
	}
}
