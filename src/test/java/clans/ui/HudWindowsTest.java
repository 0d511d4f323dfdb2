/*
 * Taps each HUD button in a village joined through the Village fixture and asserts that its paired
 * window class then appears on the HUD stage. The pairs live in one table, so a row adds a case.
 * Before each tap the selection is cleared, and 600 ms of frames run afterwards so the window can
 * appear.
 */
package clans.ui;

import static org.junit.Assert.assertNotNull;

import clans.ClansGame;
import clans.garden.ui.BuildMenuButton;
import clans.garden.ui.HelpButton;
import clans.garden.ui.HelpMenuButton;
import clans.garden.ui.InfoButton;
import clans.garden.ui.LeaderboardButton;
import clans.garden.ui.ProfileButton;
import clans.garden.ui.SelectedAnimationButton;
import clans.garden.ui.SettingsMenuButton;
import clans.garden.ui.WorldMapActor;
import clans.h.c.cardview.SpecializationWindow;
import clans.strategic.view.StrategicViewWindow;
import clans.ui.bonuses.BonusesWindow;
import clans.ui.graph.GraphsScreen;
import clans.ui.pricing.PricingWindow;
import clans.ui.ranking.RankingWindow;
import clans.ui.resource.ResourceOverviewWindow;
import clans.ui.screen.settlers.SettlersWindow;
import clans.ui.screen.shop.ProductPicker;
import intelligent.creatures.AndroidLauncher;
import intelligent.creatures.StartGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.LoopbackServer;

/** The HUD's window buttons, tapped in the village the game builds: each opens its window. */
@RunWith(RobolectricTestRunner.class)
public class HudWindowsTest {

	@Test
	public void eachHudButtonOpensItsWindow() throws Exception {
		LoopbackServer server = Village.serve();
		try {
			AndroidLauncher launcher = Village.join();
			MainScreen hud = ClansGame.getInstance().smallMap;
			// Each row is {button class, window class}; the pairing does not follow the names, for
			// example ProfileButton opens SettlersWindow.
			Class<?>[][] buttonToWindow = {
					{ ProfileButton.class, SettlersWindow.class },
					{ InfoButton.class, ProductPicker.class },
					{ SettingsMenuButton.class, ResourceOverviewWindow.class },
					{ HelpButton.class, GraphsScreen.class },
					{ LeaderboardButton.class, PricingWindow.class },
					{ HelpMenuButton.class, RankingWindow.class },
					{ BuildMenuButton.class, BonusesWindow.class },
					{ WorldMapActor.class, StrategicViewWindow.class },
					{ SelectedAnimationButton.class, SpecializationWindow.class } };
			for (Class<?>[] pair : buttonToWindow) {
				hud.clearSelection();
				// Village.find takes the first actor of the class on the stage, so only that one
				// button of each class is tapped.
				Village.tap(launcher, hud, (com.badlogic.gdx.f.a.b_2) Village.find(hud, pair[0]));
				StartGame.run(600, () -> { });
				assertNotNull(pair[0].getSimpleName() + " opens " + pair[1].getSimpleName(), Village.find(hud, pair[1]));
			}
		} finally {
			// Stopped in finally so port 9000 is freed even when an assertion fails; Village.serve
			// waits on that port.
			server.stop();
		}
	}
}
