/*
 * Holds a Facebook CallbackManager, created at construction, which AndroidLauncher feeds all
 * activity results not coded 9001.
 */
package intelligent.creatures;

import android.app.Activity;

import clans.core.Marker;

import com.facebook.CallbackManager;

public class FacebookHolder implements Marker {
	public CallbackManager callbackManager;
	private Activity activity;
	public FacebookHolder(Activity launcher){
		activity = launcher;
		callbackManager = CallbackManager.Factory.create();
	}
}
