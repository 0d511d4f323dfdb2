// Stand-in for libGDX's Pixmap (also written graphics.k in the first commit): real RGBA8888 pixels, SourceOver blending, PNG decode.
package com.badlogic.gdx.graphics;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import com.badlogic.gdx.utils.k;

/**
 * Unlike libGDX, which stores pixels in the chosen format, this stub keeps every format as full
 * RGBA8888 ints, so RGB565 or RGBA4444 colours lose no precision and formats without alpha only
 * have alpha forced to 0xff. A decoded image always reports RGBA8888, where libGDX picks the
 * format from the image's channels.
 */
public class Pixmap {
	public enum Format {
		Alpha, Intensity, LuminanceAlpha, RGB565, RGBA4444, RGB888, RGBA8888
	}

	public enum Blending {
		None, SourceOver
	}

	private final int width, height;
	private final Format format;
	/** one RGBA8888 int per pixel, row by row from the top */
	private final int[] pixels;
	private int color;
	private Blending blending = Blending.SourceOver;
	private boolean disposed;

	public Pixmap(int width, int height, Format format) {
		this.width = width;
		this.height = height;
		this.format = format;
		this.pixels = new int[width * height];
		if (!hasAlpha()) {
			java.util.Arrays.fill(pixels, 0xff);
		}
	}

	/** decodes PNG (or any format javax.imageio reads) */
	public Pixmap(byte[] encoded, int offset, int length) {
		BufferedImage img;
		try {
			img = ImageIO.read(new ByteArrayInputStream(encoded, offset, length));
		} catch (IOException e) {
			throw new k("Couldn't load pixmap from image data", e);
		}
		if (img == null) {
			throw new k("Couldn't load pixmap from image data");
		}
		this.width = img.getWidth();
		this.height = img.getHeight();
		this.format = Format.RGBA8888;
		this.pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int argb = img.getRGB(x, y);
				pixels[y * width + x] = (argb << 8) | (argb >>> 24);
			}
		}
	}

	/** the pixels as a non-premultiplied ARGB image, for writing */
	public BufferedImage toImage() {
		BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int rgba = pixels[y * width + x];
				img.setRGB(x, y, (rgba >>> 8) | (rgba << 24));
			}
		}
		return img;
	}

	private boolean hasAlpha() {
		return format != Format.RGB888 && format != Format.RGB565;
	}

	public Format getFormat() {
		return format;
	}

	public boolean isDisposed() {
		return disposed;
	}

	public int b() {
		return width;
	}

	public int getWidth() {
		return width;
	}

	public int c() {
		return height;
	}

	public int getHeight() {
		return height;
	}

	/** getPixel: RGBA8888, 0 outside the pixmap */
	public int a(int x, int y) {
		if (x < 0 || y < 0 || x >= width || y >= height) {
			return 0;
		}
		return pixels[y * width + x];
	}

	public int getPixel(int x, int y) {
		return a(x, y);
	}

	public void a(Color c) {
		color = Color.rgba8888(c.I, c.J, c.K, c.L);
	}

	public void setColor(Color c) {
		a(c);
	}

	public void a(Blending b) {
		blending = b;
	}

	public void setBlending(Blending b) {
		a(b);
	}

	/** fill: every pixel takes the colour, no blending */
	public void a() {
		int c = hasAlpha() ? color : color | 0xff;
		java.util.Arrays.fill(pixels, c);
	}

	public void fill() {
		a();
	}

	/** drawPixel with the current colour and blending */
	public void b(int x, int y) {
		put(x, y, color);
	}

	public void drawPixel(int x, int y) {
		b(x, y);
	}

	private void put(int x, int y, int src) {
		if (x < 0 || y < 0 || x >= width || y >= height) {
			return;
		}
		int i = y * width + x;
		int c = blending == Blending.SourceOver ? blend(src, pixels[i]) : src;
		pixels[i] = hasAlpha() ? c : c | 0xff;
	}

	static int blend(int src, int dst) {
		int sa = src & 0xff;
		if (sa == 0) {
			return dst;
		}
		int da = dst & 0xff;
		da -= da * sa / 255;
		int a = da + sa;
		int r = (((dst >>> 24) & 0xff) * da + ((src >>> 24) & 0xff) * sa) / a;
		int g = (((dst >>> 16) & 0xff) * da + ((src >>> 16) & 0xff) * sa) / a;
		int b = (((dst >>> 8) & 0xff) * da + ((src >>> 8) & 0xff) * sa) / a;
		return (r << 24) | (g << 16) | (b << 8) | a;
	}

	/** drawPixmap: copies a part of src to (x,y), blended, clipped */
	public void a(Pixmap src, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight) {
		for (int j = 0; j < srcHeight; j++) {
			int sy = srcY + j;
			if (sy < 0 || sy >= src.height) {
				continue;
			}
			for (int i = 0; i < srcWidth; i++) {
				int sx = srcX + i;
				if (sx < 0 || sx >= src.width) {
					continue;
				}
				put(x + i, y + j, src.pixels[sy * src.width + sx]);
			}
		}
	}

	public void drawPixmap(Pixmap src, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight) {
		a(src, x, y, srcX, srcY, srcWidth, srcHeight);
	}

	/** dispose */
	public void e() {
		// This stub only sets the flag, so the pixels stay readable and a second dispose goes
		// through, whereas libGDX frees the pixel memory and throws on a repeated dispose.
		disposed = true;
	}

	public void dispose() {
		e();
	}
}
