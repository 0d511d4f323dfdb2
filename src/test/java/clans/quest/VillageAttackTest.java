package clans.quest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.http.FormBuilder;
import app.http.HttpClient;
import clans.ClansGame;
import clans.GameTouch;
import clans.battle.AttackButton;
import clans.battle.UnitCard;
import clans.battle.VillageAttackDialog;
import clans.panel.SlidePanel;
import clans.ui.attackresult.AttackResultDialog;
import clans.village.VillageStage;
import clans.web.WebStatic;
import intelligent.creatures.AndroidLauncher;
import intelligent.creatures.StartGame;
import java.util.concurrent.locks.LockSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.LoopbackServer;

/**
 * Another player's village on the same map cell shows as a board on the world map; tapping it opens the attack dialog,
 * and the chosen villager is sent (the local timer runs); the server's result comes back with the next sync, and the
 * quest markers still open their quests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class VillageAttackTest {

	@Test
	public void aNeighboursBoardOpensTheAttackAndTheServerHoldsIt() throws Exception {
		LoopbackServer server = new LoopbackServer(9000).start();
		try {
			server.getWorld().attackMillis = 0;
			AndroidLauncher launcher = StartGame.launch(0.002, 0.002);
			StartGame.joinMap(launcher, "meadow");
			VillageStage village = ClansGame.getInstance().mediumMap;
			int x = village.getVillage().x, y = village.getVillage().y;
			assertEquals(200, saveBob(x, y).code);
			village.siegeManager.saveVillage(false);
			assertTrue("the neighbour's board is laid out", StartGame.runUntil(5000, () -> board(village) != null));

			GameTouch.press(launcher, ClansGame.getInstance().smallMap, ClansGame.getInstance().smallMap.bottomBar);
			com.badlogic.gdx.graphics.j camera = (com.badlogic.gdx.graphics.j) village.y().b();
			assertTrue(StartGame.runUntil(3000, () -> camera.m >= 3.6000001f && village.cameraManager.idle));
			// The player drags the world view over to the neighbour's board.
			drag(camera, board(village));
			GameTouch.press(launcher, village, board(village));
			VillageAttackDialog dialog = StartGame.find(ClansGame.getInstance().smallMap, VillageAttackDialog.class);
			assertNotNull("the board opens the attack dialog", dialog);
			StartGame.run(1000, () -> { });
			UnitCard card = StartGame.find(dialog, UnitCard.class);
			GameTouch.press(launcher, ClansGame.getInstance().smallMap, card);
			AttackButton send = StartGame.find(dialog, AttackButton.class);
			GameTouch.press(launcher, ClansGame.getInstance().smallMap, send);
			if (village.siegeManager.villageTimers.isEmpty()) {
				// Weaker than the defence: the first tap only warned, the second sends.
				GameTouch.press(launcher, ClansGame.getInstance().smallMap, send);
			}

			assertEquals("the local attack timer runs", 1, village.siegeManager.villageTimers.size());
			assertTrue("the attackers have left", !village.getVillagerManager().getVillagers().contains(card.unit));

			// The server resolves the attack at once (its attack time set to 0): a sync after the attack's own request
			// (sent on a thread of its own) brings the result, so the test syncs again each time a reply is in. No frame
			// runs while a sync is out, so the game's periodic sync cannot replace it and drop the result it carries.
			assertTrue("the result is shown", StartGame.runUntil(30000, () -> {
				if (StartGame.find(ClansGame.getInstance().smallMap, AttackResultDialog.class) != null) {
					return true;
				}
				if (village.siegeManager.villagesRequest == null) {
					village.siegeManager.saveVillage(false);
					while (!village.siegeManager.villagesRequest.isDone()) {
						LockSupport.parkNanos(1000000);
					}
				}
				return false;
			}));
			assertTrue("the sent villager is back", village.getVillagerManager().getVillagers().contains(card.unit));
			assertTrue(village.siegeManager.villageTimers.isEmpty());

			// The result and the attack dialog closed, the player drags the view to a quest marker: it opens its quest.
			for (int i = 0; i < 5 && StartGame.find(ClansGame.getInstance().smallMap, SlidePanel.class) != null; i++) {
				GameTouch.closeTopPanel(launcher, ClansGame.getInstance().smallMap);
			}
			drag(camera, village.raiders.get(0));
			GameTouch.press(launcher, village, village.raiders.get(0));
			assertNotNull(StartGame.find(ClansGame.getInstance().smallMap, QuestScreen.class));
		} finally {
			server.stop();
		}
	}

	private static void drag(com.badlogic.gdx.graphics.j camera, com.badlogic.gdx.f.a.b_2 to) throws InterruptedException {
		camera.position.a = to.G() + to.I() / 2;
		camera.position.b = to.H() + to.J() / 2;
		StartGame.run(300, () -> { });
	}

	private static AbstractMapActor board(VillageStage village) {
		for (AbstractMapActor actor : village.armies) {
			if (actor instanceof VillageActor && actor.mapData.village != null) {
				return actor;
			}
		}
		return null;
	}

	/** Bob's village on the given cell of meadow, as LocationsHelper.saveVillage sends it. */
	static HttpClient.HttpResponse saveBob(int x, int y) {
		return post("/saveVillageService", "map", "meadow", "instanceId", "i2", "playerId", "p2", "playerDisplayName", "Bob",
				"villageId", "v2", "health", "0.8", "happiness", "0.9", "x", "" + x, "y", "" + y, "type", "GRASSLAND",
				"produced", "{\"WOOD\":3}", "tradeOut", "{\"WOOD\":2}", "averageNeeds", "{\"WATER\":0.5}", "topProduced",
				"[\"WOOD\"]", "strength", "10.0", "realStrength", "9.0", "people", "[\"Cy\"]", "points", "5.0", "tiles",
				"[]", "avatar", "2", "tradePricesMultiplier", "1.0", "gameTime",
				"5", "firebaseToken", null, "leaving", "false", "totalValue", "12.5", "questTimes", "{}");
	}

	/** Posts the given name/value pairs to the server stand-in's service. */
	static HttpClient.HttpResponse post(String service, String... f) {
		FormBuilder form = new FormBuilder();
		for (int i = 0; i < f.length; i += 2) {
			form.add(f[i], f[i + 1]);
		}
		return HttpClient.post("http://" + WebStatic.host + service, form);
	}
}
