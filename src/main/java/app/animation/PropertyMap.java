/*
 * A string key-value store backed by a HashMap; get returns null for an absent key, and put
 * replaces any earlier value.
 */
package app.animation;

import java.util.HashMap;
import java.util.Map;

public abstract class PropertyMap {
    protected Map<String, String> values = new HashMap<String, String>();

    public String get(String key) {
        return values.get(key);
    }

    public void put(String key, String value) {
        values.put(key, value);
    }
}
