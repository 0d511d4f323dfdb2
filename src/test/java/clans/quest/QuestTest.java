package clans.quest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import clans.ClansGame;
import clans.GameTouch;
import clans.battle.QuestDialog;
import clans.battle.UnitCard;
import clans.ui.MainScreen;
import clans.ui.player.PlayerDialog;
import clans.village.VillageStage;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.e;
import intelligent.creatures.AndroidLauncher;
import intelligent.creatures.StartGame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.LoopbackServer;

/**
 * The world map's quest markers, from the HUD's multiplayer button at the places the server gives the village's
 * tile: a tap on one opens its quest, "Attack" opens the quest's battle dialog, a villager
 * tapped across and the dialog's button sends the party; the running quest's marker then offers the abort, and the
 * villager away is offered for another quest only once the quest has ended and it is back on the map. With the
 * player's own person away too, a neighbour's attack on the village shows its alert with the player's face.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class QuestTest {

	@Test
	public void aMarkerOpensItsQuestAndTheDialogSendsTheChosenVillagers() throws Exception {
		LoopbackServer server = new LoopbackServer(9000).start();
		try {
			AndroidLauncher launcher = StartGame.launch(0.002, 0.002);
			StartGame.joinMap(launcher, "meadow");
			VillageStage village = ClansGame.getInstance().mediumMap;
			MainScreen hud = ClansGame.getInstance().smallMap;
			// The HUD's multiplayer button opens the world view once the first sync with the server is done.
			assertTrue(StartGame.runUntil(10000, () -> village.siegeManager.synced));
			GameTouch.press(launcher, hud, hud.bottomBar);
			com.badlogic.gdx.graphics.j camera = (com.badlogic.gdx.graphics.j) village.y().b();
			assertTrue(StartGame.runUntil(3000, () -> camera.m >= 3.6000001f && village.cameraManager.idle));
			// A pan together with a zoom to the level the camera is already at.
			village.cameraManager.idle = false;
			village.cameraManager.zoomTo(camera.m);
			village.cameraManager.panTo(camera.position.a + 100, camera.position.b);
			StartGame.run(1000, () -> { });
			assertFalse("the camera stays on the map", Float.isNaN(camera.position.a));
			assertTrue("the camera comes to rest", village.cameraManager.idle);
			assertEquals("one marker per quest place of the village's tile", 4, village.raiders.size());
			Effect marker = village.raiders.get(0);

			GameTouch.press(launcher, village, marker);
			QuestScreen quest = StartGame.find(ClansGame.getInstance().smallMap, QuestScreen.class);
			assertNotNull("the marker opens its quest", quest);
			StartGame.run(1000, () -> { });
			GameTouch.press(launcher, ClansGame.getInstance().smallMap, StartGame.find(quest, AttackButton.class));
			QuestDialog dialog = StartGame.find(ClansGame.getInstance().smallMap, QuestDialog.class);
			assertNotNull("Attack opens the quest dialog", dialog);
			StartGame.run(1000, () -> { });
			List<UnitCard> cards = StartGame.findAll(dialog, UnitCard.class);
			UnitCard card = cards.get(0);
			GameTouch.press(launcher, ClansGame.getInstance().smallMap, card);
			assertTrue("the tapped villager joins the party", card.selected);
			clans.battle.AttackButton send = StartGame.find(dialog, clans.battle.AttackButton.class);
			Army army = send.army;
			GameTouch.press(launcher, ClansGame.getInstance().smallMap, send);
			// A party weaker than the goal needs a second tap.
			GameTouch.press(launcher, ClansGame.getInstance().smallMap, send);

			assertTrue("the quest runs", army.started);
			assertTrue(army.units.contains(card.unit));
			assertEquals(card.unit.getNeeds().productivity() / 7200f, army.strength, 1e-6f);
			assertTrue("the party has left the village", !village.getVillagerManager().getVillagers().contains(card.unit));
			// Away with no life left when the quest's next quarter hour comes, it takes no harm and the quest goes on.
			float offset = card.unit.getNeeds().offsetTime;
			card.unit.getNeeds().offsetTime = 7200f - card.unit.getNeeds().elapsedTime;
			army.elapsed = army.nextMilestone;
			CompletableFuture.runAsync(army::checkMilestone).get(5, TimeUnit.SECONDS);
			assertEquals("the quarter hour is done", 1, army.ticks);
			assertEquals(0f, card.unit.getNeeds().remainingTime(), 0f);
			card.unit.getNeeds().offsetTime = offset;

			closePanels(launcher);
			// Opening the quest zoomed in on its place: the button brings the view back to the village, whose HUD takes
			// taps again, and then out to the world view.
			GameTouch.press(launcher, hud, hud.bottomBar);
			assertTrue(hud.profileButton.a());
			GameTouch.press(launcher, hud, hud.bottomBar);
			assertTrue(StartGame.runUntil(3000, () -> camera.m >= 3.6000001f && village.cameraManager.idle));
			GameTouch.press(launcher, village, village.raiders.get(0));
			AbortDialog abort = StartGame.find(ClansGame.getInstance().smallMap, AbortDialog.class);
			assertNotNull("the running quest's marker offers the abort", abort);
			StartGame.run(1000, () -> { });
			float elapsed = army.elapsed;
			GameTouch.press(launcher, ClansGame.getInstance().smallMap, StartGame.find(abort, AbortButton.class));
			assertTrue(army.aborted);
			assertEquals("the remaining time is halved", elapsed + (army.durationHours * 60 - elapsed) / 2, army.elapsed, 1f);

			// The villager away on the quest is not offered for another one until the quest ends and it is back.
			closePanels(launcher);
			GameTouch.press(launcher, village, village.raiders.get(1));
			AttackButton other = StartGame.find(StartGame.find(hud, QuestScreen.class), AttackButton.class);
			GameTouch.press(launcher, hud, other);
			assertTrue("away, it is not offered", !offered(card.unit));
			// The player's own person goes on this quest: with both away, a neighbour's attack on the village comes
			// with the next sync, its alert shows the player's face and the game runs on.
			QuestDialog second = StartGame.find(hud, QuestDialog.class);
			StartGame.run(1000, () -> { });
			UnitCard own = StartGame.findAll(second, UnitCard.class).stream().filter(c -> c.unit.getNeeds().saved).findFirst().get();
			GameTouch.press(launcher, hud, own);
			clans.battle.AttackButton sendOwn = StartGame.find(second, clans.battle.AttackButton.class);
			Army ownArmy = sendOwn.army;
			GameTouch.press(launcher, hud, sendOwn);
			GameTouch.press(launcher, hud, sendOwn);
			assertTrue(ownArmy.started);
			assertTrue("it has left too", !village.getVillagerManager().getAllPersonsWithPending().contains(own.unit));
			int x = village.getVillage().x, y = village.getVillage().y;
			assertEquals(200, VillageAttackTest.saveBob(x, y).code);
			assertEquals(200, VillageAttackTest.post("/attackService", "map", "meadow", "instanceId", "i2", "playerId", "p2",
					"playerDisplayName", "Bob", "x", "" + x, "y", "" + y, "otherPlayerId", ClansGame.getInstance().playerId,
					"otherInstanceId", clans.store.KeyValueStore.lookupKey("instanceId"), "otherX", "" + x, "otherY", "" + y,
					"strength", "5.0", "nomads", "[]").code);
			village.siegeManager.saveVillage(false);
			assertTrue("the attack's alert", StartGame.runUntil(5000, () -> StartGame.find(hud, PlayerDialog.class) != null));
			assertEquals(own.unit, StartGame.find(hud, PlayerDialog.class).getPlayer());
			StartGame.run(1000, () -> { });
			closePanels(launcher);
			army.elapsed = army.durationHours * 60; // the quests' last minutes of game time pass
			ownArmy.elapsed = ownArmy.durationHours * 60;
			assertTrue(StartGame.runUntil(3000, () -> village.getVillagerManager().getAllPersonsWithPending().containsAll(Arrays.asList(card.unit, own.unit))));
			// Back in the world view, another quest's dialog offers both again.
			GameTouch.press(launcher, hud, hud.bottomBar);
			GameTouch.press(launcher, hud, hud.bottomBar);
			assertTrue(StartGame.runUntil(3000, () -> camera.m >= 3.6000001f && village.cameraManager.idle));
			GameTouch.press(launcher, village, village.raiders.get(2));
			GameTouch.press(launcher, hud, StartGame.find(StartGame.find(hud, QuestScreen.class), AttackButton.class));
			assertTrue("back on the map, they are offered again", offered(card.unit) && offered(own.unit));
		} finally {
			server.stop();
		}
	}

	private static boolean offered(clans.village.Villager villager) {
		QuestDialog dialog = StartGame.find(ClansGame.getInstance().smallMap, QuestDialog.class);
		return StartGame.findAll(dialog, UnitCard.class).stream().anyMatch(card -> card.unit == villager);
	}

	/**
	 * Taps on the backdrop, at the bottom left and right corners in turn, until no panel is open: a quest with many
	 * rewards has a panel tall enough to cover the left one.
	 */
	private static void closePanels(AndroidLauncher launcher) throws InterruptedException {
		for (int i = 0; i < 10 && StartGame.find(ClansGame.getInstance().smallMap, clans.panel.SlidePanel.class) != null; i++) {
			GameTouch.touch(launcher, ClansGame.getInstance().smallMap, i % 2 == 0 ? 4 : clans.assets.Config.virtualWidth - 4, 4, 0);
			StartGame.run(1000, () -> { });
		}
	}
}
