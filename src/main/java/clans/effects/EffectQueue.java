/*
 * Plays effects one at a time from two FIFO queues, and anything added with addPriority goes ahead
 * of every ordinary effect. update advances only the current head and polls it once that effect's
 * update returns true, while render draws that same head. While any priority effect is queued, the
 * ordinary head is neither updated nor drawn, so its timer pauses.
 */
package clans.effects;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class EffectQueue {
	private Queue<Effect> queue = new LinkedBlockingQueue<Effect>(); // TODO priority queue
	private Queue<Effect> priorityQueue = new LinkedBlockingQueue<Effect>();

	public void update(float delta) {
		Effect effect = priorityQueue.peek();
		Queue<Effect> fromQueue = null;
		if (effect != null) {
			if (!effect.update(delta)) {
				return;
			}
			fromQueue = priorityQueue;
		} else {
			effect = queue.peek();
			if (effect == null) {
				return;
			}
			if (!effect.update(delta)) {
				return;
			}
			fromQueue = queue;
		}
		fromQueue.poll();
	}

	public void add(Effect effect) {
		queue.add(effect);
	}

	public void render(com.badlogic.gdx.graphics.g2d.a_2 batch, float x, float y, float width, float height) {
		// draw only first in queue, animations easier
		Effect effect = priorityQueue.peek();
		if (effect == null) {
			effect = queue.peek();
			if (effect == null) {
				return;
			}
		}
		effect.draw(batch, x, y, width, height);
	}

	public void addPriority(Effect effect) {
		priorityQueue.add(effect);
	}
}
