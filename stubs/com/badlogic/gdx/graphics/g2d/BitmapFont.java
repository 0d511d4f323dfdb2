// Stand-in for libGDX's BitmapFont (its name is not written in the project): a fixed-metric font with no font file; draws each glyph of a layout through the batch as a region of a one-pixel page.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.m;

public class BitmapFont {
	/**
	 * The font's metrics. At scale 1 the font is 16 pixels: every glyph, the space included, advances
	 * 8 (half the size), a line is 20 high and capitals stand 11 above the baseline.
	 */
	public static class BitmapFontData {
		public static final float SIZE = 16, ADVANCE = 8, LINE_HEIGHT = 20, CAP_HEIGHT = 11;
		public float scaleX = 1, scaleY = 1;
		/** "[NAME]", "[#rrggbb]", "[]" and "[[" in the text set colours */
		public boolean markupEnabled;

		public void setScale(float scale) {
			scaleX = scale;
			scaleY = scale;
		}

		/** x advance of one glyph at the current scale */
		public float getAdvance(char ch) {
			return ADVANCE * scaleX;
		}

		public float getLineHeight() {
			return LINE_HEIGHT * scaleY;
		}

		public float getCapHeight() {
			return CAP_HEIGHT * scaleY;
		}
	}

	private final BitmapFontData data = new BitmapFontData();
	private final m page = new m(new Pixmap(1, 1, Pixmap.Format.RGBA8888));
	private final p glyphRegion = new p(page);

	public BitmapFontData getData() {
		return data;
	}

	/** Draws the layout with the top of its first line at y; each run in its own colour. The batch colour is kept. */
	public void draw(a_2 batch, d layout, float x, float y) {
		Color old = batch.c();
		float capHeight = data.getCapHeight();
		for (d.a_2 run : layout.a) {
			batch.a(run.f);
			float glyphX = x + run.c;
			for (int i = 0; i < run.glyphs.length(); i++) {
				float advance = run.xAdvances.get(i);
				if (!Character.isWhitespace(run.glyphs.charAt(i))) {
					batch.a(glyphRegion, glyphX, y + run.d - capHeight, advance, capHeight);
				}
				glyphX += advance;
			}
		}
		batch.a(old);
	}

	public void dispose() {
		page.e();
	}
}
