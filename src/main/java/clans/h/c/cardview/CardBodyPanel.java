/*
 * Draws a large preview of the card selected in the owning SpecializationWindow. It reads
 * window.selectedCard again on every call, so it follows selection changes without being told. The
 * window calls its passes one at a time, interleaved with the same passes on every CardPanel:
 * first drawBackground for the name, then drawBase, drawOverlay, drawFrame and drawIcon. Each of
 * these passes the card's animation states, gauge and items to a different Tile2 strip routine.
 * Each pass draws nothing until the selected card has created all its lazily built animation
 * states.
 */
package clans.h.c.cardview;

import clans.assets.TextDrawer;
import clans.village.Tile2;
import clans.widget.Actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;

public class CardBodyPanel extends Actor{
	private SpecializationWindow window;
	
	public CardBodyPanel(SpecializationWindow window, float gX, float gY, float width, float height) {
		super(gX, gY, width, height);
		this.window = window;
	}
	
	@Override
	public void drawBackground(a_2 batch) {
		// CardPanel.act fills these states only once the biome supplies animations, so this guard
		// skips the frame while any of them is still null; the same guard opens every pass below.
		if (window.selectedCard == null || window.selectedCard.headerLabel == null || window.selectedCard.bodyLabel == null || window.selectedCard.footerLabel == null || window.selectedCard.items == null)
			return;
		// The name sits in a 96-pixel band along the top edge, inset 16 pixels on each side.
		TextDrawer.drawText(batch, 24f, Color.b, false, window.selectedCard.icon.getLocalizedName(), getX() + 16f, getY() + getHeight()-96f, getWidth() -2f*16f, 96f);
	}
	
	@Override
	public void drawLabels(a_2 batch) {
		if (window.selectedCard == null || window.selectedCard.headerLabel == null || window.selectedCard.bodyLabel == null || window.selectedCard.footerLabel == null || window.selectedCard.items == null)
			return;
		// The strip is a square whose side is the height left below the 96-pixel name band,
		// centred horizontally: for a 400 by 250 panel the side is 154 and the left edge sits at
		// getX() + 123.
		float headerHeight = 96;
		Tile2.drawStrip(batch, null, window.selectedCard.headerLabel, window.selectedCard.bodyLabel, window.selectedCard.footerLabel, window.selectedCard.gauge, window.selectedCard.items, getX() + (getWidth()-(getHeight()-headerHeight))/2f, getY(), getHeight()-headerHeight, null);
		TextDrawer.drawText(batch, 24f, Color.b, false, window.selectedCard.icon.getLocalizedName(), getX() + 16f, getY() + getHeight()-96f, getWidth() -2f*16f, 96f);
	}
	
	public void drawBase(a_2 batch) {
		if (window.selectedCard == null || window.selectedCard.headerLabel == null || window.selectedCard.bodyLabel == null || window.selectedCard.footerLabel == null || window.selectedCard.items == null)
			return;
		float headerHeight = 96;
		Tile2.drawStripBase(batch, null, window.selectedCard.headerLabel, window.selectedCard.bodyLabel, window.selectedCard.footerLabel, window.selectedCard.gauge, window.selectedCard.items, getX() + (getWidth()-(getHeight()-headerHeight))/2f, getY(), getHeight()-headerHeight, null, null, null);
	}

	public void drawOverlay(a_2 batch) {
		if (window.selectedCard == null || window.selectedCard.headerLabel == null || window.selectedCard.bodyLabel == null || window.selectedCard.footerLabel == null || window.selectedCard.items == null)
			return;
		float headerHeight = 96;
		Tile2.drawStripSide(batch, null, window.selectedCard.headerLabel, window.selectedCard.bodyLabel, window.selectedCard.footerLabel, window.selectedCard.gauge, window.selectedCard.items, getX() + (getWidth()-(getHeight()-headerHeight))/2f, getY(), getHeight()-headerHeight, null, null, null);
	}
	
	public void drawFrame(a_2 batch) {
		if (window.selectedCard == null || window.selectedCard.headerLabel == null || window.selectedCard.bodyLabel == null || window.selectedCard.footerLabel == null || window.selectedCard.items == null)
			return;
		float headerHeight = 96;
		Tile2.drawStripTinted(batch, null, window.selectedCard.headerLabel, window.selectedCard.bodyLabel, window.selectedCard.footerLabel, window.selectedCard.gauge, window.selectedCard.items, getX() + (getWidth()-(getHeight()-headerHeight))/2f, getY(), getHeight()-headerHeight, null, null, null);
	}
	
	public void drawIcon(a_2 batch) {
		if (window.selectedCard == null || window.selectedCard.headerLabel == null || window.selectedCard.bodyLabel == null || window.selectedCard.footerLabel == null || window.selectedCard.items == null)
			return;
		float headerHeight = 96;
		Tile2.drawStripOutline(batch, null, window.selectedCard.headerLabel, window.selectedCard.bodyLabel, window.selectedCard.footerLabel, window.selectedCard.gauge, window.selectedCard.items, getX() + (getWidth()-(getHeight()-headerHeight))/2f, getY(), getHeight()-headerHeight, null, null, null);
	}
}
