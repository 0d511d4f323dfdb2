/*
 * Converts rows of the village table into VillageRecord objects and back into SQL value tuples.
 * The constructor fixes thirty-two columns. insertChunk, reached through mapRow, reads each cell
 * by its position in that list, and toSqlValues, reached through toValues, writes the values in
 * the same order. Nullable resource slots and the save time become SQL NULL. The save time is kept
 * as text holding epoch milliseconds, and its reading and writing mirror each other.
 */
package clans.db.tables;

import app.database.ColumnType;
import app.database.TableBuilder;
import app.database.dao.AbstractDao;
import app.database.dao.Dao;
import clans.store.model.VillageRecord;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class VillageMapper extends AbstractDao implements Dao {

	public VillageMapper() {
		this.tableName = "village";
		this.builder = new TableBuilder(tableName).addColumn("villageId", ColumnType.TEXT, true)
				.addColumn("gameId", ColumnType.TEXT)
				.addColumn("x", ColumnType.INTEGER)
				.addColumn("y", ColumnType.INTEGER)
				.addColumn("time", ColumnType.REAL)
				.addColumn("dayNbr", ColumnType.INTEGER)
				.addColumn("days", ColumnType.REAL)
				.addColumn("health", ColumnType.REAL)
				.addColumn("happiness", ColumnType.REAL)
				.addColumn("peopleCount", ColumnType.INTEGER)
				.addColumn("lifeLeft", ColumnType.REAL)
				.addColumn("presentResource1", ColumnType.TEXT)
				.addColumn("presentResource2", ColumnType.TEXT)
				.addColumn("presentResource3", ColumnType.TEXT)
				.addColumn("producedResource1", ColumnType.TEXT)
				.addColumn("producedResource2", ColumnType.TEXT)
				.addColumn("producedResource3", ColumnType.TEXT)
				.addColumn("tradedInResource1", ColumnType.TEXT)
				.addColumn("tradedInResource2", ColumnType.TEXT)
				.addColumn("tradedInResource3", ColumnType.TEXT)
				.addColumn("tradedOutResource1", ColumnType.TEXT)
				.addColumn("tradedOutResource2", ColumnType.TEXT)
				.addColumn("tradedOutResource3", ColumnType.TEXT)
				.addColumn("developmentPoints", ColumnType.REAL)
				.addColumn("points", ColumnType.REAL)
				.addColumn("type", ColumnType.TEXT)
				.addColumn("tradeSetting", ColumnType.TEXT)
				.addColumn("created", ColumnType.INTEGER)
				.addColumn("saveTime", ColumnType.TEXT)
				.addColumn("gameTime", ColumnType.INTEGER)
				.addColumn("freePeople", ColumnType.INTEGER)
				.addColumn("freeTiles", ColumnType.INTEGER)				;
	}

	/**
	 * Indices 0 to 31 follow the constructor order. INTEGER columns are cast to Integer and REAL
	 * columns go through the inherited readFloat, so a new column means shifting every later index
	 * here and in toSqlValues.
	 */
	public VillageRecord insertChunk(List<Object> row) {
		VillageRecord record = new VillageRecord();
		record.setVillageId((String)row.get(0));
		record.setGameId((String)row.get(1));
		record.setX((Integer)row.get(2));
		record.setY((Integer)row.get(3));
		record.setTime(readFloat(row, 4));
		record.setDayNbr((Integer)row.get(5));
		record.setDays(readFloat(row, 6));
		record.setHealth(readFloat(row, 7));
		record.setHappiness(readFloat(row, 8));
		// The peopleCount column fills the population property.
		record.setPopulation((Integer)row.get(9));
		record.setLifeLeft(readFloat(row, 10));
		record.setPresentResource1((String)row.get(11));
		record.setPresentResource2((String)row.get(12));
		record.setPresentResource3((String)row.get(13));
		record.setProducedResource1((String)row.get(14));
		record.setProducedResource2((String)row.get(15));
		record.setProducedResource3((String)row.get(16));
		record.setTradedInResource1((String)row.get(17));
		record.setTradedInResource2((String)row.get(18));
		record.setTradedInResource3((String)row.get(19));
		record.setTradedOutResource1((String)row.get(20));
		record.setTradedOutResource2((String)row.get(21));
		record.setTradedOutResource3((String)row.get(22));
		record.setDevelopmentPoints(readFloat(row, 23));
		record.setPoints(readFloat(row, 24));
		// The type column fills villageType.
		record.setVillageType((String)row.get(25));
		record.setTradeSetting((String)row.get(26));
		record.setCreated((Integer)row.get(27));
		// saveTime is stored as text holding epoch milliseconds
		Date saveTime = null;
		String saveTimeText = (String)row.get(28);
		// A null cell leaves saveTime null. Non-numeric text makes Long.valueOf throw
		// NumberFormatException. For the text 1500 the Calendar holds the instant 1.5 seconds
		// after the epoch.
		if (saveTimeText != null) {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(Long.valueOf(saveTimeText));
			saveTime = c.getTime();
		}
		record.setSaveTime(saveTime);
		record.setGameTime((Integer)row.get(29));
		record.setFreePeople((Integer)row.get(30));
		record.setFreeTiles((Integer)row.get(31));
		return record;
	}

	/**
	 * Doubles embedded single quotes and wraps the text in quotes. A null becomes the quoted text
	 * 'null'.
	 */
	private static String sqlText(Object value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	/**
	 * Writes the values in exactly the order insertChunk reads them.
	 */
	public String toSqlValues(VillageRecord o) {
		StringBuilder sb = new StringBuilder("(");
		sb.append(sqlText(o.getVillageId())).append(",");
		sb.append(sqlText(o.getGameId())).append(",");
		// Numeric values are appended unquoted in their Java string form.
		sb.append(o.getX()).append(",");
		sb.append(o.getY()).append(",");
		sb.append(o.getTime()).append(",");
		sb.append(o.getDayNbr()).append(",");
		sb.append(o.getDays()).append(",");
		sb.append(o.getHealth()).append(",");
		sb.append(o.getHappiness()).append(",");
		sb.append(o.getPopulation()).append(",");
		sb.append(o.getLifeLeft()).append(",");
		// Each of the twelve resource slots writes the bare word null when it is unset, which SQL
		// reads as NULL. Otherwise it writes the quoted name.
		sb.append((o.getPresentResource1() != null ? sqlText(o.getPresentResource1()) : "null")).append(",");
		sb.append((o.getPresentResource2() != null ? sqlText(o.getPresentResource2()) : "null")).append(",");
		sb.append((o.getPresentResource3() != null ? sqlText(o.getPresentResource3()) : "null")).append(",");
		sb.append((o.getProducedResource1() != null ? sqlText(o.getProducedResource1()) : "null")).append(",");
		sb.append((o.getProducedResource2() != null ? sqlText(o.getProducedResource2()) : "null")).append(",");
		sb.append((o.getProducedResource3() != null ? sqlText(o.getProducedResource3()) : "null")).append(",");
		sb.append((o.getTradedInResource1() != null ? sqlText(o.getTradedInResource1()) : "null")).append(",");
		sb.append((o.getTradedInResource2() != null ? sqlText(o.getTradedInResource2()) : "null")).append(",");
		sb.append((o.getTradedInResource3() != null ? sqlText(o.getTradedInResource3()) : "null")).append(",");
		sb.append((o.getTradedOutResource1() != null ? sqlText(o.getTradedOutResource1()) : "null")).append(",");
		sb.append((o.getTradedOutResource2() != null ? sqlText(o.getTradedOutResource2()) : "null")).append(",");
		sb.append((o.getTradedOutResource3() != null ? sqlText(o.getTradedOutResource3()) : "null")).append(",");
		sb.append(o.getDevelopmentPoints()).append(",");
		sb.append(o.getPoints()).append(",");
		// villageType and tradeSetting always pass through sqlText, so they are always quoted,
		// even when their value is null.
		sb.append(sqlText(o.getVillageType())).append(",");
		sb.append(sqlText(o.getTradeSetting())).append(",");
		sb.append(o.getCreated()).append(",");
		// The save time is written as quoted epoch milliseconds, e.g. '1500', which is the text
		// insertChunk parses back. A null time appends the bare word null.
		sb.append((o.getSaveTime() != null ? "'"+o.getSaveTime().getTime()+"'" : null)).append(",");
		sb.append(o.getGameTime()).append(",");
		sb.append(o.getFreePeople()).append(",");
		sb.append(o.getFreeTiles()).append(")");
		return sb.toString();
	}

	@Override
	public String toValues(Object o) {
		return toSqlValues((VillageRecord) o);
	}
	
	@Override
	public Object mapRow(List row) {
		return insertChunk(row);
	}
}
