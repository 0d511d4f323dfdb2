/*
 * Saves a meadow game through MenuFixture against a loopback server, marks its slot finished, and
 * presses the slot's action button to open the RankingWindow. The test waits for the ranking reply
 * and takes the prize from the row flagged as the player's own. It then presses the
 * RankingRewardPanel found one level inside the window. The balance must rise by exactly that
 * prize, a direct second claimReward must leave it unchanged, and the meadow slot must come back
 * with no game.
 */
package clans.f.ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import clans.ClansGame;
import clans.GameTouch;
import clans.f.MenuFixture;
import clans.map.MapActionButton;
import clans.map.MapView;
import clans.web.locations.Stats;
import com.badlogic.gdx.f.a.b_2;
import intelligent.creatures.AndroidLauncher;
import intelligent.creatures.StartGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.LoopbackServer;

/** A finished map's slot opens the final ranking from the server; claiming the prize deletes the game and pays it. */
@RunWith(RobolectricTestRunner.class)
public class RankingRewardTest {

	@Test
	public void theFinishedSlotShowsTheRankingAndTheClaimPaysThePrizeOnce() throws Exception {
		LoopbackServer server = new LoopbackServer(9000).start();
		try {
			AndroidLauncher launcher = StartGame.launch(0.002, 0.002);
			MapView meadow = MenuFixture.meadowWithAGame(launcher);
			// The map has ended: the server's list no longer names it, so the slot keeps its game, marked finished.
			meadow.finished = true;
			GameTouch.press(launcher, ClansGame.getInstance().mainMenu, MenuFixture.child(meadow, MapActionButton.class));
			RankingWindow window = ClansGame.getInstance().mainMenu.bottomPanel;
			assertNotNull("the finished slot's button opens the ranking", window);
			// The result is read only after isDone, with up to five seconds of game time to wait
			// for it.
			assertTrue(StartGame.runUntil(5000, () -> window.ranking.isDone()));
			Integer prize = null;
			for (Stats row : window.ranking.getResult().getStats()) {
				// Boolean.TRUE.equals treats a null own flag as false. If several rows were own,
				// the last one's prize would win.
				if (Boolean.TRUE.equals(row.getOwn())) {
					prize = row.getPrize();
				}
			}
			assertNotNull("the player's own village is ranked", prize);

			RankingRewardPanel reward = null;
			for (b_2 panel : window.U().toArray()) {
				if (panel instanceof com.badlogic.gdx.f.a.e) {
					for (b_2 child : ((com.badlogic.gdx.f.a.e) panel).U().toArray()) {
						if (child instanceof RankingRewardPanel) {
							reward = (RankingRewardPanel) child;
						}
					}
				}
			}
			StartGame.run(1000, () -> { });
			// The balance is read after the second of game time and just before the press, so only
			// the claim should change it.
			int before = ClansGame.getInstance().loadingState.getBalance();
			GameTouch.press(launcher, ClansGame.getInstance().mainMenu, reward);
			assertEquals(before + prize, ClansGame.getInstance().loadingState.getBalance());
			// The second claim passes the game's name, or "none" if the first claim already
			// cleared the game. In both cases the balance must stay the same.
			reward.claimReward(meadow.mapData2.game == null ? "none" : meadow.mapData2.game.getName());
			assertEquals("a second claim pays nothing", before + prize, ClansGame.getInstance().loadingState.getBalance());
			assertTrue(StartGame.runUntil(5000, () -> ClansGame.getInstance().mainMenu.mapSlots.containsKey("meadow")));
			assertNull("the game is deleted", ClansGame.getInstance().mainMenu.mapSlots.get("meadow").mapData2.game);
		} finally {
			server.stop();
		}
	}
}
