/*
 * Draws three labelled bars for an attack result: your share of total strength, the result before
 * the attack, and the result after it. Both result values are mapped from -1..1 onto 0..1 as
 * (value + 1) / 2. Labels sit in the left half of the panel and bars in the right half, stacked 32
 * pixels apart.
 */
package clans.ui.attackresult;

import clans.SpriteDrawer;
import clans.assets.TextDrawer;
import clans.widget.Actor;
import clans.web.locations.AttackResult;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;

public class StrengthsPanel extends Actor
{
	/**
	 * Each label keeps its own layout object, which is reused on every draw.
	 */
	private TextDrawer.TextLayout strengthsLabel = new TextDrawer.TextLayout();
	private TextDrawer.TextLayout previousTributeLabel = new TextDrawer.TextLayout();
	private TextDrawer.TextLayout currentTributeLabel = new TextDrawer.TextLayout();

	private AttackResult ar;

	public StrengthsPanel( AttackResult ar, float x, float y, float w, float h )
	{
		super( x, y, w, h );
		this.ar = ar;
	}

	@Override
	public void drawContent( a_2 batch )
	{
		super.drawContent( batch );
		// The fill is yourStrength / (yourStrength + theirStrength), so 3 against 1 fills 0.75 of
		// the bar.
		SpriteDrawer.drawBar( batch,
				G() + I() / 2, H() + 16 + 64,
				I() / 2 - 16, 32,
				(float) (ar.yourStrength / (ar.yourStrength + ar.theirStrength)) );

		SpriteDrawer.drawPositiveBar( batch,
				G() + I() / 2, H() + 16 + 32, I() / 2 - 16, 32,
				0.0f,
				0.5f, 1.0f,
				(ar.getResultBefore().floatValue() + 1.0f) / 2,
				false, true, true );

		SpriteDrawer.drawPositiveBar( batch,
				G() + I() / 2, H() + 16, I() / 2 - 16, 32,
				0.0f,
				0.5f, 1.0f,
				(ar.getResult().floatValue() + 1.0f) / 2,
				false, true, true );

		TextDrawer.drawText( batch, 16, Color.b, false, "Strengths:",
				G() + 16, H() + 16 + 64, I() / 2 - 16, 32, strengthsLabel );

		TextDrawer.drawText( batch, 16, Color.b, false, "Previous tribute:",
				G() + 16, H() + 16 + 32, I() / 2 - 16, 32, previousTributeLabel );

		TextDrawer.drawText( batch, 16, Color.b, false, "Current tribute:",
				G() + 16, H() + 16, I() / 2 - 16, 32, currentTributeLabel );
	}
}
