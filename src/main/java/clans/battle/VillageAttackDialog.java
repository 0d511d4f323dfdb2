package clans.battle;

import clans.data.UiString;
import clans.web.locations.Village;

//topic: panel that appears when initiating attack on a Village
public class VillageAttackDialog extends BattleDialog
{
	public VillageAttackDialog(float x, float y, float width, float height, Village village)
	{
		super(x, y, width, height);
		// The button and both widgets get the same village so strengths and odds agree.
		attackButton.village = village;
		oddsWidget.village = village;
		defenseWidget.village = village;
	}

	@Override
	protected String getActionLabel()
	{
		return UiString.BUTTON_ATTACK.getText();
	}
}
