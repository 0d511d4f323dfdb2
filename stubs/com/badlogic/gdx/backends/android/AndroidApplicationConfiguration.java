// Stand-in for libGDX's AndroidApplicationConfiguration: the four switches the launcher sets.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
	/** useRotationVectorSensor (the orientation getters answer 0 here) */
	public boolean k;
	/** useWakelock: keeps the screen on */
	public boolean n;
	/** hideStatusBar */
	public boolean o;
	/** useImmersiveMode */
	public boolean t;
}
