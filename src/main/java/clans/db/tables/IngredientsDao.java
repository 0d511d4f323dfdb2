/*
 * Moves IngredientSnapshot objects into and out of rows. insertChunk fills three string fields and
 * one float from a fetched row, and toSqlValues turns the same four fields back into an SQL value
 * tuple. The Dao hooks toValues and mapRow cast and delegate to those two methods.
 */
package clans.db.tables;

import app.database.ColumnType;
import app.database.TableBuilder;
import app.database.dao.AbstractDao;
import app.database.dao.Dao;
import clans.store.model.IngredientSnapshot;
import java.util.List;

/**
 * Maps the "ingredients" table to IngredientSnapshot. Indexes 0 to 3 follow the builder's column order.
 */
public class IngredientsDao extends AbstractDao implements Dao {
    public IngredientsDao() {
        tableName = "ingredients";
        builder = new TableBuilder(tableName)
          .addColumn("ingredientsId", ColumnType.TEXT, true)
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

    public IngredientSnapshot insertChunk(List<Object> result) {
        IngredientSnapshot values = new IngredientSnapshot();
        values.setName((String)result.get(0));
        values.setType((String)result.get(1));
        values.setCode((String)result.get(2));
        // The REAL column is read through the inherited readFloat helper, not through a direct
        // cast.
        values.setGrade(readFloat(result, 3));
        return values;
    }

    /**
     * Produces a tuple such as ('a','b','c',0.5). The three strings are escaped and quoted, and
     * the float goes in unquoted, so a null grade appends the bare word null.
     */
    public String toSqlValues(IngredientSnapshot values) {
        StringBuilder b = new StringBuilder();
        b.append("(");
        String s0 = values.getName();
        b.append("'" + escape(s0) + "'");
        b.append(",");
        String s1 = values.getType();
        b.append("'" + escape(s1) + "'");
        b.append(",");
        String s2 = values.getCode();
        b.append("'" + escape(s2) + "'");
        b.append(",");
        Float f3 = values.getGrade();
        b.append(f3);
        b.append(")");
        return b.toString();
    }

    @Override
    public String toValues(Object values) {
        // The cast throws ClassCastException for any other record type.
        return toSqlValues((IngredientSnapshot) values);
    }

    @Override
    public Object mapRow(List result) {
        return insertChunk(result);
    }
}
