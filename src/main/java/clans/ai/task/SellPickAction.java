package clans.ai.task;

import clans.ClansGame;
import clans.messages.NotificationCard;

public class SellPickAction extends PickAction {

	@Override
	public boolean isAvailable() {
		return true;
	}

	@Override
	public NotificationCard createCommand() {

		// The HUD control is highlighted only when a card was created.
		NotificationCard result = ClansGame.getInstance().smallMap.messages.createAdditionalExperienceMessage();

		if (result != null)
			ClansGame.getInstance().smallMap.menuButton.highlight();
		
		return result;
	}

	@Override
	public Integer priority() {
		// A null priority means no savedPeopleCount limit applies.
		return null;
	}

}
