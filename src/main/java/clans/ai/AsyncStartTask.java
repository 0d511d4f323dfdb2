/*
 * Flushes the game's medium map cache on a freshly started background thread, so a() returns
 * without waiting for it.
 */
package clans.ai;

import app.timer.d;
import clans.ClansGame;

public class AsyncStartTask implements d {

	@Override
	public void a() {
		new Thread() {
			@Override
			public void run() {
				ClansGame.getInstance().flushMediumMapCache();
			}
		}.start();

	}

}
