/*
 * In landscape layout, opens the exit dialog with the back key and checks the exit button's drawn
 * label. It then moves the only roaming card to the stay list and back, and finally taps exit to
 * reach the main menu. The label is read, after the button draws it, from TextDrawer's private
 * static scratch field through reflection.
 */
package clans.village.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import clans.ClansGame;
import clans.GameTouch;
import clans.ui.MainScreen;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.e;
import intelligent.creatures.AndroidLauncher;
import intelligent.creatures.StartGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.LoopbackServer;

/**
 * The back key in the village opens the transfer dialog in exit mode; a villager's card moves between the lists, and
 * the button, with everyone roaming, exits to the menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class LeaveVillageTest {

	@Test
	public void theBackKeyOpensTheExitDialogAndItsButtonReturnsToTheMenu() throws Exception {
		LoopbackServer server = new LoopbackServer(9000).start();
		try {
			AndroidLauncher launcher = StartGame.launch(0.002, 0.002);
			StartGame.joinMap(launcher, "meadow");
			MainScreen hud = ClansGame.getInstance().smallMap;
			StartGame.run(2000, () -> { });
			// Slide panels still open are closed one at a time while no overlay is shown, and the
			// loop ends once either condition fails.
			while (hud.overlay == null && StartGame.find(hud, clans.panel.SlidePanel.class) != null) {
				GameTouch.closeTopPanel(launcher, hud);
			}
			android.view.ViewGroup content = launcher.findViewById(android.R.id.content);
			// The key events go to the first child of the content view's first child.
			android.view.View view = ((android.view.ViewGroup) content.getChildAt(0)).getChildAt(0);
			// Key down and key up are dispatched separately, with a short run of the game between
			// them.
			view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			StartGame.run(100, () -> { });
			view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			StartGame.run(1000, () -> { });
			VillageTransferDialog dialog = StartGame.find(hud, VillageTransferDialog.class);
			assertNotNull("the back key opens the transfer dialog", dialog);

			StartGame.run(1000, () -> { });
			ChangeVillageButton exit = StartGame.find(dialog, ChangeVillageButton.class);
			com.badlogic.gdx.graphics.g2d.l batch = new com.badlogic.gdx.graphics.g2d.l();
			batch.a();
			exit.drawLabel(batch);
			batch.b();
			java.lang.reflect.Field drawn = clans.assets.TextDrawer.class.getDeclaredField("scratch");
			drawn.setAccessible(true);
			// The last text drawn belongs to the exit button, so the scratch glyphs must spell the
			// localized BUTTON_EXIT text.
			assertEquals("the button reads Exit", clans.data.UiString.BUTTON_EXIT.getText(),
					((com.badlogic.gdx.graphics.g2d.d) drawn.get(null)).a.a(0).glyphs.toString());
			VillageCard card = dialog.roamList.cards.get(0);
			GameTouch.press(launcher, hud, card);
			// Moving the only card to the stay list leaves nobody roaming, which disables the exit
			// button; moving it back enables the button again.
			assertTrue("the card moves to Stay and nobody roams", dialog.stayList.cards.contains(card) && !exit.isEnabled());
			GameTouch.press(launcher, hud, card);
			assertTrue(dialog.roamList.cards.contains(card) && exit.isEnabled());

			GameTouch.press(launcher, hud, exit);
			// The menu appears only after the game runs, so the test waits up to 5000 for it
			// instead of checking at once.
			assertTrue(StartGame.runUntil(5000, () -> ClansGame.getInstance().mainMenu != null));
			assertNull("exit leaves the village for the menu", ClansGame.getInstance().mediumMap);
		} finally {
			// The server is stopped even when an assertion fails.
			server.stop();
		}
	}
}
