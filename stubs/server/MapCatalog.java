// Stand-in for the game's server, its map data: reads the maps it serves from server/maps.txt on the class path.
package server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The maps of the data file and the variables sent with the maps list. Dates count from the given start time. */
public class MapCatalog {

	public static final String RESOURCE = "/server/maps.txt";

	/** One map as the file gives it; {@link #toJson} builds the reply of the map service. */
	public static class MapDef {
		public String id;
		public int width, height, originX, originY, unit, border, places, players;
		public long startDate, endDate;
		/** [x][y]: biome constant, 0 land / 1 water / 2 sea, elevation. */
		public String[][] types;
		public int[][] water, elevation;
		/** The quest places of each land tile: spiral cells around its village, and the hex picture of each. */
		public List<Integer> places1 = new ArrayList<>(), places2 = new ArrayList<>();

		public boolean isFinished(long now) {
			return now >= endDate;
		}

		public Map<String, Object> toJson(long now, boolean full) {
			List<List<Map<String, Object>>> columns = new ArrayList<>();
			for (int x = 0; x < width; x++) {
				List<Map<String, Object>> column = new ArrayList<>();
				for (int y = 0; y < height; y++) {
					Map<String, Object> tile = new LinkedHashMap<>();
					tile.put("type", types[x][y]);
					tile.put("water", water[x][y] > 0);
					tile.put("sea", water[x][y] > 1);
					tile.put("elevation", elevation[x][y]);
					// The client draws hex itself; water tiles have no quest places.
					tile.put("hex", 0);
					tile.put("places", water[x][y] > 0 ? new ArrayList<Integer>() : places1);
					tile.put("places2", water[x][y] > 0 ? new ArrayList<Integer>() : places2);
					column.add(tile);
				}
				columns.add(column);
			}
			Map<String, Object> m = new LinkedHashMap<>();
			m.put("finished", isFinished(now));
			m.put("full", full);
			m.put("name", id);
			m.put("width", width);
			m.put("height", height);
			m.put("originX", originX);
			m.put("originY", originY);
			m.put("startDate", startDate);
			m.put("endDate", endDate);
			m.put("unit", unit);
			m.put("border", border);
			m.put("places", places);
			m.put("map", columns);
			return m;
		}
	}

	public final Map<String, MapDef> maps = new LinkedHashMap<>();
	public final Map<String, String> variables = new LinkedHashMap<>();

	public static MapCatalog load(long start) throws IOException {
		InputStream in = MapCatalog.class.getResourceAsStream(RESOURCE);
		if (in == null) {
			throw new IOException(RESOURCE + " is not on the class path");
		}
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			return parse(reader, start);
		}
	}

	static MapCatalog parse(BufferedReader reader, long start) throws IOException {
		MapCatalog catalog = new MapCatalog();
		Map<Character, String[]> legend = new HashMap<>();
		MapDef map = null;
		List<String> rows = new ArrayList<>();
		String line;
		int number = 0;
		while ((line = reader.readLine()) != null) {
			number++;
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) continue;
			String[] w = line.split("\\s+");
			switch (w[0]) {
			case "variables":
				for (int i = 1; i < w.length; i++) {
					String[] kv = w[i].split("=", 2);
					catalog.variables.put(kv[0], kv[1]);
				}
				break;
			case "tile":
				legend.put(w[1].charAt(0), new String[] { w[2], w[3], w[4] });
				break;
			case "map":
				map = new MapDef();
				map.id = w[1];
				map.width = Integer.parseInt(w[2]);
				map.height = Integer.parseInt(w[3]);
				rows.clear();
				break;
			case "origin":
				map.originX = Integer.parseInt(w[1]);
				map.originY = Integer.parseInt(w[2]);
				break;
			case "unit":
				map.unit = Integer.parseInt(w[1]);
				break;
			case "border":
				map.border = Integer.parseInt(w[1]);
				break;
			case "places":
				map.places = Integer.parseInt(w[1]);
				break;
			case "quests":
				for (String place : w[1].split(",")) map.places1.add(Integer.parseInt(place));
				for (String hex : w[2].split(",")) map.places2.add(Integer.parseInt(hex));
				break;
			case "players":
				map.players = Integer.parseInt(w[1]);
				break;
			case "days":
				map.startDate = start + Long.parseLong(w[1]) * 86400000L;
				map.endDate = map.startDate + Long.parseLong(w[2]) * 86400000L;
				break;
			case "row":
				rows.add(w[1]);
				break;
			case "end":
				if (rows.size() != map.height) {
					throw new IOException(RESOURCE + ":" + number + ": map " + map.id + " has " + rows.size() + " rows, not " + map.height);
				}
				map.types = new String[map.width][map.height];
				map.water = new int[map.width][map.height];
				map.elevation = new int[map.width][map.height];
				for (int y = 0; y < map.height; y++) {
					String row = rows.get(y);
					if (row.length() != map.width) {
						throw new IOException(RESOURCE + ": map " + map.id + " row " + y + " is not " + map.width + " wide");
					}
					for (int x = 0; x < map.width; x++) {
						String[] t = legend.get(row.charAt(x));
						if (t == null) {
							throw new IOException(RESOURCE + ": map " + map.id + " uses unknown tile '" + row.charAt(x) + "'");
						}
						map.types[x][y] = t[0];
						map.water[x][y] = "sea".equals(t[1]) ? 2 : "water".equals(t[1]) ? 1 : 0;
						map.elevation[x][y] = Integer.parseInt(t[2]);
					}
				}
				catalog.maps.put(map.id, map);
				map = null;
				break;
			default:
				throw new IOException(RESOURCE + ":" + number + ": unknown line " + w[0]);
			}
		}
		return catalog;
	}
}
