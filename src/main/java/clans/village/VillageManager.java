/*
 * Keeps the list of other villages near the player's village and the countdowns for attacks in
 * both directions. It also applies trade and tribute deliveries from asynchronous server requests.
 * saveVillage and swapTradeRequest start requests, and update polls them each frame. A villages
 * response rewrites the stored plan and tile records, reports new neighbours, and applies
 * tributes, attack results and running attacks. loadVillages rebuilds the list from those stored
 * records. tradeMode decides whether deliveries go to trade or tribute stocks.
 */
package clans.village;

import app.http.AsyncResult;
import app.timer.BoundedValue;
import clans.ClansGame;
import clans.assets.InterfaceAssets;
import clans.biome.Resource;
import clans.store.KeyValueStore;
import clans.store.model.PlanRecord;
import clans.store.model.QueryRecord;
import clans.store.model.VillageRecord;
import clans.db.tables.RemoteVillageDao;
import clans.db.tables.RemoteVillageTileDao;
import clans.ui.attackresult.AttackResultDialog;
import clans.web.locations.AttackInProgress;
import clans.web.locations.AttackResult;
import clans.web.locations.LocationsHelper;
import clans.web.locations.TradeResult;
import clans.web.locations.TributeUnit;
import clans.web.locations.Village;
import clans.web.locations.VillageTile;
import clans.web.locations.Villages;
import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VillageManager {

    public AsyncResult<Villages> villagesRequest;
    private AsyncResult<TradeResult> tradeRequest;
    /**
     * Last successful delivery for each mode; it is applied again when a later request of that
     * mode fails.
     */
    private ItemStock pendingTrade, pendingTribute;
    /**
     * False until the first villages response has been processed; until then new neighbours are
     * summarised in one message instead of one per village.
     */
    public boolean synced = false;
    private int tradeMode = 0; // 0 for trade, 1 for tribute
    public List<Village> villages = new ArrayList<>();
    /**
     * Keyed by Village.villageKey(); each entry counts up from 0 toward 1800 after nomads are sent
     * to that village.
     */
    public Map<String,BoundedValue> villageTimers = new HashMap<>();
    /**
     * Keyed by "x/y" of the attacked village, then by "playerId/instanceId" of the attacker.
     */
    public Map<String,Map<String,BoundedValue>> attackTimers = new HashMap<>();
    public float tributeModifier = 0f;
    private VillageStage game;

    public VillageManager( VillageStage villageStage ) {
        game = villageStage;
    }

    private void trackAttack(AttackInProgress aip)
    {
        String key = aip.getX()+"/"+aip.getY();
        String subKey = aip.getPlayerId()+"/"+aip.getInstanceId();
        Map<String,BoundedValue> m = attackTimers.get(key);
        if( m == null ) {
            m = new HashMap<>();
            attackTimers.put(key,m);
        }
        BoundedValue b = m.get(subKey);
        // Only an attack not seen before is added to the weather system and triggers an alert. The
        // alert also needs a stored plan with the same player, instance and coordinates, and uses
        // that plan's player name.
        if( b == null ) {
            game.weatherSystem.addAttackInProgress(aip);
            RemoteVillageDao remoteVillageDao = (RemoteVillageDao) KeyValueStore.handlers.get(PlanRecord.class);
            List<PlanRecord> pl = remoteVillageDao.findWhere("playerId='" + sqlText(aip.getPlayerId()) + "' and instanceId='" + sqlText(aip.getInstanceId()) + "' and x='" + sqlText(aip.getX()) + "' and y='" + sqlText(aip.getY()) + "'");
            if( !pl.isEmpty() ) {
                PlanRecord rv = pl.get(0);
                game.showAttackAlert(rv.getPlayer(),aip.getX(),aip.getY());
            }
        }
        // The timer is replaced on every report so it follows the server's time left. A time left
        // of 600000 gives 1800 - 600 = 1200, and update then adds dt each frame.
        b = new BoundedValue(1800f);
        b.setValue(1800f-0.001f*aip.getTimeLeft());
        m.put(subKey,b);
    }

    private static String sqlText(Object value) {
        // String.valueOf turns null into the text "null" and doubling quotes keeps the value
        // inside a quoted literal; O'Neil becomes O''Neil.
        return String.valueOf(value).replace("'", "''");
    }

    private void applyAttackResult(AttackResult attackResult)
    {
        String key = game.getVillage().x+"/"+game.getVillage().y;
        String subKey = attackResult.getOtherPlayerId()+"/"+attackResult.getOtherInstanceId();
        // The finished attack's timer is removed from game.siegeManager's attackTimers under this
        // village's own coordinates.
        Map<String,BoundedValue> m = game.siegeManager.attackTimers.get(key);
        if( m != null ) m.remove(subKey);
        game.weatherSystem.addAttackResult(attackResult);
        ClansGame.getInstance().getSmallMap().b(new AttackResultDialog(attackResult));
        // Only attack outcomes clear the target's countdown and return the listed people.
        if( attackResult.getAttack() ) {
            removeVillageForAttack(attackResult);
        }
    }

    private void removeVillageForAttack(AttackResult attackResult)
    {
        Village rtv = null;
        for( Village tv : villages ) {
            // The target is matched on player id, instance id and both coordinates; the first
            // match wins.
            if( tv.getPlayerId().equals(attackResult.getOtherPlayerId()) && tv.getInstanceId().equals(attackResult.getOtherInstanceId()) && tv.getX().equals(attackResult.getOtherX()) && tv.getY().equals(attackResult.getOtherY()) ) {
                rtv = tv;
                break;
            }
        }
        if( rtv != null ) villageTimers.remove(rtv.villageKey());
        // Each returned person id is looked up and then added back and restored, in that order.
        for( String personId : attackResult.getPeople() ) {
            Villager person = game.getVillagerManager().findById(personId);
            game.getVillagerManager().addPerson(person);
            game.restoreVillager(person);
        }
    }

    private void recordSentAttack(Village village,List<Villager> sentPeople) {
        BoundedValue countdown = new BoundedValue(1800f);
        // Any earlier countdown for the same village is replaced.
        villageTimers.put(village.villageKey(), countdown);
        // The set drops duplicate entries so each villager is dismissed once.
        Set<Villager> peopleToRemove = new HashSet<>();
        peopleToRemove.addAll(sentPeople);
        for( Villager personId : peopleToRemove ) {
            game.dismissVillager(personId);
        }
    }

    public List<String> getNames(List<Villager> nomads) {
        List<String> titles = new ArrayList<>();
        for( Villager pp : nomads ) {
            titles.add(pp.title);
        }
        return titles;
    }

    public void swapTradeRequest() {
        // Flips the mode before choosing the request, so each call alternates between a trade
        // request and a tribute request. A response is applied under whatever mode is current when
        // it completes.
        tradeMode = 1-tradeMode;
        tradeRequest = tradeMode==0 ? LocationsHelper.tradeResult(ClansGame.getInstance().mapInfo.getType(), game.getVillage().x, game.getVillage().y) : LocationsHelper.tributeResult(ClansGame.getInstance().mapInfo.getType(), game.getVillage().x, game.getVillage().y);
    }

    public void update(float dt) {
        // Attack timers advance first, then the trade request is checked, then the villages
        // request, then the sent-attack countdowns.
        for( Map<String,BoundedValue> timers : attackTimers.values() ) {
            for( BoundedValue t : timers.values() ) {
                t.add(dt);
            }
        }

        if( tradeRequest != null && tradeRequest.isDone() ) {
            if (tradeRequest.getError() != null) {
                tradeRequest.getError().printStackTrace();
                ClansGame.getInstance().getSmallMap().messages.showCheckInternet();
                // On failure the last delivery of the current mode is applied again, if there was
                // one.
                ItemStock pending = tradeMode == 0 ? pendingTrade : pendingTribute;
                if( pending != null ) applyTrade(pending);
            } else if (tradeRequest.getResult().getResult() != null) {
                // Then we process the resulting operation, as if dealing with single operations.
                ItemStock incomingTrade = new ItemStock(null,false);
                for (String item : tradeRequest.getResult().getResult()) {
                    incomingTrade.addItem(Resource.valueOf(item));
                }
                // Applied first, then remembered as the pending delivery for the current mode.
                applyTrade(incomingTrade);
                if( tradeMode == 0 ) pendingTrade = incomingTrade;
                else pendingTribute = incomingTrade;
            }
            // Cleared after any completed outcome, including a null result list, so a response is
            // handled once.
            tradeRequest = null;
        }

        if (villagesRequest != null && villagesRequest.isDone()) {
            if (villagesRequest.getError() != null) {
                villagesRequest.getError().printStackTrace();
                ClansGame.getInstance().getSmallMap().messages.showCheckInternet();
            } else if (villagesRequest.getResult() != null) {
                // The in-memory list is rebuilt only on success; on error the previous list stays.
                villages.clear();
                game.getVillage().created = villagesRequest.getResult().getCreated();
                RemoteVillageDao remoteVillageDao = (RemoteVillageDao) KeyValueStore.handlers.get(PlanRecord.class);
                RemoteVillageTileDao remoteVillageTileDao = (RemoteVillageTileDao) KeyValueStore.handlers.get(QueryRecord.class);
                List<PlanRecord> newPlans = new ArrayList<>();
                List<QueryRecord> newTiles = new ArrayList<>();
                for (Village tv : villagesRequest.getResult().getVillages()) {
                    villages.add(tv);
                    PlanRecord rv = new PlanRecord();
                    // Each plan gets a fresh random id, and the tile records below refer to it
                    // through remoteVillageId.
                    rv.setId(KeyValueStore.randomHex(4));
                    rv.setVillageId(ClansGame.getInstance().mediumMap.identity.getVillageId());
                    rv.setPlayer(tv.getPlayer());
                    rv.setPlayerId(tv.getPlayerId());
                    rv.setInstanceId(tv.getInstanceId());
                    rv.setX(tv.getX());
                    rv.setY(tv.getY());
                    rv.setStrength(tv.getStrength());
                    // At most three produced items are copied; missing ones are left unset.
                    if( tv.getTopProduced().length >= 1 ) rv.setTopProduced1(tv.getTopProduced()[0]);
                    if( tv.getTopProduced().length >= 2 ) rv.setTopProduced2(tv.getTopProduced()[1]);
                    if( tv.getTopProduced().length >= 3 ) rv.setTopProduced3(tv.getTopProduced()[2]);
                    rv.setTribute(tv.getTribute());
                    rv.setHealth(tv.getHealth());
                    rv.setHappiness(tv.getHappiness());
                    rv.setCondition(tv.getCondition());
                    rv.setTotalValue(tv.getTotalValue());
                    rv.setProductionModifier(tv.getProductionModifier());
                    rv.setCreated(tv.getCreated());
                    rv.setAvatar(tv.getAvatar());
                    newPlans.add(rv);
                    if( tv.getTiles() != null ) {
                        for( VillageTile vt : tv.getTiles() ) {
                            QueryRecord qr = new QueryRecord();
                            qr.setRemoteVillageTileId(KeyValueStore.randomHex(4));
                            qr.setRemoteVillageId(rv.getId());
                            qr.setX(vt.getX());
                            qr.setY(vt.getY());
                            qr.setV(vt.getV());
                            qr.setType(vt.getType());
                            qr.setV2(vt.getV2());
                            newTiles.add(qr);
                        }
                    }
                }
                // Delete some plans and tiles. When we overwrite plans, we need to recursively delete their tiles.
                List<PlanRecord> oldPlans = remoteVillageDao.findWhere("villageId='"+ClansGame.getInstance().mediumMap.identity.getVillageId()+"'");
                // Old plans are fetched before deletion so their tiles can be removed and they can
                // still be compared against the new plans below. Tiles go first because they are
                // found through their plan ids.
                for( PlanRecord plan : oldPlans ) {
                    remoteVillageTileDao.deleteWhere("remoteVillageId='"+plan.getId()+"'");
                }
                remoteVillageDao.deleteWhere("villageId='"+ClansGame.getInstance().mediumMap.identity.getVillageId()+"'");
                // Place all new plans and tiles
                remoteVillageDao.insertAll(newPlans);
                remoteVillageTileDao.insertAll(newTiles);
                if( synced ) {
                    // Report plans that weren't present last time
                    Set<String> lastPlans = new HashSet<>();
                    // A neighbour is identified by playerId/instanceId; any new pair not in the
                    // previous plans gets its own message.
                    for (PlanRecord plan : oldPlans) lastPlans.add(plan.getPlayerId() + "/" + plan.getInstanceId());
                    for (PlanRecord plan : newPlans) {
                        if (!lastPlans.contains(plan.getPlayerId() + "/" + plan.getInstanceId())) {
                            ClansGame.getInstance().smallMap.messages
                                    .add("Player " + plan.getPlayer() + " founded a new village in this location.");
                        }
                    }
                } else {
                    if( !newPlans.isEmpty() ) ClansGame.getInstance().getSmallMap().messages.createOtherVillagesMessage(newPlans);
                }
                for( TributeUnit tu : villagesRequest.getResult().getTributes() ) {
                    // Each tribute goes to the first village matching player, instance and both
                    // coordinates; unmatched tributes are dropped.
                    for( Village tv : villages ) {
                        if( tv.getPlayerId().equals(tu.getPlayerId()) && tv.getInstanceId().equals(tu.getInstanceId()) && tv.getX().equals(tu.getX()) && tv.getY().equals(tu.getY()) ) {
                            tv.setTribute(tu.getTribute());
                            break;
                        }
                    }
                }
                for( AttackResult attackResult : villagesRequest.getResult().getAttackResults() ) {
                    System.out.println("Attack result");
                    applyAttackResult(attackResult);
                }
                for( AttackInProgress aip : villagesRequest.getResult().getAttacksInProgress() ) {
                    trackAttack(aip);
                }
                // These refreshes run after the list, tributes and attacks are updated, and synced
                // is set last.
                ClansGame.getInstance().mediumMap.stats.setStats(villagesRequest.getResult().getStats());
                game.soldierManager.refreshPriceGraphs();
                game.battleField.layoutVillages();
                synced = true;
            }
            // Cleared after success or error, so saveVillage must be called again for another
            // response.
            villagesRequest = null;
        }

        for( Map.Entry<String,BoundedValue> timerEntry : villageTimers.entrySet() ) {
            timerEntry.getValue().add(dt);
        }
    }

    public void loadVillages( VillageStage villageStage ) {
        villages.clear();
        RemoteVillageDao remoteVillageDao = (RemoteVillageDao) KeyValueStore.handlers.get(PlanRecord.class);
        RemoteVillageTileDao remoteVillageTileDao = (RemoteVillageTileDao) KeyValueStore.handlers.get(QueryRecord.class);
        // Rebuilds each village from its stored plan and that plan's tile records, in the order
        // the store returns them.
        List<PlanRecord> planList = remoteVillageDao.findWhere("villageId ='"+villageStage.identity.getVillageId()+"'");
        for( PlanRecord rv : planList ) {
            Village tv = new Village();
            tv.setPlayer( rv.getPlayer() );
            tv.setPlayerId( rv.getPlayerId() );
            tv.setInstanceId( rv.getInstanceId() );
            tv.setHealth( rv.getHealth() );
            tv.setHappiness( rv.getHappiness() );
            tv.setCondition( rv.getCondition() );
            tv.setStrength( rv.getStrength() );
            tv.setCreated( rv.getCreated() );
            tv.setAvatar( rv.getAvatar() );
            tv.setTotalValue( rv.getTotalValue() );
            tv.setProductionModifier( rv.getProductionModifier() );
            tv.setTribute( rv.getTribute() );
            tv.setX( rv.getX() );
            tv.setY( rv.getY() );
            // Always three entries; a stored text "null" is read back as a null entry.
            tv.setTopProduced(new String[] {
                    "null".equals(rv.getTopProduced1()) ? null : rv.getTopProduced1(),
                    "null".equals(rv.getTopProduced2()) ? null : rv.getTopProduced2(),
                    "null".equals(rv.getTopProduced3()) ? null : rv.getTopProduced3() } );
            List<VillageTile> tiles = new ArrayList<>();
            // The list is attached before it is filled, so the village sees all tiles added below.
            tv.setTiles( tiles );
            List<QueryRecord> tileRecords = remoteVillageTileDao.findWhere( "remoteVillageId='"+rv.getId()+"'");
            for( QueryRecord vt : tileRecords ) {
                VillageTile tile = new VillageTile();
                tile.setX( vt.getX() );
                tile.setY( vt.getY() );
                tile.setV( vt.getV() );
                tile.setType( vt.getType() );
                tile.setV2( vt.getV2() );
                tiles.add( tile );
            }
            villages.add(tv);
        }
    }

    public void applyTrade(ItemStock stock) {
        for( Map.Entry<Resource,Integer> en : stock.getAllCounts().entrySet() ) {
            Resource item = en.getKey();
            // Each unit is added one at a time. For example, a count of 3 adds three tooltip
            // entries and three stock units, plus three pending deliveries in trade mode.
            for( int i=0; i<en.getValue(); i++ ) {
                if (tradeMode == 0) {
                    game.getVillage().center.hoverTooltip.addOne(item, true, false);
                    game.raidManager.foodStock.add(item);
                    game.raidManager.pendingDeliveries.add(item);
                } else {
                    game.getVillage().center.hoverTooltip.addOne(item, true, false);
                    game.raidManager.clothStock.add(item);
                }
            }
        }
        // A notification appears only when at least one unit arrived; label, colour and frame
        // follow the current mode.
        if( stock.getCountTotal() > 0 ) {
            ClansGame.getInstance().getSmallMap().notifications.showStock(
                    stock,
                    tradeMode==0 ? "Incoming trade" : "Incoming tribute",
                    tradeMode==0 ? new Color(0.5f,1f,1f,0.75f) : new Color(0.5f,0.5f,1f,0.75f),
                    tradeMode==0 ? InterfaceAssets.getInstance().frameBlue : InterfaceAssets.getInstance().frameViolet);
        }
    }

    public void sendNomads(Village village, List<Villager> nomads) {
        // Attack strength is the resource load of the sent nomads times the quest manager's
        // attackStrength; the local countdown and dismissal follow right after the request is
        // started.
        LocationsHelper.nomadsAttack(ClansGame.getInstance().mapInfo.getType(), game.getVillage().x, game.getVillage().y, village.getPlayerId(), village.getInstanceId(), village.getX(), village.getY(), game.resourceStore.getLoadFor(nomads)*game.questManager.attackStrength, getNames(nomads));
        recordSentAttack(village,nomads);
    }

    public void saveVillage(boolean immediate) {
        List<VillageRecord> prevVillageList = KeyValueStore.handlers.get(VillageRecord.class).findWhere("villageId='" + game.identity.getVillageId() + "'");
        // Game time of the first stored record for this village, or 0 when none is stored.
        int lastFamiliarity = !prevVillageList.isEmpty() ? prevVillageList.get(0).getGameTime() : 0;
        // Passing !immediate means an immediate save uses the reduced load figures and leaves
        // pending persons out of the name list. The response is handled in update.
        villagesRequest = LocationsHelper.saveVillage(
                game,
                ClansGame.getInstance().mapInfo.getType(),
                game.getVillage().x,
                game.getVillage().y,
                game.getVillage().getBiome().name(),
                game.raidManager.metalStock.countByItem(),
                game.raidManager.fuelStock.countByItem(),
                game.soldierManager.needAverages,
                game.raidManager.pendingCrafts.frequencyRanking(),
                game.resourceStore.getLoad(!immediate)*game.questManager.defenseStrength,
                game.resourceStore.getSpareLoad(!immediate)*game.questManager.defenseStrength,
                collectPeopleNames(!immediate),
                game.resourceStore.score,
                game.getVillage().getSnapshots(),
                game.getAvatar(),
                game.questManager.tradeValue,
                lastFamiliarity,
                ClansGame.getInstance().screenInput.getValue(), immediate, game.raidManager.netValue(),
                game.terrainManager.getActiveQuests());
    }

    public List<String> collectPeopleNames(boolean full) {
        List<String> people = new ArrayList<>();
        for( Villager pp : game.getVillagerManager().getVillagers() ) people.add(pp.title);
        // When full, pending persons are listed after the current villagers.
        if( full ) {
            for( Villager pp : game.getVillagerManager().getPendingPersons()) people.add(pp.title);
        }
        return people;
    }

    public void computeTributeModifier()
    {
        float r = 1f;
        for( Village t : villages ) {
            // Only negative tributes count; null and non-negative ones are skipped.
            if( t.getTribute() == null ) continue;
            if( t.getTribute() >= 0f ) continue;
            r *= (1f+t.getTribute());
        }
        // Product of (1 + tribute) over negative tributes. For example, -0.2 and -0.5 give r = 0.4
        // and a modifier of 0.3. With none, r = 1 and the modifier is 0.
        tributeModifier = 0.5f*(1f-r);

    }

}
