// Stand-in for libGDX's Application (never named in the code): logging and exit.
package com.badlogic.gdx;

public interface Application {
	/** log */
	void a(String tag, String message);

	/** error */
	void b(String tag, String message);

	/** exit */
	void e();
}
