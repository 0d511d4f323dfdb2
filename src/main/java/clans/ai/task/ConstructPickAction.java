package clans.ai.task;

import clans.ClansGame;
import clans.messages.NotificationCard;

public class ConstructPickAction extends PickAction {
	
	@Override
	public boolean isAvailable() {
		// Requires more than three queued entries and none active.
		return ClansGame.getInstance().mediumMap.terrainManager.getQueued().size() > 3 && 
				ClansGame.getInstance().mediumMap.terrainManager.getActive().isEmpty();
	}

	@Override
	public NotificationCard createCommand() {
		
		NotificationCard result = ClansGame.getInstance().getSmallMap().messages.createQuestsMessage();

		// The quest chime plays only when a card was created.
		if (result != null)
			ClansGame.getInstance().smallMap.questChime.play();
		
		return result;
	}

	@Override
	public Integer priority() {
		// Fires only while savedPeopleCount is at most 3.
		return 3;
	}

}
