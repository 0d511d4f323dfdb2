/*
 * Each a() call shuffles the candidates and walks them, performing at most one per call. A
 * candidate is tried only if it is available and wins its roll. Its priority must also be null, or
 * the medium map's savedPeopleCount must be at or below it. A card halves that candidate's chance
 * and ends the pass; no card raises its chance and the walk goes on.
 */
package clans.ai.task;

import app.timer.d;
import clans.ClansGame;
import clans.messages.NotificationCard;
import clans.village.VillageStage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PickScheduler implements d
{
	/**
	 * Filled once in the constructor; the listed order is lost at the first shuffle.
	 */
	private List<PickCandidate> candidates = new ArrayList<PickCandidate>();
	
	public PickScheduler()
	{
		candidates.add(new RarePickAction());
		
		candidates.add(new DeficitPickAction());
		candidates.add(new RandomMemberPickAction());
		candidates.add(new RestockPickAction());
		
		candidates.add(new TradePickAction());
		
		candidates.add(new HarvestTask());
		candidates.add(new StockPickAction());
		candidates.add(new BuyPickAction());
		
		candidates.add(new FullPickAction());
		candidates.add(new SurplusPickAction());
		candidates.add(new SkillPickAction());
		candidates.add(new CapacityPickAction());

		candidates.add(new AssignPickAction());
		candidates.add(new SelectPickAction());

		candidates.add(new MostCommonPickAction());
		
		candidates.add(new ResearchPickAction());
		candidates.add(new ConstructPickAction());

		candidates.add(new RestTask());
		candidates.add(new ExpansionPickAction());
		
		candidates.add(new RetirePickAction());
		candidates.add(new SellPickAction());
	}
	
	@Override
	public void a()
	{
		VillageStage map = ClansGame.getInstance().getMediumMap();
		
		if (map != null)
		{
			// Reshuffling on every call keeps candidates listed early from always being tried
			// first.
			Collections.shuffle(candidates);
			
			for (PickCandidate c : candidates)
			{
				if (c.isAvailable())
				{
					// With priority 2 and savedPeopleCount 3 the candidate is skipped; a null
					// priority always passes this check.
					if (c.roll() && (c.priority() == null || map.savedPeopleCount <= c.priority()))
					{
						NotificationCard cmd = c.perform();
						if (cmd != null)
						{
							// assume we performed a command - reduce chances in the future
							c.decreaseChance();
							return;
						}
						else
						{
							c.increaseChance();
						}
					}
				}
			}			
		}
	}
}
