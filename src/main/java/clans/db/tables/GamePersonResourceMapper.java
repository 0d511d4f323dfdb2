/*
 * Converts rows of the game_person_resource table into LabelRecord objects and back into SQL value
 * tuples. The constructor fixes five columns. insertChunk, reached through mapRow, reads them by
 * position, and toSqlValues, reached through toValues, writes them in the same order.
 */
package clans.db.tables;

import app.database.ColumnType;
import app.database.TableBuilder;
import app.database.dao.AbstractDao;
import app.database.dao.Dao;
import clans.store.model.LabelRecord;
import java.util.List;

public class GamePersonResourceMapper extends AbstractDao implements Dao {

	public GamePersonResourceMapper() {
		this.tableName = "game_person_resource";
		this.builder = new TableBuilder(tableName).addColumn("personResourceId", ColumnType.TEXT, true)
				.addColumn("personId", ColumnType.TEXT)
				.addColumn("resource", ColumnType.TEXT)
				.addColumn("type", ColumnType.INTEGER)
				.addColumn("consumptionType", ColumnType.REAL);
	}

	public LabelRecord insertChunk(List<Object> row) {
		LabelRecord record = new LabelRecord();
		record.setName((String)row.get(0));
		record.setType((String)row.get(1));
		record.setCode((String)row.get(2));
		// The INTEGER type column fills count, and the REAL consumptionType column is read through
		// the inherited readFloat helper into weight.
		record.setCount((Integer)row.get(3));
		record.setWeight(readFloat(row, 4));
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
	 * The three text values are quoted and the two numbers are not, so name p1, type r1, code
	 * food, count 2 and weight 0.5 give ('p1','r1','food',2,0.5).
	 */
	public String toSqlValues(LabelRecord o) {
		String player = sqlText(o.getName());
		String key = sqlText(o.getType());
		String code = sqlText(o.getCode());
		String rank = o.getCount()+"";
		String value = o.getWeight()+"";
		return new StringBuilder("(").append(player).append(",").append(key).append(",").append(code).append(",").append(rank).append(",")
				.append(value).append(")").toString();
	}
	
	@Override
	public String toValues(Object o) {
		return toSqlValues((LabelRecord) o);
	}

	@Override
	public Object mapRow(List row) {
		return insertChunk(row);
	}
}
