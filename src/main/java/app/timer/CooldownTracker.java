/*
 * Calls each registered callback's a method whenever more than its interval has passed on an
 * accumulated clock. update advances the clock and checks every interval; register seeds a
 * callback's last-fire time. stop zeroes the clock and forgets last-fire times; start resumes
 * updates.
 */
package app.timer;

import com.badlogic.gdx.math.e;

import java.util.HashMap;
import java.util.Map;

public class CooldownTracker {

	private float elapsed = 0;
	
	private Map<d, Float> intervals = new HashMap<d, Float>();
	private Map<d, Float> lastFired = new HashMap<d, Float>();
	
	private boolean running = true;
	
	public void stop() {
		this.elapsed = 0;
		// With last-fire times gone, later updates treat every callback as last fired at 0.
		this.lastFired.clear();
		this.running = false;
	}
	public void update(float dt) {
		if (!this.running) return;
		
		this.elapsed += dt;
		for (Map.Entry<d, Float> entry : this.intervals.entrySet()) {
			d key = entry.getKey();
			Float interval = entry.getValue();
			Float last = this.lastFired.get(key);
			if (last == null) { last = 0f; }
			// Fires at most once per update even if dt spans several intervals; e.g. interval 2,
			// last 0, elapsed 2.5 fires and sets last to 2.5.
			if (this.elapsed - last > interval) {
				key.a();
				this.lastFired.put(key, this.elapsed);
			}
		}
	}

	public void register(d callback, float interval) {
		this.intervals.put(callback, interval);
		// start at a random point within the first interval
		this.lastFired.put(callback, this.elapsed - interval * e.a());
	}
	public void start() {
		this.running = true;
	}
}
