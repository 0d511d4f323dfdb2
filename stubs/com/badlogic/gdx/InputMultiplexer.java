// Stand-in for libGDX's InputMultiplexer: offers each event to its processors in order until one handles it.
package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike libGDX's InputMultiplexer, this stub offers no way to insert, remove or clear processors,
 * so each one added stays for the object's life.
 */
public class InputMultiplexer implements l {
	private final List<l> processors = new ArrayList<l>();

	public InputMultiplexer() {
	}

	/** addProcessor */
	public void a(l processor) {
		if (processor == null) throw new NullPointerException("processor cannot be null");
		processors.add(processor);
	}

	private l[] snapshot() {
		return processors.toArray(new l[0]);
	}

	public boolean a(int keycode) {
		for (l p : snapshot()) if (p.a(keycode)) return true;
		return false;
	}

	public boolean b(int keycode) {
		for (l p : snapshot()) if (p.b(keycode)) return true;
		return false;
	}

	public boolean a(char character) {
		for (l p : snapshot()) if (p.a(character)) return true;
		return false;
	}

	public boolean a(int screenX, int screenY, int pointer, int button) {
		for (l p : snapshot()) if (p.a(screenX, screenY, pointer, button)) return true;
		return false;
	}

	public boolean b(int screenX, int screenY, int pointer, int button) {
		for (l p : snapshot()) if (p.b(screenX, screenY, pointer, button)) return true;
		return false;
	}

	public boolean a(int screenX, int screenY, int pointer) {
		for (l p : snapshot()) if (p.a(screenX, screenY, pointer)) return true;
		return false;
	}

	public boolean a(int screenX, int screenY) {
		for (l p : snapshot()) if (p.a(screenX, screenY)) return true;
		return false;
	}

	public boolean c(int amount) {
		for (l p : snapshot()) if (p.c(amount)) return true;
		return false;
	}
}
