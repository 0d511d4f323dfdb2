/*
 * Row of PlantButtons laid out left to right, one MainScreen.unit apart, with a shared expanded
 * flag that is pushed to each button through c(expanded) whenever it changes or the items are
 * replaced. Its a() returns false while the enemy AI is active.
 */
package clans.garden.ui;

import clans.ClansGame;
import clans.ui.MainScreen;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.graphics.g2d.a_2;

import java.util.List;

public class ItemList extends e {
	private List<PlantButton> plants;

	public boolean expanded;
	private final MainScreen screen;

	public ItemList(final MainScreen screen) {
		this.screen = screen;
	}

	private void notifyItems() {
		if (plants != null) {
			for (PlantButton p : plants) {
				p.c(expanded);
			}
		}
	}

	/**
	 * The buttons are drawn only through this call, and those whose a() is false are skipped.
	 */
	public void drawItems(a_2 batch) {
		if (!a()) {
			return;
		}

		if (plants != null) {
			for (PlantButton p : plants) {
				if (p.a()) {
					p.render(batch);
				}
			}
		}
	}

	public void setItems(List<PlantButton> plants) {
		this.plants = plants;

		int index = 0;
		for (PlantButton p : this.plants) {
			// Each button's position depends only on its index, e.g. the third sits at 2 *
			// MainScreen.unit.
			p.a(MainScreen.unit * index, 0, MainScreen.unit, MainScreen.unit);
			c(p);
			p.b(0);
			index++;
		}
		notifyItems();
	}

	@Override
	public boolean a() {
		if (!super.a()) {
			return false;
		}
		
		return !ClansGame.getInstance().mediumMap.enemyAi.active;
	}

	/** Folds the strip away (a skill button's tile selection takes over). */
	public void hide() {
		expanded = false;
		notifyItems();
	}

	public void toggleEnabled() {
		expanded = !expanded;
		notifyItems();
	}
}
