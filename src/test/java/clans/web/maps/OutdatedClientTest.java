/*
 * Launches the game against a server whose accepted version is set to 0.3 and expects an update
 * alert and no map slots in the main menu.
 */
package clans.web.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import clans.ClansGame;
import clans.data.UiString;
import clans.ui.Village;

import intelligent.creatures.StartGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.LoopbackServer;

/** The main menu's maps list (MapsHelper.getMapsList) from a server that no longer accepts the client's version. */
@RunWith(RobolectricTestRunner.class)
public class OutdatedClientTest {

	@Test
	public void anOutdatedClientIsAskedToUpdateAndGetsNoMaps() throws Exception {
		LoopbackServer server = Village.serve();
		// The version is set before launch so that the first maps request already meets it.
		server.getWorld().acceptedVersion = "0.3";
		try {
			StartGame.launch(0.002, 0.002);
			// The alert comes only after the game runs, so the test waits for Robolectric's latest
			// alert dialog to appear.
			assertTrue(StartGame.runUntil(10000, () -> ShadowAlertDialog.getLatestAlertDialog() != null));
			assertEquals(UiString.ALERT_MESSAGE_UPDATE.getText(),
					shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
			// The maps list is refused, so the menu gets no slots.
			assertTrue(ClansGame.getInstance().mainMenu.mapSlots.isEmpty());
		} finally {
			server.stop();
		}
	}
}
