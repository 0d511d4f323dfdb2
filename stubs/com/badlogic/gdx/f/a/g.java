// Stand-in for libGDX's scene2d InputListener (obfuscated `f.a.g`): routes input events to touch and enter callbacks in actor coordinates.
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.math.Vector2;

public class g implements d {
	private final Vector2 tmp = new Vector2();

	/** handle */
	public boolean a(c event) {
		if (!(event instanceof f)) return false;
		f input = (f) event;
		event.listenerActor.stageToLocalCoordinates(tmp.set(input.stageX, input.stageY));
		switch (input.type) {
		case touchDown:
			return a(input, tmp.x, tmp.y, input.pointer, input.button);
		case touchUp:
			b(input, tmp.x, tmp.y, input.pointer, input.button);
			return true;
		case touchDragged:
			a(input, tmp.x, tmp.y, input.pointer);
			return true;
		case enter:
			a(input, tmp.x, tmp.y, input.pointer, input.relatedActor);
			return false;
		default:
			return false;
		}
	}

	/** touchDown: true takes the touch focus. Hands on to {@link #touchDown}. */
	public boolean a(f event, float x, float y, int pointer, int button) {
		return touchDown(event, x, y, pointer, button);
	}

	public boolean touchDown(f event, float x, float y, int pointer, int button) {
		return false;
	}

	/** touchUp */
	public void b(f event, float x, float y, int pointer, int button) {
	}

	/** touchDragged: hands on to {@link #touchDragged}. */
	public void a(f event, float x, float y, int pointer) {
		touchDragged(event, x, y, pointer);
	}

	public void touchDragged(f event, float x, float y, int pointer) {
	}

	/** enter */
	public void a(f event, float x, float y, int pointer, b_2 fromActor) {
	}
}
