/*
 * Offers an overproduction message for a resource whose count exceeds half of the tracked
 * half-life value; isAvailable stores that resource for createCommand.
 */
package clans.ai.task;

import clans.ClansGame;
import clans.biome.Resource;
import clans.messages.NotificationCard;
import clans.village.VillageStage;

import java.util.Map;

public class MostCommonPickAction extends PickAction {

	private Resource target;
	
	@Override
	public boolean isAvailable() {
		
		// if something has been produced >50%
		VillageStage map = ClansGame.getInstance().getMediumMap();
		// A half-life of 40 gives a trigger of 20, so the total and one resource's own count must
		// each exceed 20.
		Float triggerQuantity = map.getResources().getHalfLife() / 2f;
		
		if (map.getResources().getCountTotal() > triggerQuantity)
		{
			Map<Resource, Integer> tally = map.getResources().getAllCounts();
			
			// The first qualifying entry in map iteration order wins.
			for (Map.Entry<Resource, Integer> entry : tally.entrySet())
			{
				if (entry.getValue() > triggerQuantity)
				{
					target = entry.getKey();
					return true;
				}
			}		
		}
		
		return false;
	}

	@Override
	public NotificationCard createCommand() {
		return ClansGame.getInstance().getSmallMap().messages.createOverproductionMessage(target);
	}

	@Override
	public Integer priority() {
		return null;
	}

}
