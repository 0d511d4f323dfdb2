/*
 * Maps ThresholdRecord objects to the four-column "production" table. insertChunk takes three
 * strings and one float from a row, and toSqlValues writes them back as a value tuple in the
 * constructor's column order.
 */
package clans.db.tables;

import app.database.ColumnType;
import app.database.TableBuilder;
import app.database.dao.AbstractDao;
import app.database.dao.Dao;
import clans.store.model.ThresholdRecord;
import java.util.List;

public class ProductionDao extends AbstractDao implements Dao {
    public ProductionDao() {
        tableName = "production";
        builder = new TableBuilder(tableName)
          .addColumn("productionId", ColumnType.TEXT, true)
          .addColumn("villageId", ColumnType.TEXT)
          .addColumn("resource", ColumnType.TEXT)
          .addColumn("time", ColumnType.REAL)
        ;
    }

    // Doubles single quotes so the value stays inside its SQL literal.
    private static String escape(String value) {
        // For example, it's becomes it''s, and null is returned unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    public ThresholdRecord insertChunk(List<Object> result) {
        ThresholdRecord values = new ThresholdRecord();
        values.setKey((String)result.get(0));
        values.setValue((String)result.get(1));
        values.setLabel((String)result.get(2));
        // The REAL column is read through the inherited readFloat helper, not through a direct
        // cast.
        values.setThreshold(readFloat(result, 3));
        return values;
    }

    /**
     * Produces, for example, ('p','v','r',2.5). A null threshold appends the bare word null.
     */
    public String toSqlValues(ThresholdRecord values) {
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
        Float f3 = values.getThreshold();
        b.append(f3);
        b.append(")");
        return b.toString();
    }

    @Override
    public String toValues(Object values) {
        // The cast throws ClassCastException for anything other than a ThresholdRecord.
        return toSqlValues((ThresholdRecord) values);
    }

    @Override
    public Object mapRow(List result) {
        return insertChunk(result);
    }
}
