// Stand-in for libGDX's Sound (obfuscated `b.b_2`): a loaded sound effect; the backend's device is silent.
package com.badlogic.gdx.b;

public interface b_2 {
	/** play: returns the id of the new instance */
	long a(float volume);

	/** loop: returns the id of the new instance */
	long b(float volume);

	/** stop */
	void a(long id);

	/** setVolume */
	void a(long id, float volume);

	/** dispose */
	void e();
}
