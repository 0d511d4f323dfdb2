// Stand-in for libGDX's ApplicationListener (never named in the code): the life cycle a backend drives.
package com.badlogic.gdx;

public interface ApplicationListener {
	/** create */
	void l();

	/** resize */
	void a(int width, int height);

	/** render */
	void f();

	/** pause */
	void q();

	/** resume */
	void r();

	/** dispose */
	void p();
}
