/*
 * Offers a skip action whenever the medium map is not flagged as a new game, and returns the small
 * map's skip-chance message as its command.
 */
package clans.ai.task;

import clans.ClansGame;
import clans.messages.NotificationCard;

public class RestTask extends PickAction {
	@Override
	public boolean isAvailable() {
		return !ClansGame.getInstance().mediumMap.newGame;
	}
	
	@Override
	public NotificationCard createCommand() {
		return ClansGame.getInstance().getSmallMap().messages.getSkipChance();
	}

	@Override
	public Integer priority() {
		return 4;
	}
}
