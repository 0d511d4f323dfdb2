/*
 * Maps StampedRecord objects to the "map_event" table, which holds four text fields and a change
 * time. insertChunk builds a record from a row, and toSqlValues renders one as a value tuple, both
 * in the constructor's column order. The change time is kept as a long but stored as text, so it
 * is parsed on read and quoted on write.
 */
package clans.db.tables;

import app.database.ColumnType;
import app.database.TableBuilder;
import app.database.dao.AbstractDao;
import app.database.dao.Dao;
import clans.store.model.StampedRecord;
import java.util.List;

public class MapEventDao extends AbstractDao implements Dao {
    public MapEventDao() {
        tableName = "map_event";
        builder = new TableBuilder(tableName)
          .addColumn("mapEventId", ColumnType.TEXT, true)
          .addColumn("gameId", ColumnType.TEXT)
          .addColumn("key", ColumnType.TEXT)
          .addColumn("type", ColumnType.TEXT)
          .addColumn("changeTime", ColumnType.TEXT)
        ;
    }

    // Doubles single quotes so the value stays inside its SQL literal.
    private static String escape(String value) {
        // For example, it's becomes it''s, and null is returned unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    public StampedRecord insertChunk(List<Object> result) {
        StampedRecord values = new StampedRecord();
        values.setKey((String)result.get(0));
        values.setValue((String)result.get(1));
        values.setLabel((String)result.get(2));
        values.setText((String)result.get(3));
        // A null change time leaves the record's timestamp unset. Otherwise the text must parse as
        // a long, or Long.valueOf throws NumberFormatException.
        String timestamp = (String) result.get(4);
        if (timestamp != null) {
            values.setTimestamp(Long.valueOf(timestamp));
        }
        return values;
    }

    /**
     * Output looks like ('k','g','x','t','1000'): four escaped, quoted strings and then the
     * timestamp.
     */
    public String toSqlValues(StampedRecord values) {
        StringBuilder b = new StringBuilder();
        b.append("(");
        String s0 = values.getKey();
        b.append("'" + escape(s0) + "'");
        b.append(",");
        String s1 = values.getValue();
        b.append("'" + escape(s1) + "'");
        b.append(",");
        String s2 = values.getLabel();
        b.append("'" + escape(s2) + "'");
        b.append(",");
        String s3 = values.getText();
        b.append("'" + escape(s3) + "'");
        b.append(",");
        Long l4 = values.getTimestamp();
        // A null timestamp appends bare null, which SQL reads as NULL. A set value is quoted, so
        // 1000 becomes '1000' for the TEXT column.
        b.append(l4 != null ? "'" + l4 + "'" : null);
        b.append(")");
        return b.toString();
    }

    @Override
    public String toValues(Object values) {
        // The cast throws ClassCastException for anything other than a StampedRecord.
        return toSqlValues((StampedRecord) values);
    }

    @Override
    public Object mapRow(List result) {
        return insertChunk(result);
    }
}
