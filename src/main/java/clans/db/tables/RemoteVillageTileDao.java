/*
 * Maps QueryRecord objects to the seven-column "remoteVillageTile" table. insertChunk reads two
 * ids, three integers, a type string and a last integer by position, and toSqlValues writes them
 * back in that order as a value tuple. Position 5 is the only string after the ids, so any change
 * in column order must be mirrored in both methods.
 */
package clans.db.tables;

import app.database.ColumnType;
import app.database.TableBuilder;
import app.database.dao.AbstractDao;
import app.database.dao.Dao;
import clans.store.model.QueryRecord;
import java.util.List;

public class RemoteVillageTileDao extends AbstractDao implements Dao {
    public RemoteVillageTileDao() {
        tableName = "remoteVillageTile";
        // Column order sets the indexes both methods use, with the type text at position 5 between
        // integers.
        builder = new TableBuilder(tableName)
          .addColumn("remoteVillageTileId", ColumnType.TEXT, true)
          .addColumn("remoteVillageId", ColumnType.TEXT)
          .addColumn("x", ColumnType.INTEGER)
          .addColumn("y", ColumnType.INTEGER)
          .addColumn("v", ColumnType.INTEGER)
          .addColumn("type", ColumnType.TEXT)
          .addColumn("v2", ColumnType.INTEGER)
        ;
    }

    // Doubles single quotes so the value stays inside its SQL literal.
    private static String escape(String value) {
        // For example, it's becomes it''s, and null is returned unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * The Integer casts at indexes 2, 3, 4 and 6 need an Integer or null in the row.
     */
    public QueryRecord insertChunk(List<Object> result) {
        QueryRecord values = new QueryRecord();
        values.setRemoteVillageTileId((String)result.get(0));
        values.setRemoteVillageId((String)result.get(1));
        values.setX((Integer)result.get(2));
        values.setY((Integer)result.get(3));
        values.setV((Integer)result.get(4));
        values.setType((String)result.get(5));
        values.setV2((Integer)result.get(6));
        return values;
    }

    /**
     * Produces, for example, ('t','r',3,4,1,'k',0). The ids and type are escaped and quoted, and
     * the integers are appended bare, so a null one writes unquoted null.
     */
    public String toSqlValues(QueryRecord values) {
        StringBuilder b = new StringBuilder();
        b.append("(");
        String id0 = values.getRemoteVillageTileId();
        b.append("'" + escape(id0) + "'");
        b.append(",");
        String id1 = values.getRemoteVillageId();
        b.append("'" + escape(id1) + "'");
        b.append(",");
        Integer i2 = values.getX();
        b.append(i2);
        b.append(",");
        Integer i3 = values.getY();
        b.append(i3);
        b.append(",");
        Integer i4 = values.getV();
        b.append(i4);
        b.append(",");
        String s5 = values.getType();
        b.append("'" + escape(s5) + "'");
        b.append(",");
        Integer i6 = values.getV2();
        b.append(i6);
        b.append(")");
        return b.toString();
    }

    @Override
    public String toValues(Object values) {
        // The cast throws ClassCastException for anything other than a QueryRecord.
        return toSqlValues((QueryRecord) values);
    }

    @Override
    public Object mapRow(List result) {
        return insertChunk(result);
    }
}
