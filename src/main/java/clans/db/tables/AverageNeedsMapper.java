/*
 * Converts rows of the average_needs table into ScoredRecord objects and back into SQL value
 * tuples. The constructor fixes the column order. insertChunk, reached through mapRow, reads cells
 * by that position, and toSqlValues, reached through toValues, writes the same four values in the
 * same order.
 */
package clans.db.tables;

import app.database.ColumnType;
import app.database.TableBuilder;
import app.database.dao.AbstractDao;
import app.database.dao.Dao;
import clans.store.model.ScoredRecord;
import java.util.List;

public class AverageNeedsMapper extends AbstractDao implements Dao {

	public AverageNeedsMapper() {
		this.tableName = "average_needs";
		this.builder = new TableBuilder(tableName).addColumn("averageNeedsId", ColumnType.TEXT, true)
				.addColumn("villageId", ColumnType.TEXT)
				.addColumn("need", ColumnType.TEXT)
				.addColumn("value", ColumnType.REAL);
	}

	public ScoredRecord insertChunk(List<Object> row) {
		ScoredRecord record = new ScoredRecord();
		record.setKey((String)row.get(0));
		record.setValue((String)row.get(1));
		record.setLabel((String)row.get(2));
		record.setScore(readFloat(row, 3));
		return record;
	}

	/**
	 * Doubles embedded single quotes and wraps the result in quotes. A null becomes the quoted
	 * text 'null'.
	 */
	private static String sqlText(Object value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	public String toSqlValues(ScoredRecord o) {
		String key = sqlText(o.getKey());
		String value = sqlText(o.getValue());
		String label = sqlText(o.getLabel());
		// The score goes in unquoted, so key n1, value v1, label food and score 0.5 give
		// ('n1','v1','food',0.5).
		String number = o.getScore()+"";
		return new StringBuilder("(").append(key).append(",").append(value).append(",").append(label).append(",").append(number)
				.append(")").toString();
	}
	
	@Override
	public String toValues(Object o) {
		return toSqlValues((ScoredRecord) o);
	}

	@Override
	public Object mapRow(List row) {
		return insertChunk(row);
	}
}
