/*
 * Stores three-string LinkRecord objects in the "quest_person" table. insertChunk reads positions
 * 0 to 2 of a row into key, value and label, and toSqlValues writes them back as an escaped,
 * quoted tuple. The Dao hooks cast and delegate to these two methods.
 */
package clans.db.tables;

import app.database.ColumnType;
import app.database.TableBuilder;
import app.database.dao.AbstractDao;
import app.database.dao.Dao;
import clans.store.model.LinkRecord;
import java.util.List;

public class QuestPersonDao extends AbstractDao implements Dao {
    public QuestPersonDao() {
        tableName = "quest_person";
        builder = new TableBuilder(tableName)
          .addColumn("questPersonId", ColumnType.TEXT, true)
          .addColumn("questId", ColumnType.TEXT)
          .addColumn("personId", ColumnType.TEXT)
        ;
    }

    // Doubles single quotes so the value stays inside its SQL literal.
    private static String escape(String value) {
        // For example, it's becomes it''s, and null is returned unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    public LinkRecord insertChunk(List<Object> result) {
        LinkRecord values = new LinkRecord();
        values.setKey((String)result.get(0));
        values.setValue((String)result.get(1));
        values.setLabel((String)result.get(2));
        return values;
    }

    /**
     * Produces, for example, ('q','a','b'), with each field escaped before quoting.
     */
    public String toSqlValues(LinkRecord values) {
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
        b.append(")");
        return b.toString();
    }

    @Override
    public String toValues(Object values) {
        // The cast throws ClassCastException for anything other than a LinkRecord.
        return toSqlValues((LinkRecord) values);
    }

    @Override
    public Object mapRow(List result) {
        // Delegates to insertChunk, which reads the three columns by position.
        return insertChunk(result);
    }
}
