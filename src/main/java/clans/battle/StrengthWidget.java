/*
 * Base for the strength widgets. It holds copies of the attacking and defending villagers and the
 * target, a village or an army. Attack and defense strength are summed productivity divided by
 * 7200. getVillageStrength gives the village's strength times its condition, or army.baseValue
 * when no village is set.
 */
package clans.battle;

import clans.quest.Army;
import clans.village.Villager;
import clans.web.locations.Village;
import clans.widget.Actor;

import java.util.ArrayList;
import java.util.List;

public abstract class StrengthWidget extends Actor
{
	public Village village;
	public Army army;

	protected List<Villager> attackers = new ArrayList<Villager>();
	protected List<Villager> defenders = new ArrayList<Villager>();

	public StrengthWidget(float x, float y, float width, float height)
	{
		super(x, y, width, height);
	}

	public void refreshUnits(UnitScroller attacking, UnitScroller defending)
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

	protected Float getAttackStrength()
	{
		Float attack = 0f;
		for (Villager villager : attackers)
			attack += villager.getNeeds().productivity();
		return attack / 7200;
	}

	protected Float getDefenseStrength()
	{
		Float defense = 0f;
		for (Villager villager : defenders)
			defense += villager.getNeeds().productivity();
		return defense / 7200;
	}

	protected Float getVillageStrength()
	{
		if (village != null)
		{
			Float strength = village.getStrength();
			// A null strength counts as 0, so condition then has no effect; strength 10 with
			// condition 0.5 gives 5.
			return (strength == null ? 0 : strength) * village.getCondition();
		}
		else
			return army.baseValue;
	}

	protected Float getTotalStrength()
	{
		return getAttackStrength() + getDefenseStrength();
	}

}
