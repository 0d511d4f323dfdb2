/*
 * Shows a toggle for an ItemList, draws one of two atlas frames depending on list.expanded, and
 * flips the list on each touch. It counts as interactive only when some skill's reservoir holds
 * units and at least one village tile can use that skill, and it reads that game state through
 * ClansGame on every check.
 */
package clans.garden.ui;

import app.animation.AnimationState;
import app.atlas.AtlasBuilder;
import app.ui.SafeInputListener;
import clans.ClansGame;
import clans.biome.Skill;
import clans.village.Reservoir;
import clans.village.Tile2;
import clans.widget.Button;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;

import java.util.Map;

public class Experience2Button extends Button {
	private ItemList list;
	private AnimationState expandedState;
	private AnimationState collapsedState;

	public Experience2Button(float x, float y, float w, float h, String extraType, AtlasBuilder atlas, final ItemList list) {
		super(x, y, w, h);
		this.list = list;
		expandedState = atlas.build().selectFrame("experience2_1").createState();
		collapsedState = atlas.build().selectFrame("experience2_0").createState();

		a(new SafeInputListener() {
			@Override
			public void onTouchDragged(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
				list.toggleEnabled();
			}
		});
	}

	@Override
	public void draw(a_2 batch) {
		// The frame is chosen on each draw, so the icon follows the list's flag even when
		// something else, such as ItemList.hide(), changes it.
		AnimationState state = list.expanded ? expandedState : collapsedState;
		batch.a(1, 1, 1, 0.9f);
		state.draw(batch, G(), H(), I(), J());
		batch.a(Color.c);
	}

	@Override
	public boolean a() {
		if (!super.a()) {
			return false;
		}

		// Returns false while the medium map's enemy AI is active, whatever the inherited check
		// allows.
		return !ClansGame.getInstance().mediumMap.enemyAi.active;
	}

	@Override
	protected boolean canInteract() {
		if (!a()) {
			return false;
		}
		
		// For each reservoir with units left, every village tile is scanned, and the first tile
		// that accepts that skill makes the button usable; empty reservoirs or no tiles give
		// false.
		for (Map.Entry<Skill, Reservoir> e : ClansGame.getInstance().mediumMap.spawner.typeReservoirs.entrySet()) {
			Skill skill = e.getKey();
			Reservoir res = e.getValue();
			if (res.getUnits() > 0) {
				for (Tile2 tile : ClansGame.getInstance().getMediumMap().getVillage().tiles) {
					if (tile.canUseExperience(skill)) {
						return true;
					}
				}
			}

		}
		
		return false;
	}
}
