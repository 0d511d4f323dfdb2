/*
 * Converts rows of the village_tile_resource table into TextRecord objects and back into SQL value
 * tuples. The four columns are all TEXT. insertChunk, reached through mapRow, reads them by
 * position, and toSqlValues, reached through toValues, writes them in the same order.
 */
package clans.db.tables;

import app.database.ColumnType;
import app.database.TableBuilder;
import app.database.dao.AbstractDao;
import app.database.dao.Dao;
import clans.store.model.TextRecord;
import java.util.List;

public class VillageTileResourceMapper extends AbstractDao implements Dao {

	public VillageTileResourceMapper() {
		this.tableName = "village_tile_resource";
		this.builder = new TableBuilder(tableName).addColumn("tileResourceId", ColumnType.TEXT, true)
				.addColumn("villageTileId", ColumnType.TEXT)
				.addColumn("resource", ColumnType.TEXT)
				.addColumn("type", ColumnType.TEXT);
	}

	public TextRecord insertChunk(List<Object> row) {
		TextRecord record = new TextRecord();
		record.setKey((String)row.get(0));
		record.setValue((String)row.get(1));
		record.setLabel((String)row.get(2));
		record.setNote((String)row.get(3));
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
	 * Every value is quoted, so no cell in this tuple is ever written as SQL NULL, e.g.
	 * ('r1','t1','wood','raw').
	 */
	public String toSqlValues(TextRecord o) {
		String key = sqlText(o.getKey());
		String value = sqlText(o.getValue());
		String label = sqlText(o.getLabel());
		String note = sqlText(o.getNote());
		return new StringBuilder("(").append(key).append(",").append(value).append(",").append(label).append(",").append(note)
				.append(")").toString();
	}

	@Override
	public String toValues(Object o) {
		return toSqlValues((TextRecord) o);
	}
	
	@Override
	public Object mapRow(List row) {
		return insertChunk(row);
	}
}
