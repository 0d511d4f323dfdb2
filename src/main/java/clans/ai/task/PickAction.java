/*
 * Shared base for scheduler candidates: perform registers this action as listener on any created
 * card, and chance sets roll's success probability.
 */
package clans.ai.task;

import clans.messages.NotificationCard;

public abstract class PickAction implements PickCandidate {

	protected float chance = 1.0f;

	@Override
	public final NotificationCard perform() {
		NotificationCard result = createCommand();

		if (result != null)
			result.addListener(this);
		
		return result;
	}
	
	@Override
	public void decreaseChance()
	{
		chance *= 0.5f;
	}
	
	@Override
	public void increaseChance()
	{
		// Dividing by 0.75 raises chance by a third, and it can exceed 1, after which roll always
		// succeeds.
		chance /= 0.75f;
	}
	
	@Override
	public boolean roll()
	{
		return Math.random() < chance;
	}
	
	@Override
	public void refresh()
	{
		chance = 0f;
	}
}
