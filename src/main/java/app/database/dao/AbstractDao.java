/*
 * Base DAO that turns a subclass-supplied TableBuilder into cached SQL strings and runs them
 * through the shared DatabaseProvider instance. Reads go select text → query → mapRows → the
 * subclass's mapRow; writes go insert text plus the subclass's toValues output → update.
 * Subclasses must assign builder before any SQL getter runs, since each getter builds its string
 * on first use and reuses it afterwards.
 */
package app.database.dao;

import app.database.DatabaseProvider;
import app.database.TableBuilder;

import java.util.ArrayList;
import java.util.List;

abstract public class AbstractDao<T> implements Dao<T> {
	
	/**
	 * Must be set by the subclass; each lazy getter dereferences it on first call.
	 */
	protected TableBuilder builder;
	/**
	 * These fields cache builder output after the first getter call; later builder changes are not
	 * seen.
	 */
	protected String createSql;
	protected String selectSql;
	protected String countSql;
	protected String insertSql;
	protected String deleteSql;
	protected String tableName;
	
	/**
	 * Builds one multi-row insert: insert text, " values ", then each model's toValues output
	 * separated by ", ", sent as a single update.
	 */
	private void insertChunk(List<T> models) {
		StringBuilder sql = new StringBuilder();
		sql.append(this.getInsertSql());
		sql.append(" values ");
		boolean first = true;
		for (T model : models) {
			if (first) {
				first = false;
			} else {
				sql.append(", ");
			}
			sql.append(this.toValues(model));
		}
		DatabaseProvider.getInstance().update(sql.toString());
	}
	/**
	 * Returns null when the cell is null or any type other than Float or Double.
	 */
	protected Float readFloat(List<Object> row, int columnIndex) {
		// REAL values may come back as Float or Double
		Object o = row.get(columnIndex);
		if (o instanceof Float) {
			return (Float) o;
		} else if (o instanceof Double) {
			return ((Double) o).floatValue();
		}
		return null;
	}
	
	@SuppressWarnings("unchecked")
	public List<T> findAll() {
		String sql = this.getSelectAllSql();
		List<List<Object>> rows = DatabaseProvider.getInstance().query(sql);
		return (List<T>) this.mapRows(rows);
	}
	@SuppressWarnings("unchecked")
	@Override
	public List<T> findWhere(String condition) {
		// The condition is appended verbatim after " where ", so it must be a complete SQL
		// predicate.
		String sql = this.getSelectAllSql() + " where ";
		List<List<Object>> results = DatabaseProvider.getInstance().query(sql + condition);
		return (List<T>) this.mapRows(results);
	}
	@Override
	public Integer countWhere(String condition) {
		String sql = this.getCountSql() + " where ";
		List<List<Object>> result = DatabaseProvider.getInstance().query(sql + condition);
		// Relies on the backend returning the count cell as an Integer; any other type fails the
		// cast.
		return (Integer) result.get(0).get(0);
	}
	@Override
	public String getCreateTableSql() {
		if (this.createSql == null)
			this.createSql = this.builder.toCreateTableSql();
		return this.createSql;
	}
	@Override
	public void insert(T model) {
		String sqlFront = this.getInsertSql();
		String sqlBack = this.toValues(model);
		DatabaseProvider.getInstance().update(sqlFront+" values "+sqlBack);
	}
	
	public String getSelectAllSql() {
		if (this.selectSql == null) 
			this.selectSql = this.builder.toSelectSql();
		return this.selectSql;
	}

	/**
	 * Maps rows in order, one model per row via the subclass's mapRow.
	 */
	public List<T> mapRows(List<List<Object>> rows) {
		List<T> result = new ArrayList<T>();
		for (List<Object> row : rows) {
			result.add(this.mapRow(row));
		}
		return result;
	}
	
	@Override
	public void deleteWhere(String condition) {
		String sql = this.getDeleteSql();
		DatabaseProvider.getInstance().update(sql+" where "+condition);
	}
	
	public String getCountSql() {
		if (this.countSql == null)
			this.countSql = this.builder.toCountSql();
		return this.countSql;
	}
	
	
	/**
	 * Upper bound on rows per generated insert statement.
	 */
	private final int chunkSize = 500;
	
	@Override
	public void insertAll(List<T> models) {
		// Empty input returns before any SQL is built, avoiding an insert with an empty values
		// list.
		if (models.isEmpty()) return;
		if (models.size() <= this.chunkSize) {
			this.insertChunk(models);
		} else {
			// Example: 1201 models give sublists [0,500), [500,1000) and [1000,1201); the last end
			// is clamped to size.
			for (int i = 0; i < models.size(); i+=this.chunkSize) {
				int end = i + this.chunkSize;
				this.insertChunk(models.subList(i, end < models.size() ? end : models.size()));
			}
		}
	}
	public String getInsertSql() {
		if (this.insertSql == null) 
			this.insertSql = this.builder.toInsertSql();
		return this.insertSql;
	}
	public String getDeleteSql() {
		if (this.deleteSql == null) 
			this.deleteSql = this.builder.toDeleteSql();
		return this.deleteSql;
	}
	
}
