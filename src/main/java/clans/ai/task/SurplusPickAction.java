/*
 * Offers the add message when the resource store's debt ratio is 1 or higher, with no
 * savedPeopleCount limit since its priority is null.
 */
package clans.ai.task;

import clans.ClansGame;
import clans.messages.NotificationCard;

public class SurplusPickAction extends PickAction {
	
	public SurplusPickAction()
	{}
	
	@Override
	public boolean isAvailable() {
		return ClansGame.getInstance().getMediumMap().resourceStore.getDebtRatio() >= 1;
	}

	@Override
	public NotificationCard createCommand() {
		return ClansGame.getInstance().getSmallMap().messages.createAddMessage();
	}

	@Override
	public Integer priority() {
		return null;
	}

}
