/*
 * Offers the home message whenever the resource store is not full; its null priority lets it run
 * at any savedPeopleCount.
 */
package clans.ai.task;

import clans.ClansGame;
import clans.messages.NotificationCard;

public class DeficitPickAction extends PickAction {

	@Override
	public boolean isAvailable() {
		return !ClansGame.getInstance().getMediumMap().resourceStore.isFull();
	}

	@Override
	public NotificationCard createCommand() {
		return ClansGame.getInstance().getSmallMap().messages.createHomeMessage();
	}

	@Override
	public Integer priority() {
		return null;
	}

}
