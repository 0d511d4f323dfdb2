/*
 * Draws three bars, target strength, attackers' strength and a chance, each with a label. The
 * chance comes from an org.apache.a.b.b.b_2 built from attack and target strength each frame. For
 * a village, a(x, 1.0) is called with the tribute ratio as x and the BUTTON_CHANCE_OF_BETTER label
 * is shown. For a quest, x is 0.5 and the winning label stays. A NaN result is shown as 0.
 */
package clans.battle;

import clans.SpriteDrawer;
import clans.assets.TextDrawer;
import clans.data.UiString;

//topic: describes chance of success
public class OddsWidget extends StrengthWidget
{
	public static final UiString CHANCE_WIN_LABEL = UiString.BUTTON_CHANCE_OF_WINNING;
	public static final UiString CHANCE_BETTER_LABEL = UiString.BUTTON_CHANCE_OF_BETTER;

	public OddsWidget(float x, float y, float width, float height)
	{
		super(x, y, width, height);
	}

	private Float winChance(org.apache.a.b.b.b_2 dist)
	{
		Float range = getTributeRatio();
		Float val = (float) dist.a(range, 1.0);
		if (Float.isNaN(val))
		{
			val = 0f;
		}
		return val;
	}

	private Float betterChance(org.apache.a.b.b.b_2 dist)
	{
		Float condition = 0.5f;
		Float val = (float) dist.a(condition, 1.0);
		if (Float.isNaN(val))
			val = 0f;
		return val;
	}

	/**
	 * Maps tribute t to (1 + t) / 2, so a null tribute gives 0.5 and a tribute of 0.6 gives 0.8.
	 */
	private Float getTributeRatio()
	{
		Float tribute = village.getTribute() != null ? village.getTribute().floatValue() : 0;
		return (1 + tribute) / 2;
	}

	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.a_2 batch)
	{
		float defense = getVillageStrength();
		float attack = getAttackStrength();
		float max = getTotalStrength();
		if (defense > max)
			max = defense;

		// Remade every frame from the current strengths; with no village, defense is
		// army.baseValue.
		org.apache.a.b.b.b_2 checkDist = new org.apache.a.b.b.b_2(attack * 1, 1 * defense);

		float chance = 0;
		UiString chanceStr = CHANCE_WIN_LABEL;

		if (village != null)
		{
			chance = winChance(checkDist);
			chanceStr = CHANCE_BETTER_LABEL;
		}
		else
		{
			chance = betterChance(checkDist);
		}

		float thirdHt = J() / 3;
		// With J() of 120, the three bands start at 80, 40 and 0 above H(), from top to bottom.
		float topY = J() - thirdHt;

		SpriteDrawer.drawPositiveBar(batch, G() + I() / 2 , H() + topY + thirdHt / 4, I() / 2 - 16, thirdHt / 2, 0, defense, max, defense, true, false, false);
		float middleLeft = topY - thirdHt;
		SpriteDrawer.drawPositiveBar(batch, G() + I() / 2, H() + middleLeft + thirdHt / 4, I() / 2 - 16, thirdHt / 2, 0, attack, max, attack, true, false, false);

		float bottomLeft = middleLeft - thirdHt;

		float chanceBarVal = 0;
		// Villages pass 0.5 where quests pass 0, in the argument just before the bar's maximum of
		// 1.
		if (village != null)
			chanceBarVal = 0.5f;

		SpriteDrawer.drawPositiveBarDefault(batch, G() + I() / 2, H() + bottomLeft + thirdHt / 4, I() / 2 - 16, thirdHt / 2, 0, chanceBarVal, 1, chance);

		TextDrawer.drawText(batch, 20, com.badlogic.gdx.graphics.Color.b, false, UiString.BUTTON_GOAL.getText(), G(), H() + topY, I() / 2, thirdHt);
		TextDrawer.drawText(batch, 20, com.badlogic.gdx.graphics.Color.b, false, UiString.BUTTON_ATTACKERS_STRENGTH.getText(), G(), H() + middleLeft, I() / 2, thirdHt);
		TextDrawer.drawText(batch, 20, com.badlogic.gdx.graphics.Color.b, false, chanceStr.getText(), G(), H() + bottomLeft, I() / 2, thirdHt);
	}
}
