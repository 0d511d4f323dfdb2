/*
 * Maps PlanRecord objects to the nineteen-column "remoteVillage" table. The constructor's column
 * order is the contract: insertChunk reads each field from that index and toSqlValues appends them
 * in the same sequence. TEXT columns become escaped, quoted strings, INTEGER columns become
 * Integer casts, and REAL columns go through the inherited readFloat helper. The Dao hooks
 * toValues and mapRow cast and delegate to these two methods.
 */
package clans.db.tables;

import app.database.ColumnType;
import app.database.TableBuilder;
import app.database.dao.AbstractDao;
import app.database.dao.Dao;
import clans.store.model.PlanRecord;
import java.util.List;

public class RemoteVillageDao extends AbstractDao implements Dao {
    public RemoteVillageDao() {
        tableName = "remoteVillage";
        // The chain order here sets the index for every field below, from id at 0 to
        // productionModifier at 18.
        builder = new TableBuilder(tableName)
          .addColumn("remoteVillageId", ColumnType.TEXT, true)
          .addColumn("villageId", ColumnType.TEXT)
          .addColumn("player", ColumnType.TEXT)
          .addColumn("playerId", ColumnType.TEXT)
          .addColumn("instanceId", ColumnType.TEXT)
          .addColumn("x", ColumnType.INTEGER)
          .addColumn("y", ColumnType.INTEGER)
          .addColumn("strength", ColumnType.REAL)
          .addColumn("topProduced1", ColumnType.TEXT)
          .addColumn("topProduced2", ColumnType.TEXT)
          .addColumn("topProduced3", ColumnType.TEXT)
          .addColumn("tribute", ColumnType.REAL)
          .addColumn("health", ColumnType.REAL)
          .addColumn("happiness", ColumnType.REAL)
          .addColumn("condition", ColumnType.REAL)
          .addColumn("totalValue", ColumnType.REAL)
          .addColumn("created", ColumnType.INTEGER)
          .addColumn("avatar", ColumnType.INTEGER)
          .addColumn("productionModifier", ColumnType.REAL)
        ;
    }

    // Doubles single quotes so the value stays inside its SQL literal.
    private static String escape(String value) {
        // For example, it's becomes it''s, and null is returned unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Indexes 5, 6, 16 and 17 must hold an Integer or null for the casts to succeed.
     */
    public PlanRecord insertChunk(List<Object> result) {
        PlanRecord values = new PlanRecord();
        values.setId((String)result.get(0));
        values.setVillageId((String)result.get(1));
        values.setPlayer((String)result.get(2));
        values.setPlayerId((String)result.get(3));
        values.setInstanceId((String)result.get(4));
        values.setX((Integer)result.get(5));
        values.setY((Integer)result.get(6));
        // Every REAL column (strength, tribute, health, happiness, condition, totalValue and
        // productionModifier) is read through readFloat, not through a cast.
        values.setStrength(readFloat(result, 7));
        // The three top-produced values are kept as plain strings, not decoded into enums.
        values.setTopProduced1((String)result.get(8));
        values.setTopProduced2((String)result.get(9));
        values.setTopProduced3((String)result.get(10));
        values.setTribute(readFloat(result, 11));
        values.setHealth(readFloat(result, 12));
        values.setHappiness(readFloat(result, 13));
        values.setCondition(readFloat(result, 14));
        values.setTotalValue(readFloat(result, 15));
        values.setCreated((Integer)result.get(16));
        values.setAvatar((Integer)result.get(17));
        values.setProductionModifier(readFloat(result, 18));
        return values;
    }

    /**
     * Output looks like ('r','v','p','pid','i',4,7,1.5,'a','b','c',0.5,1.0,0.8,0.9,12.0,3,2,1.1).
     * Strings are escaped and quoted, and numbers are unquoted, so a null number appends bare
     * null.
     */
    public String toSqlValues(PlanRecord values) {
        StringBuilder b = new StringBuilder();
        b.append("(");
        String s0 = values.getId();
        b.append("'" + escape(s0) + "'");
        b.append(",");
        String s1 = values.getVillageId();
        b.append("'" + escape(s1) + "'");
        b.append(",");
        String s2 = values.getPlayer();
        b.append("'" + escape(s2) + "'");
        b.append(",");
        String id3 = values.getPlayerId();
        b.append("'" + escape(id3) + "'");
        b.append(",");
        String id4 = values.getInstanceId();
        b.append("'" + escape(id4) + "'");
        b.append(",");
        Integer i5 = values.getX();
        b.append(i5);
        b.append(",");
        Integer i6 = values.getY();
        b.append(i6);
        b.append(",");
        Float f7 = values.getStrength();
        b.append(f7);
        b.append(",");
        // Each top-produced value is quoted separately, filling columns 8 to 10.
        String s8 = values.getTopProduced1();
        b.append("'" + escape(s8) + "'");
        b.append(",");
        String s9 = values.getTopProduced2();
        b.append("'" + escape(s9) + "'");
        b.append(",");
        String s10 = values.getTopProduced3();
        b.append("'" + escape(s10) + "'");
        b.append(",");
        Float f11 = values.getTribute();
        b.append(f11);
        b.append(",");
        Float f12 = values.getHealth();
        b.append(f12);
        b.append(",");
        Float f13 = values.getHappiness();
        b.append(f13);
        b.append(",");
        Float f14 = values.getCondition();
        b.append(f14);
        b.append(",");
        Float f15 = values.getTotalValue();
        b.append(f15);
        b.append(",");
        Integer i16 = values.getCreated();
        b.append(i16);
        b.append(",");
        Integer i17 = values.getAvatar();
        b.append(i17);
        b.append(",");
        Float f18 = values.getProductionModifier();
        b.append(f18);
        b.append(")");
        return b.toString();
    }

    @Override
    public String toValues(Object values) {
        // The cast throws ClassCastException unless a PlanRecord is passed.
        return toSqlValues((PlanRecord) values);
    }

    @Override
    public Object mapRow(List result) {
        return insertChunk(result);
    }
}
