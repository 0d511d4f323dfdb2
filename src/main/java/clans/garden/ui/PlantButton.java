package clans.garden.ui;

import app.animation.AnimationState;
import app.ui.SafeInputListener;
import app.timer.CycleTimer;
import clans.ClansGame;
import clans.SpriteDrawer;
import clans.biome.Skill;
import clans.data.UiString;
import clans.village.Reservoir;
import clans.village.Tile2;
import clans.village.TileAction;
import clans.widget.Button;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.l;

/**
 * Button for one skill's reservoir. It draws a ring split by progress, and it pulses while the
 * reservoir keeps growing.
 */
public class PlantButton extends Button {
	private static float minScale = 0.5f;
	private float lastPhase;
	private float lastProgress;
	private boolean grew;
	/**
	 * the cycle in which we show increasing progress
	 */
	private CycleTimer timer = new CycleTimer(2.0f);
	private AnimationState iconState;
	private AnimationState darkIconState;
	public final Skill skill;

	public PlantButton(final Skill skill, float x, float y, float w, float h) {
		super(x, y, w, h);
		b(10);
		this.skill = skill;
		iconState = skill.getIcon().createState();
		darkIconState = skill.getDarkIcon().createState();

		final PlantButton self = this;
		a(new SafeInputListener() {
			@Override
			public void onTouchDragged(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
				// With no reservoir for this skill, or one with no stored units, the experience
				// dialog opens instead of tile selection.
				Reservoir res = ClansGame.getInstance().getMediumMap().spawner.typeReservoirs.get(skill);
				if (res == null || res.getUnits() <= 0) {
					ExperienceDialog experienceDialog = new ExperienceDialog(self);
					ClansGame.getInstance().smallMap.showPopup(experienceDialog);
				} else {
					selectTile(skill);
				}
			}
		});
	}

	private float getProgress() {
		Reservoir res = ClansGame.getInstance().getMediumMap().spawner.typeReservoirs.get(skill);
		// Progress is 1 as soon as at least one unit is stored, the reservoir's own progress
		// before that, and 0 when the skill has no reservoir.
		return res != null ? (res.getUnits() > 0 ? 1.0f : res.getProgress()) : 0;
	}

	@Override
	public void a(float delta) {
		super.a(delta);

		iconState.update(delta);
		darkIconState.update(delta);

		timer.advance(delta);
		float progress = getProgress();
		// the timer wrapped around: a new cycle has started
		if (timer.getProgress() < lastPhase) {
			// This is re-evaluated only once per 2 second cycle, against the progress seen at the
			// previous wrap, so a pulse always lasts a whole cycle.
			grew = progress > lastProgress;
			lastProgress = progress;
		}
		// This must be stored after the check, or the wrap would never be seen.
		lastPhase = timer.getProgress();
	}

	public void selectTile(Skill skill) {
		ClansGame.getInstance().getSmallMap().gatherPanel.hide();
		ClansGame.getInstance().getSmallMap().getTutorialPopup().showInstead(UiString.MAIN_MESSAGE_SELECT_TILE.getText(), UiString.MAIN_MESSAGE_TAP_TO_CANCEL.getText());
		// These record the skill and action for the next chosen tile, and map input is turned off
		// after them.
		ClansGame.getInstance().getMediumMap().eventLog.selectedExperience = skill;
		ClansGame.getInstance().getMediumMap().eventLog.mode = TileAction.PLANT_EXPERIENCE;
		ClansGame.getInstance().mediumMap.running = false;
	}

	@Override
	public void draw(a_2 batch) {}

	@Override
	public void drawOverlay(a_2 batch) {}

	@Override
	public void draw(l batch) {
		float x = G(), y = H();
		float progress = getProgress();

		// The phase is scaled by 2π, so one timer cycle is exactly one period of the pulse.
		float t = 0.5f + com.badlogic.gdx.math.e.b(timer.getProgress() * 6.2831855f) * 0.5f;
		float scale = 1;
		if (grew) {
			// Scale runs from minScale at t = 1 to full size at t = 0. For example, t = 0.5 gives
			// 0.75.
			scale = minScale + (1 - minScale) * (1 - t);
		} else {
			scale = minScale;
		}
		batch.a(scale, scale, 1, 0.9f);
		// The dark icon fills the remaining 1 - progress of the circle in the opposite direction,
		// and the bright icon fills the progress part.
		SpriteDrawer.drawArc(batch, x + I() / 2, y + J() / 2, I() / 2, 1 - progress,
				darkIconState.getFrame().getRegion(), -1);
		batch.a(1, 1, 1, 0.9f);
		SpriteDrawer.drawArc(batch, x + I() / 2, y + J() / 2, I() / 2, progress,
				iconState.getFrame().getRegion(), 1);
		batch.a(Color.c);
	}

	@Override
	protected boolean canInteract() {
		// Available only when a full unit is stored and at least one village tile can take this
		// skill's experience.
		if (getProgress() < 1) {
			return false;
		}
		
		for (Tile2 tile : ClansGame.getInstance().getMediumMap().getVillage().tiles) {
			if (tile.canUseExperience(skill)) {
				return true;
			}
		}
		
		return false;
	}
}
