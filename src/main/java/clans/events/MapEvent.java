/*
 * Base for events on world map tiles, holding the current EventType, an optional expiry in epoch
 * milliseconds and a one-second blink timer. EventManager ticks the timer, calls transform once
 * expiresAt has passed and, on reload, calls apply for events on the village tile; subclasses add
 * their reward after the base apply.
 */
package clans.events;

import app.animation.Frame;
import app.timer.BoundedValue;
import clans.ClansGame;
import clans.ui.player.PlayerDialog;
import clans.strategic.view.StrategicMapWidget;
import clans.village.VillageStage;

import com.badlogic.gdx.graphics.Color;

import java.util.Date;

public abstract class MapEvent {
	private EventType type;
	public Long expiresAt;
	private BoundedValue timer;

	public MapEvent(EventType type, boolean timed) {
		this.type = type;
		if (type.changesAfter != null) {
			// For example, ITEM_QUEST's 21600 seconds give now plus 21,600,000 ms.
			this.expiresAt = new Date().getTime() + type.changesAfter * 1000;
		}
		if (timed) {
			this.timer = new BoundedValue(1.0f); // small delay for blinking
			StrategicMapWidget.startFlash();
		}
	}
	
	public EventType getType() {
		return type;
	}

	public void tick(float delta) {
		if (timer != null) {
			timer.add(delta);
			if (timer.getRatio() >= 1.0f) {
				timer = null;
			}
		}
	}

	public void apply(VillageStage game) {
		PlayerDialog dialog = new PlayerDialog(game, type.getConsumeDialog());
		ClansGame.getInstance().smallMap.b(dialog);
	}

	public void draw(com.badlogic.gdx.graphics.g2d.a_2 batch, float x, float y, float size) {
		Color oldColor = batch.c();
		if (timer != null) {
			float timerRatio = timer.getRatio();
			// The ratio is cut into ten alternating slots: even slots pass alpha 0, odd ones pass
			// the ratio itself, so 0.35 gives 0.35 and 0.45 gives 0.
			batch.a(1.0f, 1.0f, 1.0f, Math.floor(timerRatio * 10.0f) % 2.0 == 0.0 ? 0.0f : timerRatio);
		}
		if (type.getRegion() != null) {
			Frame icon = type.getRegion();
			icon.draw(batch, x - size / 2.0f, y - size / 2.0f, size, size);
		}
		if (timer != null) {
			batch.a(oldColor);
		}
	}

	public void transform() {
		// A null changesTo leaves type and expiresAt null, and spawnEvents then drops the event.
		type = type.changesTo;
		expiresAt = type != null && type.changesAfter != null
			? new Date().getTime() + type.changesAfter * 1000
			: null;
		timer = new BoundedValue(1.0f);
		StrategicMapWidget.startFlash();
	}
	
	public void showCreateDialog() {
		PlayerDialog dialog = new PlayerDialog(ClansGame.getInstance().getMediumMap(), type.getCreateDialog());
		ClansGame.getInstance().smallMap.b(dialog);
	}
}
