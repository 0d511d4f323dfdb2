/*
 * Scheduler candidate that offers a transfer message. The message pairs a produce type with at
 * least one unit in reserve and the kind of an empty village tile able to produce it. isAvailable
 * runs the search and stores the match in fields that createCommand reads, so createCommand
 * depends on an earlier successful isAvailable.
 */
package clans.ai.task;

import clans.ClansGame;
import clans.biome.Biome2;
import clans.biome.Produce;
import clans.messages.NotificationCard;
import clans.village.Reservoir;
import clans.village.Tile2;
import clans.village.VillageStage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AssignPickAction extends PickAction {

	private Produce produce;
	private Biome2 tileBiome;
	
	public AssignPickAction()
	{}
	
	@Override
	public boolean isAvailable() {
		
		VillageStage map = ClansGame.getInstance().getMediumMap();
		
		List<Map.Entry<Produce, Reservoir>> entries = new ArrayList<Map.Entry<Produce, Reservoir>>();	
		entries.addAll(map.spawner.reservoirs.entrySet());
		// Shuffling both lists makes the chosen pair random among the valid ones instead of
		// following map order.
		Collections.shuffle(entries);
		
		List<Tile2> tiles = new ArrayList<Tile2>();
		tiles.addAll(map.getVillage().tiles);
		Collections.shuffle(tiles);
		
		for (Map.Entry<Produce, Reservoir> e : entries)
		{
			if (e.getValue().getUnits() >= 1)
			{
				for (Tile2 t : tiles)
				{
					// Only tiles without a resource yet qualify.
					if (t.getResource() == null)
					{							
						// A non-empty list of conditional productions means this tile kind can
						// yield the produce.
						if (!t.getTileKind().getConditionalProductions(e.getKey()).isEmpty())
						{
							produce = e.getKey();
							tileBiome = t.getTileKind();
							return true;
						}
					}
				}
			}
		}
		
		return false;
	}

	@Override
	public NotificationCard createCommand() {
		
		return ClansGame.getInstance().getSmallMap().messages.createTransferMessage(produce, tileBiome);
		
	}

	@Override
	public Integer priority() {
		// PickScheduler offers this only while savedPeopleCount is at most 2.
		return 2;
	}

}
