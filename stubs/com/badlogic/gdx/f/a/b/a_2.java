// Stand-in for libGDX's ActorGestureListener (obfuscated `f.a.b.a_2`): gesture detection on an actor, reported in its coordinates.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.c;
import com.badlogic.gdx.f.a.d;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;

public class a_2 implements d {
	private final GestureDetector detector;
	private f event;
	private b_2 actor;
	private final Vector2 tmp = new Vector2();

	public a_2() {
		this(20, 0.4f, 1.1f, 0.15f);
	}

	/** halfTapSquareSize, tapCountInterval, longPressDuration and maxFlingDelay, in stage units and seconds. */
	public a_2(float halfTapSquareSize, float tapCountInterval, float longPressDuration, float maxFlingDelay) {
		detector = new GestureDetector(halfTapSquareSize, tapCountInterval, longPressDuration, maxFlingDelay, new GestureDetector.b_2() {
			public boolean a(float x, float y, int pointer, int button) {
				return false;
			}

			public boolean b(float x, float y, int count, int button) {
				toLocal(x, y);
				a_2.this.f(event, tmp.x, tmp.y, count, button);
				return true;
			}

			public boolean c(float x, float y, int pointer, int button) {
				return true;
			}

			public boolean a(float x, float y) {
				toLocal(x, y);
				return a_2.this.b(actor, tmp.x, tmp.y);
			}

			// Flings are dropped here, while libGDX's ActorGestureListener passes them to its own
			// fling callback with the velocities.
			public boolean a(float velocityX, float velocityY, int button) {
				return true;
			}

			public boolean a(float x, float y, float deltaX, float deltaY) {
				toLocal(x, y);
				a_2.this.b(event, tmp.x, tmp.y, deltaX, deltaY);
				return true;
			}

			public boolean b(float initialDistance, float distance) {
				a_2.this.b(event, initialDistance, distance);
				return true;
			}

			// Pinches are dropped too, where libGDX reports them through its pinch callback.
			public boolean a(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
				return true;
			}

			public void a() {
			}
		});
	}

	private void toLocal(float stageX, float stageY) {
		actor.stageToLocalCoordinates(tmp.set(stageX, stageY));
	}

	/** handle: touch events feed the detector; a touch down is always taken, so this listener gets the touch focus. */
	public boolean a(c e) {
		if (!(e instanceof f)) return false;
		f input = (f) e;
		switch (input.getType()) {
		case touchDown:
			actor = e.getListenerActor();
			detector.touchDown(input.getStageX(), input.getStageY(), input.getPointer(), input.getButton());
			toLocal(input.getStageX(), input.getStageY());
			d(input, tmp.x, tmp.y, input.getPointer(), input.getButton());
			return true;
		// Unlike libGDX, a touch up from a cancelled touch focus still reaches the detector and
		// the callback; libGDX resets the detector and returns false.
		case touchUp:
			event = input;
			actor = e.getListenerActor();
			detector.touchUp(input.getStageX(), input.getStageY(), input.getPointer(), input.getButton());
			toLocal(input.getStageX(), input.getStageY());
			e(input, tmp.x, tmp.y, input.getPointer(), input.getButton());
			return true;
		case touchDragged:
			event = input;
			actor = e.getListenerActor();
			detector.touchDragged(input.getStageX(), input.getStageY(), input.getPointer());
			return true;
		default:
			return false;
		}
	}

	/** pan: position in actor coordinates, deltas in stage units. */
	public void b(f event, float x, float y, float deltaX, float deltaY) {
	}

	/** longPress: true cancels the tap. */
	public boolean b(b_2 actor, float x, float y) {
		return false;
	}

	/** touchDown */
	public void d(f event, float x, float y, int pointer, int button) {
	}

	/** touchUp */
	public void e(f event, float x, float y, int pointer, int button) {
	}

	/** tap */
	public void f(f event, float x, float y, int count, int button) {
	}

	/** zoom */
	public void b(f event, float initialDistance, float distance) {
	}
}
