// Stand-in for libGDX's scene2d TextField (obfuscated `f.a.a.d`, style `d.g`): holds its text and draws its background.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.graphics.g2d.a_2;

public class d extends b_2 {
	/** TextFieldStyle */
	public static class g {
		/** font: the engine's bitmap font, which comes with the text drawing; only assigned here */
		public Object a;
		/** fontColor, focusedFontColor */
		public com.badlogic.gdx.graphics.Color b, c;
		/** background */
		public com.badlogic.gdx.f.a.b.e e;
		/** cursor */
		public com.badlogic.gdx.f.a.b.e h;
		/** selection */
		public com.badlogic.gdx.f.a.b.e i;
	}

	private final String text;
	private final g style;

	public d(String text, g style) {
		this.text = text == null ? "" : text;
		this.style = style;
	}

	/** getText */
	public String m() {
		return text;
	}

	@Override
	public void draw(a_2 batch, float parentAlpha) {
		if (style.e != null) style.e.a(batch, G(), H(), I(), J());
	}
}
