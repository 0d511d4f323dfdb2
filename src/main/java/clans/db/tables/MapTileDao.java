/*
 * Converts MetricRecord objects to and from the seventeen-column "map_tile" table. The constructor
 * fixes the column order, insertChunk reads a row by that index, and toSqlValues writes the fields
 * back in the same order as a value tuple. Positions 0, 1 and 4 are strings and every other
 * position is an integer, so a new column must be added in all three places at the same index.
 */
package clans.db.tables;

import app.database.ColumnType;
import app.database.TableBuilder;
import app.database.dao.AbstractDao;
import app.database.dao.Dao;
import clans.store.model.MetricRecord;
import java.util.List;

public class MapTileDao extends AbstractDao implements Dao {
    public MapTileDao() {
        tableName = "map_tile";
        // Index 4 is the only TEXT column after the first two, which is why both methods below
        // treat position 4 as a string among integers.
        builder = new TableBuilder(tableName)
          .addColumn("mapTileId", ColumnType.TEXT, true)
          .addColumn("mapId", ColumnType.TEXT)
          .addColumn("x", ColumnType.INTEGER)
          .addColumn("y", ColumnType.INTEGER)
          .addColumn("type", ColumnType.TEXT)
          .addColumn("water", ColumnType.INTEGER)
          .addColumn("elevation", ColumnType.INTEGER)
          .addColumn("place11", ColumnType.INTEGER)
          .addColumn("place12", ColumnType.INTEGER)
          .addColumn("place13", ColumnType.INTEGER)
          .addColumn("place14", ColumnType.INTEGER)
          .addColumn("place15", ColumnType.INTEGER)
          .addColumn("place21", ColumnType.INTEGER)
          .addColumn("place22", ColumnType.INTEGER)
          .addColumn("place23", ColumnType.INTEGER)
          .addColumn("place24", ColumnType.INTEGER)
          .addColumn("place25", ColumnType.INTEGER)
        ;
    }

    // Doubles single quotes so the value stays inside its SQL literal.
    private static String escape(String value) {
        // For example, it's becomes it''s, and null is returned unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Each Integer cast needs an Integer or null at that position. Any other numeric type from the
     * row throws ClassCastException.
     */
    public MetricRecord insertChunk(List<Object> result) {
        MetricRecord values = new MetricRecord();
        values.setKey((String)result.get(0));
        values.setValue((String)result.get(1));
        values.setLow((Integer)result.get(2));
        values.setHigh((Integer)result.get(3));
        // Position 4 is text, so it is cast to String, unlike its integer neighbours.
        values.setUnit((String)result.get(4));
        values.setMin((Integer)result.get(5));
        values.setMax((Integer)result.get(6));
        values.setSum((Integer)result.get(7));
        values.setAvg((Integer)result.get(8));
        values.setMedian((Integer)result.get(9));
        values.setP90((Integer)result.get(10));
        values.setP99((Integer)result.get(11));
        values.setCount((Integer)result.get(12));
        values.setTotal((Integer)result.get(13));
        values.setFirst((Integer)result.get(14));
        values.setSecond((Integer)result.get(15));
        values.setThird((Integer)result.get(16));
        return values;
    }

    /**
     * Output looks like ('a','b',1,2,'u',3,4,5,6,7,8,9,10,11,12,13,14). Only positions 0, 1 and 4
     * are escaped and quoted; the integers go in unquoted, and a null one appends bare null.
     */
    public String toSqlValues(MetricRecord values) {
        StringBuilder b = new StringBuilder();
        b.append("(");
        String s0 = values.getKey();
        b.append("'" + escape(s0) + "'");
        b.append(",");
        String s1 = values.getValue();
        b.append("'" + escape(s1) + "'");
        b.append(",");
        Integer i2 = values.getLow();
        b.append(i2);
        b.append(",");
        Integer i3 = values.getHigh();
        b.append(i3);
        b.append(",");
        String s4 = values.getUnit();
        // This string sits between integers, so it must keep its quotes for the tuple to parse.
        b.append("'" + escape(s4) + "'");
        b.append(",");
        Integer i5 = values.getMin();
        b.append(i5);
        b.append(",");
        Integer i6 = values.getMax();
        b.append(i6);
        b.append(",");
        Integer i7 = values.getSum();
        b.append(i7);
        b.append(",");
        Integer i8 = values.getAvg();
        b.append(i8);
        b.append(",");
        Integer i9 = values.getMedian();
        b.append(i9);
        b.append(",");
        Integer i10 = values.getP90();
        b.append(i10);
        b.append(",");
        Integer i11 = values.getP99();
        b.append(i11);
        b.append(",");
        Integer i12 = values.getCount();
        b.append(i12);
        b.append(",");
        Integer i13 = values.getTotal();
        b.append(i13);
        b.append(",");
        Integer i14 = values.getFirst();
        b.append(i14);
        b.append(",");
        Integer i15 = values.getSecond();
        b.append(i15);
        b.append(",");
        Integer i16 = values.getThird();
        b.append(i16);
        b.append(")");
        return b.toString();
    }

    @Override
    public String toValues(Object values) {
        // The cast throws ClassCastException unless a MetricRecord is passed.
        return toSqlValues((MetricRecord) values);
    }

    @Override
    public Object mapRow(List result) {
        return insertChunk(result);
    }
}
