package clans.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import clans.ClansGame;
import clans.data.UiString;
import clans.garden.ui.BuildMenuButton;
import clans.garden.ui.WaggonToggleButton;
import clans.messages.NotificationCard;
import clans.panel.PanelView;
import clans.ui.bonuses.BonusesWindow;
import com.badlogic.gdx.graphics.Color;
import intelligent.creatures.AndroidLauncher;
import intelligent.creatures.StartGame;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.LoopbackServer;

/** What the HUD shows for a while goes at a tap: notification cards, the info panel, and a window tapped beside. */
@RunWith(RobolectricTestRunner.class)
public class DismissTest {

	@Test
	public void cardsInfoPanelAndWindowsDismissOnTap() throws Exception {
		LoopbackServer server = Village.serve();
		try {
			AndroidLauncher launcher = Village.join();
			MainScreen hud = ClansGame.getInstance().smallMap;
			hud.clearSelection();

			// Each card goes at a tap; the waggon button then posts the roaming card (a card is never refused on an
			// empty stack).
			// (the game's own advisers may post another card while the taps run, so tap until none is left)
			for (int i = 0; i < 10 && !hud.messages.getItems().isEmpty(); i++) {
				Village.tap(launcher, hud, hud.messages.getItems().get(0));
			}
			assertTrue(hud.messages.getItems().isEmpty());
			Village.tap(launcher, hud, Village.find(hud, WaggonToggleButton.class));
			assertTrue(ClansGame.getInstance().mediumMap.waggonOpen);
			List<NotificationCard> cards = hud.messages.getItems();
			assertEquals(1, cards.size());
			assertTrue("the card tells roaming is on",
					cards.get(0).getName().endsWith(UiString.MESSAGE_ROAM_ENABLED.getText()));
			Village.tap(launcher, hud, cards.get(0));
			assertTrue(hud.messages.getItems().isEmpty());

			hud.notifications.showVillageInfo(ClansGame.getInstance().mediumMap, "village", new Color(1, 1, 1, 1));
			StartGame.run(500, () -> { });
			assertTrue(hud.notifications.a());
			Village.tap(launcher, hud, hud.notifications);
			assertFalse("the info panel hides", hud.notifications.a());

			// A window closes at a tap beside its content, here above it at the screen's right edge.
			Village.tap(launcher, hud, Village.find(hud, BuildMenuButton.class));
			StartGame.run(600, () -> { });
			BonusesWindow window = Village.find(hud, BonusesWindow.class);
			PanelView content = Village.findIn(window, PanelView.class);
			float x = hud.y().getWorldWidth() - 4;
			float y = content.H() + content.J() + 40;
			StartGame.touch(launcher, hud, x, y, 0);
			StartGame.run(800, () -> { });
			assertNull("the window closed", Village.find(hud, BonusesWindow.class));
		} finally {
			server.stop();
		}
	}
}
