// Stand-in for libGDX's TextureRegion (g2d.p; also written TextureRegion in the first commit): a rectangle of a texture in pixels.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.m;

public class p {
	private m texture;
	private int regionX, regionY, regionWidth, regionHeight;
	private boolean flipX, flipY;

	public p() {
	}

	public p(m texture) {
		this(texture, 0, 0, texture.a(), texture.b());
	}

	public p(m texture, int x, int y, int width, int height) {
		this.texture = texture;
		setRegion(x, y, width, height);
	}

	/** a region relative to the parent region's origin */
	public p(p region, int x, int y, int width, int height) {
		this(region.texture, region.regionX + x, region.regionY + y, width, height);
	}

	public void setRegion(int x, int y, int width, int height) {
		regionX = x;
		regionY = y;
		regionWidth = Math.abs(width);
		regionHeight = Math.abs(height);
	}

	/** getRegionWidth */
	public int n() {
		return regionWidth;
	}

	public int getRegionWidth() {
		return n();
	}

	/** getRegionHeight */
	public int o() {
		return regionHeight;
	}

	public int getRegionHeight() {
		return o();
	}

	public int getRegionX() {
		return regionX;
	}

	public int getRegionY() {
		return regionY;
	}

	/** setRegionWidth */
	public void setWidth(int width) {
		regionWidth = Math.abs(width);
	}

	/** setRegionHeight */
	public void setHeight(int height) {
		regionHeight = Math.abs(height);
	}

	/** getTexture */
	public m k() {
		return texture;
	}

	/** flip: toggles the given axes */
	public void a(boolean x, boolean y) {
		flipX ^= x;
		flipY ^= y;
	}

	public boolean isFlipX() {
		return flipX;
	}

	public boolean isFlipY() {
		return flipY;
	}
}
