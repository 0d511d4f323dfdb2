// Stand-in for libGDX's SynchronousAssetLoader (obfuscated `a.a.n`): loads one asset type on the caller's thread.
package com.badlogic.gdx.a.a;

import com.badlogic.gdx.assets.AssetManager;

public abstract class n {
	private final e resolver;

	public n(e resolver) {
		this.resolver = resolver;
	}

	public com.badlogic.gdx.c.a_2 resolve(String fileName) {
		return resolver.resolve(fileName);
	}

	/** getDependencies: null when there are none */
	public abstract com.badlogic.gdx.utils.a_2<com.badlogic.gdx.a.a_2> a(String fileName, com.badlogic.gdx.c.a_2 file,
			com.badlogic.gdx.a.c parameter);

	/** loadSync */
	public abstract Object a(AssetManager manager, String fileName, com.badlogic.gdx.c.a_2 file,
			com.badlogic.gdx.a.c parameter);
}
