/*
 * Converts rows of the village_production table into CountedRecord objects and back into SQL value
 * tuples. The class extends AbstractDao without naming Dao, and the @Override annotations show
 * that AbstractDao or one of its supertypes declares toValues and mapRow. mapRow passes the row to
 * insertChunk, and toValues casts and passes the record to toSqlValues, in the constructor's
 * column order.
 */
package clans.db.tables;

import app.database.ColumnType;
import app.database.TableBuilder;
import app.database.dao.AbstractDao;
import clans.store.model.CountedRecord;
import java.util.List;

public class VillageProductionMapper extends AbstractDao {

	public VillageProductionMapper() {
		this.tableName = "village_production";
		this.builder = new TableBuilder(tableName).addColumn("villageProductionId", ColumnType.TEXT, true)
				.addColumn("villageId", ColumnType.TEXT)
				.addColumn("resource", ColumnType.TEXT)
				.addColumn("position", ColumnType.INTEGER);
	}

	public CountedRecord insertChunk(List<Object> row) {
		CountedRecord record = new CountedRecord();
		record.setKey((String)row.get(0));
		record.setValue((String)row.get(1));
		record.setLabel((String)row.get(2));
		record.setCount((Integer)row.get(3));
		return record;
	}

	
	private static String sqlText(Object value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	/**
	 * Three quoted texts and an unquoted count, e.g. ('p1','v1','wood',2).
	 */
	public String toSqlValues(CountedRecord o) {
		String key = sqlText(o.getKey());
		String value = sqlText(o.getValue());
		String label = sqlText(o.getLabel());
		String number = o.getCount()+"";
		return new StringBuilder("(").append(key).append(",").append(value).append(",").append(label).append(",").append(number)
				.append(")").toString();
	}

	@Override
	public String toValues(Object o) {
		return toSqlValues((CountedRecord) o);
	}
	
	@Override
	public Object mapRow(List row) {
		return insertChunk(row);
	}
}
