/*
 * Mutable holder for one String, null until setValue.
 */
package clans;

public class StringHolder {
	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
