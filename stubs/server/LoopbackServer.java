// Stand-in for the game's server: a plain HTTP server on loopback answering the client's services from memory.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * Bodies go both ways zlib-deflated, as app.http sends and reads them. A request is a form `name=value&...` whose
 * values are not encoded (JSON values may hold `&` and `=`), so each service reads its fields by the names and order
 * the client sends. Replies are JSON. Start: {@code java server.LoopbackServer 9000}, or {@code new
 * LoopbackServer(0).start()} on a free port.
 */
public class LoopbackServer {

	public static final int DEFAULT_PORT = 9000;

	/** Form fields of each service, in the order the client adds them. */
	static final Map<String, String[]> FIELDS = new HashMap<>();
	static {
		String[] place = { "map", "instanceId", "playerId", "playerDisplayName", "x", "y" };
		FIELDS.put("/mapsListService", new String[] { "games", "maps", "version" });
		FIELDS.put("/startGameService", new String[] { "map", "instanceId", "playerId", "playerDisplayName", "x", "y",
				"latitude", "longitude", "type" });
		FIELDS.put("/saveVillageService", new String[] { "map", "instanceId", "playerId", "playerDisplayName",
				"villageId", "health", "happiness", "x", "y", "type", "produced", "tradeOut", "averageNeeds",
				"topProduced", "strength", "realStrength", "people", "points", "tiles", "avatar",
				"tradePricesMultiplier", "gameTime", "firebaseToken", "leaving", "totalValue", "questTimes" });
		FIELDS.put("/attackService", new String[] { "map", "instanceId", "playerId", "playerDisplayName", "x", "y",
				"otherPlayerId", "otherInstanceId", "otherX", "otherY", "strength", "nomads" });
		FIELDS.put("/tradeResultService", place);
		FIELDS.put("/tributeResultService", place);
		FIELDS.put("/rankingService", new String[] { "map", "instanceId", "playerId" });
		FIELDS.put("/deleteGameService", new String[] { "map", "instanceId", "playerId" });
		FIELDS.put("/errorService", new String[] { "properties", "stackTrace" });
		FIELDS.put("/on", new String[] { "instanceId" });
		FIELDS.put("/off", new String[] { "instanceId" });
	}

	private final HttpServer http;
	private final ExecutorService executor;
	private final World world;
	private final Gson gson = new Gson();

	public LoopbackServer(int port) throws IOException {
		long start = System.currentTimeMillis();
		this.world = new World(MapCatalog.load(start), System::currentTimeMillis);
		this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		this.executor = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "loopback-server");
			t.setDaemon(true);
			return t;
		});
		http.setExecutor(executor);
		http.createContext("/", this::handle);
	}

	public LoopbackServer start() {
		http.start();
		return this;
	}

	public void stop() {
		http.stop(0);
		executor.shutdownNow();
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	/** What line 2 of version.txt names: `localhost:<port>`. */
	public String getHost() {
		return "localhost:" + getPort();
	}

	public World getWorld() {
		return world;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		LoopbackServer server = new LoopbackServer(port).start();
		System.out.println("server: listening on " + server.getHost());
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		try {
			byte[] raw = ex.getRequestBody().readAllBytes();
			Object reply;
			if (path.startsWith("/mapService/") && "GET".equals(ex.getRequestMethod())) {
				reply = world.map(path.substring("/mapService/".length()));
				if (reply == null) {
					refuse(ex, 404, "unknown map " + path);
					return;
				}
			} else if (FIELDS.containsKey(path) && "POST".equals(ex.getRequestMethod())) {
				Map<String, String> f = form(inflate(raw), FIELDS.get(path));
				reply = answer(path, f);
			} else {
				refuse(ex, 404, "no service " + ex.getRequestMethod() + " " + path);
				return;
			}
			send(ex, 200, gson.toJson(reply));
		} catch (World.Refused e) {
			refuse(ex, 400, path + ": " + e.getMessage());
		} catch (RuntimeException e) {
			world.keepError(path + ": " + e);
			e.printStackTrace();
			send(ex, 500, "{}");
		}
	}

	private Object answer(String path, Map<String, String> f) {
		switch (path) {
		case "/mapsListService":
			return world.mapsList(f);
		case "/startGameService":
			world.startGame(f);
			return new HashMap<String, Object>();
		case "/saveVillageService":
			return world.saveVillage(f);
		case "/attackService":
			return world.attack(f);
		case "/tradeResultService":
			return world.tradeResult(f);
		case "/tributeResultService":
			return world.tributeResult(f);
		case "/rankingService":
			return world.ranking(f);
		case "/deleteGameService":
			return world.deleteGame(f);
		case "/errorService":
			world.error(f);
			return new HashMap<String, Object>();
		default:
			world.onOff(f, "/on".equals(path));
			return new HashMap<String, Object>();
		}
	}

	private void refuse(HttpExchange ex, int code, String message) throws IOException {
		world.keepError(message);
		send(ex, code, "{}");
	}

	private static void send(HttpExchange ex, int code, String json) throws IOException {
		byte[] body = deflate(json);
		ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	/**
	 * Splits an unencoded form by the names it must hold, in order: a value runs up to the `&` before the next name.
	 * A missing field and the text `null` both read as null.
	 */
	static Map<String, String> form(String body, String[] names) {
		Map<String, String> f = new HashMap<>();
		int[] starts = new int[names.length];
		int from = 0;
		for (int i = 0; i < names.length; i++) {
			int at = i == 0 && body.startsWith(names[0] + "=") ? 0 : body.indexOf("&" + names[i] + "=", from);
			if (at < 0) {
				starts[i] = -1;
				continue;
			}
			starts[i] = at;
			from = at + 1;
		}
		for (int i = 0; i < names.length; i++) {
			if (starts[i] < 0) continue;
			int valueStart = starts[i] + (starts[i] == 0 && i == 0 ? 0 : 1) + names[i].length() + 1;
			int end = body.length();
			for (int j = i + 1; j < names.length; j++) {
				if (starts[j] >= 0) {
					end = starts[j];
					break;
				}
			}
			String value = body.substring(valueStart, end);
			f.put(names[i], "null".equals(value) ? null : value);
		}
		return f;
	}

	static String inflate(byte[] raw) {
		try (InflaterInputStream in = new InflaterInputStream(new ByteArrayInputStream(raw))) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new World.Refused("body is not zlib: " + e.getMessage());
		}
	}

	static byte[] deflate(String text) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (DeflaterOutputStream out = new DeflaterOutputStream(bytes)) {
			out.write(text.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return bytes.toByteArray();
	}
}
