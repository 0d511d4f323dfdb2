/*
 * Always available; offers the health message, but only while savedPeopleCount is 1 or below
 * because its priority is 1.
 */
package clans.ai.task;

import clans.ClansGame;
import clans.messages.NotificationCard;

public class RestockPickAction extends PickAction {
	
	@Override
	public boolean isAvailable() {
		return true;
	}

	@Override
	public NotificationCard createCommand() {
		return ClansGame.getInstance().getSmallMap().messages.createHealthMessage();
	}

	@Override
	public Integer priority() {
		return 1;
	}

}
