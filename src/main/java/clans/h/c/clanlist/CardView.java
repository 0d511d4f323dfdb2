/*
 * An actor that draws one Tile2 card as a sprite strip at a fixed size of 160, with an optional
 * resource overlay and a text label. The constructor copies the card's sprite references into
 * fields once, and every draw method uses the same placement: centered horizontally, and raised by
 * a third of the height left over after the 160 strip. draw uses Tile2.drawStrip; the other draw
 * methods pass the same sprites to different Tile2 strip routines, with null for the two color
 * arguments.
 */
package clans.h.c.clanlist;

import app.animation.AnimationState;
import clans.assets.ShaderManager;
import clans.assets.TextDrawer;
import clans.widget.Actor;
import clans.village.Tile2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.l;

import java.util.List;

public class CardView extends Actor {
	/**
	 * Read once from the card in the constructor, so if the card's sprite fields are later
	 * reassigned, this view does not see the change.
	 */
	private List<AnimationState> frames;
	private Tile2 card;
	private AnimationState topFrame;
	private AnimationState sideFrame;
	private AnimationState bottomFrame;
	
	public CardView(Tile2 card, float x, float y, float width, float height) {
		super(x, y, width, height, "");
		
		this.card = card;
		this.frames = card.mainSprites;
		this.topFrame = card.frontSprite;
		this.sideFrame = card.backSprite;
		this.bottomFrame = card.effectSprite;
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
    }
	
	@Override
	public void draw(a_2 batch) {
		final float STD_SIZE = 160;
		// With a 200 by 220 actor, xOffset = (200 - 160) / 2 = 20 and yOffset = (220 - 160) / 3 =
		// 20. Either offset goes negative when the actor is smaller than 160.
		float xOffset = (getWidth() - STD_SIZE) / 2;
		float yOffset = (getHeight() - STD_SIZE) / 3;
		Tile2.drawStrip(batch, card, bottomFrame, topFrame, sideFrame, card.pulseTimer, frames, getX() + xOffset, getY() + yOffset, STD_SIZE, card.getTileKind());
		// The overlay is drawn at the strip's own position and size, and only for cards that carry
		// a resource.
		if (card.getResource() != null) {
			Tile2.drawOverlay((l) batch, getX() + xOffset, getY() + yOffset, STD_SIZE, STD_SIZE, card);
		}
		drawLabel(batch);
	}

	public void drawHighlighted(a_2 batch) {
		final float STD_SIZE = 160;
		float xOffset = (getWidth() - STD_SIZE) / 2;
		float yOffset = (getHeight() - STD_SIZE) / 3;
		Tile2.drawStripBase(batch, card, bottomFrame, topFrame, sideFrame, card.pulseTimer, frames, getX() + xOffset, getY() + yOffset, STD_SIZE, null, null, card.getTileKind());
	}

	public void drawDisabled(a_2 batch) {
		final float STD_SIZE = 160;
		float xOffset = (getWidth() - STD_SIZE) / 2;
		float yOffset = (getHeight() - STD_SIZE) / 3;
		Tile2.drawStripSide(batch, card, bottomFrame, topFrame, sideFrame, card.pulseTimer, frames, getX() + xOffset, getY() + yOffset, STD_SIZE, null, null, card.getTileKind());
	}

	public void drawSelected(a_2 batch) {
		final float STD_SIZE = 160;
		float xOffset = (getWidth() - STD_SIZE) / 2;
		float yOffset = (getHeight() - STD_SIZE) / 3;
		Tile2.drawStripTinted(batch, card, bottomFrame, topFrame, sideFrame, card.pulseTimer, frames, getX() + xOffset, getY() + yOffset, STD_SIZE, null, null, card.getTileKind());
	}

	public void drawLocked(a_2 batch) {
		final float STD_SIZE = 160;
		float xOffset = (getWidth() - STD_SIZE) / 2;
		float yOffset = (getHeight() - STD_SIZE) / 3;
		Tile2.drawStripOutline(batch, card, bottomFrame, topFrame, sideFrame, card.pulseTimer, frames, getX() + xOffset, getY() + yOffset, STD_SIZE, null, null, card.getTileKind());
	}

	public void drawIcon(a_2 batch) {
		final float STD_SIZE = 160;
		float xOffset = (getWidth() - STD_SIZE) / 2;
		float yOffset = (getHeight() - STD_SIZE) / 3;
		if (card.getResource() != null) {
			// Sets the shader state before the overlay is drawn, using the same call pattern as
			// the other views in this package.
			ShaderManager.getInstance().setRandom(Color.c, batch);
			Tile2.drawOverlay((l) batch, getX() + xOffset, getY() + yOffset, STD_SIZE, STD_SIZE, card);
		}
	}

	/**
	 * Builds the name of the tile kind, adding the resource name in parentheses when there is one.
	 * The label box covers the top third of the actor, with an 8 unit inset on each side.
	 */
	public void drawLabel(a_2 batch) {
		String text = card.getTileKind().getLocalizedName();
		if (card.getResource() != null) {
			text = text + " (" + card.getResource().getLocalizedName() + ")";
		}
		TextDrawer.drawText(batch, 24, Color.c, true, text, getX() + 8, getY() + (getHeight() * .67f), getWidth() - 16, getHeight() * 0.33f);
	}
}
