/*
 * Contract polled by PickScheduler: availability, a chance roll that can be adjusted, card
 * creation, and an optional savedPeopleCount cap.
 */
package clans.ai.task;

import clans.messages.NotificationCard;
import clans.messages.Refreshable;

public interface PickCandidate extends Refreshable
{
	public void decreaseChance();
	public void increaseChance();
	public boolean roll();
	public boolean isAvailable();
	public NotificationCard createCommand();
	public NotificationCard perform();
	public Integer priority();
}
