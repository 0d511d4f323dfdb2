/*
 * Converts rows of the village_trade_out table into SequencedRecord objects and back into SQL
 * value tuples. The class extends AbstractDao directly, and its @Override methods must come from
 * that class or its supertypes. mapRow calls insertChunk and toValues calls toSqlValues, both in
 * the constructor's column order.
 */
package clans.db.tables;

import app.database.ColumnType;
import app.database.TableBuilder;
import app.database.dao.AbstractDao;
import clans.store.model.SequencedRecord;
import java.util.List;

public class VillageTradeOutMapper extends AbstractDao {

	public VillageTradeOutMapper() {
		this.tableName = "village_trade_out";
		this.builder = new TableBuilder(tableName).addColumn("villageTradeInId", ColumnType.TEXT, true)
				.addColumn("villageId", ColumnType.TEXT)
				.addColumn("resource", ColumnType.TEXT)
				.addColumn("position", ColumnType.INTEGER);
	}

	public SequencedRecord insertChunk(List<Object> row) {
		SequencedRecord record = new SequencedRecord();
		record.setKey((String)row.get(0));
		record.setValue((String)row.get(1));
		record.setLabel((String)row.get(2));
		// The INTEGER position column becomes the sequence. A value that is not an Integer throws
		// ClassCastException.
		record.setSequence((Integer)row.get(3));
		return record;
	}

	private static String sqlText(Object value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	/**
	 * The three text values are quoted and the sequence is not, e.g. ('o1','v1','fish',2).
	 */
	public String toSqlValues(SequencedRecord o) {
		String key = sqlText(o.getKey());
		String value = sqlText(o.getValue());
		String label = sqlText(o.getLabel());
		String number = o.getSequence()+"";
		return new StringBuilder("(").append(key).append(",").append(value).append(",").append(label).append(",").append(number)
				.append(")").toString();
	}

	@Override
	public String toValues(Object o) {
		return toSqlValues((SequencedRecord) o);
	}
	
	@Override
	public Object mapRow(List row) {
		return insertChunk(row);
	}
}
