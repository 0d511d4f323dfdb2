// Stand-in for libGDX's FitViewport (obfuscated `utils.c.b_2`): keeps the world's aspect, scaled to fit the screen and centred.
package com.badlogic.gdx.utils.c;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.utils.viewport.Viewport;

public class b_2 extends Viewport {
	public b_2(float worldWidth, float worldHeight, Camera camera) {
		setWorldSize(worldWidth, worldHeight);
		setCamera(camera);
	}

	@Override
	public void a(int screenWidth, int screenHeight, boolean centerCamera) {
		float scale = Math.min(screenWidth / getWorldWidth(), screenHeight / getWorldHeight());
		int viewportWidth = Math.round(getWorldWidth() * scale);
		int viewportHeight = Math.round(getWorldHeight() * scale);
		setFullScreenHeight(screenHeight);
		setScreenBounds((screenWidth - viewportWidth) / 2, (screenHeight - viewportHeight) / 2, viewportWidth, viewportHeight);
		a(centerCamera);
	}
}
