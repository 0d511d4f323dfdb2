// Stand-in for libGDX's InternalFileHandleResolver (obfuscated `a.a.a.a_2`): asset names are internal files.
package com.badlogic.gdx.a.a.a;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.a.a.e;

public class a_2 implements e {
	@Override
	public com.badlogic.gdx.c.a_2 resolve(String fileName) {
		return Gdx.e.b(fileName);
	}
}
