// Stand-in for libGDX's scene2d Drawable (obfuscated `f.a.b.e`): something that draws itself into a box and reports its padding.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.graphics.g2d.a_2;

public interface e {
	/** draw */
	void a(a_2 batch, float x, float y, float width, float height);

	/** getLeftWidth */
	float a();

	/** getRightWidth */
	float b();

	/** getTopHeight */
	float c();

	/** getBottomHeight */
	float d();

	/** getMinWidth */
	float e();

	/** getMinHeight */
	float f();
}
