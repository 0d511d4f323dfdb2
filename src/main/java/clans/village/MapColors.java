/*
 * Draws the village map each frame. render takes the tiles from getActiveTiles and sorts them into
 * target, highlight and shadow lists according to the event log's mode. It then files villagers
 * into per-tile front and back lists and draws, in this order: highlights, grid outlines, layered
 * tiles with their villagers, villager actions and bubbles, the overlay and battle-field entities.
 * renderLayers orders non-flat tiles so each one is drawn only after the lower neighbours whose
 * sprites overlap it, and it batches each pass by GroupKey. Working lists, sets and maps are
 * acquired from Pools and released before the call that took them returns. The exceptions are
 * backItems and frontItems, whose lists live until the next render, and the lazily built neighbors
 * map.
 */
package clans.village;

import app.animation.AnimationState;
import app.animation.Frame;

import clans.ClansGame;
import clans.SpriteDrawer;
import clans.assets.Config;
import clans.assets.Pools;
import clans.assets.ShaderManager;
import clans.assets.TextDrawer;
import clans.biome.Biome2;
import clans.util.ObjectPool;
import clans.util.ValueHolder;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MapColors {
    /**
     * Tint passed to ShaderManager.setRandom by drawHighlights when its hint is 2.
     */
    public static final com.badlogic.gdx.graphics.Color highlightBlue = new com.badlogic.gdx.graphics.Color(.75f, .75f, 1, 1);
    /**
     * Tint for hint 1 in drawHighlights, and the tint drawTile uses for tiles that are in the
     * event set.
     */
    public static final com.badlogic.gdx.graphics.Color highlightGrey = new com.badlogic.gdx.graphics.Color(.75f, .75f, .825f, 1);
    /**
     * Tint drawHighlights uses for any hint other than 1 or 2, which includes render's shadow pass
     * with hint 0.
     */
    public static final com.badlogic.gdx.graphics.Color white = com.badlogic.gdx.graphics.Color.c;

    /**
     * Supplies the batch, village grid, event log, overlay and the randomSource flags read
     * throughout.
     */
    private VillageStage context;
    /**
     * Maps each tile to the lower neighbours, at grid (x-1,y-1), (x-1,y) and (x,y-1), whose main
     * sprites overlap it. It is public, and renderLayers rebuilds it whenever it finds it null.
     */
    public Map<Tile2, Set<Tile2>> neighbors;
    /**
     * Villagers whose centre is near a tile and whose centerY is at or above the tile's
     * mid-height. drawTile draws them before that tile's sprites.
     */
    Map<Tile2, List<Villager>> backItems = new HashMap();
    /**
     * Villagers whose centerY is below the tile's mid-height; drawTile draws them after the tile's
     * sprites. Both maps are filled only when isDebugMode is true, and their pooled lists are
     * released at the start of the next fill.
     */
    Map<Tile2, List<Villager>> frontItems = new HashMap();
    private ObjectPool<GroupKey> keyPool = new ObjectPool<GroupKey>(2000L) {
        @Override
        protected GroupKey newInstance() {
            return newKey();
        }

        protected GroupKey newKey() {
            return new GroupKey();
        }
    };
    private AnimationState updater;
    /**
     * Sorts villagers by ascending centerY, using compareTo because centerY is a boxed number.
     * Callers walk the sorted list from the end, so the villager with the largest centerY is
     * handled first.
     */
    private Comparator depthComparator = new Comparator() {
        public int compareDepth(Villager o1, Villager o2) {
            return o1.centerY.compareTo(o2.centerY);
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareDepth((Villager) o1, (Villager) o2);
        }
    };
    /**
     * Sorts by ascending appearance.id. Callers iterate backwards, so higher ids are drawn first
     * and the lowest id is drawn last, on top.
     */
    private Comparator indexComparator = new Comparator() {
        public int compareIndex(Villager o1, Villager o2) {
            return Integer.valueOf(o1.appearance.id).compareTo(o2.appearance.id);
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareIndex((Villager) o1, (Villager) o2);
        }
    };
    /**
     * Orders tiles that have back villagers before those without, then, within each group, tiles
     * without front villagers before those with them. With back(b) and front(f): [b, b+f, none,
     * f].
     */
    private Comparator presenceComparator = new Comparator() {
        public int comparePresence(Tile2 o1, Tile2 o2) {
            boolean inBack = backItems.get(o1) != null;
            // The operands are swapped so that true (has back items) sorts earlier. For example,
            // o1 with back items and o2 without gives false.compareTo(true) = -1.
            int result = Boolean.valueOf(backItems.get(o2) != null).compareTo(inBack);
            if (result != 0) {
                return result;
            }
            return Boolean.valueOf(frontItems.get(o1) != null).compareTo(frontItems.get(o2) != null);
        }

        @Override
        public int compare(Object o1, Object o2) {
            return comparePresence((Tile2) o1, (Tile2) o2);
        }
    };
    /**
     * Remembers the program last handed to setShader so a repeated call with the same program does
     * not touch the batch.
     */
    @Deprecated private ValueHolder<ShaderProgram> shaderState = new ValueHolder<>();

    /**
     * Key for one drawing pass: the value from a tile's first main sprite getRegion().k(), plus
     * whether the tile is outside the event set (selected is true when eventTiles does not contain
     * it).
     */
    class GroupKey {
        public m type;
        public boolean selected;

        public GroupKey() {
        }

        public GroupKey(m k, boolean selected) {
            this.type = k;
            this.selected = selected;
        }

        /**
         * (h / 2) * 2 rounds toward zero to an even number, and the flag then sets the low bit. So
         * 7 gives 6 or 7, and -7 gives -6 or -5, and the two flag values never collide for the
         * same type. Keys with a null type fall back to identity hashing.
         */
        @Override public int hashCode() {
            if (this.type != null) {
                return ((this.type.hashCode() / 2) * 2) + (selected ? 1 : 0);
            }
            return super.hashCode();
        }

        /**
         * type is compared by reference. A key with a null type equals only itself, which matches
         * its identity hash.
         */
        @Override public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof GroupKey)) {
                return false;
            }
            GroupKey other = (GroupKey) o;
            return this.type != null && this.type == other.type && this.selected == other.selected;
        }

    }

    public MapColors(VillageStage context) {
        this.context = context;
    }

    /**
     * Draws the active tiles in dependency order and returns, from a pooled list the caller must
     * release, the villagers that sit on flat tiles. drawTile skips villagers for flat tiles, so
     * render draws these itself. The two maps are the ones render has just filled.
     */
    private List<Villager> renderLayers(List<Tile2> activeTiles, Set<Tile2> eventTiles, Map<Tile2, List<Villager>> backItems, Map<Tile2, List<Villager>> frontItems) {
        // Read only at the end, to decide whether resource and upgrade labels are drawn and how
        // faded they are.
        j camera = ClansGame.getInstance().getWorldCamera();
        // Built when null; Tile2.setTileKind drops it, other sprite changes do not update
        // it. getTile must return a tile for every x and y in 0..14.
        if (neighbors == null) {
            // for every tile, the lower neighbours whose sprites overlap it
            neighbors = new HashMap<>();
            // Each tile checks only its three lower neighbours, and a missing coordinate is
            // skipped. Tile (0,3) therefore tests only (0,2), and tile (0,0) gets an empty set.
            for (int x = 0; x < 15; x++) {
                for (int y = 0; y < 15; y++) {
                    Tile2 tile = context.getVillage().getTile(x, y);
                    Set<Tile2> set = new HashSet<>();
                    neighbors.put(tile, set);
                    if (tile.getGridX() > 0) {
                        if (tile.getGridY() > 0) {
                            Tile2 nbr = context.getVillage().getTile(tile.getGridX() - 1, tile.getGridY() - 1);
                            if (overlaps(tile, nbr)) {
                                set.add(nbr);
                            }
                        }
                        Tile2 nbr1 = context.getVillage().getTile(tile.getGridX() - 1, tile.getGridY());
                        if (overlaps(tile, nbr1)) {
                            set.add(nbr1);
                        }
                    }
                    if (tile.getGridY() > 0) {
                        Tile2 nbr = context.getVillage().getTile(tile.getGridX(), tile.getGridY() - 1);
                        if (overlaps(tile, nbr)) {
                            set.add(nbr);
                        }
                    }
                }
            }
        }
        // Copied because tiles are removed as they are drawn, while the caller's activeTiles is
        // still needed for the labels pass.
        List<Tile2> activeLocal = Pools.listPool.acquire();
        activeLocal.addAll(activeTiles);
        Set<m> simple = Pools.setPool.acquire();
        Map<m, Set<Frame>> unique = Pools.mapPool.acquire();
        // Collects the distinct region keys of flat-kind tiles so the pass below can draw same-key
        // tiles back to back. Non-flat tiles whose first frame is marked flat are grouped in
        // unique.
        for (int i = activeLocal.size() - 1; i >= 0; i--) {
            Tile2 next = activeLocal.get(i);
            if (next.getTileKind().flat) {
                simple.add(next.mainSprites.get(0).getFrame().getRegion().k());
                continue;
            }
            Frame frame = next.mainSprites.get(0).getFrame();
            if (Boolean.valueOf(frame.get("flat"))) {
                Set<Frame> set = unique.get(frame.getRegion().k());
                if (set == null) {
                    set = Pools.setPool.acquire();
                    unique.put(frame.getRegion().k(), set);
                }
                set.add(frame);
            }
        }
        List<Villager> villagerList = Pools.listPool.acquire();
        Set<Tile2> drawn = Pools.setPool.acquire();
        // Keys are matched by reference. A tile counts as drawn even when its kind is NONE or its
        // name contains _LOW, in which case it is not painted. A tile with pendingKind set is not
        // marked drawn, so it falls through to the ordered loop below and its cross-fade is drawn
        // there.
        for (m k : simple) {
            for (int i = activeLocal.size() - 1; i >= 0; i--) {
                Tile2 next = activeLocal.get(i);
                if (next.getTileKind().flat && next.mainSprites.get(0).getFrame().getRegion().k() == k) {
                    List<Villager> items = backItems.get(next);
                    List<Villager> frontItem = frontItems.get(next);
                    if (items != null) {
                        villagerList.addAll(items);
                    }
                    if (frontItem != null) {
                        villagerList.addAll(frontItem);
                    }
                    if (next.pendingKind == null) {
                        if (next.getTileKind() != Biome2.NONE && !next.getTileKind().name().contains("_LOW")) {
                            drawTile(next, eventTiles, items, frontItem);
                        }
                        drawn.add(next);
                    }
                }
            }
        }
        Pools.setPool.release(simple);
        for (Set<Frame> next : unique.values()) {
            Pools.setPool.release(next);
        }
        Pools.mapPool.release(unique);
        // After this line, activeLocal holds only non-flat tiles and pending flat tiles.
        activeLocal.removeAll(drawn);
        Pools.setPool.release(drawn);
        drawn.clear();
        // Pass counter, shown on each tile when Config.enabled is on.
        int step = 1;
        // Kept across passes so that a group which still has ready tiles is drawn again before any
        // switch to another group.
        GroupKey lastType = null;
        // draw tiles whose overlapping neighbours are already drawn, one texture group per pass
        while (!activeLocal.isEmpty()) {
            Map<GroupKey, Integer> counts = Pools.mapPool.acquire();
            Map<GroupKey, Integer> sizes = Pools.mapPool.acquire();
            List<Tile2> visible = Pools.listPool.acquire();
            // A tile is ready when none of its overlapping lower neighbours is still in
            // activeLocal. counts holds the ready tiles per key, and sizes holds all remaining
            // tiles per key. Neighbours always lie at a lower x or y, so the remaining tile with
            // the smallest x+y is always ready, every pass draws at least one tile, and the loop
            // ends.
            for (int i = activeLocal.size() - 1; i >= 0; i--) {
                Tile2 tile = activeLocal.get(i);
                boolean allNeighborsDrawn = true;
                for (Tile2 neighbor : neighbors.get(tile)) {
                    if (activeLocal.contains(neighbor)) {
                        allNeighborsDrawn = false;
                        break;
                    }
                }
                m k = tile.mainSprites.get(0).getFrame().getRegion().k();
                GroupKey key = new GroupKey(k, !eventTiles.contains(tile));
                if (allNeighborsDrawn) {
                    visible.add(tile);
                    Integer itemCount = counts.get(key);
                    if (itemCount == null) { itemCount = 0; }
                    counts.put(key, itemCount + 1);
                }
                Integer size = sizes.get(key);
                if (size == null) { size = 0; }
                sizes.put(key, size + 1);
            }
            // If the previous group has no ready tiles, the code first looks for a group whose
            // remaining tiles are all ready, then falls back to the group with the most ready
            // tiles. For example, A with 3 ready of 5 and B with 2 ready of 2 picks B.
            if (!counts.containsKey(lastType)) {
                lastType = null;
                for (Map.Entry<GroupKey, Integer> e : counts.entrySet()) {
                    if (e.getValue() == sizes.get(e.getKey())) {
                        lastType = e.getKey();
                        break;
                    }
                }
                if (lastType == null) {
                    Integer count = null;
                    for (Map.Entry<GroupKey, Integer> e : counts.entrySet()) {
                        if (lastType == null || e.getValue() > count) {
                            lastType = e.getKey();
                            count = e.getValue();
                        }
                    }
                }
            }
            // Picks the ready tiles matching the chosen group by the same reference comparison of
            // region key and the same event-set test used to build the key.
            List<Tile2> selected = Pools.listPool.acquire();
            for (int i = visible.size() - 1; i >= 0; i--) {
                Tile2 tile = visible.get(i);
                if (tile.mainSprites.get(0).getFrame().getRegion().k() == lastType.type
                        && (!eventTiles.contains(tile)) == lastType.selected) {
                    selected.add(tile);
                }
            }
            // The loop below walks the sorted list backwards, so tiles without back villagers are
            // drawn before tiles with them.
            Collections.sort(selected, presenceComparator);
            for (int i = selected.size() - 1; i >= 0; i--) {
                Tile2 tile = selected.get(i);
                List<Villager> items = backItems.get(tile);
                List<Villager> frontItem = frontItems.get(tile);
                drawTile(tile, eventTiles, items, frontItem);
                // Labels each tile with its pass number and draws circles of radius 6, 8 and 10
                // when it overlaps its (x-1,y), (x,y-1) or (x-1,y-1) neighbour.
                if (Config.enabled) {
                    TextDrawer.drawText(getBatch(), 24, Color.b, false, "" + step, tile.getX(), tile.getY(), tile.getWidth(), tile.getHeight());
                    Tile2 neighbor1 = tile.getGridX() > 0 ? context.getVillage().getTile(tile.getGridX() - 1, tile.getGridY()) : null;
                    Tile2 neighbor2 = tile.getGridY() > 0 ? context.getVillage().getTile(tile.getGridX(), tile.getGridY() - 1) : null;
                    Tile2 neighbor3 = tile.getGridX() > 0 && tile.getGridY() > 0 ? context.getVillage().getTile(tile.getGridX() - 1, tile.getGridY() - 1) : null;
                    if (neighbor1 != null && overlaps(tile, neighbor1)) {
                        SpriteDrawer.drawCircle((l) getBatch(), tile.getX() + tile.getWidth() / 4, tile.getY() + tile.getHeight() * 3 / 4, 6, "ff0000");
                    }
                    if (neighbor2 != null && overlaps(tile, neighbor2)) {
                        SpriteDrawer.drawCircle((l) getBatch(), tile.getX() + tile.getWidth() - tile.getWidth() / 4, tile.getY() + tile.getHeight() * 3 / 4, 8, "00ff00");
                    }
                    if (neighbor3 != null && overlaps(tile, neighbor3)) {
                        SpriteDrawer.drawCircle((l) getBatch(), tile.getX() + tile.getWidth() / 2, tile.getY() + tile.getHeight(), 10, "0000ff");
                    }
                }
                // Removing the tile is what lets its upper neighbours become ready in a later
                // pass.
                activeLocal.remove(tile);
            }
            step++;
            Pools.listPool.release(visible);
            Pools.listPool.release(selected);
            Pools.mapPool.release(counts);
            Pools.mapPool.release(sizes);
        }
        // The fourth value fades linearly with camera field m: 1 up to m = 1.2, 0.5 at m = 2.4,
        // and near 0 just below 3.6. This is the same formula drawTile uses.
        if (ClansGame.getInstance().getMediumMap().showLabels && camera.m < 3.6000001F) {
            ShaderManager.getInstance().setRandom(Color.c, getBatch());
            float alpha = camera.m > 1.2f ? 1.0f - (camera.m - 1.2f) / 2.4f : 1.0f;
            getBatch().a(1, 1, 1, alpha);
            Map<Object, List<Tile2>> resourceTileMap = Pools.mapPool.acquire();
            Map<Object, List<Tile2>> upgradeTileMap = Pools.mapPool.acquire();
            // Walks the caller's activeTiles, since activeLocal is empty by now. Only tiles with a
            // resource are grouped. A tile with an upgradeType but no resource gets no marker.
            for (int i = activeTiles.size() - 1; i >= 0; i--) {
                Tile2 next = activeTiles.get(i);
                if (next.getResource() != null) {
                    if (next.upgradeType != null) {
                        List<Tile2> value = upgradeTileMap.get(next.upgradeType);
                        if (value == null) {
                            value = Pools.listPool.acquire();
                            upgradeTileMap.put(next.upgradeType, value);
                        }
                        value.add(next);
                    }
                    List<Tile2> value = resourceTileMap.get(next.getResource());
                    if (value == null) {
                        value = Pools.listPool.acquire();
                        resourceTileMap.put(next.getResource(), value);
                    }
                    value.add(next);
                }
            }
            // Every resource marker is drawn before any upgrade marker, so upgrade markers appear
            // over resource markers.
            for (List<Tile2> next : resourceTileMap.values()) {
                for (int i = next.size() - 1; i >= 0; i--) {
                    next.get(i).drawResource((l) getBatch());
                }
            }
            for (List<Tile2> next : upgradeTileMap.values()) {
                for (int i = next.size() - 1; i >= 0; i--) {
                    next.get(i).drawUpgradeMarker((l) getBatch());
                }
            }
            for (List<Tile2> next : resourceTileMap.values()) {
                Pools.listPool.release(next);
            }
            Pools.mapPool.release(resourceTileMap);
            for (List<Tile2> next : upgradeTileMap.values()) {
                Pools.listPool.release(next);
            }
            Pools.mapPool.release(upgradeTileMap);
            getBatch().a(Color.c);
        }
        Pools.listPool.release(activeLocal);
        return villagerList;
    }

    /**
     * Draws one tile with its back villagers beneath it and its front villagers over it. Villagers
     * are drawn only for non-flat tiles while m is below 3.6000001. Tiles in eventTiles are
     * skipped once m reaches that limit and fade as m rises past 1.2.
     */
    private void drawTile(Tile2 tile, Set<Tile2> eventTiles, List<Villager> backItems, List<Villager> frontItems) {
        boolean active = eventTiles.contains(tile);
        boolean farAway = active && ClansGame.getInstance().getWorldCamera().m >= 3.6000001F;
        if (farAway) {
            return;
        }
        float alpha = 1;
        if (active && ClansGame.getInstance().getWorldCamera().m > 1.2f) {
            j camera = ClansGame.getInstance().getWorldCamera();
            alpha = 1 - (camera.m - 1.2f) / 2.4f;
        }
        if (ClansGame.getInstance().getWorldCamera().m < 3.6000001F && !tile.getTileKind().flat) {
            if (backItems != null) {
                context.getBatch().a(Color.c);
                ShaderManager.getInstance().setRandom(Color.c, context.getBatch());
                for (Villager person : backItems) {
                    person.drawBody(context.getBatch(), 1.0f);
                }
            }
        }
        // Cross-fades a pending tile. At phase 0.4 and alpha 1, the main sprites are drawn at 0.6
        // and the extra sprites at 0.4 with a 0.2 grey tint.
        if (tile.pendingKind != null) {
            Color color = Color.c.d();
            ShaderManager.getInstance().setRandom(color, context.getBatch());
            context.getBatch().a(1, 1, 1, (1.0f - tile.phase) * alpha);
            tile.drawMainSprites(context.getBatch());
            ShaderManager.getInstance().setRandom(tile.phase * .5f, tile.phase * .5f, tile.phase * .5f, 1.0f, context.getBatch());
            context.getBatch().a(1.0f, 1.0f, 1.0f, alpha * (tile.phase));
            tile.drawSprites(context.getBatch(), tile.extraSprites);
            context.getBatch().a(Color.c);
        } else {
            Color color = active ? highlightGrey : Color.c.d();
            ShaderManager.getInstance().setRandom(color, context.getBatch());
            context.getBatch().a(1, 1, 1, alpha);
            tile.drawMainSprites(context.getBatch());
        }
        if (ClansGame.getInstance().getWorldCamera().m < 3.6000001F && !tile.getTileKind().flat) {
            if (frontItems != null) {
                context.getBatch().a(Color.c);
                ShaderManager.getInstance().setRandom(Color.c, context.getBatch());
                for (int i = 0; i < frontItems.size(); i++) {
                    Villager v = frontItems.get(i);
                    v.drawBody(context.getBatch(), 1.0f);
                }
            }
        }
    }

    /**
     * Passes the batch its f() call and the new program only on a change, so consecutive calls
     * with the same program cost nothing.
     */
    private void setShader(ShaderProgram shader) {
        if (shaderState.getValue() != shader) {
            context.getBatch().f();
            context.getBatch().a(shader);
            shaderState.setValue(shader);
        }
    }

    /**
     * Outlines the set `active` by walking every column, then every row, and drawing a segment
     * wherever membership changes between two adjacent tiles. Grid borders get no segment. In the
     * first walk, x=2, y=3 runs from (virtualWidth/2 - 60, 850) to (virtualWidth/2, 805): each
     * grid step moves 60 across and 45 down.
     */
    private void drawGrid(List<Tile2> active) {
        for (int x = 0; x < 15; x++) {
            Tile2 last = null;
            boolean wasActive = false;
            for (int y = 1; y < 15; y++) {
                // last is null only on the first step, so the state of the row-0 tile seeds
                // wasActive once. After that, each tile's state carries forward.
                if (last == null) {
                    wasActive = active.contains(ClansGame.getInstance().getMediumMap().getVillage().getTile(x, y - 1));
                }
                last = ClansGame.getInstance().getMediumMap().getVillage().getTile(x, y);
                boolean isActive = active.contains(last);
                if (wasActive ^ isActive) {
                    SpriteDrawer.drawTiled((l) getBatch(),
                            (float) x * 60 + Config.virtualWidth / 2 - 60 - (float) y * 60 + 60, 28 * 22.5f + 355 - (float) x * 45 - (float) y * 45 + 90,
                            (float) (x + 1) * 60 + Config.virtualWidth / 2 - 60 - (float) y * 60 + 60, 28 * 22.5f + 355 - (float) (x + 1) * 45 - (float) y * 45 + 90,
                            Color.b, 1);
                }
                wasActive = isActive;
            }
        }
        for (int y = 0; y < 15; y++) {
            Tile2 last = null;
            boolean wasActive = false;
            for (int x = 1; x < 15; x++) {
                if (last == null) {
                    wasActive = active.contains(ClansGame.getInstance().getMediumMap().getVillage().getTile(x - 1, y));
                }
                last = ClansGame.getInstance().getMediumMap().getVillage().getTile(x, y);
                boolean isActive = active.contains(last);
                if (wasActive ^ isActive) {
                    SpriteDrawer.drawTiled((l) getBatch(),
                            (float) x * 60 + Config.virtualWidth / 2 - 60 - (float) y * 60 + 60, 28 * 22.5f + 355 - (float) x * 45 - (float) y * 45 + 90,
                            (float) x * 60 + Config.virtualWidth / 2 - 60 - (float) (y + 1) * 60 + 60, 28 * 22.5f + 355 - (float) x * 45 - (float) (y + 1) * 45 + 90,
                            Color.b, 1);
                }
                wasActive = isActive;
            }
        }
    }

    /**
     * Draws the front sprites of `selected` with a tint chosen by hint. While drawing, the batch
     * gets the value read from getBatch().c() with its last component scaled by 0.75, and that
     * value is restored afterwards. Tiles without a frontSprite are left out. An empty list
     * returns before the batch is touched.
     */
    private void drawHighlights(List<Tile2> selected, int hint) {
        if (selected.isEmpty()) {
            return;
        }
        Color copyColor = getBatch().c().d();
        Map<m, Set<Tile2>> sheets = Pools.mapPool.acquire();
        // group tiles by texture
        for (int i = selected.size() - 1; i >= 0; i--) {
            Tile2 next = selected.get(i);
            if (next.frontSprite != null) {
                m k = next.frontSprite.getFrame().getRegion().k();
                Set<Tile2> set = sheets.get(k);
                if (set == null) {
                    set = Pools.setPool.acquire();
                    sheets.put(k, set);
                }
                set.add(next);
            }
        }
        getBatch().a(copyColor.I, copyColor.J, copyColor.K, 0.75f * copyColor.L);
        ShaderManager.getInstance()
                .setRandom(hint == 2 ? highlightBlue : hint == 1 ? highlightGrey : white, getBatch());
        // With reflections on, each group draws all its back fading sprites before any of its
        // front ones, so no front sprite in the group is covered by a back sprite from the same
        // group.
        if (context.randomSource.reflections) {
            for (Set<Tile2> set : sheets.values()) {
                for (Tile2 next : set) {
                    next.drawBackFading(getBatch(), 1.0f);
                }
                for (Tile2 next : set) {
                    next.drawFrontFading(getBatch(), 1.0f);
                }
            }
        } else {
            for (Set<Tile2> set : sheets.values()) {
                for (Tile2 next : set) {
                    next.drawFront(getBatch(), 1.0f);
                }
            }
        }
        for (Set<Tile2> set : sheets.values()) {
            Pools.setPool.release(set);
        }
        Pools.mapPool.release(sheets);
        getBatch().a(copyColor);
    }

    /**
     * Reports whether any main sprite rect of one tile meets any main sprite rect of the other.
     * Each rect is built with 1.5 times the tile height, so height 90 passes 135. Edges are
     * inclusive, so touching rects count as overlapping. A tile with no main sprites never
     * overlaps.
     */
    private boolean overlaps(Tile2 t1, Tile2 t2) {
        if (t1.mainSprites.isEmpty() || t2.mainSprites.isEmpty()) {
            return false;
        }
        for (int i = 0; i < t1.mainSprites.size(); i++) {
            AnimationState.Rect r1 = t1.mainSprites.get(i).getRect(t1.getX(), t1.getY(), t1.getWidth(), t1.getHeight() * 3 / 2);
            for (int j = 0; j < t2.mainSprites.size(); j++) {
                AnimationState.Rect r2 = t2.mainSprites.get(j).getRect(t2.getX(), t2.getY(), t2.getWidth(), t2.getHeight() * 3 / 2);
                if (r1.x <= r2.right && r2.x <= r1.right && r1.y <= r2.top && r2.y <= r1.top) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Collects the tiles that fail the current mode's test. In SELECT_HOME, for example, a tile is
     * added when canMoveDweller is false. In NORMAL, tiles outside the borders or of kind NONE are
     * added. Any other mode adds nothing. The returned set is pooled and render releases it.
     */
    private Set<Tile2> selectTargets(List<Tile2> active) {
        Set<Tile2> targetTiles = Pools.setPool.acquire();
        for (Tile2 next : active) {
            switch (context.eventLog.mode) {
                case NORMAL:
                    if (!next.outsideBorders && next.getTileKind() != Biome2.NONE) {
                        continue;
                    }
                    break;
                case TILE_UPGRADE:
                    if (!next.hasActiveProduction()) {
                        break;
                    }
                    continue;
                case SELECT_PRODUCTION:
                    if (!next.canPlaceSelected()) {
                        break;
                    }
                    continue;
                case SELECT_HOME:
                    if (!next.canMoveDweller()) {
                        break;
                    }
                    continue;
                case PLANT_SEED:
                    if (!next.canSowSeed()) {
                        break;
                    }
                    continue;
                case PLANT_EXPERIENCE:
                    if (!next.canPlantExperience()) {
                        break;
                    }
                    continue;
                case NEW_TILE:
                    if (!next.canExpandHere()) {
                        break;
                    }
                    continue;
                default:
                    continue;
            }
            targetTiles.add(next);
        }
        return targetTiles;
    }

    private com.badlogic.gdx.graphics.g2d.a_2 getBatch() {
        return context.getBatch();
    }

    private void prepare(List<Tile2> activeTiles) {
        shouldDraw(activeTiles);
    }

    /**
     * Gates villager binning into backItems and frontItems and decides which villagers render
     * draws itself.
     */
    private boolean isDebugMode() {
        return context.randomSource.particles;
    }

    private boolean shouldDraw(List<Tile2> activeTiles) {
        return true;
    }

    /**
     * Must run with context's batch and camera ready. The order of the draw calls below sets what
     * covers what: highlights, then grid, then tiles, then villagers, then overlay, then entities.
     */
    public void render() {
        com.badlogic.gdx.graphics.g2d.a_2 batch = getBatch();
        com.badlogic.gdx.graphics.Camera proj = context.B();
        batch.a();
        if (context.randomSource.lighting) {
            setShader(ShaderManager.getInstance().defaultShader);
        } else {
            setShader(null);
        }
        batch.a(proj.f);
        List<Tile2> activeTiles = getActiveTiles();
        prepare(activeTiles);
        Set<Tile2> targetTiles = selectTargets(activeTiles);
        List<Tile2> highlightTiles = Pools.listPool.acquire();
        List<Tile2> shadowTiles = Pools.listPool.acquire();
        List<Tile2> whitehadowTiles = Pools.listPool.acquire();
        // Tiles in the target set go to highlightTiles when they are inside the borders and not
        // NONE, or to whitehadowTiles when they are NONE. Every other active tile goes to
        // shadowTiles.
        for (int i = activeTiles.size() - 1; i >= 0; i--) {
            Tile2 next = activeTiles.get(i);
            if (targetTiles.contains(next)) {
                if (next.getTileKind() != Biome2.NONE) {
                    if (!next.outsideBorders) {
                        highlightTiles.add(next);
                    }
                } else {
                    whitehadowTiles.add(next);
                }
            } else {
                shadowTiles.add(next);
            }
        }
        List<Villager> persons = context.getVillagerManager().getAllPersonsWithPending();
        List<Villager> drawSorted = Pools.listPool.acquire();
        drawSorted.addAll(persons);
        Collections.sort(drawSorted, depthComparator);

        // prepare villager lists
        for (List<Villager> list : frontItems.values()) {
            Pools.listPool.release(list);
        }
        for (List<Villager> list : backItems.values()) {
            Pools.listPool.release(list);
        }
        backItems.clear();
        frontItems.clear();
        // Each villager is filed under the first active tile whose centre it is near, using the
        // mid-height rule described at backItems and frontItems. Villagers near no tile are filed
        // nowhere.
        if (isDebugMode()) {
            for (int i = drawSorted.size() - 1; i >= 0; i--) {
                Villager villager = drawSorted.get(i);
                Tile2 hasPoint = null;
                for (Tile2 next : activeTiles) {
                    if (next.isPointNearCenter(villager.centerX, villager.centerY)) {
                        hasPoint = next;
                        break;
                    }
                }
                if (hasPoint != null) {
                    Map<Tile2, List<Villager>> targetList = villager.centerY < hasPoint.getY() + hasPoint.getHeight() / 2 ? frontItems : backItems;
                    List<Villager> list = targetList.get(hasPoint);
                    if (list == null) {
                        list = Pools.listPool.acquire();
                        targetList.put(hasPoint, list);
                    }
                    list.add(villager);
                }
            }
        }

        ClansGame.getInstance().mediumMap.battleField.i(getBatch(), 1.0f);
        batch.a(Color.c);
        drawHighlights(shadowTiles, 0);
        batch.a(Color.c);
        drawHighlights(highlightTiles, 1);
        drawGrid(shadowTiles);
        drawGrid(context.getVillage().tiles);
        List<Villager> nearHits;
        // When highlights are off, no tiles are drawn, and an empty pooled list stands in so the
        // release below still balances.
        if (ClansGame.getInstance().getMediumMap().showHighlights) {
            nearHits = renderLayers(activeTiles, targetTiles, backItems, frontItems);
        } else {
            nearHits = Pools.listPool.acquire();
        }
        // With binning on, only the flat-tile villagers returned by renderLayers are drawn here,
        // because drawTile has drawn the rest. With binning off, the maps stay empty, so every
        // person is drawn here after the tiles.
        if (ClansGame.getInstance().getWorldCamera().m < 3.6000001F) {
            if (isDebugMode()) {
                Collections.sort(nearHits, indexComparator);
                for (int i = nearHits.size() - 1; i >= 0; i--) {
                    Villager p = nearHits.get(i);
                    p.drawBody(getBatch(), 1.0f);
                }
            } else {
                List<Villager> vList = Pools.listPool.acquire();
                vList.addAll(persons);
                Collections.sort(vList, indexComparator);
                for (int i = vList.size() - 1; i >= 0; i--) {
                    Villager p = vList.get(i);
                    p.drawBody(getBatch(), 1.0f);
                }
                Pools.listPool.release(vList);
            }
            getBatch().a(1, 1, 1, 0.75f);
            for (int i = drawSorted.size() - 1; i >= 0; i--) {
                drawSorted.get(i).drawAction(getBatch(), 1.0f);
            }
            for (int i = drawSorted.size() - 1; i >= 0; i--) {
                drawSorted.get(i).drawActionOverlay(getBatch(), 1.0f);
            }
            batch.a(Color.c);
            for (int i = drawSorted.size() - 1; i >= 0; i--) {
                drawSorted.get(i).drawTalkBubbles(getBatch(), 1.0f);
            }
        }
        context.overlay.render(getBatch());
        batch.a(Color.c);
        ShaderManager.getInstance().setRandom(1, 1, 1, 1, getBatch());
        ClansGame.getInstance().mediumMap.battleField.renderEntities(getBatch(), 1.0f);

        batch.f();
        batch.b();

        // Every pooled collection acquired in this call is returned here, including the list from
        // getActiveTiles.
        Pools.setPool.release(targetTiles);
        Pools.listPool.release(nearHits);
        Pools.listPool.release(drawSorted);
        Pools.listPool.release(activeTiles);
        Pools.listPool.release(highlightTiles);
        Pools.listPool.release(shadowTiles);
        Pools.listPool.release(whitehadowTiles);
    }

    /**
     * Forwards the frame time only when an updater is set; otherwise this does nothing.
     */
    public void update(float delta) {
        if (updater != null) {
            updater.update(delta);
        }
    }

    /**
     * Scans the 15x15 grid. The kept tiles all have a non-empty mainSprites list, which
     * renderLayers relies on for its mainSprites.get(0) calls. The list comes from Pools.listPool,
     * and the caller must release it.
     */
    public List<Tile2> getActiveTiles() {
        List list = Pools.listPool.acquire();
        for (int x = 0; x < 15; x++) {
            for (int y = 0; y < 15; y++) {
                Tile2 next = context.getVillage().getTile(x, y);
                if (next.a() && next.frontSprite != null && next.effectSprite != null
                        && !next.mainSprites.isEmpty()) {
                    list.add(next);
                }
            }
        }
        return list;
    }

}
