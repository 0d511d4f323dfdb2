// Stand-in for libGDX's AndroidGraphics: the surface size, the frame clock (Android's uptime clock, which Robolectric drives) and the display density; nothing is drawn.
package com.badlogic.gdx.backends.android;

import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import com.badlogic.gdx.Graphics;

public class AndroidGraphics implements Graphics {
	private final View view;
	private final DisplayMetrics metrics;
	private final BufferFormat bufferFormat = new BufferFormat(false);
	private int width, height;
	private boolean continuous = true, requested = true;
	private long frameId, lastFrameTime = -1, fpsStart;
	private float deltaTime;
	private int frames, fps;

	public AndroidGraphics(View view) {
		this.view = view;
		this.metrics = view.getResources().getDisplayMetrics();
	}

	/** Takes the view's size (the display's before it is laid out); true when it changed. */
	boolean updateSize() {
		int w = view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
		int h = view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
		boolean changed = w != width || h != height;
		width = w;
		height = h;
		return changed;
	}

	/** Whether the coming frame renders; if so its clock is advanced. */
	boolean startFrame() {
		if (!continuous && !requested) {
			return false;
		}
		requested = false;
		long now = SystemClock.uptimeMillis();
		deltaTime = lastFrameTime < 0 ? 0f : (now - lastFrameTime) / 1000f;
		lastFrameTime = now;
		if (now - fpsStart >= 1000) {
			fps = frames;
			frames = 0;
			fpsStart = now;
		}
		frames++;
		return true;
	}

	void endFrame() {
		frameId++;
	}

	/** After a pause the first frame does not count the time spent paused. */
	void resetClock() {
		lastFrameTime = -1;
	}

	@Override
	public void a(boolean continuous) {
		this.continuous = continuous;
	}

	@Override
	public int b() {
		return width;
	}

	@Override
	public int c() {
		return height;
	}

	@Override
	public long f() {
		return frameId;
	}

	@Override
	public float g() {
		return deltaTime;
	}

	@Override
	public float h() {
		return deltaTime;
	}

	@Override
	public int i() {
		return fps;
	}

	@Override
	public float j() {
		return metrics.xdpi / 2.54f;
	}

	@Override
	public float k() {
		return metrics.ydpi / 2.54f;
	}

	@Override
	public BufferFormat m() {
		return bufferFormat;
	}

	@Override
	public void o() {
		requested = true;
	}
}
