/*
 * Offers the map-events message while the weather system is not empty, with no savedPeopleCount
 * limit because its priority is null.
 */
package clans.ai.task;

import clans.ClansGame;
import clans.messages.NotificationCard;

public class ExpansionPickAction extends PickAction {

	@Override
	public boolean isAvailable() {
		return !ClansGame.getInstance().mediumMap.weatherSystem.isEmpty();
	}

	@Override
	public NotificationCard createCommand() {
		return ClansGame.getInstance().smallMap.messages.createMapEventsMessage();
	}

	@Override
	public Integer priority() {
		return null;
	}

}
