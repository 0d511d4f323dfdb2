// Stand-in for libGDX's PixmapIO (graphics.l): PNG writing through javax.imageio.
package com.badlogic.gdx.graphics;

import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public class l {
	/** PNG */
	public static class b_2 {
		public int compression = 6;
		public boolean flipY = true;

		/** setCompression (javax.imageio picks its own level) */
		public void a(int level) {
			compression = level;
		}

		/** setFlipY */
		public void a(boolean flip) {
			flipY = flip;
		}

		/** write */
		public void a(com.badlogic.gdx.c.a_2 file, Pixmap pixmap) throws IOException {
			java.awt.image.BufferedImage img = pixmap.toImage();
			if (flipY) {
				java.awt.image.BufferedImage flipped = new java.awt.image.BufferedImage(img.getWidth(), img.getHeight(),
						java.awt.image.BufferedImage.TYPE_INT_ARGB);
				for (int y = 0; y < img.getHeight(); y++) {
					for (int x = 0; x < img.getWidth(); x++) {
						flipped.setRGB(x, img.getHeight() - 1 - y, img.getRGB(x, y));
					}
				}
				img = flipped;
			}
			try (OutputStream out = file.write(false)) {
				// The compression field is never read during the write, unlike libGDX, whose PNG
				// encoder deflates at that level.
				ImageIO.write(img, "png", out);
			}
		}
	}
}
