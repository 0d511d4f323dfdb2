/*
 * Converts between rows of the village_production_divided table and CountedEntry objects. The
 * constructor declares four columns in a TableBuilder. mapRow fills a CountedEntry from the row
 * list in that order, and toValues writes one back as a tuple in the same order, so the three must
 * change together. The class extends AbstractDao without also listing the Dao interface.
 */
package clans.db.tables;

import java.util.List;

import app.database.ColumnType;
import app.database.TableBuilder;
import app.database.dao.AbstractDao;
import clans.store.model.CountedEntry;

/**
 * <p>
 * Maps rows of the village_production_divided table to {@link CountedEntry} objects and back.
 * </p>
 */
public class VillageProductionDividedTable
    extends AbstractDao<CountedEntry>
{
    public VillageProductionDividedTable()
    {
        tableName = "village_production_divided";

        // Only villageProductionId passes the extra true argument. The position column is an
        // INTEGER, and mapRow reads it into setCount.
        builder = new TableBuilder(tableName)
            .addColumn("villageProductionId", ColumnType.TEXT, true)
            .addColumn("villageId", ColumnType.TEXT)
            .addColumn("resource", ColumnType.TEXT)
            .addColumn("position", ColumnType.INTEGER);
    }

    @Override
    public CountedEntry mapRow(List<Object> record)
    {
        // Index -1 with pre-increment makes the reads fall on 0, 1, 2 and 3.
        int position = -1; // Starting from 0
        CountedEntry chunkRecord = new CountedEntry();
        // The id, village and resource columns fill setKey, setValue and setLabel, matched purely
        // by position.
        chunkRecord.setKey((String) record.get(++position));
        chunkRecord.setValue((String) record.get(++position));
        chunkRecord.setLabel((String) record.get(++position));
        chunkRecord.setCount((Integer) record.get(++position));
        return chunkRecord;
    }

    @Override
    public String toValues(CountedEntry record)
    {
        String villageProductionId = quote(record.getKey());
        String villageId = quote(record.getValue());
        String resource = quote(record.getLabel());
        // Count is appended unquoted after the three quoted strings.
        return "(" + villageProductionId + "," + villageId + "," + resource + "," + record.getCount() + ")";
    }

    /**
     * Wraps the value's text in single quotes with inner quotes doubled, so u'v becomes 'u''v'. A
     * null value turns into the quoted text 'null'.
     */
    private static String quote(Object value)
    {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }
}
