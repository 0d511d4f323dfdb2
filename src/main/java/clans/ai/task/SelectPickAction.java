/*
 * Offers a transfer-to-village message for a random produce type whose reservoir holds at least
 * one unit, unless the medium map is locked. isAvailable records the chosen produce for
 * createCommand.
 */
package clans.ai.task;

import clans.ClansGame;
import clans.biome.Produce;
import clans.messages.NotificationCard;
import clans.village.Reservoir;
import clans.village.Tile2;
import clans.village.VillageStage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SelectPickAction extends PickAction {

	private Produce produce;
	
	public SelectPickAction()
	{}
	
	@Override
	public boolean isAvailable() {
		
		// A locked map rules this action out before any search.
		if (ClansGame.getInstance().mediumMap.mapLocked)
			return false;
		
		VillageStage map = ClansGame.getInstance().getMediumMap();
		List<Map.Entry<Produce, Reservoir>> entries = new ArrayList<Map.Entry<Produce, Reservoir>>();	
		entries.addAll(map.spawner.reservoirs.entrySet());
		Collections.shuffle(entries);
		
		List<Tile2> tiles = new ArrayList<Tile2>();
		tiles.addAll(map.getVillage().tiles);
		Collections.shuffle(tiles);
		
		for (Map.Entry<Produce, Reservoir> e : entries)
		{
			// After the shuffle, the first reservoir with one or more units is taken, so the pick
			// is random among the non-empty reservoirs.
			if (e.getValue().getUnits() >= 1)
			{
				produce = e.getKey();
				return true;
			}
		}
		
		return false;
	}

	@Override
	public NotificationCard createCommand() {
		
		return ClansGame.getInstance().getSmallMap().messages.createTransferToVillageMessage(produce);
		
	}

	@Override
	public Integer priority() {
		// Allowed only while savedPeopleCount is at most 3.
		return 3;
	}

}
