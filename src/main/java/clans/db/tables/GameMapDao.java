/*
 * Maps TimedRecord objects to the "map" table. insertChunk reads a row by position into a record,
 * and toSqlValues renders a record as a SQL value tuple; both follow the ten columns declared in
 * the constructor. Eight integer fields are copied as they are, and the last two columns hold
 * start and end instants as epoch-millisecond text. toValues and mapRow are the Dao hooks; they
 * cast and then delegate to these two methods.
 */
package clans.db.tables;

import app.database.ColumnType;
import app.database.TableBuilder;
import app.database.dao.AbstractDao;
import app.database.dao.Dao;
import clans.store.model.TimedRecord;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GameMapDao extends AbstractDao implements Dao {
    public GameMapDao() {
        tableName = "map";
        builder = new TableBuilder(tableName)
          .addColumn("mapId", ColumnType.TEXT, true)
          .addColumn("width", ColumnType.INTEGER)
          .addColumn("height", ColumnType.INTEGER)
          .addColumn("originX", ColumnType.INTEGER)
          .addColumn("originY", ColumnType.INTEGER)
          .addColumn("unit", ColumnType.INTEGER)
          .addColumn("border", ColumnType.INTEGER)
          .addColumn("places", ColumnType.INTEGER)
          .addColumn("startDate", ColumnType.TEXT)
          .addColumn("endDate", ColumnType.TEXT)
        ;
    }

    // Doubles single quotes so the value stays inside its SQL literal.
    private static String escape(String value) {
        // For example, it's becomes it''s, and null is returned unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * The values at indexes 1 to 7 must be Integer or null for the casts to succeed.
     */
    public TimedRecord insertChunk(List<Object> result) {
        TimedRecord values = new TimedRecord();
        values.setName((String)result.get(0));
        values.setDay((Integer)result.get(1));
        values.setMonth((Integer)result.get(2));
        values.setYear((Integer)result.get(3));
        values.setWeek((Integer)result.get(4));
        values.setOffset((Integer)result.get(5));
        values.setSpan((Integer)result.get(6));
        values.setTotal((Integer)result.get(7));
        {
            // Each block gets its own Calendar, so setting the end cannot disturb the start
            // already taken from getTime.
            Calendar calendar = Calendar.getInstance();
            // There is no null check here, so a null start or end column makes Long.valueOf throw
            // NumberFormatException. A stored "1000" gives 1000 ms after the epoch.
            calendar.setTimeInMillis(Long.valueOf((String)result.get(8)));
            values.setStart(calendar.getTime());
        }
        {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(Long.valueOf((String)result.get(9)));
            values.setEnd(calendar.getTime());
        }
        return values;
    }

    /**
     * Writes the ten fields in column order, for example ('m',1,2,3,4,5,6,7,'1000','2000'). A null
     * Integer appends unquoted null.
     */
    public String toSqlValues(TimedRecord values) {
        StringBuilder b = new StringBuilder();
        b.append("(");
        String s0 = values.getName();
        b.append("'" + escape(s0) + "'");
        b.append(",");
        Integer i1 = values.getDay();
        b.append(i1);
        b.append(",");
        Integer i2 = values.getMonth();
        b.append(i2);
        b.append(",");
        Integer i3 = values.getYear();
        b.append(i3);
        b.append(",");
        Integer i4 = values.getWeek();
        b.append(i4);
        b.append(",");
        Integer i5 = values.getOffset();
        b.append(i5);
        b.append(",");
        Integer i6 = values.getSpan();
        b.append(i6);
        b.append(",");
        Integer i7 = values.getTotal();
        b.append(i7);
        b.append(",");
        Date d8 = values.getStart();
        // A null date writes bare null in place of a quoted millisecond string.
        b.append(d8 != null ? "'" + d8.getTime() + "'" : null);
        b.append(",");
        Date d9 = values.getEnd();
        b.append(d9 != null ? "'" + d9.getTime() + "'" : null);
        b.append(")");
        return b.toString();
    }

    /**
     * The cast throws ClassCastException for anything other than a TimedRecord.
     */
    @Override
    public String toValues(Object values) {
        return toSqlValues((TimedRecord) values);
    }

    @Override
    public Object mapRow(List result) {
        return insertChunk(result);
    }
}
