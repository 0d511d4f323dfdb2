/*
 * Client side of the game server's HTTP API. Each static method builds a form holding the map
 * type, the instance id read from KeyValueStore and the player id from the ClansGame singleton. It
 * then posts that form to a service path on WebStatic.host. Most calls go through
 * HttpClient.postJsonAsync and return the AsyncResult typed to the expected reply class;
 * nomadsAttack drops that result, and startGame uses HttpClient.post and swallows any exception.
 * saveVillage does the most work: it filters trade entries, derives quest end times and encodes
 * maps and lists as JSON with Gson before sending.
 */
package clans.web.locations;

import app.http.AsyncResult;
import app.http.FormBuilder;
import app.http.HttpClient;

import clans.ClansGame;
import clans.biome.Need;
import clans.biome.Resource;
import clans.quest.Army;
import clans.village.QuestManager;
import clans.village.TileSnapshot;
import clans.village.VillageStage;
import clans.store.KeyValueStore;
import clans.web.WebStatic;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationsHelper {

    /**
     * Posts only map, instanceId and playerId to deleteGameService; the caller gets the typed
     * reply through the returned AsyncResult.
     */
    public static AsyncResult<DeleteGameResult> deleteGame(String type) {
        FormBuilder fb = new FormBuilder();
        fb.add("map", type);
        // The instance id is looked up again on every call rather than cached, so a changed stored
        // id is used by the next request.
        fb.add("instanceId", KeyValueStore.lookupKey("instanceId"));
        fb.add("playerId", ClansGame.getInstance().playerId);

        return HttpClient.postJsonAsync(DeleteGameResult.class, "http://" + WebStatic.host + "/deleteGameService", fb);
    }

    /**
     * Sends the same three-field form as deleteGame, but to rankingService, with Ranking as the
     * reply type.
     */
    public static AsyncResult<Ranking> getFinalRanking(String type) {
        FormBuilder fb = new FormBuilder();
        fb.add("map", type);
        fb.add("instanceId", KeyValueStore.lookupKey("instanceId"));
        fb.add("playerId", ClansGame.getInstance().playerId);

        return HttpClient.postJsonAsync(Ranking.class, "http://" + WebStatic.host + "/rankingService", fb);
    }

    /**
     * Sends an attack report with this player's and the other side's coordinates, a strength and
     * the nomads list. The AsyncResult from postJsonAsync is discarded, so callers cannot see the
     * reply or a failure.
     */
    public static void nomadsAttack(String type, Integer x, Integer y, String otherPlayerId, String otherInstanceId, Integer otherX, Integer otherY, Float strength, List<String> nomads) {
        FormBuilder fb = new FormBuilder();
        fb.add("map", type);
        fb.add("instanceId", KeyValueStore.lookupKey("instanceId"));
        fb.add("playerId", ClansGame.getInstance().playerId);
        fb.add("playerDisplayName", ClansGame.getInstance().playerDisplayName);
        // String.valueOf on a null Integer or Float gives the text "null" rather than throwing, so
        // a missing coordinate or strength is still sent as a field.
        fb.add("x", String.valueOf(x));
        fb.add("y", String.valueOf(y));
        fb.add("otherPlayerId", otherPlayerId);
        fb.add("otherInstanceId", otherInstanceId);
        fb.add("otherX", String.valueOf(otherX));
        fb.add("otherY", String.valueOf(otherY));
        fb.add("strength", String.valueOf(strength));
        // Gson turns the list into a JSON array string such as ["a","b"], and a null list becomes
        // the text null.
        fb.add("nomads", new Gson().toJson(nomads));

        HttpClient.postJsonAsync(Villages.class, "http://" + WebStatic.host + "/attackService", fb);
    }

    /**
     * Uploads a snapshot of the village and returns the reply as an AsyncResult of Villages.
     * trade, armies and topResource are used without null checks, so passing null for any of them
     * throws NullPointerException before anything is sent. topResource is cut to its first min(3,
     * size) entries, so a two-item list sends both items and an empty list sends [].
     */
    public static AsyncResult<Villages> saveVillage(VillageStage stage,
            String type,
            Integer x,
            Integer y,
            String export,
            Map<Resource, Integer> resources,
            Map<Resource, Integer> trade,
            Map<Need, Float> averageNeeds,
            List<Resource> topResource,
            Float strength,
            Float realStrength,
            List<String> export1,
            Float points,
            List<TileSnapshot> tiles,
            int avatar,
            float tradePricesMultiplier,
            int gameTime,
            String firebaseToken,
            boolean leaving,
            float totalProduction,
            List<Army> armies) {

        // Keeps only trade entries whose resource has a non-null Need and drops the rest. For
        // example, {A->5 with a need, B->3 without one} becomes {A->5}.
        Map<Resource, Integer> tradeWithoutSelf = new HashMap<>();
        for (Map.Entry<Resource, Integer> entry : trade.entrySet()) {
            if (entry.getKey().getNeed() != null) {
                tradeWithoutSelf.put(entry.getKey(), entry.getValue());
            }
        }

        // Maps each army id to its computed end time as a string, but only for armies that are
        // both continuous and started; with no such armies the field is sent as {}.
        Map<String, String> questTimes = new HashMap<>();
        for (Army a : armies) {
            if (a.type.continuous && a.started) {
                questTimes.put(a.id, String.valueOf(QuestManager.computeEndTime(a)));
            }
        }

        FormBuilder fb = new FormBuilder();
        fb.add("map", type);
        fb.add("instanceId", KeyValueStore.lookupKey("instanceId"));
        fb.add("playerId", ClansGame.getInstance().playerId);
        fb.add("playerDisplayName", ClansGame.getInstance().playerDisplayName);
        fb.add("villageId", stage.identity.getVillageId());
        // Health and happiness are the soldier manager's running sums, written as plain float text
        // by Float.toString.
        fb.add("health", Float.toString(stage.soldierManager.sumHealth));
        fb.add("happiness", Float.toString(stage.soldierManager.sumHappiness));
        fb.add("x", String.valueOf(x));
        fb.add("y", String.valueOf(y));
        fb.add("type", export);
        fb.add("produced", new Gson().toJson(resources));
        fb.add("tradeOut", new Gson().toJson(tradeWithoutSelf));
        fb.add("averageNeeds", new Gson().toJson(averageNeeds));
        // top 3
        fb.add("topProduced", new Gson().toJson(topResource.subList(0, Math.min(3, topResource.size()))));
        fb.add("strength", new Gson().toJson(strength));
        fb.add("realStrength", new Gson().toJson(realStrength));
        fb.add("people", new Gson().toJson(export1));
        fb.add("points", new Gson().toJson(points));
        fb.add("tiles", new Gson().toJson(tiles));
        fb.add("avatar", String.valueOf(avatar));
        fb.add("tradePricesMultiplier", String.valueOf(tradePricesMultiplier));
        fb.add("gameTime", String.valueOf(gameTime));
        fb.add("firebaseToken", firebaseToken);
        fb.add("leaving", String.valueOf(leaving));
        // The totalProduction argument goes out under the name totalValue, which matches the
        // totalValue field Village carries.
        fb.add("totalValue", String.valueOf(totalProduction));
        fb.add("questTimes", new Gson().toJson(questTimes));

        return HttpClient.postJsonAsync(Villages.class, "http://" + WebStatic.host + "/saveVillageService", fb);
    }

    /**
     * Sends the player's grid position, latitude, longitude and a name to startGameService through
     * HttpClient.post rather than the async variant. Any exception is caught and ignored, so the
     * caller gets no signal that the request failed.
     */
    public static void startGame(String type, Integer x, Integer y, Double latitude, Double longitude, String name) {
        FormBuilder fb = new FormBuilder();
        fb.add("map", type);
        fb.add("instanceId", KeyValueStore.lookupKey("instanceId"));
        fb.add("playerId", ClansGame.getInstance().playerId);
        fb.add("playerDisplayName", ClansGame.getInstance().playerDisplayName);
        fb.add("x", String.valueOf(x));
        fb.add("y", String.valueOf(y));
        fb.add("latitude", String.valueOf(latitude));
        fb.add("longitude", String.valueOf(longitude));
        fb.add("type", name);

        try {
            HttpClient.post("http://" + WebStatic.host + "/startGameService", fb);
        } catch (Exception e) {
        }

    }

    /**
     * Asks for the trade result of the village at x,y and returns the reply typed as TradeResult.
     */
    public static AsyncResult<TradeResult> tradeResult(String type, Integer x, Integer y) {
        FormBuilder fb = new FormBuilder();
        fb.add("map", type);
        fb.add("instanceId", KeyValueStore.lookupKey("instanceId"));
        fb.add("playerId", ClansGame.getInstance().playerId);
        fb.add("playerDisplayName", ClansGame.getInstance().playerDisplayName);
        fb.add("x", String.valueOf(x));
        fb.add("y", String.valueOf(y));

        return HttpClient.postJsonAsync(TradeResult.class, "http://" + WebStatic.host + "/tradeResultService", fb);
    }

    /**
     * Takes the same fields and reply type as tradeResult; only the service path differs.
     */
    public static AsyncResult<TradeResult> tributeResult(String type, Integer x, Integer y) {
        FormBuilder fb = new FormBuilder();
        fb.add("map", type);
        fb.add("instanceId", KeyValueStore.lookupKey("instanceId"));
        fb.add("playerId", ClansGame.getInstance().playerId);
        fb.add("playerDisplayName", ClansGame.getInstance().playerDisplayName);
        fb.add("x", String.valueOf(x));
        fb.add("y", String.valueOf(y));

        return HttpClient.postJsonAsync(TradeResult.class, "http://" + WebStatic.host + "/tributeResultService", fb);
    }
}
