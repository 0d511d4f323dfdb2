// Stand-in for libGDX's FileHandleResolver (obfuscated `a.a.e`): maps an asset name to a file.
package com.badlogic.gdx.a.a;

import com.badlogic.gdx.c.a_2;

public interface e {
	a_2 resolve(String fileName);
}
