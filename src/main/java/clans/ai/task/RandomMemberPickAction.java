/*
 * Offers a need-fulfilled message for one resource picked at random from those the medium map
 * counts, whenever that count map is not empty.
 */
package clans.ai.task;

import clans.ClansGame;
import clans.biome.Resource;
import clans.messages.NotificationCard;
import clans.messages.VillageMessages;
import clans.village.VillageStage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RandomMemberPickAction extends PickAction {

	public RandomMemberPickAction()
	{}
	
	@Override
	public boolean isAvailable() {
		return !ClansGame.getInstance().getMediumMap().getResources().getAllCounts().isEmpty();
	}

	@Override
	public NotificationCard createCommand() {
		
		VillageStage map = ClansGame.getInstance().getMediumMap();
		VillageMessages messages = ClansGame.getInstance().getSmallMap().messages;
		
		List<Resource> resources = new ArrayList<Resource>();
		resources.addAll(map.getResources().getAllCounts().keySet());
		// Shuffling and then taking index 0 picks a random key; the list has an element only if
		// the counts are non-empty, as isAvailable checks.
		Collections.shuffle(resources);
		return messages.createNeedFulfilledMessage(resources.get(0));		
	}

	@Override
	public Integer priority() {
		return null;
	}

}
