/*
 * Keeps one map's header values and a width-by-height grid of MapTile, and moves both between
 * storage and memory. The id constructor reads one header row and one row per tile from the
 * TimedRecord and MetricRecord stores, builds the tiles, then runs calculateWater. saveMap writes
 * the same grid back under the same column mapping. get wraps coordinates so edge tiles have
 * neighbours on the far side, which calculateWater depends on.
 */
package clans.web.maps;

import app.database.dao.Dao;

import clans.RandomUtil;
import clans.store.KeyValueStore;
import clans.store.model.MetricRecord;
import clans.store.model.TimedRecord;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WorldMap {
    private Boolean finished;
    private Boolean full;
    private String name;
    private Integer width;
    private Integer height;
    private Integer originX;
    private Integer originY;
    private Long startDate;
    private Long endDate;
    private Integer unit;
    private Integer border;
    private Integer places;
    /**
     * Indexed as map[x][y], with x below width and y below height.
     */
    private MapTile[][] map;

    /**
     * Leaves every field null, including width, height and map, until they are set.
     */
    public WorldMap() {
    }

    public WorldMap(String id) {
        name = id;

        Dao aDao = KeyValueStore.handlers.get(TimedRecord.class);
        Dao bDao = KeyValueStore.handlers.get(MetricRecord.class);

        List<TimedRecord> rs = aDao.findWhere("mapId='" + escape(id) + "'");
        // Needs at least one header row for the id. With none, get(0) throws, so mapExists can be
        // checked first.
        TimedRecord data = rs.get(0);

        // Header values come from reused TimedRecord columns (day, month, year, week, offset,
        // span, total). saveMap writes them back to the same columns.
        width = data.getDay();
        height = data.getMonth();
        originX = data.getYear();
        originY = data.getWeek();
        startDate = data.getStart().getTime();
        endDate = data.getEnd().getTime();
        unit = data.getOffset();
        border = data.getSpan();
        places = data.getTotal();
        // Any cell with no tile record stays null.
        map = new MapTile[width][height];

        List<MetricRecord> others = bDao.findWhere("mapId='" + escape(id) + "'");

        for (MetricRecord o : others) {
            MapTile next = new MapTile();
            // getLow is the x index and getHigh the y index. A second record with the same
            // coordinates replaces the first tile.
            map[o.getLow()][o.getHigh()] = next;

            next.type = o.getUnit();
            // 0 = land, 1 = water, 2 = sea
            Integer water = o.getMin();
            // Water code 2 gives water=true and sea=true, 1 gives water only, and 0 gives neither.
            next.water = water > 0;
            next.sea = water > 1;
            next.elevation = o.getMax();

            // Null columns are skipped, so later values move up. If only sum and median are set,
            // places is [sum, median], and saveMap then writes median to the avg column.
            next.places = new ArrayList<Integer>();
            if (o.getSum() != null) {
                next.places.add(o.getSum());
            }
            if (o.getAvg() != null) {
                next.places.add(o.getAvg());
            }
            if (o.getMedian() != null) {
                next.places.add(o.getMedian());
            }
            if (o.getP90() != null) {
                next.places.add(o.getP90());
            }
            if (o.getP99() != null) {
                next.places.add(o.getP99());
            }

            next.places2 = new ArrayList<Integer>();
            if (o.getCount() != null) {
                next.places2.add(o.getCount());
            }
            if (o.getTotal() != null) {
                next.places2.add(o.getTotal());
            }
            if (o.getFirst() != null) {
                next.places2.add(o.getFirst());
            }
            if (o.getSecond() != null) {
                next.places2.add(o.getSecond());
            }
            if (o.getThird() != null) {
                next.places2.add(o.getThird());
            }
        }

        // Runs after every record is placed, because each tile reads its neighbours.
        calculateWater();
    }

    // Doubles single quotes so a value cannot break out of the quoted condition
    private static String escape(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public static boolean mapExists(String id) {
        Dao aDao = KeyValueStore.handlers.get(TimedRecord.class);
        List<TimedRecord> list = aDao.findWhere("mapId='" + escape(id) + "'");
        return list.size() > 0;
    }

    // Picks a random hex texture for each tile and marks which neighbours are water or sea
    public void calculateWater() {
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                MapTile z = get(i, j);

                // Re-rolled on every call, bounded by the last index of the biome's hexTextures.
                z.hex = RandomUtil.nextIntBetween(0, z.getType().hexTextures.length - 1);

                // Checks six neighbours: x-1 and x+1 in the same row, (x-1, y-1) and (x, y-1)
                // above, and (x, y+1) and (x+1, y+1) below. Flags are only ever set, so a second
                // call keeps the earlier ones.
                MapTile other = get(i - 1, j);
                if (other.water) {
                    z.waterLeft = true;
                }
                if (other.sea) {
                    z.seaLeft = true;
                }

                other = get(i + 1, j);

                if (other.water) {
                    z.waterRight = true;
                }
                if (other.sea) {
                    z.seaRight = true;
                }

                other = get(i - 1, j - 1);
                if (other.water) {
                    z.waterTopLeft = true;
                }
                if (other.sea) {
                    z.seaTopLeft = true;
                }

                other = get(i, j - 1);
                if (other.water) {
                    z.waterTopRight = true;
                }
                if (other.sea) {
                    z.seaTopRight = true;
                }

                other = get(i, j + 1);
                if (other.water) {
                    z.waterBottomLeft = true;
                }
                if (other.sea) {
                    z.seaBottomLeft = true;
                }

                other = get(i + 1, j + 1);
                if (other.water) {
                    z.waterBottomRight = true;
                }
                if (other.sea) {
                    z.seaBottomRight = true;
                }
            }
        }
    }

    // Wraps coordinates around the map; crossing the top or bottom edge also shifts by half the width
    public MapTile get(int h, int v) {
        // With width 10 and height 6, get(3, -1) gives top 5 and left 3+5=8, so map[8][5]. get(9,
        // 6) gives top 0, then left 14 wraps to 4. get(-1, 2) gives map[9][2].
        int top = v;
        int left = h;

        if (top >= height) {
            top = top % height;
            left += width / 2;
        }
        if (top < 0) {
            top = (top + height) % height;
            left += width / 2;
        }
        if (left >= width) {
            left = left % width;
        }
        // One pass brings any left of -width or more into range. The loop repeats for values
        // further below zero.
        while (left < 0) {
            left = (left + width) % width;
        }

        return map[left][top];
    }

    public Integer getBorder() {
        return border;
    }

    public Long getEndDate() {
        return endDate;
    }

    public Boolean getFinished() {
        return finished;
    }

    public Boolean getFull() {
        return full;
    }

    public Integer getHeight() {
        return height;
    }

    public MapTile[][] getMap() {
        return map;
    }

    public String getName() {
        return name;
    }

    public Integer getOriginX() {
        return originX;
    }

    public Integer getOriginY() {
        return originY;
    }

    public Integer getPlaces() {
        return places;
    }

    public Long getStartDate() {
        return startDate;
    }

    public Integer getUnit() {
        return unit;
    }

    public Integer getWidth() {
        return width;
    }

    /**
     * Rebuilds one header record and one tile record per grid cell, then replaces everything
     * stored under this map's name.
     */
    public void saveMap() {
        Dao aDao = KeyValueStore.handlers.get(TimedRecord.class);
        Dao bDao = KeyValueStore.handlers.get(MetricRecord.class);

        TimedRecord data = new TimedRecord();
        data.setName(name);
        data.setDay(width);
        data.setMonth(height);
        data.setYear(originX);
        data.setWeek(originY);
        data.setOffset(unit);
        data.setSpan(border);
        data.setTotal(places);
        data.setStart(new Date(startDate));
        data.setEnd(new Date(endDate));

        List<MetricRecord> others = new ArrayList<MetricRecord>();

        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                // i and j stay inside the grid, so get never wraps here.
                MapTile b = get(i, j);

                MetricRecord o = new MetricRecord();
                others.add(o);

                o.setValue(name);
                // Each tile record gets a fresh random key, so keys change on every save.
                o.setKey(KeyValueStore.randomHex(4));
                o.setLow(i);
                o.setHigh(j);
                o.setUnit(b.getType().name());
                // Inverse of the decoding in the constructor: a sea tile gives 2, other water
                // gives 1, and land gives 0.
                o.setMin(b.water ? (b.sea ? 2 : 1) : 0);
                o.setMax(b.elevation);
                // Writes list positions back to the fixed columns. A list shorter than five leaves
                // the remaining columns unset.
                if (b.places.size() > 0) {
                    o.setSum(b.places.get(0));
                }
                if (b.places.size() > 1) {
                    o.setAvg(b.places.get(1));
                }
                if (b.places.size() > 2) {
                    o.setMedian(b.places.get(2));
                }
                if (b.places.size() > 3) {
                    o.setP90(b.places.get(3));
                }
                if (b.places.size() > 4) {
                    o.setP99(b.places.get(4));
                }

                if (b.places2.size() > 0) {
                    o.setCount(b.places2.get(0));
                }
                if (b.places2.size() > 1) {
                    o.setTotal(b.places2.get(1));
                }
                if (b.places2.size() > 2) {
                    o.setFirst(b.places2.get(2));
                }
                if (b.places2.size() > 3) {
                    o.setSecond(b.places2.get(3));
                }
                if (b.places2.size() > 4) {
                    o.setThird(b.places2.get(4));
                }
            }
        }

        // Old rows are deleted before the inserts, so saving again replaces the map instead of
        // adding a second copy.
        aDao.deleteWhere("mapId='" + escape(name) + "'");
        bDao.deleteWhere("mapId='" + escape(name) + "'");
        aDao.insert(data);
        bDao.insertAll(others);
    }

    public void setBorder(Integer border) {
        this.border = border;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setFinished(Boolean finished) {
        this.finished = finished;
    }

    public void setFull(Boolean full) {
        this.full = full;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginX(Integer originX) {
        this.originX = originX;
    }

    public void setOriginY(Integer originY) {
        this.originY = originY;
    }

    public void setPlaces(Integer places) {
        this.places = places;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public void setUnit(Integer unit) {
        this.unit = unit;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }
}
