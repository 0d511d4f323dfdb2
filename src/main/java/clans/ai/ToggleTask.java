/*
 * a() turns off input on the medium map through the game singleton.
 */
package clans.ai;

import app.timer.d;
import clans.ClansGame;

public class ToggleTask implements d
{
	@Override
	public void a()
	{
		ClansGame.getInstance().setMediumMapInputEnabled(false);
	}
	
}
