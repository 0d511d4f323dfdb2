package app.timer;

/**
 * A job CooldownTracker runs once per interval, through a().
 */
public interface d {
	void a();
}
