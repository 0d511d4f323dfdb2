/*
 * Immutable description of one table column: its name, storage type and primary-key flag.
 */
package app.database;

public class Column {

	public final String name;
	public final ColumnType type;
	public final boolean primaryKey;

	public Column(String name, ColumnType type, boolean primaryKey) {
		this.name = name;
		this.type = type;
		this.primaryKey = primaryKey;
	}

}
