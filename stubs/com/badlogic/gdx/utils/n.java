// Stand-in for libGDX's Json (utils.n): hands on to Gson.
package com.badlogic.gdx.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class n {
	private final Gson gson = new Gson();

	/** toJson */
	public String a(Object object) {
		return gson.toJson(object);
	}

	/** fromJson */
	public <T> T a(Class<T> type, String json) {
		try {
			return gson.fromJson(json, type);
		} catch (JsonParseException e) {
			throw new k("Error reading JSON: " + type.getName(), e);
		}
	}
}
