/*
 * Drives a first launch, against a LoopbackServer on port 9000, through the menu tutorial, and
 * checks the MapSelectScreen panel fields after each close. The description panel gives way to
 * newMapPanel, and tapping a MapRingView opens infoPanel. An avatar pick there is stored in
 * ClansGame and KeyValueStore, closing infoPanel opens the toolbar, and closing that records
 * menuTutorial as "done".
 */
package clans.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import clans.ClansGame;
import clans.GameTouch;
import clans.avatars.AvatarButton;
import clans.map.MapRingView;
import clans.map.MapSelectScreen;
import clans.store.KeyValueStore;
import com.badlogic.gdx.f.a.b_2;
import intelligent.creatures.AndroidLauncher;
import intelligent.creatures.StartGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.LoopbackServer;

/**
 * The first run of the menu: the game's description, then the avatar prompt, the avatar panel (an avatar and the
 * name chosen), and the "select map" dialog whose close ends the tutorial.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTutorialTest {

	@Test
	public void theFirstRunLeadsFromTheDescriptionThroughTheAvatarPanelToDone() throws Exception {
		LoopbackServer server = new LoopbackServer(9000).start();
		try {
			AndroidLauncher launcher = StartGame.launch(0.002, 0.002);
			// Polls until the game exists and its tutorial panel shows; menu() returns null before
			// then.
			assertTrue(StartGame.runUntil(10000, () -> menu() != null && menu().tutorialPanel != null));
			// No menuTutorial key yet marks this as a first run.
			assertNull(KeyValueStore.lookupKey("menuTutorial"));

			GameTouch.closeTopPanel(launcher, menu());
			assertTrue("the description leads to the avatar prompt", StartGame.runUntil(3000, () -> menu().newMapPanel != null
					&& menu().tutorialPanel == null));
			GameTouch.closeTopPanel(launcher, menu());
			assertTrue(StartGame.runUntil(3000, () -> menu().newMapPanel == null));

			// Read before the panel opens, so it can be compared once closing the panel has stored
			// the name field's text.
			String name = KeyValueStore.lookupKey("playerDisplayName");
			// Taps every MapRingView on the stage, and the panel is expected to be open after
			// them.
			for (b_2 actor : menu().t().toArray()) {
				if (actor instanceof MapRingView) {
					StartGame.tap(launcher, menu(), actor);
				}
			}
			assertNotNull("the ring opens the avatar panel", menu().infoPanel);
			// Runs frames so the panel can build its avatar buttons before the search.
			StartGame.run(1500, () -> { });
			AvatarButton pick = null;
			// Looks one level into each group child for an AvatarButton other than the selected
			// one; the last match wins, so the press always changes the avatar.
			for (b_2 actor : menu().infoPanel.U().toArray()) {
				for (b_2 child : actor instanceof com.badlogic.gdx.f.a.e ? ((com.badlogic.gdx.f.a.e) actor).U().toArray() : new b_2[0]) {
					if (child instanceof AvatarButton && ((AvatarButton) child).avatarId != menu().infoPanel.selectedAvatar) {
						pick = (AvatarButton) child;
					}
				}
			}
			GameTouch.press(launcher, menu(), pick);
			assertEquals(pick.avatarId, ClansGame.getInstance().avatar);
			assertEquals(String.valueOf(pick.avatarId), KeyValueStore.lookupKey("avatar"));

			GameTouch.closeTopPanel(launcher, menu());
			assertTrue("closing the avatar panel opens the map selection", StartGame.runUntil(3000,
					() -> menu().infoPanel == null && menu().toolbar != null));
			assertEquals("the name field's text is stored", name, KeyValueStore.lookupKey("playerDisplayName"));
			GameTouch.closeTopPanel(launcher, menu());
			assertTrue(StartGame.runUntil(3000, () -> menu().toolbar == null));
			assertEquals("done", KeyValueStore.lookupKey("menuTutorial"));
			assertTrue(!menu().tutorialActive);
		} finally {
			server.stop();
		}
	}

	/**
	 * Null-safe because runUntil polls it before the game instance exists.
	 */
	private static MapSelectScreen menu() {
		return ClansGame.getInstance() == null ? null : ClansGame.getInstance().mainMenu;
	}
}
