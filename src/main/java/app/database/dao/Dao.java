/*
 * Per-entity data access contract: implementations map result rows to models and models to SQL
 * value text, and query and delete only forward to findWhere and deleteWhere.
 */
package app.database.dao;

import java.util.List;

public interface Dao<T> {

	void insert(T model);
	void insertAll(List<T> models);
	T mapRow(List<Object> row);
	String toValues (T model);
	
	void deleteWhere(String condition);
	List<T> findWhere(String condition);
	Integer countWhere(String condition);
	
	String getCreateTableSql();

	default List<T> query(String condition) {
		return findWhere(condition);
	}
	default void delete(String condition) {
		deleteWhere(condition);
	}
}
