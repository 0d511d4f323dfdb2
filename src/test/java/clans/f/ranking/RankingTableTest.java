/*
 * Starts a loopback server on port 0 and points WebStatic.host at it. It posts two village saves
 * for the meadow map and then requests the final ranking as player p1. A RankingTable is drawn
 * through a batch subclass that records the packed colour of every region drawn. Nothing may be
 * drawn before the reply arrives. After waiting about five seconds at most and advancing the table
 * once, the ranking must hold both rows and the recorded colours must include the three expected
 * ones.
 */
package clans.f.ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.http.AsyncResult;
import app.http.FormBuilder;
import app.http.HttpClient;
import clans.assets.TextDrawer;
import clans.web.WebStatic;
import clans.web.locations.Ranking;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.p;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import server.LoopbackServer;

/** The final ranking of a map: the server's /rankingService reply, as getFinalRanking requests it, in the table. */
public class RankingTableTest {

	private LoopbackServer server;

	@Before
	public void startServer() throws Exception {
		server = new LoopbackServer(0).start();
		// The host is static and is set before any request, so the saves and the ranking URL all
		// go to this server.
		WebStatic.host = server.getHost();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void theRankingArrivesAndThePlayersOwnRowIsDrawnGreen() throws Exception {
		saveVillage("p1", "i1", "Ann", "5.0");
		saveVillage("p2", "i2", "Bob", "7.0");
		AsyncResult<Ranking> ranking = HttpClient.postJsonAsync(Ranking.class, "http://" + WebStatic.host + "/rankingService",
				new FormBuilder().add("map", "meadow").add("instanceId", "i1").add("playerId", "p1"));

		// The table is built right after the async request is sent, so the first draw happens
		// before the reply can be relied on.
		RankingTable table = new RankingTable(ranking, 0, 0);
		final Set<Integer> colours = new HashSet<>();
		l batch = new l() {
			@Override
			public void a(p region, float x, float y, float width, float height) {
				// Colours are packed with toIntBits so that the set compares values, not Color
				// objects.
				colours.add(c().toIntBits());
				super.a(region, x, y, width, height);
			}
		};
		TextDrawer.initialize();
		batch.a();
		table.i(batch, 1f);
		assertTrue("nothing is drawn before the reply", colours.isEmpty());

		// The wait is at most 500 sleeps of 10 ms, about five seconds, and it ends as soon as the
		// request is done.
		for (int frame = 0; frame < 500 && !ranking.isDone(); frame++) {
			Thread.sleep(10);
		}
		// table.a(0.016f) runs once after the reply and before the second draw.
		table.a(0.016f);
		table.i(batch, 1f);
		batch.b();

		// Two saves with different player and instance ids must come back as two ranked rows.
		assertEquals(2, ranking.getResult().getStats().size());
		// Headers in dark grey, Bob's row in gold, Ann's own row in green.
		assertTrue(colours.contains(Color.f.toIntBits()));
		assertTrue(colours.contains(Color.t_2.toIntBits()));
		assertTrue(colours.contains(Color.n.toIntBits()));
	}

	/** The fields LocationsHelper.saveVillage sends, for a village on tile 3/4 of the map meadow. */
	private static void saveVillage(String playerId, String instanceId, String name, String points) {
		// The array holds name and value pairs. Only the ids, the display name and the points
		// differ between the two saves (5.0 for Ann and 7.0 for Bob), and firebaseToken is sent as
		// null.
		String[] f = { "map", "meadow", "instanceId", instanceId, "playerId", playerId, "playerDisplayName", name,
				"villageId", "v1", "health", "0.8", "happiness", "0.9", "x", "3", "y", "4", "type", "GRASSLAND",
				"produced", "{\"WOOD\":3}", "tradeOut", "{\"WOOD\":2}", "averageNeeds", "{\"WATER\":0.5}", "topProduced",
				"[\"WOOD\"]", "strength", "10.0", "realStrength", "9.0", "people", "[\"Cy\"]", "points", points, "tiles",
				"[{\"type\":\"FIELD\",\"v\":1,\"x\":1,\"y\":2}]", "avatar", "2", "tradePricesMultiplier", "1.0", "gameTime",
				"5", "firebaseToken", null, "leaving", "false", "totalValue", "12.5", "questTimes", "{}" };
		FormBuilder form = new FormBuilder();
		// The loop steps by two, taking a name at i and its value at i + 1, so the array must keep
		// an even length.
		for (int i = 0; i < f.length; i += 2) {
			form.add(f[i], f[i + 1]);
		}
		// Each save must get HTTP 200 before the ranking is requested.
		assertEquals(200, HttpClient.post("http://" + WebStatic.host + "/saveVillageService", form).code);
	}
}
