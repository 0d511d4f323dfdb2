package app.timer;

import com.badlogic.gdx.math.e;

import java.util.HashMap;
import java.util.Map;

public class CooldownTracker {

	private float elapsed = 0;
	
	private Map<Callback, Float> intervals = new HashMap<Callback, Float>();
	private Map<Callback, Float> lastFired = new HashMap<Callback, Float>();
	
	private boolean running = true;
	
	public void stop() {
		this.elapsed = 0;
		this.lastFired.clear();
		this.running = false;
	}
	public void update(float dt) {
		if (!this.running) return;
		
		this.elapsed += dt;
		for (Map.Entry<Callback, Float> entry : this.intervals.entrySet()) {
			Callback key = entry.getKey();
			Float interval = entry.getValue();
			Float last = this.lastFired.get(key);
			if (last == null) { last = 0f; }
			if (this.elapsed - last > interval) {
				key.fire();
				this.lastFired.put(key, this.elapsed);
			}
		}
	}

	public void register(Callback callback, float interval) {
		this.intervals.put(callback, interval);
		// start at a random point within the first interval
		this.lastFired.put(callback, this.elapsed - interval * e.a());
	}
	public void start() {
		this.running = true;
	}
}
