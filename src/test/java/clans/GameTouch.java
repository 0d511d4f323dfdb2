package clans;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.h;
import intelligent.creatures.AndroidLauncher;
import intelligent.creatures.StartGame;

/** Touches on the game's view in stage coordinates, for the tests of the map, quest and menu windows. */
public final class GameTouch {

	private GameTouch() {
	}

	/**
	 * A finger held on the actor's centre for a few frames, then lifted (enter listeners see it), once the village's
	 * own messages are out of the way (see Village.tap).
	 */
	public static void press(AndroidLauncher launcher, h stage, b_2 actor) throws InterruptedException {
		if (ClansGame.getInstance() != null && ClansGame.getInstance().smallMap != null) {
			clans.ui.Village.putAwayDialogs(ClansGame.getInstance().smallMap);
		}
		float x = actor.I() / 2, y = actor.J() / 2;
		for (b_2 a = actor; a != null; a = a.E()) {
			x += a.G();
			y += a.H();
		}
		touch(launcher, stage, x, y, 200);
	}

	/** A tap near the bottom-left corner, on the backdrop of the panel on top, then its closing slide. */
	public static void closeTopPanel(AndroidLauncher launcher, h stage) throws InterruptedException {
		touch(launcher, stage, 4, 4, 0);
		StartGame.run(1000, () -> { });
	}

	/** A touch at the stage point, held for the given game time. */
	public static void touch(AndroidLauncher launcher, h stage, float x, float y, long holdMillis) throws InterruptedException {
		StartGame.touch(launcher, stage, x, y, holdMillis);
	}
}
