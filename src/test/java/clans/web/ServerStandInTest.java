package clans.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.http.FormBuilder;
import app.http.HttpClient;

import clans.web.locations.AttackResult;
import clans.web.locations.DeleteGameResult;
import clans.web.locations.Ranking;
import clans.web.locations.Stats;
import clans.web.locations.TradeResult;
import clans.web.locations.Village;
import clans.web.maps.MapsList;

import com.badlogic.gdx.utils.n;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import server.LoopbackServer;

/**
 * The server stand-in on a free port, spoken to through the client's FormBuilder and HttpClient and read with the
 * client's Json into the clans.web reply types.
 */
public class ServerStandInTest {

	private LoopbackServer server;

	@Before
	public void startServer() throws Exception {
		server = new LoopbackServer(0).start();
		WebStatic.host = server.getHost();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void mapsListAndMapArriveAndParse() throws Exception {
		MapsList list = new n().a(MapsList.class, post("/mapsListService", "games", "[]", "maps", "[]", "version", "0.2"));
		assertTrue(list.getCorrectVersion());
		assertTrue(list.getMaps().contains("meadow"));
		assertEquals("30", list.getVariables().get("remoteSaveInterval"));
		assertFalse(new n().a(MapsList.class, post("/mapsListService", "games", "[]", "maps", "[]", "version", "0.1")).getCorrectVersion());

		JsonObject map = JsonParser.parseString(get("/mapService/meadow")).getAsJsonObject();
		assertEquals("meadow", map.get("name").getAsString());
		JsonArray columns = map.getAsJsonArray("map");
		assertEquals(map.get("width").getAsInt(), columns.size());
		for (JsonElement column : columns) {
			assertEquals(map.get("height").getAsInt(), column.getAsJsonArray().size());
			for (JsonElement tile : column.getAsJsonArray()) {
				assertNotNull(tile.getAsJsonObject().get("type"));
			}
		}
		assertTrue(map.get("endDate").getAsLong() > map.get("startDate").getAsLong());
	}

	@Test
	public void villageSavedByOnePlayerIsSeenByAnother() throws Exception {
		saveVillage("p1", "i1", "Ann", "5.0");
		JsonObject reply = JsonParser.parseString(saveVillage("p2", "i2", "Bob", "7.0")).getAsJsonObject();

		assertEquals(2, reply.get("created").getAsInt());
		Village[] seen = new n().a(Village[].class, reply.get("villages").toString());
		assertEquals(1, seen.length);
		assertEquals("Ann", seen[0].getPlayer());
		assertEquals("p1/i1/3/4", seen[0].villageKey());
		assertEquals("WOOD", seen[0].getTopProduced()[0]);
		assertEquals(Integer.valueOf(2), seen[0].getTiles().get(0).getY());
		Stats[] ranking = new n().a(Stats[].class, reply.get("stats").toString());
		assertEquals("Bob", ranking[0].getDisplayName());
		assertTrue(ranking[0].getOwn());
		assertEquals(100, ranking[0].getPrize());
	}

	@Test
	public void deletedGameIsGone() throws Exception {
		saveVillage("p1", "i1", "Ann", "5.0");
		saveVillage("p2", "i2", "Bob", "7.0");

		String deleted = post("/deleteGameService", "map", "meadow", "instanceId", "i2", "playerId", "p2");
		assertEquals(Integer.valueOf(1), new n().a(DeleteGameResult.class, deleted).getResult());

		JsonObject reply = JsonParser.parseString(saveVillage("p1", "i1", "Ann", "5.0")).getAsJsonObject();
		assertEquals(0, reply.getAsJsonArray("villages").size());
		Ranking ranking = new n().a(Ranking.class,
				post("/rankingService", "map", "meadow", "instanceId", "i1", "playerId", "p1"));
		assertEquals(1, ranking.getStats().size());
		assertEquals("Ann", ranking.getStats().get(0).getDisplayName());
	}

	@Test
	public void finishedAttackMovesTributeAndReachesBothSides() throws Exception {
		server.getWorld().attackMillis = 0;
		saveVillage("p1", "i1", "Ann", "5.0");
		saveVillage("p2", "i2", "Bob", "7.0");
		post("/attackService", "map", "meadow", "instanceId", "i2", "playerId", "p2", "playerDisplayName", "Bob",
				"x", "3", "y", "4", "otherPlayerId", "p1", "otherInstanceId", "i1", "otherX", "3", "otherY", "4",
				"strength", "30.0", "nomads", "[\"Cy\"]");

		// 30 sent against Ann's strength 10 at condition 0.8: the tribute moves by (30 - 8) / 38 towards Bob.
		JsonObject bob = JsonParser.parseString(saveVillage("p2", "i2", "Bob", "7.0")).getAsJsonObject();
		AttackResult won = new n().a(AttackResult[].class, bob.get("attackResults").toString())[0];
		assertTrue(won.getAttack());
		assertEquals("Cy", won.getPeople()[0]);
		assertEquals(-22.0 / 38, won.getResult(), 1e-6);
		assertEquals(-22.0 / 38, new n().a(Village[].class, bob.get("villages").toString())[0].getTribute(), 1e-6);
		JsonObject ann = JsonParser.parseString(saveVillage("p1", "i1", "Ann", "5.0")).getAsJsonObject();
		AttackResult lost = new n().a(AttackResult[].class, ann.get("attackResults").toString())[0];
		assertFalse(lost.getAttack());
		assertEquals(22.0 / 38, lost.getResult(), 1e-6);

		// Ann now pays: round(0.58 * 3) units of her top goods per tribute request.
		String tribute = post("/tributeResultService", "map", "meadow", "instanceId", "i2", "playerId", "p2",
				"playerDisplayName", "Bob", "x", "3", "y", "4");
		assertEquals(Arrays.asList("WOOD", "WOOD"), new n().a(TradeResult.class, tribute).getResult());
	}

	/** The fields LocationsHelper.saveVillage sends, for a village on tile 3/4 of the map meadow. */
	private String saveVillage(String playerId, String instanceId, String name, String points) throws Exception {
		return post("/saveVillageService", "map", "meadow", "instanceId", instanceId, "playerId", playerId,
				"playerDisplayName", name, "villageId", "v1", "health", "0.8", "happiness", "0.9", "x", "3", "y", "4",
				"type", "GRASSLAND", "produced", "{\"WOOD\":3}", "tradeOut", "{\"WOOD\":2}", "averageNeeds",
				"{\"WATER\":0.5}", "topProduced", "[\"WOOD\"]", "strength", "10.0", "realStrength", "9.0", "people",
				"[\"Cy\"]", "points", points, "tiles", "[{\"type\":\"FIELD\",\"v\":1,\"x\":1,\"y\":2}]", "avatar", "2",
				"tradePricesMultiplier", "1.0", "gameTime", "5", "firebaseToken", null, "leaving", "false",
				"totalValue", "12.5", "questTimes", "{}");
	}

	/** Through the client's own FormBuilder and HttpClient: the reply inflated, as the game reads it. */
	private static String post(String path, String... fields) {
		FormBuilder form = new FormBuilder();
		for (int i = 0; i < fields.length; i += 2) {
			form.add(fields[i], fields[i + 1]);
		}
		HttpClient.HttpResponse reply = HttpClient.post("http://" + WebStatic.host + path, form);
		assertEquals(200, reply.code);
		return reply.body;
	}

	private static String get(String path) {
		return HttpClient.get("http://" + WebStatic.host + path);
	}
}
