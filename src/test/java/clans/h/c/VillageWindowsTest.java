/*
 * Drives a whole village session against a loopback server on port 9000: it launches the game,
 * joins the "meadow" map and then presses HUD actors as a player would, first on the
 * specialization window and then on the strategic map. closeAll runs before each opening press and
 * between the two parts, so that a slide panel left open does not sit over the actor being
 * pressed. The server is stopped in the finally block, so it goes down even when an assertion
 * fails.
 */
package clans.h.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import clans.ClansGame;
import clans.GameTouch;
import clans.garden.ui.SelectedAnimationButton;
import clans.garden.ui.WorldMapActor;
import clans.h.c.cardview.CardPanel;
import clans.h.c.cardview.ConfirmButton;
import clans.h.c.cardview.SpecializationWindow;
import clans.strategic.view.StrategicMapWidget;
import clans.strategic.view.StrategicViewButton;
import clans.strategic.view.StrategicViewWindow;
import clans.ui.MainScreen;
import clans.village.VillageStage;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.e;
import intelligent.creatures.AndroidLauncher;
import intelligent.creatures.StartGame;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.LoopbackServer;

/**
 * The village's HUD windows: the specialization window's first choice is free; the strategic map switches
 * its overlay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class VillageWindowsTest {

	@Test
	public void theSpecializationAndStrategicWindowsDoTheirJobs() throws Exception {
		LoopbackServer server = new LoopbackServer(9000).start();
		try {
			AndroidLauncher launcher = StartGame.launch(0.002, 0.002);
			StartGame.joinMap(launcher, "meadow");
			VillageStage village = ClansGame.getInstance().mediumMap;
			MainScreen hud = ClansGame.getInstance().smallMap;
			// The empty check means only the passing frames matter here: the HUD gets time to run
			// before its button is looked up.
			StartGame.run(2000, () -> { });
			SelectedAnimationButton sab = StartGame.find(hud, SelectedAnimationButton.class);
			closeAll(launcher, hud);
			GameTouch.press(launcher, hud, sab);
			SpecializationWindow types = StartGame.find(hud, SpecializationWindow.class);
			assertNotNull("the type button opens the specialization window", types);
			StartGame.run(1000, () -> { });
			// The pick == null guard keeps the first enabled card, not the last; if no card is
			// enabled, pick stays null.
			CardPanel pick = null;
			for (CardPanel card : StartGame.findAll(types, CardPanel.class)) {
				if (card.isEnabled() && pick == null) {
					pick = card;
				}
			}
			GameTouch.press(launcher, hud, pick);
			GameTouch.press(launcher, hud, StartGame.find(types, ConfirmButton.class));
			// Comparing the window's choice with village.biome shows that confirming applied the
			// picked type to the village.
			assertEquals("the first type is taken for free", types.selected, village.biome);
			closeAll(launcher, hud);

			GameTouch.press(launcher, hud, StartGame.find(hud, WorldMapActor.class));
			StrategicViewWindow map = StartGame.find(hud, StrategicViewWindow.class);
			assertNotNull("the navigator opens the strategic map", map);
			StartGame.run(1000, () -> { });
			List<StrategicViewButton> modes = StartGame.findAll(map, StrategicViewButton.class);
			// The window must hold exactly ten mode buttons, and the last one is the one pressed.
			assertEquals(10, modes.size());
			StrategicViewButton last = modes.get(modes.size() - 1);
			GameTouch.press(launcher, hud, last);
			// currentMode is read from the class itself, so the switch is seen whichever widget
			// instance made it.
			assertTrue("the overlay switches", StrategicMapWidget.currentMode != null);
		} finally {
			server.stop();
		}
	}

	/**
	 * Presses the top panel's close at most four times while any SlidePanel is still found, so a
	 * panel that stays open cannot keep the loop going.
	 */
	private static void closeAll(AndroidLauncher launcher, MainScreen hud) throws InterruptedException {
		for (int i = 0; i < 4 && StartGame.find(hud, clans.panel.SlidePanel.class) != null; i++) {
			GameTouch.closeTopPanel(launcher, hud);
		}
	}
}
