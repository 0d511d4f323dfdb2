/*
 * Converts between rows of the tribute_in table and TagRecord objects. The TableBuilder set up in
 * the constructor fixes the column order: id, village, resource, time. mapRow reads a row by that
 * index order, and toValues emits a parenthesised tuple in the same order, so the builder and both
 * methods must stay aligned.
 */
package clans.db.tables;

import java.util.List;

import app.database.ColumnType;
import app.database.TableBuilder;
import app.database.dao.AbstractDao;
import app.database.dao.Dao;
import clans.store.model.TagRecord;

/**
 * <p>
 * Maps rows of the tribute_in table to {@link TagRecord} objects and back.
 * </p>
 */
public class TributeInTable
    extends AbstractDao<TagRecord>
    implements Dao<TagRecord>
{
    public TributeInTable()
    {
        tableName = "tribute_in";

        // The extra true argument is given only to tributeInId. The time column carries the float
        // that TagRecord holds as its tag.
        builder = new TableBuilder(tableName)
            .addColumn("tributeInId", ColumnType.TEXT, true)
            .addColumn("villageId", ColumnType.TEXT)
            .addColumn("resource", ColumnType.TEXT)
            .addColumn("time", ColumnType.REAL);
    }

    @Override
    public TagRecord mapRow(List<Object> record)
    {
        // Each ++position advances one column from -1, so reads go 0, 1, 2, 3 in builder order.
        int position = -1; // Starting from 0
        TagRecord tagRecord = new TagRecord();
        tagRecord.setTributeInId((String) record.get(++position));
        tagRecord.setVillageId((String) record.get(++position));
        tagRecord.setResource((String) record.get(++position));
        tagRecord.setTag(readFloat(record, ++position));
        return tagRecord;
    }

    @Override
    public String toValues(TagRecord record)
    {
        String tributeInId = quote(record.getTributeInId());
        String villageId = quote(record.getVillageId());
        String resource = quote(record.getResource());
        // The text fields are quoted and the tag is appended unquoted through string conversion.
        return "(" + tributeInId + "," + villageId + "," + resource + "," + record.getTag() + ")";
    }

    /**
     * Quotes the value's string form and doubles inner single quotes, so x'y becomes 'x''y'. A
     * null value turns into the quoted text 'null'.
     */
    private static String quote(Object value)
    {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }
}
