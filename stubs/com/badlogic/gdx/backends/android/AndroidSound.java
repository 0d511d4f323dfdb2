// Stand-in for libGDX's Android sound: a silent device that hands out increasing instance ids.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.b.b_2;

public class AndroidSound implements b_2 {
	private static long lastId;

	@Override
	public long a(float volume) {
		return ++lastId;
	}

	@Override
	public long b(float volume) {
		return ++lastId;
	}

	@Override
	public void a(long id) {
	}

	@Override
	public void a(long id, float volume) {
	}

	@Override
	public void e() {
	}
}
