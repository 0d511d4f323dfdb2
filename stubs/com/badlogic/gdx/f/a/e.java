// Stand-in for libGDX's scene2d Group (obfuscated `f.a.e`): children acted, drawn and hit-tested in group-local coordinates.
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.math.Matrix4;

public class e extends b_2 {
	private final com.badlogic.gdx.utils.a_2<b_2> children = new com.badlogic.gdx.utils.a_2<b_2>(b_2.class);
	private final Matrix4 computedTransform = new Matrix4();
	private final Matrix4 oldTransform = new Matrix4();
	/** Absolute offset of this group's origin, as last computed by {@link #R()}. */
	float worldX, worldY;

	/** The children array; its items are a real {@code b_2[]} and may hold trailing nulls. */
	public com.badlogic.gdx.utils.a_2<b_2> U() {
		return children;
	}

	private b_2[] snapshot() {
		b_2[] copy = new b_2[children.b];
		System.arraycopy(children.a, 0, copy, 0, children.b);
		return copy;
	}

	/** addActor: an actor that has another parent is taken from it first. */
	public void c(b_2 actor) {
		if (actor.parent != null) {
			if (actor.parent == this) return;
			actor.parent.d(actor);
		}
		insert(children.b, actor);
		actor.parent = this;
		actor.setStage(stage);
	}

	public void addActor(b_2 actor) {
		c(actor);
	}

	/** removeActor: false when the actor is not a child of this group. */
	public boolean d(b_2 actor) {
		int index = indexOf(actor);
		if (index < 0) return false;
		removeIndex(index);
		if (stage != null) stage.unfocus(actor);
		actor.parent = null;
		actor.setStage(null);
		return true;
	}

	/** clearChildren */
	public void T() {
		for (b_2 child : snapshot()) {
			child.parent = null;
			child.setStage(null);
		}
		java.util.Arrays.fill(children.a, 0, children.b, null);
		children.b = 0;
	}

	/** clear: drops the children and the listeners. */
	@Override
	public void d() {
		super.d();
		T();
	}

	@Override
	void setStage(h stage) {
		super.setStage(stage);
		for (b_2 child : snapshot()) child.setStage(stage);
	}

	void moveChild(b_2 actor, int index) {
		if (children.b == 1) return;
		index = Math.min(index, children.b - 1);
		if (children.a[index] == actor) return;
		int from = indexOf(actor);
		if (from < 0) return;
		removeIndex(from);
		insert(index, actor);
	}

	private int indexOf(b_2 actor) {
		for (int i = 0; i < children.b; i++) {
			if (children.a[i] == actor) return i;
		}
		return -1;
	}

	private void insert(int index, b_2 actor) {
		if (children.b == children.a.length) {
			b_2[] grown = new b_2[Math.max(8, children.b * 2)];
			System.arraycopy(children.a, 0, grown, 0, children.b);
			children.a = grown;
		}
		System.arraycopy(children.a, index, children.a, index + 1, children.b - index);
		children.a[index] = actor;
		children.b++;
	}

	private void removeIndex(int index) {
		children.b--;
		System.arraycopy(children.a, index + 1, children.a, index, children.b - index);
		children.a[children.b] = null;
	}

	/** act: each child acts; children added or removed meanwhile do not disturb the pass. */
	@Override
	public void act(float delta) {
		super.act(delta);
		for (b_2 child : snapshot()) child.a(delta);
	}

	/** draw: the visible children, in this group's coordinates. */
	@Override
	public void draw(a_2 batch, float parentAlpha) {
		a(batch, R());
		for (b_2 child : snapshot()) {
			if (child.a()) child.i(batch, parentAlpha);
		}
		h(batch);
	}

	/** computeTransform: the batch transform that puts this group's origin at its place on the stage. */
	public Matrix4 R() {
		e transformParent = parent;
		worldX = x;
		worldY = y;
		if (transformParent != null) {
			worldX += transformParent.worldX;
			worldY += transformParent.worldY;
		}
		computedTransform.setToTranslation(worldX, worldY, 0);
		return computedTransform;
	}

	/** applyTransform: keeps the batch's transform and sets the given one. */
	public void a(a_2 batch, Matrix4 transform) {
		oldTransform.set(batch.g());
		batch.g().set(transform);
	}

	/** resetTransform: puts back the transform kept by {@link #a(a_2, Matrix4)}. */
	public void h(a_2 batch) {
		batch.g().set(oldTransform);
	}

	/** hit: the children from the top down, each in its own coordinates, then this group itself. */
	@Override
	public b_2 a(float x, float y, boolean touchable) {
		if (!a()) return null;
		b_2[] items = snapshot();
		for (int i = items.length - 1; i >= 0; i--) {
			b_2 child = items[i];
			b_2 hit = child.a(x - child.x, y - child.y, touchable);
			if (hit != null) return hit;
		}
		return super.a(x, y, touchable);
	}
}
