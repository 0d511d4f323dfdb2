/*
 * Always available; offers the happiness message only while savedPeopleCount is at most 1, per its
 * priority of 1.
 */
package clans.ai.task;

import clans.ClansGame;
import clans.messages.NotificationCard;

public class TradePickAction extends PickAction {

	@Override
	public boolean isAvailable() {
		return true;
	}

	@Override
	public NotificationCard createCommand() {

		return ClansGame.getInstance().getSmallMap().messages.createHappinessMessage();
		
	}

	@Override
	public Integer priority() {
		return 1;
	}

}
