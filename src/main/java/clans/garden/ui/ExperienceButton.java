/*
 * Toggles an ItemScroll of plant widgets and an ItemBarPanel together, and draws one of two frames
 * from the scroll's expanded flag. When the spawner has no reservoirs at all, each touch also
 * floats an explanatory text at the touch point on the small map. Interaction is allowed only
 * while the enemy AI is idle and some reservoir holds units.
 */
package clans.garden.ui;

import app.animation.AnimationState;
import app.atlas.AtlasBuilder;
import app.ui.SafeInputListener;
import clans.ClansGame;
import clans.data.UiString;
import clans.village.Reservoir;
import clans.widget.FloatingText;
import clans.widget.Button;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;

/**
 * Toggles the ItemScroll, hiding the needs bar that lies over it while it is open. The frame shown follows
 * scroll.expanded.
 */
public class ExperienceButton extends Button {
	private ItemScroll scroll;
	private AnimationState expandedState;
	private AnimationState collapsedState;

	public ExperienceButton(float x, float y, float w, float h, String extraType, AtlasBuilder atlas, final ItemScroll scroll, ItemBarPanel panel) {
		super(x, y, w, h);
		this.scroll = scroll;
		expandedState = atlas.build().selectFrame("experience_1").createState();
		collapsedState = atlas.build().selectFrame("experience_0").createState();

		final ExperienceButton self = this;
		a(new SafeInputListener() {
			@Override
			public void onTouchDragged(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
				scroll.toggleEnabled();
				// This reads the flag after the toggle, so the panel gets the scroll's new state
				// inverted: opening the scroll passes false.
				panel.c(!scroll.expanded);

				// Only an empty map triggers the tooltip; reservoirs that exist but hold zero
				// units do not.
				if (ClansGame.getInstance().mediumMap.spawner.typeReservoirs.isEmpty()) {
					FloatingText text = new FloatingText(UiString.TOOLTIP_ADDITIONAL_EXPERIENCE_EXPLAINED.getText(), x, y, self, 256);
					ClansGame.getInstance().smallMap.b(text);
				}
			}
		});
	}

	@Override
	public void draw(a_2 batch) {
		AnimationState state = scroll.expanded ? expandedState : collapsedState;
		batch.a(1, 1, 1, 0.9f);
		state.draw(batch, G(), H(), I(), J());
		batch.a(Color.c);
	}

	@Override
	public boolean a() {
		if (!super.a()) {
			return false;
		}

		return !ClansGame.getInstance().mediumMap.enemyAi.active;
	}

	@Override
	protected boolean canInteract() {
		if (!a()) {
			return false;
		}
		
		// Unlike Experience2Button this checks no tiles: one reservoir with units is enough.
		for (Reservoir res : ClansGame.getInstance().mediumMap.spawner.typeReservoirs.values()) {
			if (res.getUnits() > 0) {
				return true;
			}
		}
		
		return false;
	}
}
