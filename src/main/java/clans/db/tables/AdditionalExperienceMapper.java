/*
 * Converts rows of the additional_experience table into MeasuredEntry objects and back into SQL
 * value tuples. The constructor declares four columns. insertChunk, reached through mapRow, reads
 * them by position in that order, and toSqlValues, reached through toValues, writes them in the
 * same order.
 */
package clans.db.tables;

import app.database.ColumnType;
import app.database.TableBuilder;
import app.database.dao.AbstractDao;
import app.database.dao.Dao;
import clans.store.model.MeasuredEntry;
import java.util.List;

public class AdditionalExperienceMapper extends AbstractDao implements Dao {

	public AdditionalExperienceMapper() {
		this.tableName = "additional_experience";
		this.builder = new TableBuilder(tableName).addColumn("additionalExperienceId", ColumnType.TEXT, true)
				.addColumn("gameId", ColumnType.TEXT)
				.addColumn("additionalType", ColumnType.TEXT)
				.addColumn("experience", ColumnType.REAL);
	}

	public MeasuredEntry insertChunk(List<Object> row) {
		MeasuredEntry entry = new MeasuredEntry();
		entry.setKey((String)row.get(0));
		entry.setValue((String)row.get(1));
		entry.setUnit((String)row.get(2));
		entry.setMeasure(readFloat(row, 3));
		return entry;
	}

	/**
	 * Quotes text for SQL by doubling each single quote, so a'b becomes 'a''b'. A null argument
	 * becomes the quoted text 'null', not SQL NULL.
	 */
	private static String sqlText(Object value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	public String toSqlValues(MeasuredEntry o) {
		String key = sqlText(o.getKey());
		String value = sqlText(o.getValue());
		String unit = sqlText(o.getUnit());
		// The measure goes in unquoted as its Java string form, so for key k, value g1, unit xp
		// and measure 2.5 the tuple is ('k','g1','xp',2.5).
		String measure = o.getMeasure()+"";
		return new StringBuilder("(").append(key).append(",").append(value).append(",").append(unit).append(",").append(measure)
				.append(")").toString();
	}
	
	@Override
	public String toValues(Object o) {
		return toSqlValues((MeasuredEntry) o);
	}

	@Override
	public Object mapRow(List row) {
		return insertChunk(row);
	}

}
