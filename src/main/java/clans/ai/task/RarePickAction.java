/*
 * Available only when no counted resource has efficiency QUALITY_1, which includes having no
 * counted resources; then offers the inferior message.
 */
package clans.ai.task;

import clans.ClansGame;
import clans.biome.ItemQuality;
import clans.biome.Resource;
import clans.messages.NotificationCard;

public class RarePickAction extends PickAction {

	@Override
	public boolean isAvailable() {
		
		for (Resource e : ClansGame.getInstance().getMediumMap().getResources().getAllCounts().keySet())
		{
			if (e.efficiency == ItemQuality.QUALITY_1)
				return false;
		}
		
		return true;
	}

	@Override
	public NotificationCard createCommand() {
		return ClansGame.getInstance().getSmallMap().messages.createInferiorMessage();
	}

	@Override
	public Integer priority() {
		// Runs only while savedPeopleCount is at most 1.
		return 1;
	}

}
