package clans.avatars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import clans.ClansGame;
import clans.GameTouch;
import clans.map.MapRingView;
import clans.map.MapSelectScreen;
import clans.store.KeyValueStore;
import clans.ui.Village;
import com.badlogic.gdx.f.a.a.d;
import intelligent.creatures.AndroidLauncher;
import intelligent.creatures.StartGame;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.LoopbackServer;

/**
 * The avatar panel's name field: a tap on it, then keys on the game's view, erase the given name and type another
 * (a slip taken back with backspace); closing the panel makes it the player's name, which the server then carries.
 */
@RunWith(RobolectricTestRunner.class)
public class NameFieldTest {

	@Test
	public void aNameTypedInTheAvatarPanelIsThePlayersName() throws Exception {
		LoopbackServer server = Village.serve();
		try {
			AndroidLauncher launcher = StartGame.launch(0.002, 0.002);
			StartGame.runUntil(10000, () -> ClansGame.getInstance().mainMenu != null);
			KeyValueStore.upsertKey("menuTutorial", "done");
			ClansGame.getInstance().switchScreen();
			StartGame.run(500, () -> { });
			MapSelectScreen menu = ClansGame.getInstance().mainMenu;
			StartGame.tap(launcher, menu, Village.find(menu, MapRingView.class));
			StartGame.run(600, () -> { });
			d field = StartGame.find(menu, d.class);
			StartGame.tap(launcher, menu, field);

			View view = ((ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
			for (int i = field.m().length(); i > 0; i--) {
				backspace(view);
			}
			for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("Annax".toCharArray())) {
				view.dispatchKeyEvent(key);
			}
			backspace(view);
			GameTouch.closeTopPanel(launcher, menu);
			assertEquals("Anna", KeyValueStore.lookupKey("playerDisplayName"));

			StartGame.joinMap(launcher, "meadow");
			assertTrue("the server's village carries the name", StartGame.runUntil(5000,
					() -> String.valueOf(server.getWorld().ranking(Map.of("map", "meadow"))).contains("displayName=Anna")));
		} finally {
			server.stop();
		}
	}

	private static void backspace(View view) {
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
	}
}
