// Stand-in for libGDX's ApplicationAdapter (obfuscated `b`): an ApplicationListener that does nothing.
package com.badlogic.gdx;

public class b_2 implements ApplicationListener {
	@Override
	public void l() {
	}

	@Override
	public void a(int width, int height) {
	}

	@Override
	public void f() {
	}

	@Override
	public void q() {
	}

	@Override
	public void r() {
	}

	@Override
	public void p() {
	}

	/** The real name of {@link #q()}, called by the launcher. */
	public void pause() {
		q();
	}
}
