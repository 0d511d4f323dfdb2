// Stand-in for libGDX's TextureData: where a texture's pixels come from (a pixmap, or an image file decoded on prepare).
package com.badlogic.gdx.graphics;

public interface TextureData {
	/** isPrepared */
	boolean a();

	/** prepare */
	void b();

	/** consumePixmap */
	Pixmap f();

	int getWidth();

	int getHeight();

	/** TextureData over one pixmap: always prepared, hands out that same pixmap. */
	class PixmapTextureData implements TextureData {
		private final Pixmap pixmap;

		public PixmapTextureData(Pixmap pixmap) {
			this.pixmap = pixmap;
		}

		public boolean a() {
			return true;
		}

		public void b() {
		}

		public Pixmap f() {
			return pixmap;
		}

		public int getWidth() {
			return pixmap.getWidth();
		}

		public int getHeight() {
			return pixmap.getHeight();
		}
	}

	/** TextureData over encoded image bytes: prepare decodes them, consumePixmap hands the pixmap out and unprepares. */
	class EncodedTextureData implements TextureData {
		private final java.util.function.Supplier<byte[]> source;
		private Pixmap pixmap;
		private int width, height;

		public EncodedTextureData(java.util.function.Supplier<byte[]> source) {
			this.source = source;
			b();
			width = pixmap.getWidth();
			height = pixmap.getHeight();
		}

		public boolean a() {
			return pixmap != null;
		}

		public void b() {
			byte[] bytes = source.get();
			pixmap = new Pixmap(bytes, 0, bytes.length);
		}

		public Pixmap f() {
			if (pixmap == null) {
				b();
			}
			Pixmap p = pixmap;
			pixmap = null;
			return p;
		}

		public int getWidth() {
			return width;
		}

		public int getHeight() {
			return height;
		}
	}
}
