/*
 * Converts rows of the village_trade_in table into IndexedRecord objects and back into SQL value
 * tuples. The class extends AbstractDao directly, and its @Override methods must come from that
 * class or its supertypes. mapRow calls insertChunk and toValues calls toSqlValues, both using the
 * constructor's column order.
 */
package clans.db.tables;

import app.database.ColumnType;
import app.database.TableBuilder;
import app.database.dao.AbstractDao;
import clans.store.model.IndexedRecord;
import java.util.List;

public class VillageTradeInMapper extends AbstractDao {

	public VillageTradeInMapper() {
		this.tableName = "village_trade_in";
		this.builder = new TableBuilder(tableName).addColumn("villageTradeInId", ColumnType.TEXT, true)
				.addColumn("villageId", ColumnType.TEXT)
				.addColumn("resource", ColumnType.TEXT)
				.addColumn("position", ColumnType.INTEGER);
	}

	public IndexedRecord insertChunk(List<Object> row) {
		IndexedRecord record = new IndexedRecord();
		record.setKey((String)row.get(0));
		record.setValue((String)row.get(1));
		record.setLabel((String)row.get(2));
		// The INTEGER position column becomes the index.
		record.setIndex((Integer)row.get(3));
		return record;
	}

	private static String sqlText(Object value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	/**
	 * The three text values are quoted and the index is not, so key i1, value v1, label salt and
	 * index 0 give ('i1','v1','salt',0).
	 */
	public String toSqlValues(IndexedRecord o) {
		String key = sqlText(o.getKey());
		String value = sqlText(o.getValue());
		String label = sqlText(o.getLabel());
		String number = o.getIndex()+"";
		return new StringBuilder("(").append(key).append(",").append(value).append(",").append(label).append(",").append(number)
				.append(")").toString();
	}
	
	@Override
	public String toValues(Object o) {
		return toSqlValues((IndexedRecord) o);
	}
	
	@Override
	public Object mapRow(List row) {
		return insertChunk(row);
	}

}
