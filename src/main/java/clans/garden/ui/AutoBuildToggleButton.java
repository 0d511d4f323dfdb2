/*
 * A TextButton with an empty label that flips mediumMap.autoBuildEnabled on each onTouchDragged
 * event and then calls messages.showAutoBuild. Its background is the autobuild or autobuild_dark
 * frame, chosen from the flag on every draw, so a change made anywhere else shows at once.
 */
package clans.garden.ui;

import app.animation.AnimationState;
import app.atlas.AtlasBuilder;
import app.ui.SafeInputListener;
import clans.ClansGame;
import clans.widget.TextButton;

public class AutoBuildToggleButton extends TextButton {

	private AnimationState autoBuildOnAnimation;
	private AnimationState autoBuildOffAnimation;

	public AutoBuildToggleButton(float x, float y, float width, float height, AtlasBuilder atlas) {
		super(x, y, width, height, "", atlas, null);

		// Both states are built once here, and the flag only chooses which one is drawn.
		autoBuildOnAnimation = atlas.build().selectFrame("autobuild").createState();
		autoBuildOffAnimation = atlas.build().selectFrame("autobuild_dark").createState();

		a(new SafeInputListener() {

			@Override
			public void onTouchDragged(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
				// The flag lives on the shared medium map rather than on the button, so every
				// reader of autoBuildEnabled sees the flip.
				ClansGame.getInstance().getMediumMap().autoBuildEnabled = !ClansGame.getInstance()
						.getMediumMap().autoBuildEnabled;
				ClansGame.getInstance().getSmallMap().messages.showAutoBuild();
			}
		});
	}

	@Override
	public void drawBackground(com.badlogic.gdx.graphics.g2d.a_2 batch) {

		AnimationState animationState = ClansGame.getInstance().getMediumMap().autoBuildEnabled
				? autoBuildOnAnimation
				: autoBuildOffAnimation;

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
}
