/*
 * Evicts expired entries from each of the four shared pools held by Pools, one after another.
 */
package clans.ai;

import app.timer.d;
import clans.assets.Pools;

public class ResearchUpdateTask implements d
{
	@Override
	public void a()
	{		
		Pools.listPool.evictExpired();
		Pools.setPool.evictExpired();
		Pools.mapPool.evictExpired();
		Pools.extendedRecordPool.evictExpired();
	}
}
