/*
 * Holds one process-wide Database in a static field; getInstance returns null until setInstance
 * has been called.
 */
package app.database;

public class DatabaseProvider {

	private static Database instance;
	
	public static Database getInstance() {
		return instance;
	}
	public static void setInstance(Database db) {
		DatabaseProvider.instance = db;
	}
}
