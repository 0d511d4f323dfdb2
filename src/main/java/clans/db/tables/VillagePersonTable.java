/*
 * Converts between rows of the village_person table and ListRecord objects. The constructor
 * declares twenty-three columns, and both methods read and write them strictly by position in that
 * order. mapRow casts text and integer cells directly, reads REAL cells through readFloat, turns
 * 1/0 integers into booleans and resolves the item text to an Upgrade constant. toValues writes
 * quoted text, unquoted numbers, 1/0 flags and bare null for missing optional text.
 */
package clans.db.tables;

import java.util.List;

import app.database.ColumnType;
import app.database.TableBuilder;
import app.database.dao.AbstractDao;
import app.database.dao.Dao;
import clans.store.model.ListRecord;
import clans.biome.Upgrade;

/**
 * <p>
 * Maps rows of the village_person table to {@link ListRecord} objects and back.
 * Boolean flags are stored as 1/0 integers.
 * </p>
 */
public class VillagePersonTable
    extends AbstractDao<ListRecord>
    implements Dao<ListRecord>
{
    public VillagePersonTable()
    {
        tableName = "village_person";

        // Only personId passes the extra true argument. Reordering any column here requires the
        // same change in mapRow and toValues.
        builder = new TableBuilder(tableName)
            .addColumn("personId", ColumnType.TEXT, true)
            .addColumn("villageId", ColumnType.TEXT)
            .addColumn("name", ColumnType.TEXT)
            .addColumn("avatarNo", ColumnType.INTEGER)
            .addColumn("avatarGender", ColumnType.INTEGER)
            .addColumn("avatarHairColor", ColumnType.INTEGER)
            .addColumn("avatarFurColor", ColumnType.INTEGER)
            .addColumn("avatarBootColor", ColumnType.INTEGER)
            .addColumn("positionX", ColumnType.REAL)
            .addColumn("positionY", ColumnType.REAL)
            .addColumn("main", ColumnType.INTEGER)
            .addColumn("busy", ColumnType.INTEGER)
            .addColumn("health", ColumnType.REAL)
            .addColumn("happiness", ColumnType.REAL)
            .addColumn("lifePassed", ColumnType.REAL)
            .addColumn("lifeWasted", ColumnType.REAL)
            .addColumn("homeX", ColumnType.INTEGER)
            .addColumn("homeY", ColumnType.INTEGER)
            .addColumn("workX", ColumnType.INTEGER)
            .addColumn("workY", ColumnType.INTEGER)
            .addColumn("productionType", ColumnType.TEXT)
            .addColumn("autowork", ColumnType.INTEGER)
            .addColumn("item", ColumnType.TEXT);
    }

    @Override
    public ListRecord mapRow(List<Object> record)
    {
        // Pre-incrementing from -1 reads indexes 0 to 22 in declared order.
        int position = -1; // Starting from 0
        ListRecord listRecord = new ListRecord();
        // The personId column fills setName and the name column fills setCode, by position.
        listRecord.setName((String) record.get(++position));
        listRecord.setVillageId((String) record.get(++position));
        listRecord.setCode((String) record.get(++position));
        listRecord.setAvatarNo((Integer) record.get(++position));
        listRecord.setAvatarGender((Integer) record.get(++position));
        listRecord.setAvatarHairColor((Integer) record.get(++position));
        listRecord.setAvatarFurColor((Integer) record.get(++position));
        listRecord.setAvatarBootColor((Integer) record.get(++position));
        listRecord.setPositionX(readFloat(record, ++position));
        listRecord.setPositionY(readFloat(record, ++position));
        // The int cast unboxes the cell, so a null main flag throws NullPointerException. Only the
        // value 1 gives true.
        listRecord.setMain((int) record.get(++position) == 1);
        listRecord.setBusy((int) record.get(++position) == 1);
        listRecord.setHealth(readFloat(record, ++position));
        listRecord.setHappiness(readFloat(record, ++position));
        listRecord.setLifePassed(readFloat(record, ++position));
        listRecord.setLifeWasted(readFloat(record, ++position));
        listRecord.setHomeX((Integer) record.get(++position));
        listRecord.setHomeY((Integer) record.get(++position));
        // The workX column is stored through setJobX, and workY through setWorkY.
        listRecord.setJobX((Integer) record.get(++position));
        listRecord.setWorkY((Integer) record.get(++position));
        listRecord.setProductionType((String) record.get(++position));
        listRecord.setAutowork((int) record.get(++position) == 1);
        // A null or empty item leaves the record's item unset. Any other text must exactly match
        // an Upgrade constant name, or Upgrade.valueOf throws IllegalArgumentException.
        String item = (String) record.get(++position);
        if (item != null && !item.isEmpty())
        {
            listRecord.setItem(Upgrade.valueOf(item));
        }
        return listRecord;
    }

    @Override
    public String toValues(ListRecord record)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        // Name, village id and code are always quoted, so a null one is stored as the text 'null'
        // rather than SQL null.
        sb.append(quote(record.getName())).append(",");
        sb.append(quote(record.getVillageId())).append(",");
        // Quotes in the name are doubled so they stay inside the SQL literal
        sb.append("'" + String.valueOf(record.getCode()).replace("'", "''") + "'").append(",");
        sb.append(record.getAvatarNo()).append(",");
        sb.append(record.getAvatarGender()).append(",");
        sb.append(record.getAvatarHairColor()).append(",");
        sb.append(record.getAvatarFurColor()).append(",");
        sb.append(record.getAvatarBootColor()).append(",");
        sb.append(record.getPositionX()).append(",");
        sb.append(record.getPositionY()).append(",");
        // Null or false flags are written as 0, and only Boolean.TRUE becomes 1.
        sb.append(Boolean.TRUE.equals(record.getMain()) ? 1 : 0).append(",");
        sb.append(Boolean.TRUE.equals(record.getBusy()) ? 1 : 0).append(",");
        sb.append(record.getHealth()).append(",");
        sb.append(record.getHappiness()).append(",");
        sb.append(record.getLifePassed()).append(",");
        sb.append(record.getLifeWasted()).append(",");
        sb.append(record.getHomeX()).append(",");
        sb.append(record.getHomeY()).append(",");
        sb.append(record.getJobX()).append(",");
        sb.append(record.getWorkY()).append(",");
        // A missing production type becomes the bare word null, not a quoted string.
        sb.append((record.getProductionType() != null) ? quote(record.getProductionType()) : "null").append(",");
        sb.append(Boolean.TRUE.equals(record.getAutowork()) ? 1 : 0).append(",");
        // The item enum is quoted through String.valueOf, which uses its toString, and that text
        // has to equal the constant name for mapRow's Upgrade.valueOf to read it back. When the
        // item is null, StringBuilder appends the four letters null, which mapRow's null check
        // then skips.
        sb.append((record.getItem() != null) ? quote(record.getItem()) : null);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Quotes the value's string form and doubles inner single quotes, so r's becomes 'r''s'.
     */
    private static String quote(Object value)
    {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }
}
