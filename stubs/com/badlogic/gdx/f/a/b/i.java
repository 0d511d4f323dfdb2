// Stand-in for libGDX's ScissorStack (obfuscated `f.a.b.i`): clip rectangles in screen pixels, each pushed one inside the one below.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.j;

import java.util.ArrayList;

public class i {
	private static final ArrayList<j> scissors = new ArrayList<j>();
	private static final Vector3 tmp = new Vector3();

	/** calculateScissors: the area, under the batch transform, in screen pixels through the camera (the whole screen as viewport). */
	public static void a(Camera camera, Matrix4 batchTransform, j area, j scissor) {
		float screenWidth = Gdx.b != null ? Gdx.b.b() : camera.viewportWidth;
		float screenHeight = Gdx.b != null ? Gdx.b.c() : camera.viewportHeight;
		camera.project(tmp.set(area.c, area.d, 0).prj(batchTransform), 0, 0, screenWidth, screenHeight);
		scissor.c = tmp.a;
		scissor.d = tmp.b;
		camera.project(tmp.set(area.c + area.e, area.d + area.f, 0).prj(batchTransform), 0, 0, screenWidth, screenHeight);
		scissor.e = tmp.a - scissor.c;
		scissor.f = tmp.b - scissor.d;
	}

	public static void calculateScissors(Camera camera, Matrix4 batchTransform, j area, j scissor) {
		a(camera, batchTransform, area, scissor);
	}

	/** pushScissors: false, and nothing pushed, when the area (cut to the current one) is under a pixel wide or high. */
	public static boolean a(j scissor) {
		float x = Math.round(scissor.c), y = Math.round(scissor.d);
		float width = Math.round(scissor.e), height = Math.round(scissor.f);
		if (width < 0) {
			width = -width;
			x -= width;
		}
		if (height < 0) {
			height = -height;
			y -= height;
		}
		if (!scissors.isEmpty()) {
			j top = scissors.get(scissors.size() - 1);
			float minX = Math.max(top.c, x), maxX = Math.min(top.c + top.e, x + width);
			float minY = Math.max(top.d, y), maxY = Math.min(top.d + top.f, y + height);
			x = minX;
			y = minY;
			width = maxX - minX;
			height = maxY - minY;
		}
		if (width < 1 || height < 1) return false;
		scissor.set(x, y, width, height);
		scissors.add(scissor);
		return true;
	}

	public static boolean pushScissors(j scissor) {
		return a(scissor);
	}

	/** popScissors: the rectangle pushed last; fails when none is left. */
	public static j a() {
		if (scissors.isEmpty()) throw new IllegalStateException("No scissors to pop.");
		return scissors.remove(scissors.size() - 1);
	}
}
