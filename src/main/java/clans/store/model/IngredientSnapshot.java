/*
 * Holds one row as three strings and a Float grade, read and written through plain accessors with
 * no checks.
 */
package clans.store.model;

/**
 * One row of the ingredients table, read and written by {@link clans.db.tables.IngredientsDao}.
 */
public class IngredientSnapshot {

	private String name;
	private String type;
	private String code;
	/**
	 * A Float that may stay null, and unboxing an unset grade throws NullPointerException.
	 */
	private Float grade;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Float getGrade() {
		return grade;
	}

	public void setGrade(Float grade) {
		this.grade = grade;
	}
}
