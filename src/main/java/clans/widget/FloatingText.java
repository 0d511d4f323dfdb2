package clans.widget;

import clans.assets.InterfaceAssets;
import clans.assets.TextDrawer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;

/**
 * A tooltip: boxed, wrapped text over a point given in the coordinates of its anchor actor (or in
 * stage coordinates when there is no anchor). It removes itself after a few seconds.
 */
public class FloatingText extends com.badlogic.gdx.f.a.b_2 {
	private static final Color textColor = new Color(0.375f, 0.375f, 1, 1);
	private static final Color boxColor = new Color(1, 1, 1, 0.8f);
	private static final float borderSize = 16;
	private static final float duration = 3.0f;
	private final String text;
	private float elapsed;

	public FloatingText(String text, float x, float y, com.badlogic.gdx.f.a.b_2 anchor, float maxWidth) {
		this.text = text;
		// the anchor's local point in stage coordinates
		for (com.badlogic.gdx.f.a.b_2 a = anchor; a != null; a = a.E()) {
			x += a.G();
			y += a.H();
		}
		// centred over the point, the text at most maxWidth wide
		a(x - maxWidth / 2, y, maxWidth, 0);
	}

	public String getText() {
		return text;
	}

	@Override
	public void act(float delta) {
		elapsed += delta;
		if (elapsed >= duration) {
			A();
		}
	}

	@Override
	public void draw(a_2 batch, float parentAlpha) {
		TextDrawer.TextLayout layout = new TextDrawer.TextLayout();
		TextDrawer.measure(borderSize, textColor, text, true, I(), layout);
		float boxWidth = layout.layout.b + borderSize * 2;
		float boxHeight = layout.layout.c_3 + borderSize * 2;
		float x = G() + I() / 2 - boxWidth / 2;
		batch.a(boxColor);
		batch.a(InterfaceAssets.getInstance().boardBackground.getRegion(), x, H(), boxWidth, boxHeight);
		TextDrawer.drawText(batch, borderSize, textColor, true, text, G(), H(), I(), boxHeight, layout);
		batch.a(Color.c);
	}
}
