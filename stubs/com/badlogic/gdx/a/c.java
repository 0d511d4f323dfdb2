// Stand-in for libGDX's AssetLoaderParameters (obfuscated `a.c`): no parameters are used.
package com.badlogic.gdx.a;

public class c {
}
