// Stand-in for libGDX's AssetDescriptor (obfuscated `a.a_2`): only named in loader signatures.
package com.badlogic.gdx.a;

public class a_2 {
}
