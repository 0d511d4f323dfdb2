/*
 * Column storage types; TableBuilder writes the constant's name into the create-table SQL.
 */
package app.database;

public enum ColumnType {
	NULL, INTEGER, REAL, TEXT, BLOB
}
