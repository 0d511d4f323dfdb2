package clans.ai.task;

import clans.ClansGame;
import clans.messages.NotificationCard;

public class BuyPickAction extends PickAction {

	@Override
	public boolean isAvailable() {
		return true;
	}

	@Override
	public NotificationCard createCommand() {

		NotificationCard result = ClansGame.getInstance().getSmallMap().messages.createNeedsMessage();

		// The HUD control is highlighted only when a card was created.
		if (result != null)
			ClansGame.getInstance().getSmallMap().helpButton.highlight();

		return result;
	}

	@Override
	public Integer priority() {
		// Fires only while savedPeopleCount is at most 1.
		return 1;
	}

}
