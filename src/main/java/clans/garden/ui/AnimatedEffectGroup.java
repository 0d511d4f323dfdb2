/*
 * Draws two bar regions from InterfaceAssets, sized by the medium map's progress current and max,
 * then draws every AnimatedEffect in effects on top with size arguments 32. Each a(delta) advances
 * every effect and drops any whose progress() has reached 1f. drawBar is static and reads only its
 * arguments and InterfaceAssets.
 */
package clans.garden.ui;

import clans.ClansGame;
import clans.assets.InterfaceAssets;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Deprecated
public class AnimatedEffectGroup extends com.badlogic.gdx.f.a.b_2 {

	private List<AnimatedEffect> effects;

	public static void drawBar(com.badlogic.gdx.graphics.g2d.a_2 batch, float x, float y, float sizeW, float sizeH,
			float current, float max, float alpha) {
		com.badlogic.gdx.graphics.g2d.p health = InterfaceAssets.getInstance().getHealthRegion();
		com.badlogic.gdx.graphics.g2d.p happiness = InterfaceAssets.getInstance().getHappinessRegion();

		com.badlogic.gdx.graphics.g2d.p healthBar = InterfaceAssets.getInstance().getHealthRegion();
		com.badlogic.gdx.graphics.g2d.p happinessBar = InterfaceAssets.getInstance().getHappinessRegion();
		com.badlogic.gdx.graphics.Color oldCol = batch.c().d();
		batch.a(1f, 1f, 1f, alpha);
		batch.a(health, x + sizeW / 2f, y + sizeH, 0, 0, sizeH, sizeW / 2f, 1f, 1f, 270);
		batch.a(happiness, x + sizeW / 2f, y, 0, 0, sizeH, sizeW / 2f, 1f, 1f, 90);
		batch.a(oldCol);

		// current picks the share of the region counted from its far end. With current 0.25 and
		// happinessBar.n() of 100, the slice arguments are 75, 0, 25 and happinessBar.o(). The int
		// casts truncate, and a current outside 0..1 gives arguments past happinessBar.n().
		com.badlogic.gdx.graphics.g2d.p healthBarSlice = new com.badlogic.gdx.graphics.g2d.p(healthBar,
				(int) ((1f - current) * happinessBar.n()), 0, (int) (happinessBar.n() * current), happinessBar.o());
		float healthBarHeight = sizeH * current;
		// Mirrors the full-region draw with the same 270 rotation, but uses healthBarHeight in
		// place of sizeH.
		batch.a(healthBarSlice, x + sizeW / 2f, y + healthBarHeight, 0, 0, healthBarHeight, sizeW / 2f, 1f, 1f, 270);
		// Unlike the health slice, this one starts at 0, so max 0.5 with n() of 100 gives 0, 0,
		// 50.
		com.badlogic.gdx.graphics.g2d.p happinessBarSlice = new com.badlogic.gdx.graphics.g2d.p(happinessBar, 0, 0,
				(int) (happinessBar.n() * max), happinessBar.o());
		float happinessBarHeight = sizeH * max;
		batch.a(happinessBarSlice, x + sizeW / 2f, y, 0, 0, happinessBarHeight, sizeW / 2f, 1f, 1f, 90);
	}

	@Override
	public void a(float delta) {
		super.a(delta);
		// Finished effects are gathered first and removed after the loop, because removing from
		// effects while the for-each walks it can throw ConcurrentModificationException.
		Set<AnimatedEffect> completed = new HashSet<AnimatedEffect>();
		for (AnimatedEffect animatedEffect : effects) {
			animatedEffect.advance(delta);
			if (animatedEffect.progress() >= 1f) {
				completed.add(animatedEffect);
			}
		}
		for (AnimatedEffect old : completed) {
			effects.remove(old);
		}
	}

	@Override
	public void i(final com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
		drawBar(batch, G(), H(), I(), J(), ClansGame.getInstance().getMediumMap().progress.current,
				ClansGame.getInstance().getMediumMap().progress.max, 0.75f);
		for (AnimatedEffect animatedEffect : effects) {
			float progress = animatedEffect.progress();
			// The expression reduces to e.b(PI * progress / 2), so progress 0.5 passes PI / 4.
			float alpha = 1f - (1f - com.badlogic.gdx.math.e.b((float) Math.PI * progress / 2f));
			batch.a(1f, 1f, 1f, alpha);
			// With I() of 96 and xOffset 0.5, the first coordinate is G() + 32. Progress 1 puts
			// the second coordinate at H() + J() - 32.
			animatedEffect.getAnimation().draw(batch, G() + (I() - 32) * animatedEffect.xOffset,
					H() + (J() - 32) * progress, 32, 32);
		}
	}

}
