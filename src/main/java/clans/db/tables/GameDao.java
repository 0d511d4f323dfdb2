/*
 * Stores ScheduleRecord objects in the "game" table. The constructor declares ten columns.
 * insertChunk turns one fetched row, a list of values in that column order, into a record, and
 * toSqlValues writes a record back as a parenthesized SQL value tuple. Positions 0 to 9 in
 * insertChunk, the append order in toSqlValues and the builder's column order must stay aligned,
 * so moving one column means changing all three. Dates travel as quoted epoch-millisecond text,
 * and the task list travels as enum names joined by semicolons.
 */
package clans.db.tables;

import app.database.ColumnType;
import app.database.TableBuilder;
import app.database.dao.AbstractDao;
import app.database.dao.Dao;
import clans.biome.Upgrade;
import clans.store.model.ScheduleRecord;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GameDao extends AbstractDao implements Dao {
    public GameDao() {
        tableName = "game";
        // The chain order sets each column's position, which insertChunk reads by index and
        // toSqlValues writes in sequence.
        builder = new TableBuilder(tableName)
          .addColumn("gameId", ColumnType.TEXT, true)
          .addColumn("mapId", ColumnType.TEXT)
          .addColumn("x", ColumnType.INTEGER)
          .addColumn("y", ColumnType.INTEGER)
          .addColumn("latitude", ColumnType.REAL)
          .addColumn("longitude", ColumnType.REAL)
          .addColumn("startTime", ColumnType.TEXT)
          .addColumn("saveTime", ColumnType.TEXT)
          .addColumn("gameTime", ColumnType.INTEGER)
          .addColumn("items", ColumnType.TEXT)
        ;
    }

    // Doubles single quotes so the value stays inside its SQL literal.
    private static String escape(String value) {
        // For example, it's becomes it''s, and null is returned unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Builds the semicolon-separated task list for the last column. The first flag suppresses the
     * separator before the opening name, so tasks [A, B] give "A;B" and an empty list gives "".
     * Enum names are Java identifiers, so they contain neither ';' nor a quote and need no
     * escaping.
     */
    private StringBuilder joinItemNames(ScheduleRecord values) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Upgrade item : values.getTasks()) {
            if (!first)
                sb.append(";");
            first = false;
            sb.append(item.name());
        }
        return sb;
    }

    /**
     * Each cast needs the row to hold that Java type at that index; a null passes through the
     * String and Integer casts unchanged.
     */
    public ScheduleRecord insertChunk(List<Object> result) {
        ScheduleRecord values = new ScheduleRecord();
        values.setName((String)result.get(0));
        values.setType((String)result.get(1));
        values.setPriority((Integer)result.get(2));
        values.setDuration((Integer)result.get(3));
        values.setCost(readFloat(result, 4));
        values.setRate(readFloat(result, 5));
        // A null start keeps the current time from Calendar.getInstance, so the record always gets
        // a start date. A stored "1000" gives the instant 1000 ms after the epoch.
        Calendar calendar = Calendar.getInstance();
        String startDate = (String) result.get(6);
        if (startDate != null) {
            calendar.setTimeInMillis(Long.valueOf(startDate));
        }
        values.setStartDate(calendar.getTime());
        // Unlike the start, a missing end stays null instead of defaulting to now.
        String endDate = (String) result.get(7);
        Date end = null;
        if (endDate != null) {
            Calendar endCal = Calendar.getInstance();
            endCal.setTimeInMillis(Long.valueOf(endDate));
            end = endCal.getTime();
        }
        values.setEndDate(end);
        values.setSlot((Integer)result.get(8));
        // Splitting "" yields one empty string, which the loop skips, so an empty column gives no
        // tasks, while "A;B" adds A and then B. An unknown name makes Upgrade.valueOf throw
        // IllegalArgumentException, and a null column throws on split.
        String[] tasks = ((String) result.get(9)).split(";");
        for (String task : tasks) {
            if (task.isEmpty())
                continue;
            values.getTasks().add(Upgrade.valueOf(task));
        }
        return values;
    }

    /**
     * Output looks like ('x','y',3,10,1.5,0.2,'1000',null,2,'A;B'). Numbers go in unquoted through
     * their toString, and a null Integer or Float appends the bare word null.
     */
    public String toSqlValues(ScheduleRecord values) {
        StringBuilder b = new StringBuilder();
        b.append("(");
        String s0 = values.getName();
        b.append("'" + escape(s0) + "'");
        b.append(",");
        String s1 = values.getType();
        b.append("'" + escape(s1) + "'");
        b.append(",");
        Integer i2 = values.getPriority();
        b.append(i2);
        b.append(",");
        Integer i3 = values.getDuration();
        b.append(i3);
        b.append(",");
        Float f4 = values.getCost();
        b.append(f4);
        b.append(",");
        Float f5 = values.getRate();
        b.append(f5);
        b.append(",");
        Date d6 = values.getStartDate();
        // The ternary is typed String, so a null date appends unquoted null, which SQL reads as
        // NULL. A set date becomes its quoted millisecond count, matching the TEXT column.
        b.append(d6 != null ? "'" + d6.getTime() + "'" : null);
        b.append(",");
        Date d7 = values.getEndDate();
        b.append(d7 != null ? "'" + d7.getTime() + "'" : null);
        b.append(",");
        Integer i8 = values.getSlot();
        b.append(i8);
        b.append(",");
        b.append("'" + joinItemNames(values).toString() + "'");
        b.append(")");
        return b.toString();
    }

    /**
     * The cast throws ClassCastException for any object that is not a ScheduleRecord.
     */
    @Override
    public String toValues(Object values) {
        return toSqlValues((ScheduleRecord) values);
    }

    /**
     * Delegates to insertChunk, which only builds a new record from the row.
     */
    @Override
    public Object mapRow(List result) {
        return insertChunk(result);
    }
}
