/*
 * a() only calls getMediumMap and ignores the value it returns.
 */
package clans.ai;

import app.timer.d;
import clans.ClansGame;

public class StatusTask implements d
{
	@Override
	public void a()
	{
		ClansGame.getInstance().getMediumMap();
	}
	
}
