// Stand-in for libGDX's GestureDetector (real name; listener `b_2`): turns touches into tap, long press, pan, fling, zoom and pinch.
package com.badlogic.gdx.input;

import com.badlogic.gdx.math.Vector2;

public class GestureDetector implements com.badlogic.gdx.l {
	/** GestureListener */
	public interface b_2 {
		/** touchDown */
		boolean a(float x, float y, int pointer, int button);

		/** tap */
		boolean b(float x, float y, int count, int button);

		/** panStop */
		boolean c(float x, float y, int pointer, int button);

		/** longPress */
		boolean a(float x, float y);

		/** fling */
		boolean a(float velocityX, float velocityY, int button);

		/** pan */
		boolean a(float x, float y, float deltaX, float deltaY);

		/** zoom */
		boolean b(float initialDistance, float distance);

		/** pinch */
		boolean a(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2);

		/** pinchStop */
		void a();
	}

	private final b_2 listener;
	private final float halfTapSquareSize;
	private final long tapCountIntervalNanos, longPressNanos, maxFlingDelayNanos;

	private boolean inTapSquare, pinching, panning, longPressFired;
	private float tapSquareCenterX, tapSquareCenterY;
	private long touchDownTime;
	private int tapCount, lastTapButton, lastTapPointer;
	private long lastTapTime;
	private float lastTapX, lastTapY;
	private float lastX, lastY, deltaX, deltaY;
	private long lastTime, deltaTime;
	private final Vector2 pointer1 = new Vector2(), pointer2 = new Vector2();
	private final Vector2 initialPointer1 = new Vector2(), initialPointer2 = new Vector2();

	public GestureDetector(b_2 listener) {
		this(20, 0.4f, 1.1f, 0.15f, listener);
	}

	/** Sizes in input units, times in seconds. */
	public GestureDetector(float halfTapSquareSize, float tapCountInterval, float longPressDuration, float maxFlingDelay, b_2 listener) {
		if (listener == null) throw new IllegalArgumentException("listener cannot be null.");
		this.listener = listener;
		this.halfTapSquareSize = halfTapSquareSize;
		this.tapCountIntervalNanos = (long) (tapCountInterval * 1e9);
		this.longPressNanos = (long) (longPressDuration * 1e9);
		this.maxFlingDelayNanos = (long) (maxFlingDelay * 1e9);
	}

	public boolean touchDown(float x, float y, int pointer, int button) {
		if (pointer > 1) return false;
		if (pointer == 0) {
			pointer1.set(x, y);
			touchDownTime = System.nanoTime();
			inTapSquare = true;
			pinching = false;
			longPressFired = false;
			tapSquareCenterX = x;
			tapSquareCenterY = y;
			lastX = x;
			lastY = y;
			lastTime = touchDownTime;
			deltaX = deltaY = 0;
			deltaTime = 0;
		} else {
			pointer2.set(x, y);
			inTapSquare = false;
			pinching = true;
			initialPointer1.set(pointer1.x, pointer1.y);
			initialPointer2.set(pointer2.x, pointer2.y);
		}
		return listener.a(x, y, pointer, button);
	}

	public boolean touchDragged(float x, float y, int pointer) {
		if (pointer > 1) return false;
		if (longPressFired) return false;
		if (pointer == 0) pointer1.set(x, y);
		else pointer2.set(x, y);

		if (pinching) {
			boolean result = listener.b(distance(initialPointer1, initialPointer2), distance(pointer1, pointer2));
			return listener.a(initialPointer1, initialPointer2, pointer1, pointer2) || result;
		}

		long now = System.nanoTime();
		deltaX = x - lastX;
		deltaY = y - lastY;
		deltaTime = now - lastTime;
		lastX = x;
		lastY = y;
		lastTime = now;

		if (inTapSquare && !isWithinTapSquare(x, y, tapSquareCenterX, tapSquareCenterY)) {
			if (checkLongPress(now)) return false;
			inTapSquare = false;
		}
		if (!inTapSquare) {
			panning = true;
			return listener.a(x, y, deltaX, deltaY);
		}
		return false;
	}

	public boolean touchUp(float x, float y, int pointer, int button) {
		if (pointer > 1) return false;
		long now = System.nanoTime();
		if (inTapSquare && !isWithinTapSquare(x, y, tapSquareCenterX, tapSquareCenterY)) inTapSquare = false;
		if (inTapSquare) checkLongPress(now);

		boolean wasPanning = panning;
		panning = false;
		if (longPressFired) return false;

		if (inTapSquare) {
			if (lastTapButton != button || lastTapPointer != pointer || now - lastTapTime > tapCountIntervalNanos
					|| !isWithinTapSquare(x, y, lastTapX, lastTapY)) {
				tapCount = 0;
			}
			tapCount++;
			lastTapTime = now;
			lastTapX = x;
			lastTapY = y;
			lastTapButton = button;
			lastTapPointer = pointer;
			touchDownTime = 0;
			return listener.b(x, y, tapCount, button);
		}

		if (pinching) {
			pinching = false;
			listener.a();
			panning = true;
			Vector2 remaining = pointer == 0 ? pointer2 : pointer1;
			lastX = remaining.x;
			lastY = remaining.y;
			lastTime = now;
			return false;
		}

		boolean handled = false;
		if (wasPanning && !panning) handled = listener.c(x, y, pointer, button);

		// The fling window counts from the last drag, and the velocity is that one drag's delta
		// over its time, whereas libGDX counts from touch down and averages recent samples.
		if (now - lastTime <= maxFlingDelayNanos && deltaTime > 0) {
			float seconds = deltaTime / 1e9f;
			handled |= listener.a(deltaX / seconds, deltaY / seconds, button);
		}
		touchDownTime = 0;
		return handled;
	}

	/** Forgets the gesture in progress. */
	public void reset() {
		touchDownTime = 0;
		panning = false;
		inTapSquare = false;
		pinching = false;
		longPressFired = false;
	}

	/** A press held in the tap square for the long-press time counts as a long press, looked at when the pointer next moves or lifts. */
	private boolean checkLongPress(long now) {
		// A long press can fire only on the next drag or lift, unlike libGDX, which fires it from
		// a timer while the pointer is still held.
		if (!longPressFired && touchDownTime != 0 && now - touchDownTime >= longPressNanos) {
			longPressFired = listener.a(pointer1.x, pointer1.y);
		}
		return longPressFired;
	}

	private static float distance(Vector2 p, Vector2 q) {
		return (float) Math.hypot(p.x - q.x, p.y - q.y);
	}

	private boolean isWithinTapSquare(float x, float y, float centerX, float centerY) {
		return Math.abs(x - centerX) < halfTapSquareSize && Math.abs(y - centerY) < halfTapSquareSize;
	}

	/** touchDown */
	public boolean a(int screenX, int screenY, int pointer, int button) {
		return touchDown(screenX, screenY, pointer, button);
	}

	/** touchDragged */
	public boolean a(int screenX, int screenY, int pointer) {
		return touchDragged(screenX, screenY, pointer);
	}

	/** touchUp */
	public boolean b(int screenX, int screenY, int pointer, int button) {
		return touchUp(screenX, screenY, pointer, button);
	}

	/** mouseMoved */
	public boolean a(int screenX, int screenY) {
		return false;
	}

	/** keyDown */
	public boolean a(int keycode) {
		return false;
	}

	/** keyUp */
	public boolean b(int keycode) {
		return false;
	}

	/** keyTyped */
	public boolean a(char character) {
		return false;
	}

	/** scrolled */
	public boolean c(int amount) {
		return false;
	}
}
