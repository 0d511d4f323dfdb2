package clans.ui;

import clans.ClansGame;
import com.badlogic.gdx.f.a.b_2;
import intelligent.creatures.AndroidLauncher;
import intelligent.creatures.StartGame;
import java.net.BindException;
import server.LoopbackServer;

/** Fixture for the HUD and menu tests: the server stand-in, the launched game, and look-ups among a stage's actors. */
public final class Village {

	private Village() {
	}

	/** The server stand-in on port 9000, waiting while another test JVM on this machine holds the port. */
	public static LoopbackServer serve() throws Exception {
		for (int i = 0;; i++) {
			try {
				return new LoopbackServer(9000).start();
			} catch (BindException e) {
				if (i > 600) {
					throw e;
				}
				Thread.sleep(1000);
			}
		}
	}

	/** Launches the game near the maps' origin and joins the meadow map; returns with the village and its HUD open. */
	public static AndroidLauncher join() throws InterruptedException {
		AndroidLauncher launcher = StartGame.launch(0.002, 0.002);
		StartGame.runUntil(10000, () -> ClansGame.getInstance().mainMenu != null
				&& ClansGame.getInstance().mainMenu.mapSlots.containsKey("meadow"));
		StartGame.joinMap(launcher, "meadow");
		return launcher;
	}

	/** The first actor of the given class on the stage, or null. */
	public static <T> T find(com.badlogic.gdx.f.a.h stage, Class<T> type) {
		for (b_2 actor : stage.t()) {
			if (type.isInstance(actor)) {
				return type.cast(actor);
			}
		}
		return null;
	}

	/**
	 * StartGame.tap on the actor, once the village's own messages (a PlayerDialog that its random events may open
	 * at any frame) are out of the way, so they do not take the tap.
	 */
	public static void tap(AndroidLauncher launcher, com.badlogic.gdx.f.a.h stage, b_2 actor) throws InterruptedException {
		putAwayDialogs(stage);
		StartGame.tap(launcher, stage, actor);
	}

	/** Removes the PlayerDialogs shown on the stage. */
	public static void putAwayDialogs(com.badlogic.gdx.f.a.h stage) {
		for (b_2 shown : stage.t().toArray()) {
			if (shown instanceof clans.ui.player.PlayerDialog) {
				shown.A();
			}
		}
	}

	/** The first descendant of the given class under the group (depth first), or null. */
	public static <T> T findIn(com.badlogic.gdx.f.a.e group, Class<T> type) {
		for (b_2 child : group.U().toArray()) {
			if (type.isInstance(child)) {
				return type.cast(child);
			}
			if (child instanceof com.badlogic.gdx.f.a.e) {
				T found = findIn((com.badlogic.gdx.f.a.e) child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
