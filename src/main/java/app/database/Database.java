package app.database;

import java.util.List;

public interface Database {

	List<List<Object>>	query		(String sql);
	void				beginTransaction();
	int					update		(String sql);
	void				setTransactionSuccessful();
	void				endTransaction();
	void				close		();
}
