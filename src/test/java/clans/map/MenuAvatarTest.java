package clans.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import clans.ClansGame;
import clans.GameTouch;
import clans.avatars.AvatarButton;
import clans.avatars.AvatarSelectPanel;
import clans.store.KeyValueStore;
import clans.ui.Village;
import intelligent.creatures.AndroidLauncher;
import intelligent.creatures.StartGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.LoopbackServer;

/**
 * The main menu's avatar control: it opens the avatar choice, where a tap on a face makes it the player's, and a name
 * typed in its field is the player's name.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuAvatarTest {

	@Test
	public void avatarControlOpensTheChoiceWhereATapPicksAFaceAndANameIsTyped() throws Exception {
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
			AvatarSelectPanel panel = Village.find(menu, AvatarSelectPanel.class);
			assertNotNull("the avatar choice opens", panel);
			AvatarButton other = null;
			for (com.badlogic.gdx.f.a.b_2 actor : Village.findIn(panel, clans.panel.PanelView.class).U().toArray()) {
				if (actor instanceof AvatarButton && ((AvatarButton) actor).avatarId != panel.selectedAvatar) {
					other = (AvatarButton) actor;
					break;
				}
			}
			GameTouch.press(launcher, menu, other);
			assertEquals(String.valueOf(other.avatarId), KeyValueStore.lookupKey("avatar"));

			// The name field: a tap, then keys on the game's view erase the given name and type another (a slip taken
			// back with backspace); closing the panel makes it the player's name, which the server then carries.
			com.badlogic.gdx.f.a.a.d field = StartGame.find(menu, com.badlogic.gdx.f.a.a.d.class);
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
					() -> String.valueOf(server.getWorld().ranking(java.util.Map.of("map", "meadow"))).contains("displayName=Anna")));
		} finally {
			server.stop();
		}
	}

	private static void backspace(View view) {
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
	}
}
