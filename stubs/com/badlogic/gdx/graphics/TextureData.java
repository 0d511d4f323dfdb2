// Stand-in for libGDX's TextureData: where a texture's pixels come from (here always a pixmap).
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
}
