/*
 * Collects column definitions for one table and renders SQL text from them. Each render method
 * walks the same column list in insertion order, so select and insert column order matches the
 * order columns were added. The insert text stops after the column list; callers append the values
 * clause themselves.
 */
package app.database;

import java.util.ArrayList;
import java.util.List;

public class TableBuilder {

	/**
	 * Order here fixes column order in every generated statement.
	 */
	private List<Column> columns = new ArrayList<Column>();
	private final String tableName;

	public TableBuilder(String name) {
		this.tableName = name;
	}

	public TableBuilder addColumn(String string, ColumnType type) {
		this.columns.add(new Column(string, type, false));
		return this;
	}
	public TableBuilder addColumn(String string, ColumnType type, boolean primaryKey) {
		this.columns.add(new Column(string, type, primaryKey));
		return this;
	}

	/**
	 * Columns joined with ", ", e.g. table t with id INTEGER primary and name TEXT gives "create
	 * table t (id INTEGER primary key, name TEXT)"; no columns gives "create table t ()".
	 */
	public String toCreateTableSql() {
		StringBuilder sql = new StringBuilder();
		sql.append("create table ");
		sql.append(this.tableName);
		sql.append(" (");
		boolean first = true;
		for (Column col : this.columns) {
			if (first) {
				first = false;
			} else {
				sql.append(", ");
			}
			sql.append(col.name + " " + col.type);
			if (col.primaryKey) {
				sql.append(" primary key");
			}
		}
		sql.append(")");
		return sql.toString();
	}
	/**
	 * Example for the same table: "select id, name from t"; rows from this query carry cells in
	 * column order.
	 */
	public String toSelectSql() {
		StringBuilder sql = new StringBuilder();
		sql.append("select ");
		boolean first = true;
		for (Column col : this.columns) {
			if (first) {
				first = false;
			} else {
				sql.append(", ");
			}
			sql.append(col.name);
		}
		sql.append(" from "+ this.tableName);
		return sql.toString();
	}
	public String toCountSql() {
		return "select count(*) from " + this.tableName;
	}
	/**
	 * Yields e.g. "insert into t(id, name)" with no values clause, so a values list must be
	 * appended before executing it.
	 */
	public String toInsertSql() {
		StringBuilder sql = new StringBuilder();
		sql.append("insert into ");
		sql.append(this.tableName);
		sql.append("(");
		boolean first = true;
		for (Column col : this.columns) {
			if (first) {
				first = false;
			} else {
				sql.append(", ");
			}
			sql.append(col.name);
		}
		sql.append(")");
		return sql.toString();
	}
	public String toDeleteSql() {
		return "delete from "+ this.tableName;
	}
}
