/*
 * Holds the launching activity behind the Tagged interface and does nothing else.
 */
package intelligent.creatures;

import android.app.Activity;

import clans.core.Tagged;

public class PlatformBridge implements Tagged {
	private Activity activity;
	public PlatformBridge(Activity launcher){
		activity = launcher;
	}
}
