/*
 * Converts rows of the game_person table into DetailedRecord objects and back into SQL value
 * tuples. The constructor fixes fifteen columns. insertChunk, reached through mapRow, reads cells
 * at those positions, and toSqlValues, reached through toValues, writes the same fifteen values in
 * the same order. The two INTEGER flag columns are turned into booleans. The item column is turned
 * into an Upgrade constant, or left unset when it is empty.
 */
package clans.db.tables;

import app.database.ColumnType;
import app.database.TableBuilder;
import app.database.dao.AbstractDao;
import app.database.dao.Dao;
import clans.biome.Upgrade;
import clans.store.model.DetailedRecord;
import java.util.List;

public class GamePersonMapper extends AbstractDao implements Dao {

	public GamePersonMapper() {
		this.tableName = "game_person";
		this.builder = new TableBuilder(tableName).addColumn("personId", ColumnType.TEXT, true)
				.addColumn("gameId", ColumnType.TEXT)
				.addColumn("name", ColumnType.TEXT)
				.addColumn("avatarNo", ColumnType.INTEGER)
				.addColumn("avatarGender", ColumnType.INTEGER)
				.addColumn("avatarHairColor", ColumnType.INTEGER)
				.addColumn("avatarFurColor", ColumnType.INTEGER)
				.addColumn("avatarBootColor", ColumnType.INTEGER)
				.addColumn("main", ColumnType.INTEGER)
				.addColumn("health", ColumnType.REAL)
				.addColumn("happiness", ColumnType.REAL)
				.addColumn("lifePassed", ColumnType.REAL)
				.addColumn("lifeWasted", ColumnType.REAL)
				.addColumn("autowork", ColumnType.INTEGER)
				.addColumn("item", ColumnType.TEXT);
	}

	/**
	 * Cells are read strictly by index. Adding or moving a column in the constructor means
	 * shifting every later index here and in toSqlValues.
	 */
	public DetailedRecord insertChunk(List<Object> row) {
		DetailedRecord record = new DetailedRecord();
		record.setName((String)row.get(0));
		record.setType((String)row.get(1));
		record.setCode((String)row.get(2));
		record.setPriority((Integer)row.get(3));
		record.setDuration((Integer)row.get(4));
		record.setQuota((Integer)row.get(5));
		record.setLimit((Integer)row.get(6));
		record.setRank((Integer)row.get(7));
		// Only exactly 1 reads as true, so 0 and 2 both give false. A null cell throws
		// NullPointerException when it is unboxed.
		record.setActive(1 == (Integer)row.get(8));
		record.setCost(readFloat(row, 9));
		record.setRate(readFloat(row, 10));
		record.setRatio(readFloat(row, 11));
		record.setWeight(readFloat(row, 12));
		record.setEnabled(1 == (Integer)row.get(13));
		// A null or empty item cell leaves the task unset. Other text must match an Upgrade
		// constant name, or valueOf throws IllegalArgumentException.
		String taskName = (String)row.get(14);
		if (taskName != null && !taskName.isEmpty()) {
			record.setTask(Upgrade.valueOf(taskName));
		}
		return record;
	}

	private static String sqlText(Object value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	public String toSqlValues(DetailedRecord o) {
		StringBuilder sb = new StringBuilder("(");
		sb.append(sqlText(o.getName())).append(",");
		sb.append(sqlText(o.getType())).append(",");
		sb.append(sqlText(o.getCode())).append(",");
		sb.append(o.getPriority()).append(",");
		sb.append(o.getDuration()).append(",");
		sb.append(o.getQuota()).append(",");
		sb.append(o.getLimit()).append(",");
		sb.append(o.getRank()).append(",");
		// Booleans are written back as 1 or 0, which matches the 1 == test in insertChunk.
		sb.append(o.getActive() ? 1 : 0).append(",");
		sb.append(o.getCost()).append(",");
		sb.append(o.getRate()).append(",");
		sb.append(o.getRatio()).append(",");
		sb.append(o.getWeight()).append(",");
		sb.append(o.getEnabled() ? 1 : 0).append(",");
		// Without a task, the null String is appended as the bare word null, which SQL reads as
		// NULL. With a task, its string form is quoted.
		sb.append(o.getTask() != null ? sqlText(o.getTask()) : null).append(")");
		return sb.toString();
	}

	@Override
	public String toValues(Object o) {
		return toSqlValues((DetailedRecord) o);
	}

	@Override
	public Object mapRow(List row) {
		return insertChunk(row);
	}
}
