/*
 * Draws an empty-frame background with wood and stone icons. On each onTouchDragged event it
 * clears the small map's selection, sets the event log to TILE_UPGRADE, pauses the medium map and
 * shows the upgrade-selection tutorial text. The icon states can be built only once Resource
 * supplies their animations, so a(delta) keeps trying to create them and advances each one only
 * after it exists.
 */
package clans.garden.ui;

import app.animation.Animation;
import app.animation.AnimationState;
import app.ui.SafeInputListener;
import clans.ClansGame;
import clans.assets.TextDrawer;
import clans.assets.UiAssets;
import clans.biome.Resource;
import clans.data.UiString;
import clans.village.TileAction;

public class TileCostActor extends com.badlogic.gdx.f.a.b_2 {

	/**
	 * A shared static colour with all four components at 0.2, passed to batch.a before each offset
	 * icon copy.
	 */
	private static final com.badlogic.gdx.graphics.Color dimColor = new com.badlogic.gdx.graphics.Color(0.2f, 0.2f,
			0.2f, 0.2f);
	private AnimationState woodAnimation;
	private AnimationState stoneAnimation;
	private AnimationState emptyAnimation;

	public TileCostActor(float x, float y, float w, float h) {
		a(x, y, w, h);

		emptyAnimation = UiAssets.getInstance().menuIconSheet.build().selectFrame("empty").createState();

		a(new SafeInputListener() {

			@Override
			public void onTouchDragged(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
				ClansGame.getInstance().getSmallMap().clearSelection();

				ClansGame.getInstance().getMediumMap().eventLog.mode = TileAction.TILE_UPGRADE;
				ClansGame.getInstance().getMediumMap().pause();

				ClansGame.getInstance().getSmallMap().getTutorialPopup().show(UiString.MAIN_MESSAGE_SELECT_UPGRADE.getText(), UiString.MAIN_MESSAGE_TAP_TO_CANCEL.getText());
			}

		});
	}

	@Override
	public void a(float delta) {

		// On the call that creates a state, that state is not also updated; updating starts on the
		// next call.
		if (woodAnimation == null) {
			Animation woodAnimationWrapper = Resource.getWoodAnimation();
			if (woodAnimationWrapper != null)
				woodAnimation = woodAnimationWrapper.createState();
		} else {
			woodAnimation.update(delta);
		}
		if (stoneAnimation == null) {
			Animation stoneAnimationWrapper = Resource.getStoneAnimation();
			if (stoneAnimationWrapper != null)
				stoneAnimation = stoneAnimationWrapper.createState();
		} else {
			stoneAnimation.update(delta);
		}
	}

	public void drawCost(com.badlogic.gdx.graphics.g2d.a_2 batch) {
		Integer wood = ClansGame.getInstance().getMediumMap().getResources().getTotalCount(Resource.WOOD);
		Integer stone = ClansGame.getInstance().getMediumMap().getResources().getTotalCount(Resource.STONE);

		// With I() and J() of 100, stone text goes at G() + 7.5, H() + 7.5 and wood text at G() +
		// 42.5, H() + 42.5, each with a second argument of 25.
		TextDrawer.drawText(batch, I() * 0.25f, com.badlogic.gdx.graphics.Color.c, true, stone.toString(),
				G() + I() * 0.075f, H() + J() * 0.075f, I() / 2f, J() / 2f);
		TextDrawer.drawText(batch, I() * 0.25f, com.badlogic.gdx.graphics.Color.c, true, wood.toString(),
				G() + I() / 2f - I() * 0.075f, H() - 0.075f * J() + J() / 2f, I() / 2f, J() / 2f);
		batch.a(com.badlogic.gdx.graphics.Color.c);
	}

	@Override
	public boolean a() {
		// Returns false while mediumMap.enemyAi.active is set, even when the superclass allows it.
		if (!super.a()) {
			return false;
		}
		if (ClansGame.getInstance().mediumMap.enemyAi.active) {
			return false;
		}
		return true;
	}

	@Override
	public void i(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
		batch.a(1f, 1f, 1f, 0.9f);
		// emptyAnimation is drawn whether or not the icons exist yet, so the frame shows from the
		// first draw.
		emptyAnimation.draw(batch, G(), H(), I(), J());

		// each icon gets a dimmed shadow drawn slightly offset before the icon itself
		if (woodAnimation != null) {
			batch.a(dimColor);
			// With I() and J() of 100, the wood copy sits at G() + 47.5, H() + 47.5, under the
			// icon at G() + 50, H() + 50, and both take size arguments of 35.
			woodAnimation.draw(batch, G() + I() * -0.025f + I() / 2f, H() + -0.025f * J() + J() / 2f, I() * 0.35f,
					J() * 0.35f);
			batch.a(com.badlogic.gdx.graphics.Color.c);
			woodAnimation.draw(batch, G() + I() / 2f, H() + J() / 2f, I() * 0.35f, J() * 0.35f);
		}
		if (stoneAnimation != null) {
			batch.a(dimColor);
			// Stone uses the same 2.5 percent step as wood, with the copy at 12.5 percent of I()
			// and J() and the icon at 15 percent.
			stoneAnimation.draw(batch, G() + I() * 0.125f, H() + 0.125f * J(), I() * 0.35f, J() * 0.35f);
			batch.a(com.badlogic.gdx.graphics.Color.c);
			stoneAnimation.draw(batch, G() + I() * 0.15f, H() + 0.15f * J(), I() * 0.35f, J() * 0.35f);
		}
	}

}
