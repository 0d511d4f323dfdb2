// Stand-in for libGDX's Input (never named in the code): the input processor, keys and orientation.
package com.badlogic.gdx;

public interface Input {
	/** setInputProcessor */
	void a(l processor);

	/** setCatchBackKey */
	void b(boolean catchBack);

	/** isKeyPressed */
	boolean c(int keycode);

	/** getAzimuth */
	float c();

	/** getPitch */
	float d();

	/** getRoll */
	float e();
}
