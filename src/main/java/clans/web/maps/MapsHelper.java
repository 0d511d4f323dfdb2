/*
 * Builds the web requests for map data against the host in WebStatic.host and returns their
 * responses asynchronously. getMap fetches one map by id as JSON into WorldMap, and getMapsList
 * posts a filter form that is answered with a MapsList.
 */
package clans.web.maps;

import app.http.AsyncResult;
import app.http.FormBuilder;
import app.http.HttpClient;

import clans.web.WebStatic;

import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

public class MapsHelper {
    public static AsyncResult<WorldMap> getMap(String mapId) {
        return HttpClient.getJsonAsync(WorldMap.class, "http://" + WebStatic.host + "/mapService/" + mapId);
    }

    @Deprecated
    public static AsyncResult<MapsList> getMapsList() {
        // Sends empty game and map sets, so the form carries two empty JSON arrays.
        return getMapsList(new HashSet<String>(), new HashSet<String>());
    }

    public static AsyncResult<MapsList> getMapsList(Set<String> games, Set<String> mapIds) {
        FormBuilder b = new FormBuilder();
        // Each set is sent as a JSON array string in its own form field, next to a fixed version
        // "0.2".
        b.add("games", new Gson().toJson(games));
        b.add("maps", new Gson().toJson(mapIds));
        b.add("version", "0.2");

        return HttpClient.postJsonAsync(MapsList.class, "http://" + WebStatic.host + "/mapsListService", b);
    }
}
