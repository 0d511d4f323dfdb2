/*
 * Draws rows J()/3 high for the current village. Each attack timer stored under the village's
 * "x/y" key gets one bar, each village timer gets one, and each finished active army gets one or
 * two. A second pass walks the same rows to draw each army's unit, attack, effect and gem icons. A
 * third pass writes the labels collected in the first. All three passes restart at the same top
 * row and step through rows in the same order; otherwise icons and labels drift off their bars.
 */
package clans.garden.ui;

import app.animation.Animation;
import app.animation.AnimationState;
import app.timer.BoundedValue;
import clans.ClansGame;
import clans.SpriteDrawer;
import clans.assets.TextDrawer;
import clans.assets.UiAssets;
import clans.biome.Produce;
import clans.biome.Resource;
import clans.biome.Upgrade;
import clans.data.UiString;
import clans.quest.Army;
import clans.widget.Actor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArmyStackActor extends Actor {

	/**
	 * Holds one cached state per key, shared by every army that lists that key, so equal keys
	 * always show the same frame.
	 */
	private Map<Resource, AnimationState> unitAnimations = new HashMap<Resource, AnimationState>();
	private Map<Produce, AnimationState> attackAnimations = new HashMap<Produce, AnimationState>();
	private Map<Upgrade, AnimationState> effectAnimations = new HashMap<Upgrade, AnimationState>();

	public ArmyStackActor(float x, float y, float width, float height) {
		super(x, y, width, height);
	}

	/**
	 * Creates and caches a state from getAnimation1a on first use. When that returns null nothing
	 * is cached, so the lookup is retried on every call and returns null each time.
	 */
	private AnimationState attackAnimation(Produce produce) {
		AnimationState loadedAnimation = attackAnimations.get(produce);
		if (loadedAnimation == null) {
			Animation animation = produce.getAnimation1a();
			if (animation != null) {
				loadedAnimation = animation.createState();
				attackAnimations.put(produce, loadedAnimation);
			}
		}
		return loadedAnimation;
	}

	/**
	 * Uses the same lazy cache as attackAnimation, keyed by upgrade.
	 */
	private AnimationState effectAnimation(Upgrade upgrade) {
		AnimationState loadedAnimation = effectAnimations.get(upgrade);
		if (loadedAnimation == null) {
			Animation animation = upgrade.getAnimation();
			if (animation != null) {
				loadedAnimation = animation.createState();
				effectAnimations.put(upgrade, loadedAnimation);
			}
		}
		return loadedAnimation;
	}

	/**
	 * Uses the same lazy cache, keyed by resource and built from getAnimation.
	 */
	private AnimationState unitAnimation(Resource resource) {
		AnimationState loadedAnimation = unitAnimations.get(resource);
		if (loadedAnimation == null) {
			Animation animation = resource.getAnimation();
			if (animation != null) {
				loadedAnimation = animation.createState();
				unitAnimations.put(resource, loadedAnimation);
			}
		}
		return loadedAnimation;
	}

	private void applyUnitTint(com.badlogic.gdx.graphics.g2d.a_2 batch, Army army) {
		if (!army.aborted) {
			if (army.cooldown != null) {
				// darkness is 1 at cooldown ratios 0 and 1 and 0 at ratio 0.5. The next step maps
				// it into 0.5..1, so ratio 0.25 gives 0.5 and then 0.75. Success passes it as the
				// first and third batch.a arguments, failure as the second and third.
				float darkness = 1f - (0.5f - Math.abs(army.cooldown.getRatio() - 0.5f)) * 2f;
				darkness = darkness * 0.5f + 0.5f;
				if (army.success)
					batch.a(darkness, 1f, darkness, 1f);
				else
					batch.a(1f, darkness, darkness, 1f);
			} else {
				batch.a(com.badlogic.gdx.graphics.Color.c);
			}
		} else {
			batch.a(1f, 1f, 1f, 0.5f);
		}
	}

	@Override
	public com.badlogic.gdx.f.a.b_2 a(float x, float y, boolean touchable) {
		return null;
	}

	/**
	 * Only states that a draw has already created are advanced, so a state made during one draw
	 * first moves on the following call.
	 */
	@Override
	public void a(float delta) {

		for (AnimationState unitAnimation : unitAnimations.values()) {
			unitAnimation.update(delta);
		}
		for (AnimationState attackAnimation : attackAnimations.values()) {
			attackAnimation.update(delta);
		}
		for (AnimationState effectAnimation : effectAnimations.values()) {
			effectAnimation.update(delta);
		}
	}

	@Override
	public void drawBackground(com.badlogic.gdx.graphics.g2d.a_2 batch) {

	}

	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.a_2 batch) {
		super.draw(batch);

		// Three rows fit the height. With J() of 300, eachHeight is 100, the first row starts at
		// H() + 200, and the inset of 10 lifts it to H() + 210.
		float eachHeight = J() / 3f;

		float y = H() + J() - eachHeight;

		float smallInset = eachHeight * .1f;
		y += smallInset;

		List<String> labels = new ArrayList<String>();

		// A village at 4, 7 gives the key "4/7". With no entry for that key, bonusMap is null and
		// these rows are skipped.
		String positionKey = ClansGame.getInstance().mediumMap.getVillage().x + "/"
				+ ClansGame.getInstance().mediumMap.getVillage().y;
		Map<String, BoundedValue> bonusMap = ClansGame.getInstance().mediumMap.siegeManager.attackTimers
				.get(positionKey);
		if (bonusMap != null) {
			for (BoundedValue bonus : bonusMap.values()) {

				SpriteDrawer.drawPositiveBar(batch, G() + I() / 2f, y, I() / 2f, eachHeight * 0.8f,
						0f, bonus.getRatio(), 1f, bonus.getRatio(), true, false, true);
				y -= eachHeight;

				labels.add(UiString.PROGRESS_DEFENSE.getText());
			}
		}

		for (BoundedValue bonus : ClansGame.getInstance().mediumMap.siegeManager.villageTimers.values()) {

			SpriteDrawer.drawPositiveBar(batch, G() + I() / 2f, y, I() / 2f, eachHeight * 0.8f, 0f,
					bonus.getRatio(), 1f, bonus.getRatio(), true, false, true);
			y -= eachHeight;

			labels.add(UiString.PROGRESS_ATTACK.getText());
		}
		for (Army army : ClansGame.getInstance().mediumMap.terrainManager.getActiveQuests()) {
			// Only armies whose isFinished() is true take a row. The icon pass applies the same
			// test, so its rows match.
			if (!army.isFinished()) {
				continue;
			}
			applyUnitTint(batch, army);
			float iconSize;
			float barSize;
			float barWidth;
			float barX;
			// Aborted, special and seed armies get one bar 0.8 of the row high, showing
			// getProgress. Every other army gets two 0.4 bars, getMilestoneProgress at y and
			// getProgress just above it.
			if (army.aborted || army.type.special || army.type.seed) {
				iconSize = army.getProgress();
				barSize = army.getProgress();
				barWidth = eachHeight * 0.8f;
				barX = G() + I() / 2f;
			} else {
				iconSize = army.getProgress();
				barSize = army.getMilestoneProgress();
				barWidth = eachHeight * 0.4f;

				// upper half-height bar for the icon size, lower one for the bar size
				SpriteDrawer.drawPositiveBar(batch, G() + I() / 2f, y + barWidth, I() / 2f, barWidth,
						0f, iconSize, 1f, iconSize, true, false, true);
				barX = G() + I() / 2f;
			}
			SpriteDrawer.drawPositiveBar(batch, barX, y, I() / 2f, barWidth, 0f, barSize, 1f, barSize, true,
					false, true);
			y -= eachHeight;

			// An empty label still claims its row, which keeps later labels aligned.
			labels.add("");
		}
		batch.a(com.badlogic.gdx.graphics.Color.c);
		// Returns to the first row and steps past the timer rows without drawing, so each icon row
		// lands on its army's bars. This relies on both timer maps keeping the same size within
		// one draw.
		y = H() + J() - eachHeight + smallInset;
		if (bonusMap != null) {
			for (BoundedValue bonus : bonusMap.values()) {
				y -= eachHeight;
			}
		}
		for (BoundedValue bonus : ClansGame.getInstance().mediumMap.siegeManager.villageTimers.values()) {
			y -= eachHeight;
		}
		// index starts at 3 and drops by one for every listed item, whether or not that item has a
		// state. With I() of 160, size is 20, so the first four items sit at G() + 60, 40, 20 and
		// 0, and a fifth at G() - 20.
		float size = I() / 8f;
		for (Army army : ClansGame.getInstance().mediumMap.terrainManager.getActiveQuests()) {
			if (!army.isFinished()) {
				continue;
			}
			applyUnitTint(batch, army);
			int index = 3;
			for (Resource resource : army.resources) {
				AnimationState animationState = unitAnimation(resource);
				if (animationState != null) {
					animationState.draw(batch, index * size + G(), y, size, size);
				}
				index--;
			}
			for (Produce produce : army.produces) {
				AnimationState animationState = attackAnimation(produce);
				if (animationState != null) {
					animationState.draw(batch, index * size + G(), y, size, size);
				}
				index--;
			}
			for (Upgrade upgrade : army.upgrades) {
				AnimationState animationState = effectAnimation(upgrade);
				if (animationState != null) {
					animationState.draw(batch, index * size + G(), y, size, size);
				}
				index--;
			}
			for (int i = 0; i < army.extraCount; i++) {
				UiAssets.getInstance().gemTexture.draw(batch, index * size + G(), y, size, size);
				index--;
			}
			y -= eachHeight;
		}
		batch.a(com.badlogic.gdx.graphics.Color.c);

		// Labels are written from the top again, one per row, in the order the first pass recorded
		// them.
		y = H() + J() - eachHeight + smallInset;
		for (String label : labels) {
			TextDrawer.drawText(batch, 16, com.badlogic.gdx.graphics.Color.b, false, label, G(), y, I() / 2f,
					eachHeight * 0.8f);
			y -= eachHeight;
		}
	}
}
