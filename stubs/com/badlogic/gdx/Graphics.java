// Stand-in for libGDX's Graphics (never named in the code): surface size, frame clock and display density.
package com.badlogic.gdx;

public interface Graphics {
	/** setContinuousRendering */
	void a(boolean continuous);

	/** getWidth */
	int b();

	/** getHeight */
	int c();

	/** getFrameId */
	long f();

	/** getDeltaTime */
	float g();

	/** getRawDeltaTime */
	float h();

	/** getFramesPerSecond */
	int i();

	/** getPpcX */
	float j();

	/** getPpcY */
	float k();

	/** getBufferFormat */
	BufferFormat m();

	/** requestRendering */
	void o();

	/** The surface's buffer format; only coverageSampling is read. */
	class BufferFormat {
		/** coverageSampling */
		public final boolean h;

		public BufferFormat(boolean coverageSampling) {
			this.h = coverageSampling;
		}
	}
}
