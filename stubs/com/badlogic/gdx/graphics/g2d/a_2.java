// Stand-in for libGDX's Batch (g2d.a_2; also written Batch in the first commit); the real names call the obfuscated ones.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;

public interface a_2 {
	/** begin */
	void a();

	/** end */
	void b();

	/** setColor */
	void a(Color tint);

	void a(float r, float g, float b, float a);

	/** getColor (a copy) */
	Color c();

	/** draw */
	void a(p region, float x, float y);

	void a(p region, float x, float y, float width, float height);

	void a(p region, float x, float y, float originX, float originY, float width, float height, float scaleX,
			float scaleY, float rotation);

	void a(p region, float width, float height, com.badlogic.gdx.math.a_2 transform);

	void a(m texture, float x, float y, float width, float height);

	/** setBlendFunction */
	void a(int srcFunc, int dstFunc);

	/** flush */
	void f();

	/** getTransformMatrix */
	Matrix4 g();

	/** setProjectionMatrix */
	void a(Matrix4 projection);

	/** getShader */
	ShaderProgram h();

	/** setShader */
	void a(ShaderProgram shader);

	default void begin() {
		a();
	}

	default void end() {
		b();
	}

	default void setColor(Color tint) {
		a(tint);
	}

	default void setColor(float r, float g, float b, float a) {
		a(r, g, b, a);
	}

	default Color getColor() {
		return c();
	}

	default void draw(p region, float x, float y, float width, float height) {
		a(region, x, y, width, height);
	}

	default void draw(p region, float x, float y, float originX, float originY, float width, float height,
			float scaleX, float scaleY, float rotation) {
		a(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
	}
}
