// Stand-in for libGDX's scene2d Stage (obfuscated `f.a.h`): a root group behind a viewport, fed by the input processor.
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;

public class h implements com.badlogic.gdx.l {
	private static final int POINTERS = 20;

	private final Viewport viewport;
	private final a_2 batch;
	private final e root;
	private final ArrayList<TouchFocus> touchFocuses = new ArrayList<TouchFocus>();
	private final b_2[] pointerOverActors = new b_2[POINTERS];
	private final boolean[] pointerTouched = new boolean[POINTERS];
	private final int[] pointerScreenX = new int[POINTERS];
	private final int[] pointerScreenY = new int[POINTERS];
	private final Vector2 tmp = new Vector2();
	private b_2 keyboardFocus;

	static final class TouchFocus {
		d listener;
		b_2 listenerActor, target;
		int pointer, button;
	}

	public h(Viewport viewport, a_2 batch) {
		this.viewport = viewport;
		this.batch = batch;
		root = new e();
		root.setStage(this);
		// Without a running application the screen is taken to be the world size.
		if (com.badlogic.gdx.Gdx.b != null) viewport.a(com.badlogic.gdx.Gdx.b.b(), com.badlogic.gdx.Gdx.b.c(), true);
		else viewport.a((int) viewport.getWorldWidth(), (int) viewport.getWorldHeight(), true);
	}

	/** draw: the engine's callers use this name; it hands on to {@link #draw()}. */
	public void a() {
		draw();
	}

	public void draw() {
		viewport.b().a();
		if (!root.a()) return;
		batch.a(viewport.b().f);
		batch.a();
		root.i(batch, 1f);
		batch.b();
	}

	/** act: hands on to {@link #act(float)}. */
	public void a(float delta) {
		act(delta);
	}

	/** act: fires enter/exit for the touched pointers, then acts the actors. */
	public void act(float delta) {
		for (int pointer = 0; pointer < POINTERS; pointer++) {
			b_2 overLast = pointerOverActors[pointer];
			if (!pointerTouched[pointer]) {
				if (overLast != null) {
					pointerOverActors[pointer] = null;
					screenToStage(pointerScreenX[pointer], pointerScreenY[pointer]);
					f event = newEvent(f.Type.exit, pointer, 0);
					event.relatedActor = overLast;
					overLast.fire(event);
				}
				continue;
			}
			pointerOverActors[pointer] = fireEnterAndExit(overLast, pointerScreenX[pointer], pointerScreenY[pointer], pointer);
		}
		root.a(delta);
	}

	private b_2 fireEnterAndExit(b_2 overLast, int screenX, int screenY, int pointer) {
		screenToStage(screenX, screenY);
		b_2 over = root.a(tmp.x, tmp.y, true);
		if (over == overLast) return overLast;
		if (overLast != null) {
			f exited = newEvent(f.Type.exit, pointer, 0);
			exited.relatedActor = over;
			overLast.fire(exited);
		}
		if (over != null) {
			f entered = newEvent(f.Type.enter, pointer, 0);
			entered.relatedActor = overLast;
			over.fire(entered);
		}
		return over;
	}

	/** addActor */
	public void b(b_2 actor) {
		root.c(actor);
	}

	public void addActor(b_2 actor) {
		b(actor);
	}

	/** getActors: the root's children. */
	public com.badlogic.gdx.utils.a_2<b_2> t() {
		return root.U();
	}

	/** getBatch */
	public a_2 x() {
		return batch;
	}

	public a_2 getBatch() {
		return x();
	}

	/** getViewport */
	public Viewport y() {
		return viewport;
	}

	public Viewport getViewport() {
		return y();
	}

	/** getCamera */
	public com.badlogic.gdx.graphics.Camera B() {
		return viewport.b();
	}

	public com.badlogic.gdx.graphics.Camera getCamera() {
		return B();
	}

	/** dispose: drops the actors and the touch focus; the batch belongs to the caller. */
	public void e() {
		touchFocuses.clear();
		root.T();
	}

	private void screenToStage(int screenX, int screenY) {
		viewport.unproject(tmp.set(screenX, screenY));
	}

	private f newEvent(f.Type type, int pointer, int button) {
		f event = new f();
		event.stage = this;
		event.type = type;
		event.stageX = tmp.x;
		event.stageY = tmp.y;
		event.pointer = pointer;
		event.button = button;
		return event;
	}

	private boolean insideViewport(int screenX, int screenY) {
		return viewport.containsScreenPoint(screenX, screenY);
	}

	/** touchDown: fired on the actor hit (or the root); true when a listener handled it. */
	public boolean a(int screenX, int screenY, int pointer, int button) {
		if (!insideViewport(screenX, screenY)) return false;
		if (pointer < POINTERS) {
			pointerTouched[pointer] = true;
			pointerScreenX[pointer] = screenX;
			pointerScreenY[pointer] = screenY;
		}
		screenToStage(screenX, screenY);
		f event = newEvent(f.Type.touchDown, pointer, button);
		b_2 target = root.a(tmp.x, tmp.y, true);
		(target != null ? target : root).fire(event);
		return event.handled;
	}

	/** touchDragged: goes to the listeners holding touch focus for the pointer. */
	public boolean a(int screenX, int screenY, int pointer) {
		if (pointer < POINTERS) {
			pointerScreenX[pointer] = screenX;
			pointerScreenY[pointer] = screenY;
		}
		if (touchFocuses.isEmpty()) return false;
		screenToStage(screenX, screenY);
		f event = newEvent(f.Type.touchDragged, pointer, 0);
		for (TouchFocus focus : touchFocuses.toArray(new TouchFocus[0])) {
			if (focus.pointer != pointer || !touchFocuses.contains(focus)) continue;
			deliver(event, focus);
		}
		return event.handled;
	}

	/** touchUp: goes to the listeners holding touch focus for the pointer and button, which then lose it. */
	public boolean b(int screenX, int screenY, int pointer, int button) {
		if (pointer < POINTERS) {
			pointerTouched[pointer] = false;
			pointerScreenX[pointer] = screenX;
			pointerScreenY[pointer] = screenY;
		}
		if (touchFocuses.isEmpty()) return false;
		screenToStage(screenX, screenY);
		f event = newEvent(f.Type.touchUp, pointer, button);
		for (TouchFocus focus : touchFocuses.toArray(new TouchFocus[0])) {
			if (focus.pointer != pointer || focus.button != button) continue;
			if (!touchFocuses.remove(focus)) continue;
			deliver(event, focus);
		}
		return event.handled;
	}

	private void deliver(f event, TouchFocus focus) {
		event.targetActor = focus.target;
		event.listenerActor = focus.listenerActor;
		if (focus.listener.a(event)) event.handled = true;
	}

	/** mouseMoved: fired on the actor under the mouse. */
	public boolean a(int screenX, int screenY) {
		if (!insideViewport(screenX, screenY)) return false;
		screenToStage(screenX, screenY);
		f event = newEvent(f.Type.mouseMoved, 0, 0);
		b_2 target = root.a(tmp.x, tmp.y, true);
		(target != null ? target : root).fire(event);
		return event.handled;
	}

	/** keyDown: fired on the actor with keyboard focus. */
	public boolean a(int keycode) {
		return fireKey(f.Type.keyDown, (char) 0);
	}

	/** keyUp */
	public boolean b(int keycode) {
		return false;
	}

	/** keyTyped: fired on the actor with keyboard focus. */
	public boolean a(char character) {
		return fireKey(f.Type.keyTyped, character);
	}

	private boolean fireKey(f.Type type, char character) {
		if (keyboardFocus == null) return false;
		f event = newEvent(type, 0, 0);
		event.character = character;
		keyboardFocus.fire(event);
		return event.handled;
	}

	public void setKeyboardFocus(b_2 actor) {
		keyboardFocus = actor;
	}

	/** scrolled */
	public boolean c(int amount) {
		return false;
	}

	void addTouchFocus(d listener, b_2 listenerActor, b_2 target, int pointer, int button) {
		TouchFocus focus = new TouchFocus();
		focus.listener = listener;
		focus.listenerActor = listenerActor;
		focus.target = target;
		focus.pointer = pointer;
		focus.button = button;
		touchFocuses.add(focus);
	}

	/** Drops the touch and keyboard focus held through the removed actor or its children. */
	void unfocus(b_2 actor) {
		if (keyboardFocus != null && keyboardFocus.isDescendantOf(actor)) keyboardFocus = null;
		for (TouchFocus focus : touchFocuses.toArray(new TouchFocus[0])) {
			if (focus.listenerActor.isDescendantOf(actor)) touchFocuses.remove(focus);
		}
		for (int i = 0; i < POINTERS; i++) {
			if (pointerOverActors[i] != null && pointerOverActors[i].isDescendantOf(actor)) pointerOverActors[i] = null;
		}
	}
}
