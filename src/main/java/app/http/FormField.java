/*
 * Immutable name/value pair that FormBuilder joins as name=value.
 */
package app.http;

public class FormField {

	public final String name;
	public final String value;

	public FormField(String name, String value) {
		this.name = name;
		this.value = value;
	}

}
