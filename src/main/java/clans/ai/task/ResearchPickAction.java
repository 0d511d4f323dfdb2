/*
 * Offers a no-type message for a random village type the medium map qualifies for, and highlights
 * the backdrop when a card results.
 */
package clans.ai.task;

import clans.ClansGame;
import clans.biome.VillageType;
import clans.messages.NotificationCard;
import clans.messages.VillageMessages;
import clans.village.VillageStage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ResearchPickAction extends PickAction {
	
	@Override
	public boolean isAvailable() {
		VillageStage map = ClansGame.getInstance().getMediumMap();
		
		// Only villages whose biome is still NONE are considered.
		if (map.biome != VillageType.NONE)
			return false;
		
		// At least five villagers are needed.
		if (map.getVillagerManager().getVillagers().size() < 5)
			return false;
		
		// One available type is enough here; createCommand later collects every available type.
		for (VillageType vc : VillageType.values())
			if (vc.isAvailable(map))
				return true;
		
		return false;
	}

	@Override
	public NotificationCard createCommand() {
		VillageStage map = ClansGame.getInstance().getMediumMap();
		VillageMessages messages = ClansGame.getInstance().getSmallMap().messages;
		
		List<VillageType> types = new ArrayList<VillageType>();
		
		for (VillageType vc : VillageType.values())
			if (vc.isAvailable(map))
				types.add(vc);

		// The list is non-empty when isAvailable held for the same map state, so get(0) yields a
		// random qualifying type.
		Collections.shuffle(types);
		
		NotificationCard result= messages.createNoTypeMessage(types.get(0));
		
		// The HUD control is highlighted only when a card was created.
		if (result != null)
			ClansGame.getInstance().getSmallMap().backdrop.highlight();
		
		return result;
		
	}

	@Override
	public Integer priority() {
		return null;
	}

}
