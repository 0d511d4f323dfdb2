/*
 * Builds and keeps one village's 15 by 15 tile grid. If a village record exists at the given game
 * and home coordinates, the grid is restored from stored village, tile and item records; otherwise
 * it is generated. Either way, the constructor then gives each 3 by 3 block a shared tint and
 * hands every tile one of ten shared pulse timers. The tiles list holds the in-border part of the
 * grid: addTile and updateVisibility change it, and the search, occupancy, housing and snapshot
 * methods read only it. save, updateStorage and the tint pass walk every grid cell, and save
 * writes back the three record kinds the constructor reads.
 */
package clans.village;

import app.database.dao.Dao;
import app.timer.CycleTimer;
import clans.ClansGame;
import clans.RandomUtil;
import clans.assets.Config;
import clans.assets.Pools;
import clans.biome.Biome;
import clans.biome.Biome2;
import clans.biome.ItemQuality;
import clans.biome.Need;
import clans.biome.Produce;
import clans.biome.Landscape2;
import clans.biome.ProductionType2;
import clans.biome.Resource;
import clans.biome.Skill;
import clans.biome.StorageLevel;
import clans.biome.VillageType;
import clans.util.common.Point;
import clans.store.KeyValueStore;
import clans.db.tables.GameDao;
import clans.store.model.ExtendedRecord;
import clans.store.model.ScheduleRecord;
import clans.store.model.TextRecord;
import clans.store.model.VillageRecord;
import clans.web.maps.MapTile;
import clans.web.maps.WorldMap;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Village2 {
    /**
     * Wall-clock milliseconds of this object's previous save; it is null until the first save,
     * which therefore adds no elapsed time to the stored play time.
     */
    private Long lastUpdateTime;
    /**
     * Day for which updateVisibility last rebuilt tiles; null makes the first call rebuild.
     */
    private Integer lastTurn;
    /**
     * Tiles inside the village borders, a subset of grid: filled by the constructor, grown by
     * addTile and rebuilt by updateVisibility.
     */
    public List<Tile2> tiles = new ArrayList<Tile2>();
    public final VillageStage game;
    public final int x;
    public final int y;
    /**
     * Ten timers shared round-robin by all 225 grid cells, so advancing these ten moves every
     * tile's pulse.
     */
    private CycleTimer[] oscillators;
    /**
     * True when no stored village record matched this game and home coordinates, so the grid was
     * generated rather than restored.
     */
    public final boolean isNew;
    private final Biome terrain;
    private final boolean isSea;
    /**
     * Water that is not sea, so isSea and isWater are never both true.
     */
    private final boolean isWater;
    /**
     * Indexed [rank][depth] like the stored tile records; every cell is non-null once the
     * constructor finishes.
     */
    private Tile2[][] grid;
    /**
     * Loaded from the stored record and written back by save as the record's created value; the
     * population save writes is the live villager count.
     */
    public int population;
    /** Set from the server's village list. */
    public Integer created;

    /**
     * Scales the straight-line distance from a point to the tile's center by the factor;
     * findNearestTile uses factor 2, so a distance of 5 costs 10.
     */
    private float distanceCost(Point from, Tile2 to, float travelTimeFactor) {
        Point toCenter = to.getCenter();
        return travelTimeFactor * (float) Math.sqrt(
                Math.pow(toCenter.x - from.x, 2.0) +
                Math.pow(toCenter.y - from.y, 2.0)
        );
    }

    public Village2(VillageStage world, WorldMap wm, String gameId, Integer sortedHomeX,
            Integer sortedHomeY) {
        int k = 0;
        this.game = world;
        game.identity.setGameId(gameId);
        this.x = sortedHomeX;
        this.y = sortedHomeY;
        oscillators = new CycleTimer[10];
        for (int i = 0; i < oscillators.length; i++) {
            oscillators[i] = new CycleTimer(0.5f, true);
        }
        Dao dao = KeyValueStore.handlers.get(VillageRecord.class);
        Dao dao2 = KeyValueStore.handlers.get(ExtendedRecord.class);
        Dao dao3 = KeyValueStore.handlers.get(TextRecord.class);
        // Uses the game's first schedule record; an empty result makes get(0) throw, so a schedule
        // must exist before a village is built.
        ScheduleRecord sr = (ScheduleRecord) ((GameDao) KeyValueStore.handlers.get(ScheduleRecord.class))
                .findWhere("gameId='" + gameId + "'").get(0);
        world.inventory.addAll(sr.getTasks());
        // Sorting runs after the schedule's tasks are added, so it covers them too.
        world.sortBuildings();
        List<VillageRecord> villageRecords = dao.findWhere("gameId='" + gameId + "' and x=" + sortedHomeX + " and y=" + sortedHomeY);
        isNew = villageRecords.isEmpty();
        MapTile tile = wm.get(sortedHomeX, sortedHomeY);
        terrain = tile.getType();
        isSea = tile.sea;
        isWater = tile.water && !tile.sea;
        if (!isNew) {
            // Restore path: cells with no stored tile record stay null until the fill loop below.
            grid = new Tile2[15][15];
            VillageRecord vr = villageRecords.get(0);
            population = vr.getPopulation();
            game.identity.setVillageId(vr.getVillageId());
            world.biome = VillageType.valueOf(vr.getVillageType());
            world.percentLevel = StorageLevel.valueOf(vr.getTradeSetting());
            // These two values come from the free-people and free-tiles columns, which save fills
            // from the same fields.
            world.resourceStore.cooldown = vr.getFreePeople();
            world.resourceStore.bonusSlots = vr.getFreeTiles();
            List<ExtendedRecord> results = dao2.findWhere("villageId='" + vr.getVillageId() + "'");
            for (ExtendedRecord er : results) {
                String homeTypeStr = er.getNote();
                String tileKindStr = er.getSummary();
                Biome2 homeType = null;
                if (homeTypeStr != null) {
                    homeType = Biome2.valueOf(er.getNote());
                }
                Biome2 tileKind = null;
                if (tileKindStr != null) {
                    tileKind = Biome2.valueOf(er.getSummary());
                }
                Biome ti = terrain;
                // The tile is built with the stored home type when there is one, falling back to
                // the tile kind; the step below then sets the tile kind as well, so a housing tile
                // keeps both.
                Tile2 t = new Tile2(world, er.getRank(), er.getDepth(), homeType != null ? homeType : tileKind, ti, er.getLimit());
                grid[er.getRank()][er.getDepth()] = t;
                if (homeType != null) {
                    t.setTileKind(tileKind, terrain, true);
                }
                if (er.getCode() != null) {
                    t.setResource(Produce.valueOf(er.getCode()));
                }
                if (er.getText() != null) {
                    t.upgradeType = Skill.valueOf(er.getText());
                }
                t.growth = er.getWeight();
                // Restored from the total column, which save fills from variants[0].
                t.pendingVariant = er.getTotal();
                t.outsideBorders = er.getActive();
                t.tempUnavailableTurns = er.getPosition();

                // Item records are linked by this tile record's origin, the id save writes into
                // each item record's value.
                List<TextRecord> outcomes = dao3.findWhere("villageTileId='" + er.getOrigin() + "'");
                // The items come back as saved: with no half-life, the adds below decay none of them.
                Float halfLife = t.hoverTooltip.getHalfLife();
                t.hoverTooltip.setHalfLife(null);
                for (TextRecord tr : outcomes) {
                    Resource r = Resource.valueOf(tr.getLabel());
                    // The note decides how each item is re-added, matching what save writes:
                    // NORMAL as a normal item, ADDITIONAL through addItemAs with true, and any
                    // other note, such as PRECIOUS, as a bonus.
                    if ("NORMAL".equals(tr.getNote())) {
                        t.hoverTooltip.addItem(r);
                    } else if ("ADDITIONAL".equals(tr.getNote())) {
                        t.hoverTooltip.addItemAs(r, true);
                    } else {
                        t.hoverTooltip.addBonus(r);
                    }
                }
                // Puts the tile's own half-life back once its saved items are in, so later adds
                // use it again.
                t.hoverTooltip.setHalfLife(halfLife);
            }
            System.out.println("restore " + results.size());
            // Fills every cell lacking a stored record with a NONE tile of seed 0, so later loops
            // can dereference any cell.
            for (int i = 0; i < 15; i++) {
                for (int j = 0; j < 15; j++) {
                    if (grid[i][j] == null) {
                        grid[i][j] = new Tile2(world, i, j, Biome2.NONE, terrain, 0);
                    }
                }
            }
        } else {
            // New village: the generator supplies the whole 15 by 15 grid and the village gets a
            // fresh random id.
            MapGenerator mg = new MapGenerator(world, tile, terrain, isSea, isWater, 15, 15);
            grid = mg.tiles;
            game.identity.setVillageId(KeyValueStore.randomHex(4));
        }
        // The middle cell of the grid; updateStorage treats it as the village store and
        // findNearestTile falls back to it when a villager has no home.
        center = grid[7][7];
        center.hoverTooltip.setToggled(Resource.WOOD, true);
        center.hoverTooltip.setToggled(Resource.STONE, true);
        // One raw tint per 3 by 3 block, 5 by 5 blocks in all; a block's value is drawn at its
        // first visited cell and reused for its other eight cells.
        Integer[][] rawFlags = new Integer[5][5];
        int b = Config.scale;
        for (int i = 0; i < 15; i++) {
            for (int j = 0; j < 15; j++) {
                // Indexed [j/3][i/3] to match grid[j][i]; with i in the outer loop, the first
                // visit to a block is always its corner cell (3*bj, 3*bi).
                Integer tint = rawFlags[j / 3][i / 3];
                if (tint == null) {
                    // A value below b to the fourth power, that is four base-b digits, where b is
                    // Config.scale.
                    tint = RandomUtil.nextInt(b * b * b * b);
                    if (j > 0) {
                        // The cell at j-1 is the last cell of the adjoining block, and its tint
                        // divided by 9 gives back that block's raw value; its digit 3 is passed
                        // into digit 2 of the new value.
                        tint = setBits(tint, grid[j - 1][i].tint / 3 / 3, 3, 2, b);
                    }
                    if (i > 0) {
                        // Similarly the block at i-1 passes its digit 1 into digit 0.
                        tint = setBits(tint, grid[j][i - 1].tint / 3 / 3, 1, 0, b);
                    }
                    rawFlags[j / 3][i / 3] = tint;
                }
                // Packs the block's raw value with the cell's place in the block: raw 5 at j%3 = 2
                // and i%3 = 1 gives 45 + 6 + 1 = 52, and 52 / 9 gives back 5 because the offset
                // never exceeds 8.
                int t = tint * 3 * 3 + 3 * (j % 3) + i % 3;
                grid[j][i].tint = t;
            }
        }
        for (int i = 0; i < 15; i++) {
            for (int j = 0; j < 15; j++) {
                // Only in-border cells enter tiles, but every cell gets a timer.
                if (!grid[i][j].outsideBorders) {
                    tiles.add(grid[i][j]);
                }
                // k advances in row-major order, so cell (i, j) gets timer (15*i + j) mod 10; cell
                // (1, 2) gets timer 7.
                grid[i][j].pulseTimer = oscillators[k++ % oscillators.length];
            }
        }
    }

    // Copies the base-pushI digit of "in" at position inputJ into position inputK of "out".
    public static int setBits(int out, int in, int inputJ, int inputK, int pushI) {
        // i becomes pushI to the power inputJ by repeated multiplication, and j below does the
        // same for inputK; with pushI 3 and inputJ 2, i is 9.
        int i = 1;
        for (int j = 0; j < inputJ; j++) {
            i *= pushI;
        }
        int j = 1;
        for (int k = 0; k < inputK; k++) {
            j *= pushI;
        }
        // Takes digit inputJ of in and scales it to position inputK: for in 50, pushI 3, inputJ 2
        // and inputK 0, 50 / 9 = 5, 5 % 3 = 2, times 1 gives 2.
        int bits = in / i % pushI * j;
        return (out | bits) & Integer.MAX_VALUE - pushI * j + 1 + bits + j - 1;
    }

    /**
     * Ranks produce types by weighted count. In-border tiles weigh 1; then, while cells remain
     * uncounted, each round adds a further ring of outside cells at half the previous weight; the
     * result is sorted most weighted first.
     */
    private List<Produce> rankResources() {
        boolean[][] seen = new boolean[15][15];
        Map<Produce, Float> counts = new HashMap<Produce, Float>();
        int toSee = 15 * 15;
        float weight = 1f;
        for (Tile2 n : tiles) {
            // Each in-border tile starts out seen and lowers the number of cells left to count.
            seen[n.getGridX() - 0][n.getGridY() - 0] = true;
            toSee--;
            if (n.getResource() != null) {
                Float count = counts.get(n.getResource());
                if (count == null) {
                    count = 0f;
                }
                count += weight;
                counts.put(n.getResource(), count);
            }
        }
        while (toSee > 0) {
            // Each ring counts half as much as the one inside it: 0.5 for the first outside ring,
            // 0.25 for the next.
            weight = weight / 2f;
            // New marks go into a copy, so a cell marked this round only counts towards its
            // neighbours' scores from the next round on, keeping rings one cell wide.
            boolean[][] seen2 = new boolean[15][15];
            for (int i = 0; i < 15; i++) {
                for (int j = 0; j < 15; j++) {
                    seen2[i][j] = seen[i][j];
                }
            }
            for (int i = 0; i < 15; i++) {
                for (int j = 0; j < 15; j++) {
                    if (seen[i][j]) {
                        continue;
                    }
                    int score = 0;
                    for (int x = -1; x <= 1; x++) {
                        int xx = i + x;
                        if (xx < 0 || xx >= 15) {
                            continue;
                        }
                        for (int y = -1; y <= 1; y++) {
                            int yy = j + y;
                            if (yy < 0 || yy >= 15) {
                                continue;
                            }
                            if (x == 0 && y == 0) {
                                continue;
                            }
                            if (!seen[xx][yy]) {
                                continue;
                            }
                            // Seen neighbours sharing an edge score 2 and those sharing only a
                            // corner score 1; a cell joins at 4, for example with two edge
                            // neighbours, or one edge and two corner neighbours.
                            if (x == 0 || y == 0) {
                                score += 2;
                            } else {
                                score++;
                            }
                        }
                    }
                    if (score >= 4) {
                        toSee--;
                        seen2[i][j] = true;
                        Produce resource = grid[i + 0][j + 0].getResource();
                        if (resource != null) {
                            Float count = counts.get(resource);
                            if (count == null) {
                                count = 0f;
                            }
                            count += weight;
                            counts.put(resource, count);
                        }
                    }
                }
            }
            seen = seen2;
        }
        List<Produce> sorted = new ArrayList<Produce>();
        sorted.addAll(counts.keySet());
        // Sorts in descending order of weight, so the first entry is the most weighted produce;
        // save keeps the top three.
        Collections.sort(sorted, new Comparator<Produce>() {
            @Override
            public int compare(Produce o, Produce p) {
                Float x = counts.get(o);
                Float y = counts.get(p);
                return y.compareTo(x);
            }
        });
        return sorted;
    }

    public Tile2 center;

    /**
     * No range check is made, so both indexes must lie in 0..14.
     */
    public Tile2 getTile(int rank, int depth) {
        return grid[rank][depth];
    }

    /**
     * Returns the in-border tile with the lowest score among those not held by another villager
     * and able, under the village biome, to yield a resource of the given need or in the given
     * set; either filter may be null, and null is returned when no tile qualifies.
     */
    public Tile2 findNearestTile(Need need, Set<Resource> resources, Villager v) {
        // Distances are measured from the villager's position shifted by 32 on both axes.
        Point needLocation = new Point(v.getX() + 32.0F, v.getY() + 32.0F);
        Tile2 closestTile2 = null;
        Float closestScore2 = null;
        for (Tile2 t : tiles) {
            SettlerPair occupant = t.getDweller();
            if (occupant != null && occupant.settler != v) {
                continue;
            }

            boolean found2 = false;
            float efficiency = 0f;
            // Each production of the tile kind, for its resource and the village biome, lists the
            // resources its landscape can yield at its level; a match marks the tile and takes the
            // kind's efficiency for that landscape.
            for (ProductionType2 productionType2 : t.getTileKind().getProductions(t.getResource(), game.getVillage().getBiome())) {
                Landscape2 productionType = productionType2.type;
                for (Resource foundResource : productionType.getProbabilityKeys(productionType2.level)) {
                    if (need != null && foundResource.getNeed() == need ||
                            resources != null && resources.contains(foundResource)) {
                        found2 = true;
                        efficiency = t.getTileKind().getEfficiency(productionType);
                        break;
                    }
                }
            }
            if (found2) {
                Point center = t.getRandomPoint();
                float dist = (float) Math.sqrt(
                        Math.pow(center.x - needLocation.x, 2.0) +
                                Math.pow(center.y - needLocation.y, 2.0));
                Tile2 centerTile = v.getHome();
                if (centerTile == null)
                    centerTile = game.getVillage().center;
                // The leg to the villager's home, or to the village center when there is none,
                // counts double.
                float centerDistance = distanceCost(center, centerTile, 2);
                dist = dist + centerDistance;
                float jobWeight = v.getJob() != null ? 2f : 0f;
                if (v.getJob() != null) {
                    float jobDistance = distanceCost(center, v.getJob(), jobWeight);
                    dist = dist + jobDistance;
                }
                // The sum is divided by the total weight, 3 without a job and 5 with one, then
                // twice by efficiency, so doubling efficiency quarters the score; 10 to the
                // villager and 20 to home give (10 + 40) / 3 ≈ 16.7, and efficiency 2 brings that
                // to about 4.2.
                dist /= 2f + jobWeight + 1f;
                dist = dist / efficiency;
                dist = dist / efficiency;
                // Strict less-than keeps the earlier tile on equal scores.
                if (closestScore2 == null || dist < closestScore2) {
                    closestTile2 = t;
                    closestScore2 = dist;
                }
            }
        }
        return closestTile2;
    }

    /**
     * Replaces this village's stored data: it deletes the item records, then the village and tile
     * records, and inserts fresh ones built from the current state.
     */
    public void save() {
        Dao dao = KeyValueStore.handlers.get(VillageRecord.class);
        Dao dao2 = KeyValueStore.handlers.get(ExtendedRecord.class);
        Dao dao3 = KeyValueStore.handlers.get(TextRecord.class);
        // Old item records can only be found through the old tile records' origins, so they are
        // deleted before those tile records go.
        for (ExtendedRecord deleting : (List<ExtendedRecord>) dao2.findWhere("villageId='" + game.identity.getVillageId() + "'")) {
            dao3.deleteWhere("villageTileId='" + deleting.getOrigin() + "'");
        }
        Date date = Calendar.getInstance().getTime();
        long ms = date.getTime();
        List<VillageRecord> villageRecords = dao.findWhere("villageId='" + game.identity.getVillageId() + "'");
        // Play time adds up across saves: the stored value plus the milliseconds since this
        // object's previous save; a stored 60000 with 5000 ms elapsed gives 65000.
        Integer playTime = 0;
        if (!villageRecords.isEmpty()) {
            playTime = villageRecords.get(0).getGameTime();
        }
        if (lastUpdateTime == null) {
            lastUpdateTime = ms;
        }
        VillageRecord vr = new VillageRecord();
        vr.setGameId(game.identity.getGameId());
        vr.setVillageId(game.identity.getVillageId());
        vr.setX(this.x);
        vr.setY(this.y);
        vr.setTime(game.clock.dayProgress);
        vr.setDayNbr(game.clock.day);
        vr.setDays(game.clock.totalElapsed);
        vr.setHealth(game.soldierManager.sumHealth);
        vr.setHappiness(game.soldierManager.sumHappiness);
        vr.setPopulation(game.getVillagerManager().getVillagers().size());
        vr.setLifeLeft(game.soldierManager.sumLife);
        vr.setDevelopmentPoints(game.resourceStore.debt);
        vr.setPoints(game.resourceStore.score);
        vr.setVillageType(game.biome != null ? game.biome.name() : "null");
        vr.setTradeSetting(game.percentLevel != null ? game.percentLevel.name() : "null");
        vr.setCreated(population);
        vr.setSaveTime(date);
        vr.setGameTime(Long.valueOf(playTime + (ms - lastUpdateTime)).intValue());
        vr.setFreePeople(game.resourceStore.cooldown);
        vr.setFreeTiles(game.resourceStore.bonusSlots);
        // Moves the mark so the next save only adds the time after this one.
        lastUpdateTime = ms;

        // Each ranking keeps its top three names; missing places are stored as null.
        List<Resource> items = game.raidManager.pendingCrafts.frequencyRanking();
        vr.setProducedResource1(items.size() > 0 ? items.get(0).name() : null);
        vr.setProducedResource2(items.size() > 1 ? items.get(1).name() : null);
        vr.setProducedResource3(items.size() > 2 ? items.get(2).name() : null);
        items = game.raidManager.pendingDeliveries.frequencyRanking();
        vr.setTradedInResource1(items.size() > 0 ? items.get(0).name() : null);
        vr.setTradedInResource2(items.size() > 1 ? items.get(1).name() : null);
        vr.setTradedInResource3(items.size() > 2 ? items.get(2).name() : null);
        items = game.raidManager.pendingHarvests.frequencyRanking();
        vr.setTradedOutResource1(items.size() > 0 ? items.get(0).name() : null);
        vr.setTradedOutResource2(items.size() > 1 ? items.get(1).name() : null);
        vr.setTradedOutResource3(items.size() > 2 ? items.get(2).name() : null);

        List<ExtendedRecord> ers = new ArrayList<ExtendedRecord>();
        List<TextRecord> trs = new ArrayList<TextRecord>();
        for (int i = 0; i < 15; i++) {
            for (int j = 0; j < 15; j++) {
                Tile2 t = grid[i][j];
                // Every tile gets a fresh random origin, and that origin links its item records.
                ExtendedRecord er = Pools.extendedRecordPool.acquire();
                String origin = KeyValueStore.randomHex(4);
                er.setOrigin(origin);
                er.setTarget(game.identity.getVillageId());
                er.setRank(i);
                er.setDepth(j);
                er.setWeight(t.growth);
                er.setTotal(t.variants[0]);
                // The seed goes into the limit column, which the constructor passes back as the
                // last Tile2 argument.
                er.setLimit(t.seed);
                er.setActive(t.outsideBorders);
                er.setPosition(t.tempUnavailableTurns);
                if (t.getTileKind() != null) {
                    er.setSummary(t.getTileKind().name());
                }
                if (t.getHomeType() != null) {
                    er.setNote(t.getHomeType().name());
                }
                if (t.getResource() != null) {
                    er.setCode(t.getResource().name());
                }
                if (t.upgradeType != null) {
                    er.setText(t.upgradeType.name());
                }
                ers.add(er);
                // Writes one item record per unit. For each resource, the first getNormalCount
                // units are NORMAL and the rest ADDITIONAL, unless the resource has infinite
                // quality, in which case all are PRECIOUS. For example, 5 units with a normal
                // count of 3 give 3 NORMAL and 2 ADDITIONAL records.
                for (Map.Entry<Resource, Integer> entry : t.hoverTooltip.getAllCounts().entrySet()) {
                    Resource r = entry.getKey();
                    Integer amount = entry.getValue();
                    Integer limit = t.hoverTooltip.getNormalCount(r);

                    for (int k = 0; k < amount; k++) {
                        TextRecord tr = new TextRecord();
                        tr.setKey(KeyValueStore.randomHex(4));
                        tr.setValue(origin);
                        tr.setLabel(r.name());
                        tr.setNote(r.efficiency == ItemQuality.QUALITY_INFINITE ? "PRECIOUS" : k < limit ? "NORMAL" : "ADDITIONAL");
                        trs.add(tr);
                    }
                }
            }
        }

        // The present-resource columns take the top three of the weighted ring ranking.
        List<Produce> r = rankResources();
        if (r.size() > 0) {
            vr.setPresentResource1(r.get(0).name());
        }
        if (r.size() > 1) {
            vr.setPresentResource2(r.get(1).name());
        }
        if (r.size() > 2) {
            vr.setPresentResource3(r.get(2).name());
        }

        // Old village and tile records are removed only now, after the item records were found
        // through them.
        dao.deleteWhere("villageId='" + game.identity.getVillageId() + "'");
        dao2.deleteWhere("villageId='" + game.identity.getVillageId() + "'");

        dao.insert(vr);
        dao2.insertAll(ers);
        dao3.insertAll(trs);
        // Pooled records go back to the pool only after insertAll has used them.
        for (ExtendedRecord er : ers) {
            Pools.extendedRecordPool.release(er);
        }

        // When the small map exists, its hex grid receives the new village record.
        if (ClansGame.getInstance().smallMap != null) {
            ClansGame.getInstance().smallMap.navigator.mapRenderer.hexGrid.addTile(vr);
        }
    }

    /**
     * Advances each of the ten shared timers once; since every grid cell holds one of them, this
     * moves every tile's pulse.
     */
    public void setIntensity(float i) {
        int oscillatorCount;
        for (oscillatorCount = 0; oscillatorCount < oscillators.length; oscillatorCount++) {
            oscillators[oscillatorCount].advance(i);
        }
    }

    /**
     * Only in-border tiles are checked, and every one held by the villager is freed, not just the
     * first.
     */
    public void clearOccupant(Villager villager) {
        for (Tile2 t : tiles) {
            SettlerPair occupant = t.getDweller();
            if (occupant != null && occupant.settler == villager) {
                t.setDweller(null);
            }
        }
    }

    /**
     * Brings a tile inside the borders and stamps it with one more than the highest
     * tempUnavailableTurns in the whole grid, so 5 when the highest is 4; updateVisibility keeps a
     * tile only while that value is at most the current day.
     */
    public void addTile(Tile2 t) {
        tiles.add(t);
        t.outsideBorders = false;
        int progressTurn = 0;
        for (int i = 0; i < 15; i++) {
            for (int j = 0; j < 15; j++) {
                Tile2 t2 = grid[i][j];
                if (t2.tempUnavailableTurns > progressTurn) {
                    progressTurn = t2.tempUnavailableTurns;
                }
            }
        }
        progressTurn += 1;
        t.tempUnavailableTurns = progressTurn;
    }

    /**
     * Housing tiles are in-border tiles whose kind allows at least one dweller.
     */
    public List<Tile2> getHousingTiles() {
        List<Tile2> result = new ArrayList<Tile2>();
        for (Tile2 tile2 : tiles) {
            if (tile2.getTileKind().maxDwellers > 0) {
                result.add(tile2);
            }
        }
        return result;
    }

    public int countOccupied() {
        int r = 0;
        for (Tile2 t : tiles) {
            if (t.getDweller() != null) {
                r++;
            }
        }
        return r;
    }

    /**
     * Returns the terrain taken from the world map tile, not the village type held by the stage.
     */
    public Biome getBiome() {
        return terrain;
    }

    /**
     * Coordinates are shifted by 7, so the center cell is (0, 0) and the rest run from -7 to 7;
     * only in-border tiles are included.
     */
    public List<TileSnapshot> getSnapshots() {
        List<TileSnapshot> result = new ArrayList<TileSnapshot>();
        for (Tile2 t2 : tiles) {
            result.add(new TileSnapshot(t2.getGridX() - 7, t2.getGridY() - 7, t2.tint, t2.getTileKind().name(), t2.variants[0]));
        }
        return result;
    }

    /**
     * Rebuilds tiles at most once per day. In-border cells stay when their tempUnavailableTurns is
     * at most the day; the rest move outside the borders with that value reset to 0. Cells already
     * outside are never brought back here.
     */
    public void updateVisibility() {
        int turn = game.clock.day;
        // lastTurn is unboxed for the comparison, which is reached only when it is not null.
        if (lastTurn == null || lastTurn != turn) {
            List<Tile2> newTiles = new ArrayList<Tile2>();
            for (int i = 0; i < 15; i++) {
                for (int j = 0; j < 15; j++) {
                    Tile2 t = grid[i][j];
                    if (t.outsideBorders) {
                        continue;
                    }

                    if (t.tempUnavailableTurns <= turn) {
                        newTiles.add(t);
                    } else {
                        t.outsideBorders = true;
                        t.tempUnavailableTurns = 0;
                    }
                }
            }
            tiles.clear();
            tiles.addAll(newTiles);
        }
        lastTurn = turn;
    }

    /**
     * Sets each store's half-life from its capacity. The center uses the storage level's
     * per-person amount times the village's dweller count, housing tiles use 32 per occupant (3
     * occupants give 96), and all other tiles keep the half-life they had.
     */
    public void updateStorage() {
        for (int i = 0; i < 15; i++) {
            for (int j = 0; j < 15; j++) {
                Tile2 t = grid[i][j];
                ItemStock itemStock = t.hoverTooltip;
                float mutiplier = 1;
                float base = 1;
                if (t == center) {
                    // percentLevel must be set by this point, or this line throws.
                    base = game.percentLevel.storagePerPerson;
                    mutiplier = game.resourceStore.getDwellerCount();
                } else {
                    if (t.getTileKind().maxDwellers <= 0) continue;
                    mutiplier = 32.0F;
                    base = t.getOccupants().size();
                }
                itemStock.setHalfLife(base * mutiplier);
            }
        }
    }
}
