// Stand-in for the game's server, its state: games, villages, attacks, tributes, trade and prices kept in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.LongSupplier;

/**
 * What the server knows, and one method per service answering from it. A village is known by map, player,
 * instance and tile (the client's Village.villageKey); villages on one tile share a location: they see each other,
 * attack each other, trade and pay tribute. Tribute between two villages runs from -1 to 1 as seen by one of them:
 * below 0 the other pays, above 0 it is paid. Every method runs under the world's lock.
 */
public class World {

	/** The client version the maps list accepts (the client sends it with every maps list request). */
	public static final String ACCEPTED_VERSION = "0.2";
	/** Gems for ranks 1, 2 and 3, then for every later rank. */
	static final int[] PRIZES = { 100, 50, 25, 10 };
	/** Units of the payer's top goods that a full tribute (-1) brings per tribute request. */
	static final int TRIBUTE_UNITS = 3;
	/** Hours of need prices kept per map. */
	static final int PRICE_HOURS = 24;

	/** A request the server cannot answer from what it was sent (unknown map, missing id): the reply is 400. */
	public static class Refused extends RuntimeException {
		public Refused(String message) {
			super(message);
		}
	}

	static class Game {
		String map, playerId, instanceId, displayName, type;
		Integer x, y;
		Double latitude, longitude;
	}

	static class Settlement {
		String map, playerId, instanceId, displayName, villageId, type, firebaseToken;
		int x, y, avatar, gameTime, created;
		float health, happiness, strength, realStrength, points, totalValue, tradePricesMultiplier;
		Map<String, Integer> produced = new LinkedHashMap<>();
		/** What it offered for trade at its last save; trade requests of its neighbours take from it. */
		Map<String, Integer> tradePool = new LinkedHashMap<>();
		Map<String, Float> averageNeeds = new LinkedHashMap<>();
		List<String> topProduced = new ArrayList<>(), people = new ArrayList<>();
		List<Map<String, Object>> tiles = new ArrayList<>();
		Map<String, String> questTimes = new LinkedHashMap<>();

		String key() {
			return villageKey(map, playerId, instanceId, x, y);
		}

		float condition() {
			return clamp(health, 0f, 1f);
		}
	}

	static class Attack {
		String map, playerId, instanceId, otherPlayerId, otherInstanceId;
		int x, y, otherX, otherY;
		float strength;
		List<String> nomads;
		long end;
	}

	/** An attack result waiting for the village it is for to sync. */
	static class Result {
		String key;
		Map<String, Object> body;
	}

	private final MapCatalog catalog;
	private final LongSupplier clock;
	/** The client version the maps list accepts; a test may move it on. */
	public String acceptedVersion = ACCEPTED_VERSION;
	/** How long an attack runs; the client's own attack timer runs 1800 seconds. */
	public long attackMillis = 1800 * 1000L;

	private final Map<String, Game> games = new LinkedHashMap<>();
	private final Map<String, Settlement> villages = new LinkedHashMap<>();
	private final List<Attack> attacks = new ArrayList<>();
	private final List<Result> results = new ArrayList<>();
	/** Pair key (lower village key first) to tribute as the lower key's village sees it. */
	private final Map<String, Float> tributes = new HashMap<>();
	private final Map<String, Integer> lastCreated = new HashMap<>();
	/** map, need, hour since the epoch, price. */
	private final Map<String, Map<String, TreeMap<Long, Float>>> prices = new HashMap<>();
	private final List<String> errors = new ArrayList<>();
	private final Set<String> online = new LinkedHashSet<>();

	public World(MapCatalog catalog, LongSupplier clock) {
		this.catalog = catalog;
		this.clock = clock;
	}

	// ---- services

	public synchronized Map<String, Object> mapsList(Map<String, String> f) {
		long now = clock.getAsLong();
		List<String> open = new ArrayList<>();
		for (MapCatalog.MapDef m : catalog.maps.values()) {
			if (!m.isFinished(now)) open.add(m.id);
		}
		Map<String, Object> reply = new LinkedHashMap<>();
		reply.put("correctVersion", acceptedVersion.equals(f.get("version")));
		reply.put("maps", open);
		reply.put("variables", catalog.variables);
		return reply;
	}

	/** The map service; null for a map the data file does not have. */
	public synchronized Map<String, Object> map(String id) {
		MapCatalog.MapDef m = catalog.maps.get(id);
		return m == null ? null : m.toJson(clock.getAsLong(), isFull(id));
	}

	public synchronized void startGame(Map<String, String> f) {
		Game g = new Game();
		g.map = knownMap(f);
		g.playerId = required(f, "playerId");
		g.instanceId = required(f, "instanceId");
		g.displayName = f.get("playerDisplayName");
		g.x = integer(f, "x");
		g.y = integer(f, "y");
		g.latitude = decimal(f, "latitude");
		g.longitude = decimal(f, "longitude");
		g.type = f.get("type");
		games.put(g.map + "/" + g.playerId + "/" + g.instanceId, g);
	}

	public synchronized Map<String, Object> saveVillage(Map<String, String> f) {
		long now = clock.getAsLong();
		String map = knownMap(f);
		String playerId = required(f, "playerId"), instanceId = required(f, "instanceId");
		int x = requiredInt(f, "x"), y = requiredInt(f, "y");
		String key = villageKey(map, playerId, instanceId, x, y);
		Settlement v = villages.get(key);
		if (v == null) {
			v = new Settlement();
			v.map = map;
			v.playerId = playerId;
			v.instanceId = instanceId;
			v.x = x;
			v.y = y;
			String location = map + "/" + x + "/" + y;
			v.created = lastCreated.merge(location, 1, Integer::sum);
			villages.put(key, v);
		}
		// A player without a display name is shown by its id.
		v.displayName = f.get("playerDisplayName") != null ? f.get("playerDisplayName") : playerId;
		v.villageId = f.get("villageId");
		v.type = f.get("type");
		v.health = number(f, "health");
		v.happiness = number(f, "happiness");
		v.strength = number(f, "strength");
		v.realStrength = number(f, "realStrength");
		v.points = number(f, "points");
		v.totalValue = number(f, "totalValue");
		v.tradePricesMultiplier = number(f, "tradePricesMultiplier");
		Integer avatar = integer(f, "avatar"), gameTime = integer(f, "gameTime");
		v.avatar = avatar == null ? 0 : avatar;
		v.gameTime = gameTime == null ? 0 : gameTime;
		v.firebaseToken = f.get("firebaseToken");
		v.produced = intMap(json(f, "produced"));
		v.tradePool = intMap(json(f, "tradeOut"));
		v.averageNeeds = floatMap(json(f, "averageNeeds"));
		v.topProduced = strings(json(f, "topProduced"));
		v.people = strings(json(f, "people"));
		v.tiles = tiles(json(f, "tiles"));
		v.questTimes = new LinkedHashMap<>();
		JsonElement questTimes = json(f, "questTimes");
		if (questTimes != null && questTimes.isJsonObject()) {
			for (Map.Entry<String, JsonElement> e : questTimes.getAsJsonObject().entrySet()) {
				v.questTimes.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
			}
		}
		recordPrices(map, now);
		resolveAttacks(now);
		Map<String, Object> reply = view(map, playerId, instanceId, x, y, v.created, true);
		if ("true".equals(f.get("leaving"))) {
			villages.remove(key);
		}
		return reply;
	}

	/** Starts an attack; the reply is the attacker's view without its waiting results (the client drops it). */
	public synchronized Map<String, Object> attack(Map<String, String> f) {
		long now = clock.getAsLong();
		Attack a = new Attack();
		a.map = knownMap(f);
		a.playerId = required(f, "playerId");
		a.instanceId = required(f, "instanceId");
		a.x = requiredInt(f, "x");
		a.y = requiredInt(f, "y");
		a.otherPlayerId = required(f, "otherPlayerId");
		a.otherInstanceId = required(f, "otherInstanceId");
		a.otherX = requiredInt(f, "otherX");
		a.otherY = requiredInt(f, "otherY");
		a.strength = number(f, "strength");
		a.nomads = strings(json(f, "nomads"));
		a.end = now + attackMillis;
		attacks.add(a);
		resolveAttacks(now);
		Settlement me = villages.get(villageKey(a.map, a.playerId, a.instanceId, a.x, a.y));
		return view(a.map, a.playerId, a.instanceId, a.x, a.y, me == null ? 0 : me.created, false);
	}

	/** One unit of each good every neighbour still offers, taken from its offer. */
	public synchronized Map<String, Object> tradeResult(Map<String, String> f) {
		Settlement me = requester(f);
		List<String> goods = new ArrayList<>();
		if (me != null) {
			for (Settlement o : neighbours(me.map, me.playerId, me.instanceId, me.x, me.y)) {
				for (Map.Entry<String, Integer> e : o.tradePool.entrySet()) {
					if (e.getValue() > 0) {
						goods.add(e.getKey());
						e.setValue(e.getValue() - 1);
					}
				}
			}
		}
		return Collections.singletonMap("result", goods);
	}

	/** From every neighbour that pays this village tribute, its top goods in proportion to the tribute. */
	public synchronized Map<String, Object> tributeResult(Map<String, String> f) {
		Settlement me = requester(f);
		List<String> goods = new ArrayList<>();
		if (me != null) {
			for (Settlement o : neighbours(me.map, me.playerId, me.instanceId, me.x, me.y)) {
				float t = tribute(me.key(), o.key());
				List<String> top = new ArrayList<>(o.topProduced);
				top.removeIf(s -> s == null || "null".equals(s));
				int units = Math.round(-t * TRIBUTE_UNITS);
				for (int i = 0; i < units && !top.isEmpty(); i++) {
					goods.add(top.get(i % top.size()));
				}
			}
		}
		return Collections.singletonMap("result", goods);
	}

	public synchronized Map<String, Object> ranking(Map<String, String> f) {
		return Collections.singletonMap("stats", stats(knownMap(f), f.get("playerId"), f.get("instanceId")));
	}

	/** Removes the player's game, villages, attacks, results and tributes on the map; 1 when done. */
	public synchronized Map<String, Object> deleteGame(Map<String, String> f) {
		String map = f.get("map"), playerId = f.get("playerId"), instanceId = f.get("instanceId");
		if (map == null || playerId == null || instanceId == null) {
			return Collections.singletonMap("result", 0);
		}
		String prefix = map + "/" + playerId + "/" + instanceId + "/";
		games.remove(map + "/" + playerId + "/" + instanceId);
		villages.keySet().removeIf(k -> k.startsWith(prefix));
		results.removeIf(r -> r.key.startsWith(prefix));
		tributes.keySet().removeIf(k -> k.startsWith(prefix) || k.contains("|" + prefix));
		attacks.removeIf(a -> a.map.equals(map) && ((a.playerId.equals(playerId) && a.instanceId.equals(instanceId))
				|| (a.otherPlayerId.equals(playerId) && a.otherInstanceId.equals(instanceId))));
		return Collections.singletonMap("result", 1);
	}

	/** The error service: kept and printed. */
	public synchronized void error(Map<String, String> f) {
		keepError("client error " + f.get("properties") + "\n" + f.get("stackTrace"));
	}

	public synchronized void onOff(Map<String, String> f, boolean on) {
		if (on) online.add(f.get("instanceId"));
		else online.remove(f.get("instanceId"));
	}

	public synchronized void keepError(String text) {
		errors.add(text);
		System.err.println("server: " + text);
	}

	public synchronized List<String> getErrors() {
		return new ArrayList<>(errors);
	}

	// ---- rules

	private Map<String, Object> view(String map, String playerId, String instanceId, int x, int y, int created, boolean takeResults) {
		String me = villageKey(map, playerId, instanceId, x, y);
		List<Map<String, Object>> list = new ArrayList<>();
		List<Map<String, Object>> tributeUnits = new ArrayList<>();
		for (Settlement o : neighbours(map, playerId, instanceId, x, y)) {
			float t = tribute(me, o.key());
			Map<String, Object> v = new LinkedHashMap<>();
			v.put("avatar", o.avatar);
			v.put("condition", o.condition());
			v.put("created", o.created);
			v.put("happiness", o.happiness);
			v.put("health", o.health);
			v.put("instanceId", o.instanceId);
			v.put("player", o.displayName);
			v.put("playerId", o.playerId);
			v.put("productionModifier", productionModifier(o));
			v.put("strength", o.strength);
			v.put("tiles", o.tiles);
			v.put("topProduced", o.topProduced);
			v.put("totalValue", o.totalValue);
			v.put("tribute", t);
			v.put("x", o.x);
			v.put("y", o.y);
			list.add(v);
			if (t != 0f) {
				Map<String, Object> u = new LinkedHashMap<>();
				u.put("instanceId", o.instanceId);
				u.put("playerId", o.playerId);
				u.put("tribute", t);
				u.put("x", o.x);
				u.put("y", o.y);
				tributeUnits.add(u);
			}
		}
		List<Map<String, Object>> done = new ArrayList<>();
		if (takeResults) {
			for (Iterator<Result> it = results.iterator(); it.hasNext();) {
				Result r = it.next();
				if (r.key.equals(me)) {
					done.add(r.body);
					it.remove();
				}
			}
		}
		long now = clock.getAsLong();
		List<Map<String, Object>> running = new ArrayList<>();
		for (Attack a : attacks) {
			if (a.map.equals(map) && a.otherPlayerId.equals(playerId) && a.otherInstanceId.equals(instanceId)
					&& a.otherX == x && a.otherY == y) {
				Map<String, Object> aip = new LinkedHashMap<>();
				aip.put("instanceId", a.instanceId);
				aip.put("playerId", a.playerId);
				aip.put("timeLeft", Math.max(0L, a.end - now));
				aip.put("x", a.otherX);
				aip.put("y", a.otherY);
				running.add(aip);
			}
		}
		Map<String, Object> reply = new LinkedHashMap<>();
		reply.put("attackResults", done);
		reply.put("attacksInProgress", running);
		reply.put("created", created);
		reply.put("needPrices", needPrices(map, now));
		reply.put("stats", stats(map, playerId, instanceId));
		reply.put("tributes", tributeUnits);
		reply.put("villages", list);
		return reply;
	}

	/**
	 * Ends the attacks whose time is up. The attack moves the tribute by (a - d) / (a + d) towards the stronger side,
	 * a being the strength sent and d the defender's strength times its condition; both sides get a result.
	 */
	private void resolveAttacks(long now) {
		for (Iterator<Attack> it = attacks.iterator(); it.hasNext();) {
			Attack a = it.next();
			if (a.end > now) continue;
			it.remove();
			String attacker = villageKey(a.map, a.playerId, a.instanceId, a.x, a.y);
			String defender = villageKey(a.map, a.otherPlayerId, a.otherInstanceId, a.otherX, a.otherY);
			Settlement d = villages.get(defender);
			float theirs = d == null ? 0f : d.strength * d.condition();
			float before = tribute(attacker, defender);
			float shift = a.strength + theirs > 0f ? (a.strength - theirs) / (a.strength + theirs) : 0f;
			float after = clamp(before - shift, -1f, 1f);
			setTribute(attacker, defender, after);
			results.add(result(attacker, true, a.map, a.otherInstanceId, a.otherPlayerId, a.otherX, a.otherY,
					a.nomads, after, before, theirs, a.strength));
			results.add(result(defender, false, a.map, a.instanceId, a.playerId, a.x, a.y,
					new ArrayList<String>(), -after, -before, a.strength, theirs));
		}
	}

	private static Result result(String key, boolean attack, String map, String otherInstanceId, String otherPlayerId,
			int otherX, int otherY, List<String> people, float result, float before, float theirs, float yours) {
		Map<String, Object> b = new LinkedHashMap<>();
		b.put("attack", attack);
		b.put("map", map);
		b.put("otherInstanceId", otherInstanceId);
		b.put("otherPlayerId", otherPlayerId);
		b.put("otherX", otherX);
		b.put("otherY", otherY);
		b.put("people", people);
		b.put("result", (double) result);
		b.put("resultBefore", (double) before);
		b.put("theirStrength", (double) theirs);
		b.put("yourStrength", (double) yours);
		Result r = new Result();
		r.key = key;
		r.body = b;
		return r;
	}

	/** The product of (1 - t / 2) over the tributes t this village pays. */
	private float productionModifier(Settlement v) {
		float m = 1f;
		for (Settlement o : neighbours(v.map, v.playerId, v.instanceId, v.x, v.y)) {
			float t = tribute(v.key(), o.key());
			if (t > 0f) m *= 1f - t / 2f;
		}
		return m;
	}

	/** Players ranked by the points of their villages on the map; prizes by rank. */
	private List<Map<String, Object>> stats(String map, String playerId, String instanceId) {
		Map<String, Double> points = new LinkedHashMap<>();
		Map<String, String> names = new HashMap<>();
		for (Settlement v : villages.values()) {
			if (!v.map.equals(map)) continue;
			String player = v.playerId + "/" + v.instanceId;
			points.merge(player, (double) v.points, Double::sum);
			names.put(player, v.displayName);
		}
		List<Map.Entry<String, Double>> order = new ArrayList<>(points.entrySet());
		order.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
		List<Map<String, Object>> rows = new ArrayList<>();
		for (int i = 0; i < order.size(); i++) {
			String player = order.get(i).getKey();
			Map<String, Object> s = new LinkedHashMap<>();
			s.put("rank", i + 1);
			s.put("displayName", names.get(player));
			s.put("points", order.get(i).getValue());
			s.put("prize", PRIZES[Math.min(i, PRIZES.length - 1)]);
			s.put("own", player.equals(playerId + "/" + instanceId));
			rows.add(s);
		}
		return rows;
	}

	/** Each hour's price of a need is the mean of the villages' last average need on the map. */
	private void recordPrices(String map, long now) {
		Map<String, float[]> sums = new LinkedHashMap<>();
		for (Settlement v : villages.values()) {
			if (!v.map.equals(map)) continue;
			for (Map.Entry<String, Float> e : v.averageNeeds.entrySet()) {
				float[] s = sums.computeIfAbsent(e.getKey(), k -> new float[2]);
				s[0] += e.getValue();
				s[1]++;
			}
		}
		long hour = now / 3600000L;
		Map<String, TreeMap<Long, Float>> needs = prices.computeIfAbsent(map, k -> new LinkedHashMap<>());
		for (Map.Entry<String, float[]> e : sums.entrySet()) {
			TreeMap<Long, Float> series = needs.computeIfAbsent(e.getKey(), k -> new TreeMap<>());
			series.put(hour, e.getValue()[0] / e.getValue()[1]);
			series.headMap(hour - PRICE_HOURS + 1).clear();
		}
	}

	/** Each point: time in hours before now, price. */
	private List<Map<String, Object>> needPrices(String map, long now) {
		List<Map<String, Object>> list = new ArrayList<>();
		long hour = now / 3600000L;
		for (Map.Entry<String, TreeMap<Long, Float>> e : prices.getOrDefault(map, Collections.emptyMap()).entrySet()) {
			List<Map<String, Object>> points = new ArrayList<>();
			for (Map.Entry<Long, Float> p : e.getValue().entrySet()) {
				Map<String, Object> point = new LinkedHashMap<>();
				point.put("time", hour - p.getKey());
				point.put("price", (double) p.getValue());
				points.add(point);
			}
			Map<String, Object> n = new LinkedHashMap<>();
			n.put("need", e.getKey());
			n.put("points", points);
			list.add(n);
		}
		return list;
	}

	private List<Settlement> neighbours(String map, String playerId, String instanceId, int x, int y) {
		List<Settlement> list = new ArrayList<>();
		for (Settlement v : villages.values()) {
			if (v.map.equals(map) && v.x == x && v.y == y && !(v.playerId.equals(playerId) && v.instanceId.equals(instanceId))) {
				list.add(v);
			}
		}
		return list;
	}

	private Settlement requester(Map<String, String> f) {
		String map = knownMap(f);
		return villages.get(villageKey(map, required(f, "playerId"), required(f, "instanceId"), requiredInt(f, "x"), requiredInt(f, "y")));
	}

	private boolean isFull(String map) {
		Set<String> players = new LinkedHashSet<>();
		for (Game g : games.values()) {
			if (g.map.equals(map)) players.add(g.playerId + "/" + g.instanceId);
		}
		for (Settlement v : villages.values()) {
			if (v.map.equals(map)) players.add(v.playerId + "/" + v.instanceId);
		}
		return players.size() >= catalog.maps.get(map).players;
	}

	/** Tribute as the village `me` sees the village `other`. */
	private float tribute(String me, String other) {
		Float t = tributes.get(pairKey(me, other));
		if (t == null) return 0f;
		return me.compareTo(other) < 0 ? t : -t;
	}

	private void setTribute(String me, String other, float t) {
		tributes.put(pairKey(me, other), me.compareTo(other) < 0 ? t : -t);
	}

	private static String pairKey(String a, String b) {
		return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
	}

	static String villageKey(String map, String playerId, String instanceId, int x, int y) {
		return map + "/" + playerId + "/" + instanceId + "/" + x + "/" + y;
	}

	static float clamp(float v, float lo, float hi) {
		return Math.max(lo, Math.min(hi, v));
	}

	// ---- form values (the client sends a missing value as the text null)

	private String knownMap(Map<String, String> f) {
		String map = required(f, "map");
		if (!catalog.maps.containsKey(map)) throw new Refused("unknown map " + map);
		return map;
	}

	private static String required(Map<String, String> f, String name) {
		String v = f.get(name);
		if (v == null) throw new Refused("missing " + name);
		return v;
	}

	private static int requiredInt(Map<String, String> f, String name) {
		Integer v = integer(f, name);
		if (v == null) throw new Refused("missing " + name);
		return v;
	}

	private static Integer integer(Map<String, String> f, String name) {
		try {
			return f.get(name) == null ? null : Integer.valueOf(f.get(name).trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static Double decimal(Map<String, String> f, String name) {
		try {
			return f.get(name) == null ? null : Double.valueOf(f.get(name).trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** A float that JSON can carry: a missing, bad or infinite value is 0. */
	private static float number(Map<String, String> f, String name) {
		Double d = decimal(f, name);
		return d == null || d.isNaN() || d.isInfinite() ? 0f : d.floatValue();
	}

	private static JsonElement json(Map<String, String> f, String name) {
		try {
			return f.get(name) == null ? null : JsonParser.parseString(f.get(name));
		} catch (RuntimeException e) {
			throw new Refused("bad JSON in " + name);
		}
	}

	private static Map<String, Integer> intMap(JsonElement e) {
		Map<String, Integer> m = new LinkedHashMap<>();
		for (Map.Entry<String, Float> en : floatMap(e).entrySet()) m.put(en.getKey(), en.getValue().intValue());
		return m;
	}

	private static Map<String, Float> floatMap(JsonElement e) {
		Map<String, Float> m = new LinkedHashMap<>();
		if (e != null && e.isJsonObject()) {
			for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
				JsonElement v = en.getValue();
				if (v.isJsonNull()) continue;
				try {
					float n = v.getAsFloat();
					m.put(en.getKey(), Float.isFinite(n) ? n : 0f);
				} catch (RuntimeException notANumber) {
					throw new Refused("not a number: " + en.getKey() + "=" + v);
				}
			}
		}
		return m;
	}

	private static List<String> strings(JsonElement e) {
		List<String> list = new ArrayList<>();
		if (e != null && e.isJsonArray()) {
			for (JsonElement s : e.getAsJsonArray()) list.add(s.isJsonNull() ? null : s.getAsString());
		}
		return list;
	}

	/** The village's tiles as the client's VillageTile reads them: type, v, v2, x, y. */
	private static List<Map<String, Object>> tiles(JsonElement e) {
		List<Map<String, Object>> list = new ArrayList<>();
		if (e == null || !e.isJsonArray()) return list;
		JsonArray array = e.getAsJsonArray();
		for (JsonElement t : array) {
			if (!t.isJsonObject()) continue;
			JsonObject o = t.getAsJsonObject();
			Map<String, Object> tile = new LinkedHashMap<>();
			if (o.has("type") && !o.get("type").isJsonNull()) tile.put("type", o.get("type").getAsString());
			for (String n : Arrays.asList("v", "v2", "x", "y")) {
				if (o.has(n) && o.get(n).isJsonPrimitive()) tile.put(n, o.get(n).getAsInt());
			}
			list.add(tile);
		}
		return list;
	}
}
