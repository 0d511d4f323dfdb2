/*
 * Button that draws the "singleplayer" frame from the menu icon sheet as a square centred in its
 * bounds, and on touch sets a new AvatarSelectPanel as the main menu's infoPanel. It also keeps 24
 * particle effects placed by a per-slot formula around that square: layoutRing creates missing
 * ones, updateRing moves existing ones, drawRing draws them, and visibility follows the menu's
 * tutorialStarted flag.
 */
package clans.map;

import app.animation.Animation;
import app.animation.AnimationState;
import app.ui.SafeInputListener;

import clans.ClansGame;
import clans.ParticleManager;
import clans.assets.UiAssets;
import clans.avatars.AvatarSelectPanel;
import clans.widget.Button;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.math.e;

public class MapRingView extends Button {

	private AnimationState background;
	
	public MapRingView(float x, float y, float w, float h) {
		super(x, y, w, h);
		this.a(new SafeInputListener() {
			@Override
			public void onTouchDragged(f event, float x, float y, int pointer, int button) {
				ClansGame.getInstance().mainMenu.infoPanel = new AvatarSelectPanel();
				ClansGame.getInstance().mainMenu.b(ClansGame.getInstance().mainMenu.infoPanel);
			}
		});
	}

	/**
	 * Built on first use; when the sheet yields no Animation it stays null, nothing is drawn and
	 * the build is retried on the next call.
	 */
	private AnimationState getBackground() {
		if (background == null) {
			Animation atlas = UiAssets.getInstance().menuIconSheet.build();
			if (atlas != null) {
				background = atlas.selectFrame("singleplayer").createState();
			}
		}
		return background;
	}
	
	@Override
	public void draw(a_2 batch) {
		if (getBackground() != null) {
			// The side is the smaller of I() and J(), shifted by half the leftover: I() = 200 and
			// J() = 120 give a 120 square shifted 40 along x.
			float size = Math.min(this.I(), this.J());
			getBackground().draw(batch, this.G() + (this.I() - size) / 2.0F, this.H() + (this.J() - size) / 2.0F, size, size);
		}
	}

	@Override
	protected void layoutRing(boolean destroy) {
		for (int i = 0; i < 24; ++i) {
			boolean needsUpdate = true;
			if (this.effects[i] == null) {
				Float absx = 0.0F;
				Float absy = 0.0F;

				// absolute position of this actor on the stage
				b_2 atgthis = this;
				// Sums G() + M() and H() + N() for this actor and each E() up the chain until it
				// returns null.
				do {
					absx += atgthis.G() + atgthis.M();
					absy += atgthis.H() + atgthis.N();
					atgthis = atgthis.E();
				} while (atgthis != null);

				float size = Math.min(this.I(), this.J());
				// Slot i uses i/24 of 6.2831855; with e.b's result r, x is the square's left edge
				// plus size/2 · (1 + r), so r = 0 gives its middle; y uses e.a the same way.
				this.effects[i] = ParticleManager.getInstance().createEffect(absx + (this.I() - size) / 2.0F + size / 2.0F * (1.0F + e.b(6.2831855F * (float) i / 24.0F)),
						absy.floatValue() + (this.J() - size) / 2.0F + size / 2.0F * (1.0F + e.a(6.2831855F * (float) i / 24.0F)));
				if (destroy && this.effects[i] != null) {
					this.effects[i].a();
				}

				needsUpdate = false;
			}

			if (!needsUpdate) {
				this.a(baseX, baseY);
			}
		}

	}

	@Override
	public void drawRing(a_2 batch) {
		for (int i = 0; i < 24; ++i) {
			if (this.effects[i] != null) {
				this.effects[i].a(batch, com.badlogic.gdx.Gdx.b.g());
			}
		}

	}

	@Override
	protected boolean isRingVisible() {
		return ClansGame.getInstance().mainMenu.tutorialStarted;
	}

	@Override
	protected void updateRing() {
		// Repeats the chain sum and per-slot formula on every call, so existing effects track the
		// actor's current position.
		if (this.effects != null) {
			float absx = 0.0F;
			float absy = 0.0F;
			b_2 atgthis = this;

			do {
				absx += atgthis.G() + atgthis.M();
				absy += atgthis.H() + atgthis.N();
				atgthis = atgthis.E();
			} while (atgthis != null);

			for (int i = 0; i < 24; ++i) {
				if (this.effects[i] != null) {
					float size = Math.min(this.I(), this.J());
					this.effects[i].a(absx + (this.I() - size) / 2.0F + size / 2.0F * (1.0F + e.b(6.2831855F * (float) i / 24.0F)),
							absy + (this.J() - size) / 2.0F + size / 2.0F * (1.0F + e.a(6.2831855F * (float) i / 24.0F)));
				}
			}

		}
	}
}
