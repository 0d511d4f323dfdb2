// Stand-in for libGDX's Files (never named in the code): internal and local file handles.
package com.badlogic.gdx;

import com.badlogic.gdx.c.a_2;

public interface Files {
	/** internal */
	a_2 b(String path);

	/** local */
	a_2 c(String path);
}
