/*
 * Converts between rows of the trade_out table and RangeRecord objects. The constructor names the
 * table and lists its four columns in a TableBuilder. mapRow reads a row by index in that column
 * order, and toValues writes a record as a comma-separated tuple in the same order, so a column
 * added or moved must be changed in all three places.
 */
package clans.db.tables;

import java.util.List;

import app.database.ColumnType;
import app.database.TableBuilder;
import app.database.dao.AbstractDao;
import app.database.dao.Dao;
import clans.store.model.RangeRecord;

/**
 * <p>
 * Maps rows of the trade_out table to {@link RangeRecord} objects and back.
 * </p>
 */
public class TradeOutTable
    extends AbstractDao<RangeRecord>
    implements Dao<RangeRecord>
{
    public TradeOutTable()
    {
        tableName = "trade_out";

        // The trailing time column is read into setRange and written from getRange. Only the
        // tradeOutId column passes the extra true argument.
        builder = new TableBuilder(tableName)
            .addColumn("tradeOutId", ColumnType.TEXT, true)
            .addColumn("villageId", ColumnType.TEXT)
            .addColumn("resource", ColumnType.TEXT)
            .addColumn("time", ColumnType.REAL);

    }

    @Override
    public RangeRecord mapRow(List<Object> record)
    {
        // The index starts at -1 and each ++position moves to the next column, so the first get
        // reads index 0.
        int position = -1; // Starting from 0
        RangeRecord rangeRecord = new RangeRecord();
        rangeRecord.setTradeOutId((String) record.get(++position));
        rangeRecord.setVillageId((String) record.get(++position));
        rangeRecord.setResource((String) record.get(++position));
        rangeRecord.setRange(readFloat(record, ++position));
        return rangeRecord;
    }

    @Override
    public String toValues(RangeRecord record)
    {
        String tradeOutId = quote(record.getTradeOutId());
        String villageId = quote(record.getVillageId());
        String resource = quote(record.getResource());
        // The range value is joined by plain string conversion without quotes, while the three
        // text values go through quote.
        return "(" + tradeOutId + "," + villageId + "," + resource + "," + record.getRange() + ")";
    }

    /**
     * Puts the value's text inside single quotes and doubles any quote inside it, so a'b becomes
     * 'a''b'. A null value turns into the quoted text 'null'.
     */
    private static String quote(Object value)
    {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }
}
