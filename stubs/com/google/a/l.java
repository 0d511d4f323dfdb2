// Stand-in for Gson's JsonObject under its obfuscated name (com.google.a.l): hands on to the real com.google.gson.JsonObject.
package com.google.a;

import com.google.gson.JsonObject;

public class l {
    private final JsonObject json = new JsonObject();

    /** Adds a string property. */
    public void a(String property, String value) {
        json.addProperty(property, value);
    }

    /** Adds a number property. */
    public void a(String property, Number value) {
        json.addProperty(property, value);
    }

    /** Adds a boolean property. */
    public void a(String property, Boolean value) {
        json.addProperty(property, value);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
