/*
 * Shows a resource's icon and localized name in a bordered box whose height above the area is
 * computed from elapsed / duration, with a duration of 1.0 unless one is given. A positive bubble
 * and a negative one follow the same path in opposite directions. TimedEffect counts the time, and
 * update also drives the icon animation and keeps retrying icon creation while the resource has no
 * animation.
 */
package clans.effects;

import app.animation.Animation;
import app.animation.AnimationState;
import clans.ClansGame;
import clans.assets.InterfaceAssets;
import clans.assets.TextDrawer;
import clans.biome.Resource;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.math.e;

public class QuestBubble extends TimedEffect {
	private static final Color greenColor = new Color(0.375f, 1.0f, 0.375f, 1.0f);
	private static final Color redColor = new Color(1.0f, 0.375f, 0.375f, 1.0f);
	private float duration = 1.0f;
	private boolean positive = true;
	private Resource source;
	private String text;
	private AnimationState icon;
	
	public QuestBubble(Resource source) {
		this.source = source;
		text = source.getLocalizedName();
		Animation animation = this.source.getAnimation();
		// With no animation the icon stays null, so draw leaves the icon space empty and update
		// retries later.
		if (animation != null) {
			this.icon = animation.createState();
		}
	}
	
	public QuestBubble(Resource source, float duration, boolean positive) {
		this.source = source;
		text = source.getLocalizedName();
		this.duration = duration;
		this.positive = positive;
		Animation animation = this.source.getAnimation();
		if (animation != null) {
			this.icon = animation.createState();
		}
	}
	
	@Override
	public float getDuration() {
		return duration;
	}
	
	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.a_2 batch, float x, float y, float width, float height) {
		float centerX = x + width / 2;
		// positions for transition criteria goes from bottom border to center
		if (positive) {
			// Both branches use the same factor of elapsed / duration; the negative one takes 1
			// minus it, so its motion mirrors the positive one.
			y = y + height + e.a(elapsed / getDuration() * 3.1415927f / 2) * height / 2;
		} else { // to bottom
			y = y + height + (1 - e.a(elapsed / getDuration() * 3.1415927f / 2)) * height / 2;
		}
		float scale = (((j) ClansGame.getInstance().mediumMap.B()).m - 1) / 2 + 1;
		Color color = positive ? Color.n : Color.z;
		TextDrawer.TextLayout layout = new TextDrawer.TextLayout();
		// parameters
		float borderSize = 16 * scale;
		String text = this.text;
		float maxWidth = 256 * scale;
		float iconSize = 32 * scale;
		// measure text
		TextDrawer.measure(borderSize, color, text, true, 8, maxWidth, layout);
		// draw background
		batch.a(overlayColor);
		// Box width adds iconSize and three borders to layout.layout.b: one left of the icon, one
		// between icon and text, one right of the text. At scale 1 the box is 64 high, a 32 icon
		// plus 16 on each side.
		x = centerX - (layout.layout.b + iconSize) / 2 - borderSize;
		y -= borderSize;
		width = layout.layout.b + iconSize + 3 * borderSize;
		height = iconSize + borderSize * 2;
		batch.a(InterfaceAssets.getInstance().boardBackground.getRegion(), x, y, width, height);
		TextDrawer.drawText(batch, borderSize, color, true, text, borderSize * 2 + x + iconSize, y, maxWidth, height, layout);
		batch.a(Color.c);
		// TODO update width and height for missing icon
		// draw icon
		if (icon != null) {
			// The icon sits one border in from the box corner, left of the text, which starts at x
			// + 2 * borderSize + iconSize.
			icon.draw(batch, x + borderSize, y + borderSize, iconSize, iconSize);
		}
	}
	
	@Override
	public boolean update(float delta) {
		if (icon != null) {
			icon.update(delta);
		} else {
			Animation animation = source.getAnimation();
			if (animation != null) {
				this.icon = animation.createState();
			}
		}
		// super.update adds delta and reports completion, so the icon advances in step with the
		// bubble's own timer.
		return super.update(delta);
	}
}
