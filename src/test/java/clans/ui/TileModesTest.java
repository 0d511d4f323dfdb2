package clans.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import clans.ClansGame;
import clans.biome.Produce;
import clans.farm.plant.PlantWidget;
import clans.garden.ui.BuyExperienceButton;
import clans.garden.ui.Experience2Button;
import clans.garden.ui.ExperienceButton;
import clans.garden.ui.ExperienceDialog;
import clans.garden.ui.PlantButton;
import clans.garden.ui.TileCostActor;
import clans.messages.TitledPanel;
import clans.village.Reservoir;
import clans.village.TileAction;
import clans.village.VillageStage;
import intelligent.creatures.AndroidLauncher;
import intelligent.creatures.StartGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.LoopbackServer;

/** The HUD controls that put the village into a tile mode, and the prompt whose tap cancels it. */
@RunWith(RobolectricTestRunner.class)
public class TileModesTest {

	@Test
	public void upgradeExperienceAndSeedControlsEnterTheirTileModes() throws Exception {
		LoopbackServer server = Village.serve();
		try {
			AndroidLauncher launcher = Village.join();
			MainScreen hud = ClansGame.getInstance().smallMap;
			VillageStage village = ClansGame.getInstance().mediumMap;
			TitledPanel prompt = hud.getTutorialPopup();
			hud.clearSelection();

			Village.tap(launcher, hud, Village.find(hud, TileCostActor.class));
			assertEquals(TileAction.TILE_UPGRADE, village.eventLog.mode);
			assertTrue("the prompt shows", prompt.a());
			Village.tap(launcher, hud, prompt);
			assertEquals("a tap on the prompt cancels", TileAction.NORMAL, village.eventLog.mode);
			assertFalse(prompt.a());

			// An experience button with an empty reservoir offers to buy one; buying it starts the tile choice.
			Village.tap(launcher, hud, Village.find(hud, Experience2Button.class));
			assertTrue("the experience strip opens", hud.gatherPanel.expanded);
			ClansGame.getInstance().loadingState.addBalance(16);
			Village.tap(launcher, hud, Village.findIn(hud.gatherPanel, PlantButton.class));
			StartGame.run(600, () -> { });
			ExperienceDialog dialog = Village.find(hud, ExperienceDialog.class);
			Village.tap(launcher, hud, Village.findIn(dialog, BuyExperienceButton.class));
			assertEquals(TileAction.PLANT_EXPERIENCE, village.eventLog.mode);
			assertEquals(0, ClansGame.getInstance().loadingState.getBalance());
			Village.tap(launcher, hud, prompt);

			// A stored seed in the seed strip starts choosing the tile to plant it on.
			Reservoir seeds = new Reservoir(600f, 2);
			seeds.gain(1);
			village.spawner.reservoirs.put(Produce.values()[0], seeds);
			hud.refreshCities();
			hud.clearSelection();
			Village.tap(launcher, hud, Village.find(hud, ExperienceButton.class));
			assertTrue("the seed strip opens", hud.sidebar.expanded);
			StartGame.run(1000, () -> { });
			// The village may have grown seeds of its own meanwhile: the strip's widget for the stored seed.
			for (PlantWidget widget : StartGame.findAll(hud.sidebar, PlantWidget.class)) {
				if (widget.plot == Produce.values()[0]) {
					Village.tap(launcher, hud, widget);
				}
			}
			assertEquals(TileAction.PLANT_SEED, village.eventLog.mode);
			assertEquals(Produce.values()[0], village.eventLog.selectedSeed);
		} finally {
			server.stop();
		}
	}
}
