/*
 * Shows a text message in a bordered box above the effect area, lasting 3.0 unless another
 * duration is given. TimedEffect supplies elapsed and the completion check, and each draw call
 * re-measures the text and positions the box from elapsed.
 */
package clans.effects;

import clans.ClansGame;
import clans.assets.InterfaceAssets;
import clans.assets.TextDrawer;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.math.e;

public class FloatingText extends TimedEffect {
	protected static final Color textColor = new Color(0.375f, 0.375f, 1, 1);
	private float duration = 3.0f;
	private String text;
	
	public FloatingText(String text) {
		this(text, null);
	}
	
	public FloatingText(String text, Float duration) {
		this.text = text;
		// A null duration keeps the 3.0 default.
		if (duration != null) {
			this.duration = duration;
		}
	}
	
	@Override
	public float getDuration() {
		return duration;
	}
	
	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.a_2 batch, float x, float y, float width, float height) {
		float offset = 0;
		// Only the first half of the duration gets a horizontal offset, and the (1 - t) factor
		// shrinks it to zero at halfway; for example, duration 3 and elapsed 0.75 give t = 0.5 and
		// an amplitude factor of 2.
		if (elapsed / getDuration() < 0.5) {
			float t = elapsed / getDuration() / 0.5f;
			offset = e.a(t * 16 * 3.1415927f / 2) * 4 * (1 - t);
		}
		// Scale is (m - 1) / 2 + 1, so m = 3 gives 2 and m = 1 gives 1; the border and wrap width
		// below grow with it.
		float scale = (((j) ClansGame.getInstance().mediumMap.B()).m - 1) / 2 + 1;
		TextDrawer.TextLayout layout = new TextDrawer.TextLayout();
		// parameters
		float borderSize = 16 * scale;
		Color color = textColor;
		String text = this.text;
		float width2 = 256 * scale;
		// measure text
		TextDrawer.measure(borderSize, color, text, true, width2, layout);
		// The box adds borderSize on each side of the measured layout values.
		float boxWidth = layout.layout.b + borderSize * 2;
		float boxHeight = layout.layout.c_3 + borderSize * 2;
		float halfWidth = boxWidth / 2;
		// draw background
		x = x + width / 2 - halfWidth + offset;
		y = y + height - borderSize + 32;
		batch.a(overlayColor);
		batch.a(InterfaceAssets.getInstance().boardBackground.getRegion(), x, y, boxWidth, boxHeight);
		// The text area is width2 wide and centered on the box center, not on its left edge.
		TextDrawer.drawText(batch, borderSize, color, true, text, x + halfWidth - width2 / 2, y, width2, boxHeight, layout);
		batch.a(Color.c);
	}
}
