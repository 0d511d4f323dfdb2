/*
 * Stores string key/value pairs as PairRecord objects in the "keymap" table. insertChunk reads
 * positions 0 and 1 of a row, and toSqlValues writes the same two fields back as a quoted tuple.
 */
package clans.db.tables;

import app.database.ColumnType;
import app.database.TableBuilder;
import app.database.dao.AbstractDao;
import app.database.dao.Dao;
import clans.store.model.PairRecord;
import java.util.List;

public class KeymapDao extends AbstractDao implements Dao {
    public KeymapDao() {
        tableName = "keymap";
        builder = new TableBuilder(tableName)
          .addColumn("key", ColumnType.TEXT, true)
          .addColumn("value", ColumnType.TEXT)
        ;
    }

    // Doubles single quotes so the value stays inside its SQL literal.
    private static String escape(String value) {
        // For example, it's becomes it''s, and null is returned unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    public PairRecord insertChunk(List<Object> result) {
        PairRecord values = new PairRecord();
        values.setKey((String)result.get(0));
        values.setValue((String)result.get(1));
        return values;
    }

    /**
     * Both fields are escaped and quoted, so key k with value it's gives ('k','it''s').
     */
    public String toSqlValues(PairRecord values) {
        StringBuilder b = new StringBuilder();
        b.append("(");
        String s0 = values.getKey();
        b.append("'" + escape(s0) + "'");
        b.append(",");
        String s1 = values.getValue();
        b.append("'" + escape(s1) + "'");
        b.append(")");
        return b.toString();
    }

    @Override
    public String toValues(Object values) {
        // The cast throws ClassCastException unless a PairRecord is passed.
        return toSqlValues((PairRecord) values);
    }

    @Override
    public Object mapRow(List result) {
        // Delegates to insertChunk, which reads the two columns by position.
        return insertChunk(result);
    }
}
