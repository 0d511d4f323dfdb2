/*
 * Contract for a SQL backend: queries return rows as lists of cell values, updates return an int,
 * plus transaction calls.
 */
package app.database;

import java.util.List;

public interface Database {

	List<List<Object>>	query		(String sql);
	List<List<Object>>	query		(String sql, String[] args);
	void				beginTransaction();
	int					update		(String sql);
	int					update		(String sql, Object[] args);
	void				setTransactionSuccessful();
	void				endTransaction();
	void				close		();
}
