/*
 * Draws the description of the window's selected village type, read on each call, as one text
 * block inset 16 pixels on both sides; window.selected must be non-null whenever drawLabels runs.
 */
package clans.h.c.cardview;

import clans.assets.TextDrawer;
import clans.widget.Actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;

public class NameLabel extends Actor{
	private SpecializationWindow window;
	
	public NameLabel(SpecializationWindow window, float gX, float gY, float width, float height) {
		super(gX, gY, width, height);
		this.window = window;
	}
	
	
	@Override
	public void drawLabels(a_2 batch){
		String text = window.selected.getDescription();
		TextDrawer.drawText(batch, 24f, Color.b, false, text, getX() + 16f, getY(), getWidth() -2f*16f, getHeight());		
	}
}
