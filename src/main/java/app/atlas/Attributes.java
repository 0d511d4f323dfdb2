/*
 * Keeps string attributes per integer id in nested hash maps; getProperties returns null for an id
 * that was never set.
 */
package app.atlas;

import java.util.HashMap;
import java.util.Map;

/**
 * Contains various attributes to map noise layers.
 */
public class Attributes {

    private Map<Integer, Map<String, String>> properties = new HashMap<Integer, Map<String,String>>();

    public Map<String, String> getProperties(int id){
        return properties.get(id);
    }

    public void setProperty(Integer id, String attribute, String value){
        Map<String, String> props = properties.get(id);

        // The inner map is created on first use for an id; setting the same attribute again
        // overwrites its value.
        if(props == null){
            props = new HashMap<String, String>();
            properties.put(id, props);
        }

        props.put(attribute, value);
    }

}
