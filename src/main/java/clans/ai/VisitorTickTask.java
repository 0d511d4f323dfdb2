/*
 * Calls swapTradeRequest on the medium village stage's siegeManager when the stage exists;
 * otherwise a() does nothing.
 */
package clans.ai;

import app.timer.d;
import clans.ClansGame;
import clans.village.VillageStage;

public class VisitorTickTask implements d
{
	@Override
	public void a()
	{	
		VillageStage map = ClansGame.getInstance().getMediumMap();
		
		if (ClansGame.getInstance().getMediumMap() != null)
		{
			map.siegeManager.swapTradeRequest();
		}
	}
	
}
