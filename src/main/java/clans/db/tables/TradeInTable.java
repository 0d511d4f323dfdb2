/*
 * Converts between rows of the trade_in table and RateRecord objects. The constructor sets
 * tableName and a TableBuilder with four columns. mapRow reads a row list by index in that same
 * column order, and toValues writes a record back as a parenthesised tuple in that order, so all
 * three must change together.
 */
package clans.db.tables;

import java.util.List;

import app.database.ColumnType;
import app.database.TableBuilder;
import app.database.dao.AbstractDao;
import app.database.dao.Dao;
import clans.store.model.RateRecord;

/**
 * <p>
 * Maps rows of the trade_in table to {@link RateRecord} objects and back.
 * </p>
 */
public class TradeInTable
    extends AbstractDao<RateRecord>
    implements Dao<RateRecord>
{
    public TradeInTable()
    {
        tableName = "trade_in";

        // Only the id column passes the extra true argument. The time column is the one mapRow
        // reads into the rate and toValues writes from getRate.
        builder = new TableBuilder(tableName)
            .addColumn("tradeInId", ColumnType.TEXT, true)
            .addColumn("villageId", ColumnType.TEXT)
            .addColumn("resource", ColumnType.TEXT)
            .addColumn("time", ColumnType.REAL);

    }

    @Override
    public RateRecord mapRow(List<Object> record)
    {
        // Pre-incrementing from -1 makes the first read index 0 and each later read the next
        // column, so moving one of these lines shifts every field after it.
        int position = -1; // Starting from 0
        RateRecord rateRecord = new RateRecord();
        rateRecord.setTradeInId((String) record.get(++position));
        rateRecord.setVillageId((String) record.get(++position));
        rateRecord.setResource((String) record.get(++position));
        rateRecord.setRate(readFloat(record, ++position));
        return rateRecord;
    }

    @Override
    public String toValues(RateRecord record)
    {
        String tradeInId = quote(record.getTradeInId());
        String villageId = quote(record.getVillageId());
        String resource = quote(record.getResource());
        return "(" + tradeInId + "," + villageId + "," + resource + "," + record.getRate() + ")";
    }

    /**
     * Wraps the text of any value in single quotes and doubles embedded quotes, so it's becomes
     * 'it''s'. A null value goes through String.valueOf and comes out as the quoted text 'null'.
     */
    private static String quote(Object value)
    {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }
}
