/*
 * Copies a biome's consumption amounts into a map of its own when constructed, so later puts or
 * removes on this map leave the biome's map unchanged; both rate fields start at 10.
 */
package clans.village;

import clans.biome.Biome2;
import clans.biome.Resource;

import java.util.HashMap;
import java.util.Map;

public class ConsumptionSnapshot {
	public Map<Resource, Integer> amounts = new HashMap<Resource, Integer>();
	private float baseRate = 10f;
	private float rate = baseRate;
	private Biome2 source;
	
	public ConsumptionSnapshot(final Biome2 source) {
		this.source = source;
		for(final Map.Entry<Resource, Integer> entry : source.consumption.amounts.entrySet()) {
			amounts.put(entry.getKey(), entry.getValue());
		}
	}
}
