/*
 * Wraps the app's private SQLite file named at construction, opened through the libGDX Android
 * application. beginTransaction opens the file and must come before every other call.
 * setTransactionSuccessful starts a transaction, endTransaction commits it and close rolls it
 * back. query returns null while the file is unopened, and the update calls need it open.
 */
package intelligent.creatures;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.Database;

import com.badlogic.gdx.backends.android.AndroidApplication;

import java.util.ArrayList;
import java.util.List;

public class GameDatabase implements Database {
	private String databaseName;
	private AndroidApplication gdxApp;
	private SQLiteDatabase database;
	public GameDatabase(AndroidApplication gdxApp,String databaseName){
		super();
		this.gdxApp = gdxApp;
		this.databaseName = databaseName;
	}
	@Override
	public List<List<Object>> query(String query) {
		return query(query, null);
	}
	// the same with the ? placeholders bound to args
	@Override
	public List<List<Object>> query(String query, String[] args) {
		Cursor cursor = null;
		// Returns null, not an empty list, before beginTransaction.
		if(database==null){
			return null;
		}
		cursor = database.rawQuery(query, args);
		List<List<Object>> queryResult = new ArrayList<List<Object>>();
		// Only a starting value; each column's type is read again below.
		int cases = Cursor.FIELD_TYPE_BLOB;
		Object value = null;
		int columnCount = cursor.getColumnCount();
		while (cursor.moveToNext()) {
			List<Object> row = new ArrayList<Object>();
			for (int i = 0; i < columnCount; i++) {
				cases = cursor.getType(i);
				value = null;
				// BLOB and NULL columns stay null, floats come back as Float, and integers go
				// through getInt, so values outside int range are narrowed.
				switch (cases) {
				case Cursor.FIELD_TYPE_BLOB:
					break;
				case Cursor.FIELD_TYPE_FLOAT:
					value = cursor.getFloat(i);
					break;
				case Cursor.FIELD_TYPE_INTEGER:
					value = cursor.getInt(i);
					break;
				case Cursor.FIELD_TYPE_STRING:
					value = cursor.getString(i);
					break;
				}
				row.add(value);
			}
			queryResult.add(row);
		}
		// Rows are copied into lists before closing, so the result stays usable afterward.
		cursor.close();
		// the result is a list of rows containing a list of columns
		return queryResult;
	}
	// opens the database, creating it if needed
	@Override
	public void beginTransaction() {
		database = gdxApp.openOrCreateDatabase(databaseName, Context.MODE_PRIVATE, null);
	}
	@Override
	public int update(String update) {
		database.execSQL(update);
		// Always returns 0; execSQL gives no row count.
		return 0;
	}
	@Override
	public int update(String update, Object[] args) {
		database.execSQL(update, args);
		return 0;
	}
	// starts a transaction
	@Override
	public void setTransactionSuccessful() {
		database.beginTransaction();
	}
	// commits and ends the current transaction
	@Override
	public void endTransaction() {
		database.setTransactionSuccessful();
		// Marking success before ending makes endTransaction commit.
		database.endTransaction();
		
	}
	// ends the current transaction without marking it successful
	@Override
	public void close() {
		// Without a success mark, ending discards changes made since the transaction began.
		database.endTransaction();
	}

}
