/*
 * Converts between rows of the village_person_job table and ReportRecord objects. The constructor
 * declares twenty columns in a fixed order, and both methods walk that order by position. mapRow
 * casts each cell to String, Integer or a 1/0 flag and reads the two REAL columns through
 * readFloat. toValues writes a tuple with quoted ids, unquoted numbers, 1/0 flags, and the keyword
 * null for absent text.
 */
package clans.db.tables;

import java.util.List;

import app.database.ColumnType;
import app.database.TableBuilder;
import app.database.dao.AbstractDao;
import app.database.dao.Dao;
import clans.store.model.ReportRecord;

/**
 * <p>
 * Maps rows of the village_person_job table to {@link ReportRecord} objects and back.
 * Boolean flags are stored as 1/0 integers.
 * </p>
 */
public class VillagePersonJobTable
    extends AbstractDao<ReportRecord>
    implements Dao<ReportRecord>
{
    public VillagePersonJobTable()
    {
        tableName = "village_person_job";

        // Order matters: mapRow and toValues address columns only by position, never by these
        // names. Only personJobId passes the extra true argument.
        builder = new TableBuilder(tableName)
            .addColumn("personJobId", ColumnType.TEXT, true)
            .addColumn("personId", ColumnType.TEXT)
            .addColumn("type", ColumnType.INTEGER)
            .addColumn("status", ColumnType.INTEGER)
            .addColumn("number", ColumnType.INTEGER)
            .addColumn("queueSize", ColumnType.INTEGER)
            .addColumn("tileX", ColumnType.INTEGER)
            .addColumn("tileY", ColumnType.INTEGER)
            .addColumn("waProductionType", ColumnType.TEXT)
            .addColumn("waSingle", ColumnType.INTEGER)
            .addColumn("waSemiSingle", ColumnType.INTEGER)
            .addColumn("waTransport", ColumnType.INTEGER)
            .addColumn("waFirst", ColumnType.INTEGER)
            .addColumn("waFinished", ColumnType.INTEGER)
            .addColumn("waAbort", ColumnType.INTEGER)
            .addColumn("waProgress", ColumnType.REAL)
            .addColumn("waTotalTime", ColumnType.REAL)
            .addColumn("waHaveIngredients", ColumnType.INTEGER)
            .addColumn("waWorkingOnAdditional", ColumnType.INTEGER)
            .addColumn("upNewType", ColumnType.TEXT);
    }

    @Override
    public ReportRecord mapRow(List<Object> record)
    {
        // Index -1 plus pre-increment gives reads at 0 through 19, one per declared column.
        int position = -1; // Starting from 0
        ReportRecord reportRecord = new ReportRecord();
        reportRecord.setPersonJobId((String) record.get(++position));
        reportRecord.setPersonId((String) record.get(++position));
        reportRecord.setType((Integer) record.get(++position));
        // Column names and setters differ here: status, number and queueSize feed setQueueType,
        // setPosition and setActionCount, and tileX and tileY feed setGridX and setGridY, matched
        // by position alone.
        reportRecord.setQueueType((Integer) record.get(++position));
        reportRecord.setPosition((Integer) record.get(++position));
        reportRecord.setActionCount((Integer) record.get(++position));
        reportRecord.setGridX((Integer) record.get(++position));
        reportRecord.setGridY((Integer) record.get(++position));
        reportRecord.setWaProductionType((String) record.get(++position));
        // Casting the cell to int unboxes it, so a null cell throws NullPointerException. Any
        // stored value other than 1, for example 2, reads as false.
        reportRecord.setWaSingle((int) record.get(++position) == 1);
        reportRecord.setWaSemiSingle((int) record.get(++position) == 1);
        reportRecord.setWaTransport((int) record.get(++position) == 1);
        reportRecord.setWaFirst((int) record.get(++position) == 1);
        reportRecord.setWaFinished((int) record.get(++position) == 1);
        reportRecord.setWaAbort((int) record.get(++position) == 1);
        // The two REAL columns, waProgress and waTotalTime, go through the inherited readFloat
        // instead of a direct cast.
        reportRecord.setProgress(readFloat(record, ++position));
        reportRecord.setWaTotalTime(readFloat(record, ++position));
        reportRecord.setWaHaveIngredients((int) record.get(++position) == 1);
        reportRecord.setWaWorkingOnAdditional((int) record.get(++position) == 1);
        // upNewType is cast straight to String, so a null cell stays null on the record.
        reportRecord.setUpNewType((String) record.get(++position));
        return reportRecord;
    }

    @Override
    public String toValues(ReportRecord record)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        // Only the two id columns always get quoted, even when null, which gives the text 'null'.
        sb.append(quote(record.getPersonJobId())).append(",");
        sb.append(quote(record.getPersonId())).append(",");
        sb.append(record.getType()).append(",");
        sb.append(record.getQueueType()).append(",");
        sb.append(record.getPosition()).append(",");
        sb.append(record.getActionCount()).append(",");
        sb.append(record.getGridX()).append(",");
        sb.append(record.getGridY()).append(",");
        // A missing production type is written as the bare word null rather than a quoted string,
        // so it differs from the quoted ids above.
        sb.append((record.getWaProductionType() != null) ? quote(record.getWaProductionType()) : "null").append(",");
        // Boolean.TRUE.equals maps true to 1, and both false and null to 0, so a null flag is
        // written as 0 and reads back as false.
        sb.append(Boolean.TRUE.equals(record.getWaSingle()) ? 1 : 0).append(",");
        sb.append(Boolean.TRUE.equals(record.getWaSemiSingle()) ? 1 : 0).append(",");
        sb.append(Boolean.TRUE.equals(record.getWaTransport()) ? 1 : 0).append(",");
        sb.append(Boolean.TRUE.equals(record.getWaFirst()) ? 1 : 0).append(",");
        sb.append(Boolean.TRUE.equals(record.getWaFinished()) ? 1 : 0).append(",");
        sb.append(Boolean.TRUE.equals(record.getWaAbort()) ? 1 : 0).append(",");
        // Progress and total time are appended by plain string conversion, in the REAL column
        // slots.
        sb.append(record.getProgress()).append(",");
        sb.append(record.getWaTotalTime()).append(",");
        sb.append(Boolean.TRUE.equals(record.getWaHaveIngredients()) ? 1 : 0).append(",");
        sb.append(Boolean.TRUE.equals(record.getWaWorkingOnAdditional()) ? 1 : 0).append(",");
        // The last value has no trailing comma before the closing parenthesis. A null upNewType
        // becomes bare null, as with waProductionType.
        sb.append((record.getUpNewType() != null) ? quote(record.getUpNewType()) : "null");
        sb.append(")");
        return sb.toString();
    }

    private static String quote(Object value)
    {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }
}
