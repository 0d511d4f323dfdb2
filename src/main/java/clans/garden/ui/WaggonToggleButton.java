/*
 * A Button that flips mediumMap.waggonOpen on each onTouchDragged event and then calls
 * messages.showRoam. It draws the waggon_1 frame while the flag is set and waggon_0 otherwise. The
 * frame is chosen from the flag on every draw, so changes made elsewhere show at once.
 */
package clans.garden.ui;

import app.animation.AnimationState;
import app.atlas.AtlasBuilder;
import app.ui.SafeInputListener;
import clans.ClansGame;
import clans.widget.Button;

public class WaggonToggleButton extends Button {
	private AnimationState openWaggonAnimation;
	private AnimationState closedWaggonAnimation;

	public WaggonToggleButton(float x, float y, float width, float height, AtlasBuilder atlas) {
		super(x, y, width, height);

		// Both states are built once, and the flag only picks which one is drawn.
		openWaggonAnimation = atlas.build().selectFrame("waggon_1").createState();
		closedWaggonAnimation = atlas.build().selectFrame("waggon_0").createState();

		a(new SafeInputListener() {

			@Override
			public void onTouchDragged(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
				ClansGame.getInstance().mediumMap.waggonOpen = !ClansGame.getInstance().mediumMap.waggonOpen;
				ClansGame.getInstance().getSmallMap().messages.showRoam();
			}

		});
	}

	@Override
	public void drawBackground(com.badlogic.gdx.graphics.g2d.a_2 batch) {

		AnimationState animationState = ClansGame.getInstance().getMediumMap().waggonOpen ? openWaggonAnimation
				: closedWaggonAnimation;

		batch.a(1f, 1f, 1f, 0.9f);
		animationState.draw(batch, G(), H(), I(), J());
		batch.a(com.badlogic.gdx.graphics.Color.c);
	}

	@Override
	public boolean a() {
		// Returns false while mediumMap.enemyAi.active is set, whatever the superclass allows.
		if (!super.a()) {
			return false;
		}
		if (ClansGame.getInstance().mediumMap.enemyAi.active) {
			return false;
		}
		return true;
	}

	/**
	 * Overrides the inherited useShadow to return false.
	 */
	@Override
	protected boolean useShadow() {
		return false;
	}

}
