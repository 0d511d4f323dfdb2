package clans.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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

/** The main menu's avatar control: it opens the avatar choice, where a tap on a face makes it the player's. */
@RunWith(RobolectricTestRunner.class)
public class MenuAvatarTest {

	@Test
	public void avatarControlOpensTheChoiceAndATapPicksAFace() throws Exception {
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
		} finally {
			server.stop();
		}
	}
}
