/*
 * Builds a form body from name/value pairs and hands the joined text to Zlib.deflate.
 */
package app.http;

import app.compression.Zlib;

import java.util.ArrayList;
import java.util.List;

public class FormBuilder {

	public List<FormField> pairs = new ArrayList<FormField>();
	
	public FormBuilder add(String name, String value) {
		FormField pair = new FormField(name, value);
		this.pairs.add(pair);
		return this;
	}
	
	public byte[] toBytes() {
		try {
			StringBuilder sb = new StringBuilder();
			boolean first = true;
			// Joins pairs as name=value with "&" and no escaping; add("a","1").add("b","2") gives
			// "a=1&b=2".
			for (FormField pair : this.pairs) {
				if (first) {
					first = false;
				} else {
					sb.append("&");
				}
				sb.append(pair.name);
				sb.append("=");
				sb.append(pair.value);
			}
			byte[] encoded = Zlib.deflate(sb.toString());
			return encoded;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		
	
	}
	
}
