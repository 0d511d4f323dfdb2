/*
 * Wraps a public, mutable map from Resource to amount that starts empty.
 */
package clans.biome;

import java.util.HashMap;
import java.util.Map;

public class Stock {

    public Map<Resource, Integer> amounts;

    public Stock(){
        amounts = new HashMap<>();
    }
}
