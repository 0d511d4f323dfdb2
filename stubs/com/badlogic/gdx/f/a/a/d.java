// Stand-in for libGDX's scene2d TextField (obfuscated `f.a.a.d`, style `d.g`): a tap gives it the stage's keyboard focus, typed characters are added to its text and backspace takes the last away; draws its background and its text.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.a_2;

public class d extends b_2 {
	/** TextFieldStyle */
	public static class g {
		/** font */
		public BitmapFont a;
		/** fontColor, focusedFontColor */
		public com.badlogic.gdx.graphics.Color b, c;
		/** background */
		public com.badlogic.gdx.f.a.b.e e;
		/** cursor */
		public com.badlogic.gdx.f.a.b.e h;
		/** selection */
		public com.badlogic.gdx.f.a.b.e i;
	}

	private String text;
	private final g style;
	private final com.badlogic.gdx.graphics.g2d.d layout = new com.badlogic.gdx.graphics.g2d.d();

	public d(String text, g style) {
		this.text = text == null ? "" : text;
		this.style = style;
		addListener(event -> {
			if (!(event instanceof f)) return false;
			f input = (f) event;
			if (input.getType() == f.Type.touchDown) {
				input.getStage().setKeyboardFocus(this);
				return true;
			}
			if (input.getType() != f.Type.keyTyped) return false;
			char character = input.getCharacter();
			if (character == '\b') this.text = this.text.substring(0, Math.max(0, this.text.length() - 1));
			else if (character >= ' ') this.text += character;
			return true;
		});
	}

	/** getText */
	public String m() {
		return text;
	}

	/** The text left-aligned inside the background's left width, its capitals centred between its top and bottom heights. */
	@Override
	public void draw(a_2 batch, float parentAlpha) {
		float left = 0, top = 0, bottom = 0;
		if (style.e != null) {
			style.e.a(batch, G(), H(), I(), J());
			left = style.e.a();
			top = style.e.c();
			bottom = style.e.d();
		}
		layout.setText(style.a, text, style.b, 0, 8, false);
		style.a.draw(batch, layout, G() + left, H() + bottom + (J() - top - bottom + style.a.getData().getCapHeight()) / 2);
	}
}
