/*
 * Draws a single bar for the defenders list's summed productivity, scaled against the larger of
 * all listed units' total and the target strength, beside a defenders-strength label.
 */
package clans.battle;

import clans.SpriteDrawer;
import clans.assets.TextDrawer;
import clans.data.UiString;

//topic: describes defense strength
public class DefenseWidget extends StrengthWidget
{
	/**
	 * Copies villagers the same way as the inherited refreshUnits; BattleDialog calls this name
	 * for this widget.
	 */
	public void refreshUnits2(UnitScroller attacking, UnitScroller defending)
	{
		attackers.clear();
		for (UnitCard card : attacking.units)
		{
			attackers.add(card.unit);
		}

		defenders.clear();
		for (UnitCard card : defending.units)
		{
			defenders.add(card.unit);
		}

	}

	public DefenseWidget(float x, float y, float width, float height)
	{
		super(x, y, width, height);
	}

	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.a_2 batch)
	{
		float defense = getVillageStrength();
		float attack = getDefenseStrength();
		float max = getTotalStrength();
		if (defense > max)
			max = defense;

		float thirdHt = J() / 3;
		// With J() of 120, thirdHt is 40 and the band starts at 40, so the bar spans 50 to 70
		// above H().
		float middleLeft = J() - thirdHt - thirdHt;

		SpriteDrawer.drawPositiveBar(batch, G() + I() / 2, H() + middleLeft + thirdHt / 4, I() / 2 - 16, thirdHt / 2, 0, attack, max, attack, true, false, false);
		float bottomLeft = J() - thirdHt - thirdHt;
		TextDrawer.drawText(batch, 20, com.badlogic.gdx.graphics.Color.b, false, UiString.BUTTON_DEFENDERS_STRENGTH.getText(), G(), H() + bottomLeft, I() / 2, thirdHt);
	}
}
