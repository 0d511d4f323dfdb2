// Stand-in for libGDX's OrthographicCamera (graphics.j; also written OrthographicCamera in the first commit); field m is zoom.
package com.badlogic.gdx.graphics;

public class j extends Camera {
	/** zoom */
	public float m = 1;

	public j() {
		near = 0;
	}

	public j(float viewportWidth, float viewportHeight) {
		this();
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
		a.set(viewportWidth / 2, viewportHeight / 2, 0);
		a();
	}

	@Override
	public void a() {
		projection.setToOrtho(m * -viewportWidth / 2, m * viewportWidth / 2, m * -viewportHeight / 2,
				m * viewportHeight / 2, near, far);
		view.setToTranslation(-a.a, -a.b, -a.c);
		f.set(projection).mul(view);
		invProjectionView.set(f).inv();
	}
}
