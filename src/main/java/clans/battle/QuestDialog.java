/*
 * Battle dialog aimed at a quest army, which goes to the button and both widgets; the right
 * scroller is titled Quest.
 */
package clans.battle;

import clans.quest.Army;

public class QuestDialog extends BattleDialog
{

	public QuestDialog(float x, float y, float width, float height, Army army)
	{
		super(x, y, width, height);
		attackButton.army = army;
		oddsWidget.army = army;
		defenseWidget.army = army;
	}

	@Override
	protected String getActionLabel()
	{
		return "Quest";
	}

}
