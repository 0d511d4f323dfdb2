/*
 * Converts rows of the experience_points table into WeightedRecord objects and back into SQL value
 * tuples. The constructor fixes four columns in order. insertChunk, reached through mapRow, reads
 * cells at those positions, and toSqlValues, reached through toValues, writes them in the same
 * order.
 */
package clans.db.tables;

import app.database.ColumnType;
import app.database.TableBuilder;
import app.database.dao.AbstractDao;
import app.database.dao.Dao;
import clans.store.model.WeightedRecord;
import java.util.List;

public class ExperiencePointsMapper extends AbstractDao implements Dao {

	public ExperiencePointsMapper() {
		this.tableName = "experience_points";
		this.builder = new TableBuilder(tableName).addColumn("experiencePointsId", ColumnType.TEXT, true)
				.addColumn("gameId", ColumnType.TEXT)
				.addColumn("experienceType", ColumnType.TEXT)
				.addColumn("experience", ColumnType.REAL);
	}

	public WeightedRecord insertChunk(List<Object> row) {
		WeightedRecord record = new WeightedRecord();
		record.setKey((String)row.get(0));
		record.setValue((String)row.get(1));
		record.setLabel((String)row.get(2));
		record.setWeight(readFloat(row, 3));
		return record;
	}

	/**
	 * Doubles embedded single quotes and wraps the text in quotes. A null becomes the quoted text
	 * 'null'.
	 */
	private static String sqlText(Object value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	public String toSqlValues(WeightedRecord o) {
		String key = sqlText(o.getKey());
		String value = sqlText(o.getValue());
		String label = sqlText(o.getLabel());
		String measure = o.getWeight()+"";
		return new StringBuilder("(").append(key).append(",").append(value).append(",").append(label).append(",").append(measure)
				.append(")").toString();
	}
	
	/**
	 * The cast means any argument other than a WeightedRecord throws ClassCastException before any
	 * SQL text is built.
	 */
	@Override
	public String toValues(Object o) {
		return toSqlValues((WeightedRecord) o);
	}

	@Override
	public Object mapRow(List row) {
		return insertChunk(row);
	}
}
