/*
 * Offers the expand message once the resource store's debt ratio reaches 1 or more; a null
 * priority means no savedPeopleCount limit applies.
 */
package clans.ai.task;

import clans.ClansGame;
import clans.messages.NotificationCard;

public class FullPickAction extends PickAction {
	
	public FullPickAction()
	{}
	
	@Override
	public boolean isAvailable() {
		return ClansGame.getInstance().getMediumMap().resourceStore.getDebtRatio() >= 1;
	}

	@Override
	public NotificationCard createCommand() {
		return ClansGame.getInstance().getSmallMap().messages.createExpandMessage();
	}

	@Override
	public Integer priority() {
		return null;
	}

}
