/*
 * Converts rows of the consumption table into RatedRecord objects and back into SQL value tuples.
 * The constructor fixes the column order. insertChunk, reached through mapRow, reads cells by that
 * position, and toSqlValues, reached through toValues, writes the four values in the same order.
 */
package clans.db.tables;

import app.database.ColumnType;
import app.database.TableBuilder;
import app.database.dao.AbstractDao;
import app.database.dao.Dao;
import clans.store.model.RatedRecord;
import java.util.List;

public class ConsumptionMapper extends AbstractDao implements Dao {

	public ConsumptionMapper() {
		this.tableName = "consumption";
		this.builder = new TableBuilder(tableName).addColumn("consumptionId", ColumnType.TEXT, true)
				.addColumn("villageId", ColumnType.TEXT)
				.addColumn("resource", ColumnType.TEXT)
				.addColumn("time", ColumnType.REAL);
	}

	public RatedRecord insertChunk(List<Object> row) {
		RatedRecord record = new RatedRecord();
		// The first three cells are cast to String, so a non-String cell throws
		// ClassCastException. The fourth cell goes through the inherited readFloat helper.
		record.setKey((String)row.get(0));
		record.setValue((String)row.get(1));
		record.setLabel((String)row.get(2));
		record.setRating(readFloat(row, 3));
		return record;
	}

	private static String sqlText(Object value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	/**
	 * Key, value and label are quoted through sqlText and the rating is unquoted, e.g.
	 * ('c1','v1','wood',1.5).
	 */
	public String toSqlValues(RatedRecord o) {
		String key = sqlText(o.getKey());
		String value = sqlText(o.getValue());
		String label = sqlText(o.getLabel());
		String number = o.getRating()+"";
		return new StringBuilder("(").append(key).append(",").append(value).append(",").append(label).append(",").append(number)
				.append(")").toString();
	}
	
	@Override
	public String toValues(Object o) {
		return toSqlValues((RatedRecord) o);
	}

	@Override
	public Object mapRow(List row) {
		return insertChunk(row);
	}
}
