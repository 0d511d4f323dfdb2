package clans.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import clans.ClansGame;
import clans.garden.ui.NewSettlersDialog;
import clans.garden.ui.PersonProgressButton;
import clans.garden.ui.PersonSelectButton;
import clans.garden.ui.TileProgressButton;
import clans.ui.player.PlayerDialog;
import clans.village.TileAction;
import clans.village.VillageStage;
import intelligent.creatures.AndroidLauncher;
import intelligent.creatures.StartGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.LoopbackServer;

/** The HUD's progress rings: a full ring starts tile choice or sends the next settler, a part-full one offers to buy. */
@RunWith(RobolectricTestRunner.class)
public class ProgressRingsTest {

	@Test
	public void fullRingsStartTileAndSettlerSelection() throws Exception {
		LoopbackServer server = Village.serve();
		try {
			AndroidLauncher launcher = Village.join();
			MainScreen hud = ClansGame.getInstance().smallMap;
			VillageStage village = ClansGame.getInstance().mediumMap;

			// A new village with one home has its tile ring full.
			assertEquals(1f, village.resourceStore.getRating(), 0f);
			hud.clearSelection();
			Village.tap(launcher, hud, Village.find(hud, TileProgressButton.class));
			assertEquals(TileAction.NEW_TILE, village.eventLog.mode);
			assertTrue("the prompt shows", hud.getTutorialPopup().a());
			Village.tap(launcher, hud, hud.getTutorialPopup());

			// The settler ring, not yet full, offers a settler for tablets.
			hud.clearSelection();
			Village.tap(launcher, hud, Village.find(hud, PersonProgressButton.class));
			StartGame.run(600, () -> { });
			assertNotNull(Village.find(hud, NewSettlersDialog.class));

			// A settler bought there fills the ring; a tap sends it and greets it.
			ClansGame.getInstance().loadingState.addBalance(16);
			Village.tap(launcher, hud, Village.findIn(Village.find(hud, NewSettlersDialog.class), PersonSelectButton.class));
			assertEquals(0, ClansGame.getInstance().loadingState.getBalance());
			assertEquals(1f, village.resourceStore.getDebtRatio(), 0f);
			hud.clearSelection();
			int people = village.getVillagerManager().getAllPersonsWithPending().size();
			StartGame.run(200, () -> { });
			Village.tap(launcher, hud, Village.find(hud, PersonProgressButton.class));
			assertEquals(people + 1, village.getVillagerManager().getAllPersonsWithPending().size());
			assertEquals(0, village.resourceStore.cooldown);
			assertNotNull(Village.find(hud, PlayerDialog.class));
		} finally {
			server.stop();
		}
	}
}
