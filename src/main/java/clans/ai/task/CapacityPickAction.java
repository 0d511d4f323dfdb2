/*
 * Offers the happy-borders message while the resource store's debt ratio is below 1;
 * FullPickAction and SurplusPickAction test the opposite range.
 */
package clans.ai.task;

import clans.ClansGame;
import clans.messages.NotificationCard;

public class CapacityPickAction extends PickAction {
	
	public CapacityPickAction()
	{
	}
	
	@Override
	public boolean isAvailable() {
		return ClansGame.getInstance().getMediumMap().resourceStore.getDebtRatio() < 1;
	}

	@Override
	public NotificationCard createCommand() {
		return ClansGame.getInstance().getSmallMap().messages.createHappyBordersMessage();
	}

	@Override
	public Integer priority() {
		return 2;
	}

}
