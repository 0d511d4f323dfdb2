// Stand-in for libGDX's GlyphLayout (g2d.d) and its GlyphRun (d.a_2): lays text out for a font, with colour markup, line breaks in a width and horizontal alignment.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class d {
	/** GlyphRun: glyphs of one line in one colour. */
	public static class a_2 {
		public final StringBuilder glyphs = new StringBuilder();
		public final List<Float> xAdvances = new ArrayList<>();
		/** x from the layout's left edge, y from its first line (0, then one line height lower per line), width */
		public float c, d, e;
		/** color */
		public final Color f = new Color();

		/** reset: no glyphs, width 0 */
		public void a() {
			glyphs.setLength(0);
			xAdvances.clear();
			e = 0;
		}
	}

	/** The colour names markup may use (libGDX's Colors). */
	private static final Map<String, Color> COLORS = new HashMap<>();
	static {
		String[] names = { "CLEAR", "BLACK", "WHITE", "LIGHT_GRAY", "GRAY", "DARK_GRAY", "BLUE", "NAVY", "ROYAL",
				"SLATE", "SKY", "CYAN", "TEAL", "GREEN", "CHARTREUSE", "LIME", "FOREST", "OLIVE", "YELLOW", "GOLD",
				"GOLDENROD", "ORANGE", "BROWN", "TAN", "FIREBRICK", "RED", "SCARLET", "CORAL", "SALMON", "PINK",
				"MAGENTA", "PURPLE", "VIOLET", "MAROON" };
		Color[] colors = { Color.a, Color.b, Color.c, Color.d, Color.e, Color.f, Color.g, Color.h, Color.i, Color.j,
				Color.k, Color.l, Color.m, Color.n, Color.o, Color.p, Color.q, Color.r, Color.s, Color.t_2, Color.u,
				Color.v, Color.w, Color.x, Color.y, Color.z, Color.A, Color.B, Color.C, Color.D, Color.E, Color.F,
				Color.G, Color.H };
		for (int i = 0; i < names.length; i++) {
			COLORS.put(names[i], colors[i]);
		}
	}

	/** runs */
	public final com.badlogic.gdx.utils.a_2<a_2> a = new com.badlogic.gdx.utils.a_2<>(a_2.class);
	/** width: of the widest line */
	public float b;
	/** height: cap height of the first line plus a line height for each further line */
	public float c_3;

	/**
	 * halign as libGDX's Align: 8 left, 16 right, else centred in targetWidth. With wrap, a line breaks
	 * at its last space before targetWidth, or inside a word longer than the line; "\n" always breaks.
	 */
	public void setText(BitmapFont font, CharSequence str, Color color, float targetWidth, int halign, boolean wrap) {
		BitmapFont.BitmapFontData data = font.getData();
		a.clear();
		b = 0;
		c_3 = 0;

		// Glyphs with their colours, one list per line of the text.
		List<List<Object[]>> paragraphs = new ArrayList<>();
		List<Object[]> glyphs = new ArrayList<>();
		paragraphs.add(glyphs);
		List<Color> colorStack = new ArrayList<>();
		colorStack.add(color);
		for (int i = 0; i < str.length(); i++) {
			char ch = str.charAt(i);
			if (ch == '\n') {
				glyphs = new ArrayList<>();
				paragraphs.add(glyphs);
				continue;
			}
			if (ch == '[' && data.markupEnabled) {
				int end = indexOf(str, ']', i + 1);
				if (i + 1 < str.length() && str.charAt(i + 1) == '[') {
					i++;
				} else if (end == i + 1) {
					if (colorStack.size() > 1) colorStack.remove(colorStack.size() - 1);
					i = end;
					continue;
				} else if (end > 0) {
					Color tag = parseColor(str.subSequence(i + 1, end).toString());
					if (tag != null) {
						colorStack.add(tag);
						i = end;
						continue;
					}
				}
			}
			glyphs.add(new Object[] { str.charAt(i), colorStack.get(colorStack.size() - 1) });
		}

		// Lines: a paragraph broken where it passes targetWidth.
		List<List<Object[]>> lines = new ArrayList<>();
		for (List<Object[]> paragraph : paragraphs) {
			int start = 0;
			while (true) {
				int end = start;
				float x = 0;
				while (end < paragraph.size()) {
					float advance = data.getAdvance((Character) paragraph.get(end)[0]);
					if (wrap && end > start && x + advance > targetWidth && (Character) paragraph.get(end)[0] != ' ') break;
					x += advance;
					end++;
				}
				int next = end;
				if (end < paragraph.size()) {
					int space = end;
					while (space > start && (Character) paragraph.get(space - 1)[0] != ' ') space--;
					if (space > start) {
						end = space - 1;
						next = space;
					}
				}
				while (end > start && (Character) paragraph.get(end - 1)[0] == ' ') end--;
				lines.add(paragraph.subList(start, end));
				if (next >= paragraph.size()) break;
				start = next;
				while (start < paragraph.size() && (Character) paragraph.get(start)[0] == ' ') start++;
				if (start >= paragraph.size()) break;
			}
		}

		// Runs: each line split where the colour changes, then shifted by the alignment.
		float lineHeight = data.getLineHeight();
		for (int l = 0; l < lines.size(); l++) {
			List<Object[]> line = lines.get(l);
			float lineWidth = 0;
			for (Object[] glyph : line) lineWidth += data.getAdvance((Character) glyph[0]);
			float shift = 0;
			if ((halign & 8) == 0) {
				shift = (halign & 16) != 0 ? targetWidth - lineWidth : (targetWidth - lineWidth) / 2;
			}
			float x = 0;
			a_2 run = null;
			for (Object[] glyph : line) {
				if (run == null || !run.f.equals(glyph[1])) {
					run = new a_2();
					run.f.set((Color) glyph[1]);
					run.c = shift + x;
					run.d = -l * lineHeight;
					a.add(run);
				}
				float advance = data.getAdvance((Character) glyph[0]);
				run.glyphs.append((char) (Character) glyph[0]);
				run.xAdvances.add(advance);
				run.e += advance;
				x += advance;
			}
			b = Math.max(b, lineWidth);
		}
		c_3 = data.getCapHeight() + (lines.size() - 1) * lineHeight;
	}

	private static int indexOf(CharSequence str, char ch, int from) {
		for (int i = from; i < str.length(); i++) {
			if (str.charAt(i) == ch) return i;
		}
		return -1;
	}

	/** "#rrggbb", "#rrggbbaa" or a name of COLORS; null for anything else */
	private static Color parseColor(String tag) {
		if (tag.startsWith("#")) {
			if (!tag.matches("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})")) return null;
			return Color.a(tag);
		}
		return COLORS.get(tag);
	}
}
