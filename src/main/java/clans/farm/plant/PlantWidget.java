package clans.farm.plant;

import app.animation.AnimationState;
import app.ui.SafeInputListener;
import clans.ClansGame;
import clans.SpriteDrawer;
import clans.biome.Produce;
import clans.core.style.Cost;
import clans.data.UiString;
import clans.ui.MainScreen;
import clans.village.Reservoir;
import clans.village.TileAction;
import clans.widget.Button;
import clans.widget.FloatingText;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.l;

/**
 * One seed of the seed strip, for one Produce. It shows the seed reservoir's progress as a ring.
 * A tap with a stored seed, or with a seed bought for Cost.SEED, starts choosing the tile to plant
 * it on; without either it explains how seeds are won.
 */
public class PlantWidget extends Button {
	public final Produce plot;
	private final MainScreen screen;
	private AnimationState iconState;
	private AnimationState darkIconState;

	public PlantWidget(MainScreen screen, final Produce produce, float x, float y, float w, float h) {
		super(x, y, w, h);
		this.screen = screen;
		this.plot = produce;
		if (produce.getSeedAnimation1() != null) {
			iconState = produce.getSeedAnimation1().createState();
		}
		if (produce.getSeedAnimation0() != null) {
			darkIconState = produce.getSeedAnimation0().createState();
		}

		final PlantWidget self = this;
		a(new SafeInputListener() {
			@Override
			public void onTouchDragged(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
				Reservoir res = ClansGame.getInstance().getMediumMap().spawner.reservoirs.get(plot);
				if (res != null && res.getUnits() > 0) {
					selectTile();
				} else if (ClansGame.getInstance().loadingState.tryPurchase(Cost.SEED)) {
					if (res == null) {
						res = new Reservoir(600f, 2);
						ClansGame.getInstance().getMediumMap().spawner.reservoirs.put(plot, res);
					}
					res.gain(1);
					selectTile();
				} else {
					self.screen.showPopup(new FloatingText(UiString.TOOLTIP_PLANT_SEED_EXPLAINED.getText(), x, y, self, 256));
				}
			}
		});
	}

	private float getProgress() {
		Reservoir res = ClansGame.getInstance().getMediumMap().spawner.reservoirs.get(plot);
		return res != null ? (res.getUnits() > 0 ? 1.0f : res.getProgress()) : 0;
	}

	/** The next tile chosen gets this seed; map input stays off until then. */
	public void selectTile() {
		screen.getTutorialPopup().showInstead(UiString.MAIN_MESSAGE_PLANT_SEED.getText(), UiString.MAIN_MESSAGE_TAP_TO_CANCEL.getText());
		ClansGame.getInstance().getMediumMap().eventLog.selectedSeed = plot;
		ClansGame.getInstance().getMediumMap().eventLog.mode = TileAction.PLANT_SEED;
		ClansGame.getInstance().mediumMap.running = false;
	}

	@Override
	public void a(float delta) {
		super.a(delta);
		if (iconState != null) {
			iconState.update(delta);
		}
		if (darkIconState != null) {
			darkIconState.update(delta);
		}
	}

	@Override
	public void draw(l batch) {
		if (iconState == null || darkIconState == null) {
			return;
		}
		float progress = getProgress();
		batch.a(1, 1, 1, 0.9f);
		SpriteDrawer.drawArc(batch, G() + I() / 2, H() + J() / 2, I() / 2, 1 - progress,
				darkIconState.getFrame().getRegion(), -1);
		SpriteDrawer.drawArc(batch, G() + I() / 2, H() + J() / 2, I() / 2, progress,
				iconState.getFrame().getRegion(), 1);
		batch.a(Color.c);
	}

	@Override
	protected boolean canInteract() {
		return getProgress() >= 1;
	}
}
