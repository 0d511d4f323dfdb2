// Stand-in for libGDX's scene2d Actor (obfuscated `f.a.b_2`): bounds, visibility, listeners, hit-testing and event firing.
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class b_2 {
	h stage;
	e parent;
	final ArrayList<d> listeners = new ArrayList<d>();
	float x, y, width, height, originX, originY;
	boolean visible = true;
	boolean debug;

	/** getX */
	public float G() {
		return x;
	}

	/** getY */
	public float H() {
		return y;
	}

	/** getWidth */
	public float I() {
		return width;
	}

	/** getHeight */
	public float J() {
		return height;
	}

	/** getOriginX */
	public float M() {
		return originX;
	}

	/** getOriginY */
	public float N() {
		return originY;
	}

	public float getX() {
		return G();
	}

	public float getY() {
		return H();
	}

	public float getWidth() {
		return I();
	}

	public float getHeight() {
		return J();
	}

	/** getParent */
	public e E() {
		return parent;
	}

	/** remove: detaches this actor from its parent; false when it has none. */
	public boolean A() {
		if (parent != null) return parent.d(this);
		return false;
	}

	/** isVisible */
	public boolean a() {
		return visible;
	}

	/** setVisible */
	public void c(boolean visible) {
		this.visible = visible;
	}

	/** setDebug */
	public void d(boolean enabled) {
		this.debug = enabled;
	}

	/** addListener */
	public boolean a(d listener) {
		if (listener == null) throw new IllegalArgumentException("listener cannot be null.");
		if (listeners.contains(listener)) return false;
		listeners.add(listener);
		return true;
	}

	public boolean addListener(d listener) {
		return a(listener);
	}

	/** clear: drops the listeners. */
	public void d() {
		listeners.clear();
	}

	/** setBounds */
	public void a(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void setBounds(float x, float y, float width, float height) {
		a(x, y, width, height);
	}

	/** setPosition */
	public void a(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** Calls {@link #a(float, float)}, so overrides of that name run for both spellings. */
	public void setPosition(float x, float y) {
		a(x, y);
	}

	/** setSize */
	public void c(float width, float height) {
		this.width = width;
		this.height = height;
	}

	/** setX */
	public void c(float x) {
		this.x = x;
	}

	/** setY */
	public void d(float y) {
		this.y = y;
	}

	/** setWidth */
	public void e(float width) {
		this.width = width;
	}

	/** setZIndex: moves this actor within its parent's children, clamped to the last place. */
	public void b(int index) {
		if (index < 0) throw new IllegalArgumentException("ZIndex cannot be < 0.");
		if (parent == null) return;
		parent.moveChild(this, index);
	}

	/** act: the engine calls this name; it hands on to {@link #act(float)}. */
	public void a(float delta) {
		act(delta);
	}

	public void act(float delta) {
	}

	/** draw: the engine calls this name; it hands on to {@link #draw(a_2, float)}. */
	public void i(a_2 batch, float parentAlpha) {
		draw(batch, parentAlpha);
	}

	public void draw(a_2 batch, float parentAlpha) {
	}

	/** hit: this actor when (x, y), in its own coordinates, lies inside it and it is visible. */
	public b_2 a(float x, float y, boolean touchable) {
		if (!a()) return null;
		return x >= 0 && x < width && y >= 0 && y < height ? this : null;
	}

	void setStage(h stage) {
		this.stage = stage;
	}

	/** Converts stage coordinates to this actor's coordinates, in place. */
	public Vector2 stageToLocalCoordinates(Vector2 v) {
		if (parent != null) parent.stageToLocalCoordinates(v);
		v.x -= x;
		v.y -= y;
		return v;
	}

	boolean isDescendantOf(b_2 actor) {
		for (b_2 a = this; a != null; a = a.parent) {
			if (a == actor) return true;
		}
		return false;
	}

	/** Fires the event on this actor and then on each ancestor (bubbling). */
	void fire(c event) {
		if (event.stage == null) event.stage = stage;
		event.targetActor = this;
		for (b_2 a = this; a != null; a = a.parent) {
			a.notify(event);
		}
	}

	private void notify(c event) {
		if (listeners.isEmpty()) return;
		for (d listener : listeners.toArray(new d[0])) {
			event.listenerActor = this;
			if (listener.a(event)) {
				event.handled = true;
				if (event instanceof f) {
					f input = (f) event;
					if (input.type == f.Type.touchDown && event.stage != null) {
						event.stage.addTouchFocus(listener, this, event.targetActor, input.pointer, input.button);
					}
				}
			}
		}
	}
}
