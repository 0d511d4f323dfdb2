/*
 * Holds the VillageRecords of the current game in a map keyed by x, then by y. loadTiles replaces
 * the whole map from the key-value store, filtered by the game name. getTile wraps coordinates
 * onto the world map before the lookup. addTile stores a record at the game's current tileOffset
 * grid cell, not at the record's own coordinates. Every method is synchronized on the instance, so
 * a reload and a lookup never interleave.
 */
package clans.village;

import clans.ClansGame;
import clans.store.KeyValueStore;
import clans.store.model.VillageRecord;
import clans.web.maps.WorldMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TileCache {

    private Map<Integer,Map<Integer,VillageRecord>> tiles = new HashMap<>();
    private WorldMap worldMap;

    public TileCache(WorldMap worldMap) {
        this.worldMap = worldMap;
    }

    public synchronized VillageRecord getTile(int xr, int yr)
    {
        // Crossing the top or bottom edge wraps y and shifts x by half the width. With width 100
        // and height 50, (10, 55) becomes (60, 5).
        while( yr >= worldMap.getHeight() ) {
            yr -= worldMap.getHeight();
            xr += worldMap.getWidth() / 2;
        }
        while( yr < 0 ) {
            yr += worldMap.getHeight();
            xr += worldMap.getWidth() / 2;
        }
        if( xr >= worldMap.getWidth() ) {
            xr = xr % worldMap.getWidth();
        } else {
            while( xr < 0 ) {
                xr += worldMap.getWidth();
            }
        }

        // A lookup inserts an empty column for xr if none exists; the result is null when no
        // record sits at (xr, yr).
        Map<Integer,VillageRecord> tx = tiles.get(xr);
        if( tx == null ) {
            tx = new HashMap<>();
            tiles.put(xr,tx);
        }

        return tx.get(yr);
    }

    public synchronized void loadTiles() {
        // Reset first, so the cache is left empty when mapInfo is null.
        tiles = new HashMap<>();
        if( ClansGame.getInstance().mapInfo == null ) return;
        // Single quotes in the game name are doubled so the name stays one SQL string literal.
        List<VillageRecord> villageRecordList = KeyValueStore.handlers.get(VillageRecord.class).findWhere("gameId='"+String.valueOf(ClansGame.getInstance().mapInfo.getName()).replace("'", "''")+"'");
        for( VillageRecord villageRecord : villageRecordList ) {
            Map<Integer,VillageRecord> yy = tiles.get( villageRecord.getX() );
            if( yy == null ) {
                yy = new HashMap<>();
                tiles.put(villageRecord.getX(),yy);
            }
            yy.put(villageRecord.getY(),villageRecord);
        }
    }

    public synchronized void addTile(VillageRecord villageRecord) {
        int xc = ClansGame.getInstance().tileOffset.gridX;
        int yc = ClansGame.getInstance().tileOffset.gridY;
        Map<Integer,VillageRecord> yy = tiles.get( xc );
        if( yy == null ) {
            yy = new HashMap<>();
            tiles.put(xc,yy);
        }
        yy.put( yc, villageRecord );
    }

    /**
     * Scans every stored record, skipping null entries, and returns true at the first whose
     * wrapped shortest distance to (xt, yt) is within r.
     */
    public synchronized boolean hasTileNear(int xt,int yt,int r) {
        for( Map.Entry<Integer,Map<Integer,VillageRecord>> en : tiles.entrySet()) {
            int x0 = en.getKey();
            for( Map.Entry<Integer,VillageRecord> xen : en.getValue().entrySet() ) {
                int y0 = xen.getKey();
                VillageRecord vr = xen.getValue();
                if( vr == null ) continue;
                if( MapWrap.shortestDistance(xt,yt,x0,y0,worldMap) <= r ) {
                    return true;
                }
            }
        }
        return false;
    }
}
