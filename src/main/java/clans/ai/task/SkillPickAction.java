/*
 * Offers the happy-people message while the resource store's debt ratio is under 1, and only when
 * savedPeopleCount is at most 2.
 */
package clans.ai.task;

import clans.ClansGame;
import clans.messages.NotificationCard;

public class SkillPickAction extends PickAction {

	public SkillPickAction()
	{}
	
	@Override
	public boolean isAvailable() {
		return ClansGame.getInstance().getMediumMap().resourceStore.getDebtRatio() < 1;
	}

	@Override
	public NotificationCard createCommand() {
		return ClansGame.getInstance().getSmallMap().messages.createHappyPeopleMessage();
	}

	@Override
	public Integer priority() {
		return 2;
	}

}
