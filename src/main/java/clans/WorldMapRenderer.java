/*
 * Draws a hexagonal patch of the world map around a given column and row, rotated about a screen
 * centre, and reports where each tile landed. drawHexRange visits every wrapped coordinate within
 * the radius. It draws fog wedges at once for tiles out of sight and queues pooled DrawParams for
 * the rest; these are drawn after the loop and returned to the pool. Tile images come from two
 * caches, one per atlas size. Village data comes from a TileCache built over the map, which
 * refresh reloads. Entries, tile checks and village lookups all require ClansGame to have a medium
 * map.
 */
package clans;

import app.animation.Animation;
import app.animation.AnimationState;

import clans.assets.HexTileAtlas;
import clans.assets.Pools;
import clans.assets.ShaderManager;
import clans.biome.Biome;
import clans.store.model.VillageRecord;
import clans.village.MapWrap;
import clans.village.TileCache;
import clans.web.maps.MapTile;
import clans.web.maps.WorldMap;

import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.p;
import com.badlogic.gdx.math.e;
import com.badlogic.gdx.math.j;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorldMapRenderer {
    /**
     * One tile as reported back: its rotated screen position, wrapped grid coordinates, the
     * hexGrid record there (possibly null), and whether it is the requested centre cell.
     */
    public class HexEntry {
        public final float x;
        public final float y;
        public final int column;
        public final int row;
        public final VillageRecord tile;
        public final boolean isCenter;

        public HexEntry(float x, float y, int column, int row, VillageRecord tile, boolean isCenter) {
            this.x = x;
            this.y = y;
            this.column = column;
            this.row = row;
            this.tile = tile;
            this.isCenter = isCenter;
        }
    }

    public class HexRange {
        public float rotation;
        /**
         * centerX and centerY are copied from the call; tileX and tileY start equal to them and
         * move only when the target tile is found.
         */
        public float centerX;
        public float centerY;
        public float tileX;
        public float tileY;

        /**
         * Filled only while ClansGame has a medium map; otherwise it stays empty even though tiles
         * are drawn.
         */
        public final List<HexEntry> entries;

        public HexRange() {
            entries = new ArrayList<>();

        }
    }
    /**
     * Equal to sqrt(3)/2, about 0.866. Dividing a width by it gives the hex height, so xRad 60
     * gives a height of about 69.28.
     */
    public static final float hexRatio = (float) Math.sqrt(3) / 2f;


    private WorldMap worldMap;
    private Map<MapTile, AnimationState> primaryTileCache;
    private Map<MapTile, AnimationState> secondaryTileCache;
    public TileCache hexGrid;

    /**
     * Reused across calls: filled during one drawHexRange and emptied at its end, holding pooled
     * objects only in between.
     */
    List<DrawParams> pendingDraws = new ArrayList<>();

    public WorldMapRenderer(WorldMap map) {
        primaryTileCache = new HashMap<>();
        secondaryTileCache = new HashMap<>();

        worldMap = map;
        hexGrid = new TileCache(map);
        refresh();
    }

    private AnimationState getTileImage(boolean primary, MapTile tile) {
        // Each atlas size has its own cache keyed by MapTile, and a frame named abbreviation_hex
        // is looked up once. If the atlas builds nothing, null is returned and nothing is cached,
        // so the next call tries again; entries are never removed.
        Map<MapTile, AnimationState> cache = primary ? primaryTileCache : secondaryTileCache;
        // check if there's one cached
        AnimationState ag = cache.get(tile);
        if (ag != null) {
            return ag;
        }
        // get atlas region for the desired appearance
        Animation anim = (primary ? HexTileAtlas.getInstance().hexAtlas : HexTileAtlas.getInstance().hexSmallAtlas).build();
        if (anim != null) {
            ag = anim.selectFrame(tile.getType().abbreviation + "_" + tile.hex).createState();
            // cache it for later use
            cache.put(tile, ag);
        }
        // return the requested region
        return ag;
    }

    private void drawTile(l batch, float centerX, float centerY, float xRad, float yRad, MapTile tile, AnimationState appearance, float rotation) {
        if (appearance != null) {
            // A null appearance draws nothing, so callers may pass an unresolved animation.
            SpriteDrawer.drawWedge(batch, centerX, centerY, appearance.getFrame().getRegion(), xRad, yRad, rotation);
        }
    }

    private void drawSprite(l batch, float centerX, float centerY, float xRad, float yRad, p appearance, boolean lightColor, float rotation, j bounds) {
        float x = (centerX) - xRad / 2;
        float y = (centerY) - yRad / 2;
        // match aspect ratio
        float centerH = (appearance.o() * xRad) / appearance.n() / hexRatio;
        if (bounds != null) {
            // A box from x to x+xRad and y to y+centerH that lies wholly outside c..c+e by d..d+f
            // is skipped before any shader change.
            if (bounds.c > x + xRad ||
                bounds.c + bounds.e < x ||
                bounds.d > y + centerH ||
                bounds.d + bounds.f < y) {
                return;
            }
        }
        // The current value is kept and handed back to ShaderManager.setRandom once this sprite
        // has been drawn.
        com.badlogic.gdx.graphics.Color color = batch.c();

        // Usable tiles get 1, 1, 1 with the kept L; others get 0.25 for each of the three with L
        // halved.
        if (lightColor) {
            ShaderManager.getInstance().setRandom(1f, 1f, 1f, color.L, batch);
        } else {
            ShaderManager.getInstance().setRandom(0.25f, 0.25f, 0.25f, color.L * 0.5f, batch);
        }
        batch.a(appearance, x, y, xRad / 2, yRad / 2, xRad, centerH, 1f, 1f, rotation);
        ShaderManager.getInstance().setRandom(color, batch);
    }

    private VillageRecord getHexAt(int x, int y) {
        return hexGrid.getTile(x, y);
    }

    public HexRange drawHexRange(
            WorldMap map,
            l batch,
            float centerX,
            float centerY,
            int column,
            int row,
            float xRad,
            int tileRadius,
            Integer playerTeam,
            float rotation,
            j bounds,
            boolean large) {
        // Delegates with a null targetTile. The target test compares by reference, so tileX and
        // tileY move only if map.get yields null somewhere.
        return this.drawHexRange(
                map, batch, centerX, centerY, column, row, xRad,
                tileRadius, playerTeam, null, rotation, bounds, large);
    }

    public HexRange drawHexRange(
            WorldMap map,
            l batch,
            float centerX,
            float centerY,
            int column,
            int row,
            float xRad,
            int tileRadius,
            Integer playerTeam,
            MapTile targetTile,
            float rotation,
            j bounds,
            boolean large) {
        // Derived from xRad: xRad 60 gives about 69.28, and rows then sit 3/4 of that, about
        // 51.96, apart.
        float yRad = xRad / hexRatio;
        HexRange hexRange = new HexRange();
        hexRange.rotation = rotation;
        hexRange.centerX = centerX;
        hexRange.centerY = centerY;
        hexRange.tileX = centerX;
        hexRange.tileY = centerY;

        // The loops cover a square of offsets, for example 25 for radius 2. The shortestDistance
        // check keeps only wrapped cells within tileRadius of the centre.
        for (int j = -tileRadius; j <= tileRadius; j++) {
            int rowOffset = MapWrap.wrapY(row, j, map);
            for (int i = -tileRadius; i <= tileRadius; i++) {
                int wrappedX = MapWrap.wrapCoord(column, row, i, j, map);
                int wrappedY = rowOffset;
                int mDist = MapWrap.shortestDistance(column, row, wrappedX, wrappedY, map);
                if (mDist > tileRadius) {
                    continue;
                }

                // When a playerTeam is given, its value becomes the radius argument of
                // hasLineOfSight, and so of hexGrid.hasTileNear.
                boolean inLOS = playerTeam == null || hasLineOfSight(wrappedX, wrappedY, playerTeam);
                MapTile tile = map.get(wrappedX, wrappedY);
                Float hardCodedX = getHexX(centerX, xRad, i, j);
                Float hardCodedY = getHexY(map, centerY, yRad, column, row, i, j);
                // The match is by reference. tileX and tileY take the unrotated position, before
                // the rotation below is applied.
                boolean isTarget = (tile == targetTile);
                if (isTarget) {
                    hexRange.tileX = hardCodedX;
                    hexRange.tileY = hardCodedY;
                }
                boolean hasTile = (hasTileAt(wrappedX, wrappedY));
                // Becomes drawSprite's lightColor flag, so when a team is given, cells without a
                // hexGrid record get the dimmed values.
                boolean usable = playerTeam == null || hasTile;


                // rotate the tile position around the center
                float sin = e.a(rotation / 180f * 3.1415927f);
                float cos = e.b(rotation / 180f * 3.1415927f);
                float x2 = cos * (hardCodedX - centerX) + centerX - sin * (hardCodedY - centerY);
                float y2 = sin * (hardCodedX - centerX) + centerY + cos * (hardCodedY - centerY);
                // Fog is drawn immediately while visible tiles are queued, so every queued sprite
                // lands after all the fog from this call.
                if (!inLOS) {
                    AnimationState noHexAnim = Biome.getFogAnimation();
                    if (noHexAnim != null) {
                        drawTile(batch, x2, y2, xRad, yRad, tile, noHexAnim, rotation);
                    }
                } else {
                    AnimationState tileAppearance = getTileImage(large, tile);
                    if (tileAppearance != null) {
                        // Queue up stuff for proper layering
                        DrawParams drawParams = Pools.frameSetPool.acquire();
                        drawParams.x = x2;
                        drawParams.y = y2;
                        drawParams.width = xRad;
                        drawParams.height = yRad;
                        drawParams.sprite = tileAppearance.getFrame().getRegion();
                        drawParams.visible = usable;
                        drawParams.rotation = rotation;
                        drawParams.bounds = bounds;
                        pendingDraws.add(drawParams);
                    }
                }
                if (ClansGame.getInstance().getMediumMap() != null) {
                    VillageRecord info = getHexAt(wrappedX, wrappedY);
                    hexRange.entries.add(new HexEntry(x2, y2, wrappedX, wrappedY, info, (column == wrappedX) && (row == wrappedY)));
                }
            }
        }
        // Queued sprites are drawn in visiting order and released to the pool. Clearing the list
        // afterwards stops released objects from being drawn again on the next call.
        for (int i = 0; i < pendingDraws.size(); i++) {
            DrawParams drawParams = pendingDraws.get(i);
            drawSprite(batch, drawParams.x, drawParams.y, drawParams.width, drawParams.height, drawParams.sprite, drawParams.visible, drawParams.rotation, drawParams.bounds);
            Pools.frameSetPool.release(drawParams);
        }
        pendingDraws.clear();
        return hexRange;
    }

    // odd rows are shifted left by half a tile
    public Float getHexX(float centerX, float xRad, int i, int j) {
        // Parity comes from the offset j, not the map row; a negative odd j yields -1 and is still
        // shifted. For example, centerX 100, xRad 60, i 1, j 1 gives 130.
        return (j % 2 == 0) ? (centerX + xRad * i) : (centerX + (xRad * i) - xRad / 2);
    }

    public Float getHexY(WorldMap map, float centerY, float yRad, int column, int row, int i, int j) {
        // Each step of j subtracts 3/4 of yRad, so yRad 80 and j 1 give centerY − 60. The map,
        // column, row and i arguments are unused.
        return centerY - yRad * 3.0f / 4.0f * j;
    }

    public void refresh() {
        // The constructor calls this once, right after hexGrid is built from the map.
        hexGrid.loadTiles();
    }

    public boolean hasTileAt(int column, int row) {
        // False whenever ClansGame has no medium map, whatever hexGrid holds.
        return (ClansGame.getInstance().getMediumMap() != null &&
                getHexAt(column, row) != null);
    }

    public boolean hasLineOfSight(int x, int y, int tileRadius) {
        return hexGrid.hasTileNear(x, y, tileRadius);
    }

    public VillageRecord getTile(int x, int y) {
        // Null without a medium map; otherwise whatever hexGrid returns, which may also be null.
        return ClansGame.getInstance().getMediumMap() != null ?
                getHexAt(x, y) :
                null;
    }
}
