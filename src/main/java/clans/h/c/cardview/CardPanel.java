/*
 * Shows one village type as a clickable card inside SpecializationWindow and holds the animation
 * states that both this card and CardBodyPanel pass to Tile2. Its onTouchDragged callback writes
 * the type and the card itself into the window's selected and selectedCard fields. act advances
 * the shared gauge and items every frame and builds the preview states lazily from the current
 * village's biome, so the strip passes can find them null at first. The window calls draw,
 * drawOverlay, drawIconLayer and the four strip passes in separate rounds across all cards.
 */
package clans.h.c.cardview;

import app.animation.Animation;
import app.animation.AnimationState;
import app.timer.CycleTimer;
import app.ui.SafeInputListener;
import clans.ClansGame;
import clans.SpriteDrawer;
import clans.assets.InterfaceAssets;
import clans.assets.ShaderManager;
import clans.biome.Biome;
import clans.biome.Biome2;
import clans.biome.VillageType;
import clans.village.Tile2;
import clans.widget.Button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.l;

import java.util.ArrayList;
import java.util.List;

public class CardPanel extends Button{
	public AnimationState headerLabel;
	public AnimationState bodyLabel;
	public AnimationState footerLabel;
	public List<AnimationState> items = new ArrayList<AnimationState>();
	public Biome2 icon;
	/**
	 * Advanced by act every frame and passed to every Tile2 strip call, including the ones
	 * CardBodyPanel makes with this card's fields.
	 */
	public CycleTimer gauge = new CycleTimer(0.5f);
	
	private VillageType villageType;
	
	public CardPanel(final SpecializationWindow window, VillageType bmType, float gX, float gY, float width, float height) {
		super(gX, gY, width, height);
		this.villageType = bmType;
		this.icon = bmType.getSmallMapType();
		final CardPanel card = this;
		addListener(new SafeInputListener() {
			@Override
			public void onTouchDragged(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
				window.selected = villageType;
				window.selectedCard = card;
			}
		});
	}
	
	private boolean isAvailable() {
		return villageType.isAvailable(ClansGame.getInstance().mediumMap);
	}
	
	@Override
	public void act(float delta) {
		// With no map type there is no base sprite to build, so the timer and states stay frozen.
		if (icon == null)
			return;
		gauge.advance(delta);
		for (AnimationState item : items)
			item.update(delta);
		AnimationState current = getCurrentAnimation();
		if (current != null)
			current.update(delta);
		// Preview animations are created lazily once the biome provides them
		Biome biome = ClansGame.getInstance().mediumMap.getVillage().getBiome();
		// Each state is created at most once: if the biome returns null the field stays null and
		// creation is retried on the next frame.
		if (bodyLabel == null) {
			Animation animation = biome.getSmallBackground();
			if (animation != null)
				bodyLabel = animation.createState();
		}
		if (footerLabel == null) {
			Animation animation = biome.getSmallBackground2();
			if (animation != null)
				footerLabel = animation.createState();
		}
		if (headerLabel == null) {
			Animation animation = biome.getCliff();
			if (animation != null)
				headerLabel = animation.createState();
		}
		if (items.isEmpty()) {
			Animation animation = icon.getBaseSprite(biome);
			if (animation != null)
				items.add(animation.createState());
		}
	}
	
	@Override
	public void draw(a_2 batch) {
		if (isAvailable()) {
			ShaderManager.getInstance().setRandom(Color.c, batch);
		}
		else
			ShaderManager.getInstance().setRandom(Color.e, batch);
		// The frame tint depends on whether the type is available on the medium map; the shader
		// setting is then put back so later draws are not tinted like an unavailable card.
		SpriteDrawer.drawBorderFrame(batch, InterfaceAssets.getInstance().boardBackground.getTexture(), 0, getX(), getY(), getWidth(), getHeight());
		ShaderManager.getInstance().setRandom(Color.c, batch);
	}
	
	@Override
	public void drawLabels(a_2 batch) {
		// The icon is drawn even while the lazy states are null; only the strip waits for them.
		drawIconLayer(batch);
		if (icon == null || headerLabel == null || bodyLabel == null || footerLabel == null || items == null)
			return;
		drawHeader(batch);
	}
	
	public void drawHeader(a_2 batch) {
		Tile2.drawStripBase(batch, null, headerLabel, bodyLabel, footerLabel, gauge, items, getX()+16f, getY()+16f, getWidth() - 32, null, null, icon);
	}
	
	public void drawBody(a_2 batch) {
		Tile2.drawStripSide(batch, null, headerLabel, bodyLabel, footerLabel, gauge, items, getX()+16f, getY()+16f, getWidth() - 32, null, null, icon);
	}
	
	public void drawFooter(a_2 batch) {
		Tile2.drawStripTinted(batch, null, headerLabel, bodyLabel, footerLabel, gauge, items, getX()+16f, getY()+16f, getWidth() - 32, null, null, icon);
	}
	
	public void drawGauge(a_2 batch) {
		Tile2.drawStripOutline(batch, null, headerLabel, bodyLabel, footerLabel, gauge, items, getX()+16f, getY()+16f, getWidth() - 32, null, null, icon);
	}
	
	public void drawIconLayer(a_2 batch) {
		// A new state is created from getAnimation1 on every call. The square icon fills the top
		// of the card: for 180 by 360 its side is 148 and it starts 196 above getY(), while the
		// strip starts 16 above getY() with the same side.
		villageType.getAnimation1().createState().draw(batch, getX() + 16f, getY() + getHeight() - getWidth() + 16f, getWidth() -32f, getWidth() -32f);
	}
	
	public void drawOverlay(a_2 batch) {
		if (isAvailable())
			drawHighlight((l)batch);
	}
}
