/*
 * Converts rows of the village_tile table into ExtendedRecord objects and back into SQL value
 * tuples. The constructor fixes fourteen columns. insertChunk, reached through mapRow, reads cells
 * by those positions, and toSqlValues, reached through toValues, writes them in the same order.
 * Three text columns may be null and become SQL NULL. The INTEGER fog column becomes a boolean.
 */
package clans.db.tables;

import app.database.ColumnType;
import app.database.TableBuilder;
import app.database.dao.AbstractDao;
import app.database.dao.Dao;
import clans.store.model.ExtendedRecord;
import java.util.List;

public class VillageTileMapper extends AbstractDao implements Dao {

	public VillageTileMapper() {
		this.tableName = "village_tile";
		this.builder = new TableBuilder(tableName).addColumn("villageTileId", ColumnType.TEXT, true)
				.addColumn("villageId", ColumnType.TEXT)
				.addColumn("x", ColumnType.INTEGER)
				.addColumn("y", ColumnType.INTEGER)
				.addColumn("type", ColumnType.TEXT)
				.addColumn("baseType", ColumnType.TEXT)
				.addColumn("additionalType", ColumnType.TEXT)
				.addColumn("experience", ColumnType.TEXT)
				.addColumn("additionalTypeQuantity", ColumnType.REAL)
				.addColumn("textureVatiant0", ColumnType.INTEGER)
				.addColumn("barterValue", ColumnType.REAL)
				.addColumn("water", ColumnType.INTEGER)
				.addColumn("fog", ColumnType.INTEGER)
				.addColumn("ordering", ColumnType.INTEGER);
	}

	/**
	 * The TEXT column experience goes into text. The REAL columns additionalTypeQuantity and
	 * barterValue go through readFloat into weight and ratio.
	 */
	public ExtendedRecord insertChunk(List<Object> row) {
		ExtendedRecord record = new ExtendedRecord();
		record.setOrigin((String)row.get(0));
		record.setTarget((String)row.get(1));
		record.setRank((Integer)row.get(2));
		record.setDepth((Integer)row.get(3));
		record.setSummary((String)row.get(4));
		record.setNote((String)row.get(5));
		record.setCode((String)row.get(6));
		record.setText((String)row.get(7));
		record.setWeight(readFloat(row, 8));
		record.setTotal((Integer)row.get(9));
		record.setRatio(readFloat(row, 10));
		record.setLimit((Integer)row.get(11));
		// The fog cell gives true only when it is exactly 1. A null cell throws
		// NullPointerException on unboxing.
		record.setActive(1 == (Integer)row.get(12));
		record.setPosition((Integer)row.get(13));
		return record;
	}

	private static String sqlText(Object value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	public String toSqlValues(ExtendedRecord o) {
		StringBuilder sb = new StringBuilder("(");
		// origin, target and summary are always quoted.
		sb.append(sqlText(o.getOrigin())).append(",");
		sb.append(sqlText(o.getTarget())).append(",");
		sb.append(o.getRank()).append(",");
		sb.append(o.getDepth()).append(",");
		sb.append(sqlText(o.getSummary())).append(",");
		// note, code and text write the bare word null when they are unset, so SQL stores NULL
		// rather than the text 'null'.
		sb.append(o.getNote() != null ? sqlText(o.getNote()) : "null").append(",");
		sb.append(o.getCode() != null ? sqlText(o.getCode()) : "null").append(",");
		sb.append(o.getText() != null ? sqlText(o.getText()) : "null").append(",");
		sb.append(o.getWeight()).append(",");
		sb.append(o.getTotal()).append(",");
		sb.append(o.getRatio()).append(",");
		sb.append(o.getLimit()).append(",");
		// Boolean.TRUE.equals gives 0 for both false and null, so this column is always written as
		// 0 or 1.
		sb.append(Boolean.TRUE.equals(o.getActive()) ? 1 : 0).append(",");
		sb.append(o.getPosition()).append(")");
		return sb.toString();
	}

	@Override
	public String toValues(Object o) {
		return toSqlValues((ExtendedRecord) o);
	}
	
	@Override
	public Object mapRow(List row) {
		return insertChunk(row);
	}
}
