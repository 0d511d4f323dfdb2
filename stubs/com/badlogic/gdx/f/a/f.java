// Stand-in for libGDX's scene2d InputEvent (obfuscated `f.a.f`): a touch, mouse, enter/exit or key event in stage coordinates.
package com.badlogic.gdx.f.a;

public class f extends c {
	public enum Type {
		touchDown, touchUp, touchDragged, mouseMoved, enter, exit, keyDown, keyTyped
	}

	Type type;
	float stageX, stageY;
	int pointer, button;
	char character;
	b_2 relatedActor;

	public Type getType() {
		return type;
	}

	public float getStageX() {
		return stageX;
	}

	public float getStageY() {
		return stageY;
	}

	public int getPointer() {
		return pointer;
	}

	public int getButton() {
		return button;
	}

	public char getCharacter() {
		return character;
	}
}
