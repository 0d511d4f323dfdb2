package clans.db.tables;

import java.util.List;

import app.database.ColumnType;
import app.database.TableBuilder;
import app.database.dao.AbstractDao;
import app.database.dao.Dao;
import clans.store.model.VersionRecord;
import clans.village.bonus.VillageBonus;

/**
 * <p>
 * Maps rows of the village_bonus table to {@link VersionRecord} objects and back.
 * </p>
 */
public class VillageBonusTable
    extends AbstractDao<VersionRecord>
    implements Dao<VersionRecord>
{
    public VillageBonusTable()
    {
        tableName = "village_bonus";

        builder = new TableBuilder(tableName)
            .addColumn("villageBonusId", ColumnType.TEXT, true)
            .addColumn("villageId", ColumnType.TEXT)
            .addColumn("bonus", ColumnType.TEXT)
            .addColumn("timeLeft", ColumnType.REAL);
    }

    @Override
    public VersionRecord mapRow(List<Object> record)
    {
        // Pre-increment makes the first read index 0. Each read takes the next column, in the
        // order the constructor adds them.
        int position = -1; // Starting from 0
        VersionRecord versionRecord = new VersionRecord();
        versionRecord.setVillageBonusId((String) record.get(++position));
        versionRecord.setVillageId((String) record.get(++position));
        // The bonus cell must hold the exact name of a VillageBonus constant. Any other text makes
        // valueOf throw IllegalArgumentException, and a null cell throws NullPointerException.
        versionRecord.setBonus(VillageBonus.valueOf((String) record.get(++position)));
        versionRecord.setValue(readFloat(record, ++position));
        return versionRecord;
    }

    @Override
    public String toValues(VersionRecord record)
    {
        String villageBonusId = quote(record.getVillageBonusId());
        String villageId = quote(record.getVillageId());
        // The enum is written through String.valueOf, that is its toString, which has to equal the
        // constant name for mapRow to read it back.
        String bonus = quote(record.getBonus());
        return "(" + villageBonusId + "," + villageId + "," + bonus + "," + record.getValue() + ")";
    }

    private static String quote(Object value)
    {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }
}
