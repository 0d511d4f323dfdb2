/*
 * Converts between rows of the village_person_resource table and BatchRecord objects. The
 * constructor lists five columns, and mapRow and toValues both follow that order by index. Three
 * text columns are read as strings and written quoted, while the integer and REAL columns are
 * written unquoted.
 */
package clans.db.tables;

import java.util.List;

import app.database.ColumnType;
import app.database.TableBuilder;
import app.database.dao.AbstractDao;
import app.database.dao.Dao;
import clans.store.model.BatchRecord;

/**
 * <p>
 * Maps rows of the village_person_resource table to {@link BatchRecord} objects and back.
 * </p>
 */
public class VillagePersonResourceTable
    extends AbstractDao<BatchRecord>
    implements Dao<BatchRecord>
{
    public VillagePersonResourceTable()
    {
        tableName = "village_person_resource";

        // Only personResourceId passes the extra true argument. The last column is declared REAL,
        // and mapRow reads it with readFloat.
        builder = new TableBuilder(tableName)
            .addColumn("personResourceId", ColumnType.TEXT, true)
            .addColumn("personId", ColumnType.TEXT)
            .addColumn("resource", ColumnType.TEXT)
            .addColumn("type", ColumnType.INTEGER)
            .addColumn("consumptionType", ColumnType.REAL);
    }

    @Override
    public BatchRecord mapRow(List<Object> record)
    {
        // Reading starts from -1 so the first pre-increment fetches index 0.
        int position = -1; // Starting from 0
        BatchRecord numberRecord = new BatchRecord();
        // The text columns personResourceId, personId and resource land in setName, setType and
        // setCode, and the integer type column lands in setCount, matched only by position.
        numberRecord.setName((String) record.get(++position));
        numberRecord.setType((String) record.get(++position));
        numberRecord.setCode((String) record.get(++position));
        numberRecord.setCount((Integer) record.get(++position));
        numberRecord.setConsumptionType(readFloat(record, ++position));
        return numberRecord;
    }

    @Override
    public String toValues(BatchRecord record)
    {
        String personResourceId = quote(record.getName());
        String personId = quote(record.getType());
        String resource = quote(record.getCode());
        // The three text values are quoted, and count and consumption type are appended as plain
        // text in the last two slots.
        return "(" + personResourceId + "," + personId + "," + resource + "," + record.getCount() + "," + record.getConsumptionType() + ")";
    }

    /**
     * Single-quotes the value's text and doubles inner quotes, so m'n becomes 'm''n'. A null value
     * turns into the quoted text 'null'.
     */
    private static String quote(Object value)
    {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }
}
