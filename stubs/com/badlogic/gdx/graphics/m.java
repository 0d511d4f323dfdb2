// Stand-in for libGDX's Texture (graphics.m; also written Texture in the first commit): nothing is uploaded, the size and pixel source are kept.
package com.badlogic.gdx.graphics;

public class m {
	public enum TextureFilter {
		Nearest, Linear, MipMap, MipMapNearestNearest, MipMapLinearNearest, MipMapNearestLinear, MipMapLinearLinear
	}

	/** TextureWrap */
	public enum b_2 {
		MirroredRepeat, ClampToEdge, Repeat
	}

	private TextureData data;
	private final int width, height;
	public TextureFilter minFilter = TextureFilter.Nearest, magFilter = TextureFilter.Nearest;
	public b_2 uWrap = b_2.ClampToEdge, vWrap = b_2.ClampToEdge;
	private boolean disposed;

	public m(TextureData data) {
		this.data = data;
		this.width = data.getWidth();
		this.height = data.getHeight();
		if (data.a() && !(data instanceof TextureData.PixmapTextureData)) {
			data.f(); // "uploaded": a file-backed texture keeps no pixels until prepared again
		}
	}

	public m(Pixmap pixmap) {
		this(new TextureData.PixmapTextureData(pixmap));
	}

	public m(int width, int height, Pixmap.Format format) {
		this(new Pixmap(width, height, format));
	}

	public static com.badlogic.gdx.assets.AssetManager assetManager;

	/** setAssetManager */
	public static void a(com.badlogic.gdx.assets.AssetManager manager) {
		assetManager = manager;
	}

	/** getWidth */
	public int a() {
		return width;
	}

	/** getHeight */
	public int b() {
		return height;
	}

	/** setFilter */
	public void a(TextureFilter min, TextureFilter mag) {
		minFilter = min;
		magFilter = mag;
	}

	/** setWrap */
	public void a(b_2 u, b_2 v) {
		uWrap = u;
		vWrap = v;
	}

	/** getTextureData */
	public TextureData d() {
		return data;
	}

	/** dispose */
	public void e() {
		disposed = true;
	}

	public boolean isDisposed() {
		return disposed;
	}
}
