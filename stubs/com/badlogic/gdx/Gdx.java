// Stand-in for libGDX's Gdx (obfuscated twin `g`, rewritten to this name): the statics a backend fills in.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class Gdx {
	/** app */
	public static Application a;
	/** graphics; the same object as {@link #graphics} */
	public static Graphics b;
	/** input; the same object as {@link #input} */
	public static Input d;
	/** files */
	public static Files e;
	/** gl */
	public static GL20 g;
	/** gl20 */
	public static GL20 h;
	public static Graphics graphics;
	public static Input input;
}
