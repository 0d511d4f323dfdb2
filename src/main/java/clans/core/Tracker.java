package clans.core;

/**
 * Hears which screen shows, so the platform can show or hide the banner keyed to it.
 */
public interface Tracker {
	/** Shows (true) or hides (false) what is keyed to the screen key. */
	public void report(boolean visible, String key);
	public boolean isReady();
	/** The screen height in dp. */
	public float getRatio();
}
