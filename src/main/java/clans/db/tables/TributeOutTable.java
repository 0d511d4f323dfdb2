/*
 * Converts between rows of the tribute_out table and GroupRecord objects. The constructor declares
 * four columns in a TableBuilder, and that order is what both methods rely on. mapRow fills a
 * GroupRecord by reading the row list index by index, and toValues turns a record back into a
 * parenthesised, comma-separated tuple in the same sequence.
 */
package clans.db.tables;

import java.util.List;

import app.database.ColumnType;
import app.database.TableBuilder;
import app.database.dao.AbstractDao;
import app.database.dao.Dao;
import clans.store.model.GroupRecord;

/**
 * <p>
 * Maps rows of the tribute_out table to {@link GroupRecord} objects and back.
 * </p>
 */
public class TributeOutTable
    extends AbstractDao<GroupRecord>
    implements Dao<GroupRecord>
{
    public TributeOutTable()
    {
        tableName = "tribute_out";

        // The id column here is declared as tradeInId, and both methods fill it through
        // GroupRecord's TradeInId accessors. The time column holds the group value.
        builder = new TableBuilder(tableName)
            .addColumn("tradeInId", ColumnType.TEXT, true)
            .addColumn("villageId", ColumnType.TEXT)
            .addColumn("resource", ColumnType.TEXT)
            .addColumn("time", ColumnType.REAL);
    }

    @Override
    public GroupRecord mapRow(List<Object> record)
    {
        // Starting at -1 with pre-increment makes the reads land on indexes 0 to 3 in column
        // order.
        int position = -1; // Starting from 0
        GroupRecord groupRecord = new GroupRecord();
        groupRecord.setTradeInId((String) record.get(++position));
        groupRecord.setVillageId((String) record.get(++position));
        groupRecord.setResource((String) record.get(++position));
        groupRecord.setGroup(readFloat(record, ++position));
        return groupRecord;
    }

    @Override
    public String toValues(GroupRecord record)
    {
        String tributeOutId = quote(record.getTradeInId());
        String villageId = quote(record.getVillageId());
        String resource = quote(record.getResource());
        // The local named tributeOutId holds the quoted getTradeInId value. The group float is
        // appended as plain text after the quoted fields.
        return "(" + tributeOutId + "," + villageId + "," + resource + "," + record.getGroup() + ")";
    }

    /**
     * Encloses the value's text in single quotes with inner quotes doubled, so p'q becomes 'p''q'.
     * A null value turns into the quoted text 'null'.
     */
    private static String quote(Object value)
    {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }
}
