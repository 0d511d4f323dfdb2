/*
 * Horizontally scrollable strip of PlantWidgets. A drag listener keeps a shared offset, clamps it
 * and re-lays the items, while drawing is clipped to the strip's box. setItems places the widgets
 * and passes e() the smaller of their total width and minSize, so setMinSize has to be called
 * first to have any effect. The expanded flag is pushed to every widget on each toggle.
 */
package clans.garden.ui;

import clans.ClansGame;
import clans.ui.MainScreen;
import clans.farm.plant.PlantWidget;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.f.a.g;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.math.j;

import java.util.List;

public class ItemScroll extends e {
	private List<PlantWidget> plants;
	private float offset;

	public boolean expanded = false;
	private float minSize = 0;
	private final MainScreen screen;

	public ItemScroll(final MainScreen screen) {
		this.screen = screen;

		final ItemScroll self = this;
		a(new g() {
			private Float lastX;

			@Override
			public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
				// Drag tracking starts only when the strip is expanded, and records the touch x
				// that later drag deltas are measured from.
				if (expanded) {
					lastX = x;
					return true;
				} else {
					return false;
				}
			}

			@Override
			public void a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer) {
				// The clamp keeps offset between I() minus the total width and 0. Example: with
				// I()=300 and 5 items of unit 100, a drag to -250 is clamped to -200; if the total
				// fits within I(), offset stays 0.
				offset += (x - lastX);

				if (offset > 0) {
					offset = 0;
				} else if (plants != null && self.I() > plants.size() * MainScreen.unit) {
					offset = 0;
				} else if (plants != null && offset + plants.size() * MainScreen.unit < self.I()) {
					offset = self.I() - plants.size() * MainScreen.unit;
				}

				lastX = x;
				layoutItems();
				super.a(event, x, y, pointer);
			}
		});
	}

	private void notifyItems() {
		if (plants != null) {
			for (PlantWidget p : plants) {
				p.c(expanded);
			}
		}
	}
	
	private void layoutItems() {
		int index = 0;
		// Uses the same placement as setItems, so the widgets follow the current offset.
		for (PlantWidget p : plants) {
			p.a(offset + MainScreen.unit * index, 0, MainScreen.unit, MainScreen.unit);
			index++;
		}
	}

	public void drawItems(a_2 batch) {
		if (!a()) {
			return;
		}
		
		if (plants != null) {
			// Widgets are drawn from last to first, so earlier widgets end up over later ones
			// where they overlap.
			for (int i = plants.size() - 1; i >= 0; i--) {
				PlantWidget p = plants.get(i);
				if (p.a()) {
					p.render(batch);
				}
			}
		}
	}

	public void setItems(List<PlantWidget> plants) {
		this.plants = plants;

		int index = 0;
		for (PlantWidget p : plants) {
			p.a(offset + MainScreen.unit * index, 0, MainScreen.unit, MainScreen.unit);
			c(p);
			p.b(0);
			index++;
		}
		notifyItems();

		float w = plants.size() * MainScreen.unit;
		// With minSize at its default of 0 this passes 0; with minSize 400 and a total of 250 it
		// passes 250.
		e(w < minSize ? w : minSize);
	}

	@Override
	public boolean a() {
		if (!super.a()) {
			return false;
		}
		
		return !ClansGame.getInstance().mediumMap.enemyAi.active;
	}

	public void toggleEnabled() {
		expanded = !expanded;
		notifyItems();
	}

	public void setMinSize(float size) {
		minSize = size;
	}

	@Override
	public void i(a_2 batch, float parentAlpha) {
		batch.f();

		j clipRect = new j();
		j box = new j(G(), H(), I(), J());

		// The computed clipRect is handed to i.a, and a false result returns before the children
		// draw and before the closing i.a(), which keeps those two calls paired.
		com.badlogic.gdx.f.a.b.i.a(ClansGame.getInstance().getSmallMap().y().b(), batch.g(), box, clipRect);
		if (!com.badlogic.gdx.f.a.b.i.a(clipRect)) {
			return;
		}

		super.i(batch, parentAlpha);

		batch.f();
		try {
			com.badlogic.gdx.f.a.b.i.a();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
