/*
 * Holds one villager's tasks in three places: a main deque, a secondary deque of interruptible
 * tasks and a current slot for a non-interruptible one. enqueue pushes to the front of the main
 * deque after advance moves the old front aside. next serves the secondary deque first, then
 * current, and rotates each task it returns to the back of the main deque. save and load map all
 * three places to ReportRecord rows stored by person id.
 */
package clans.stock.tasks;

import clans.TimestampLogger;
import clans.store.KeyValueStore;
import clans.store.model.ReportRecord;
import clans.village.Villager;
import clans.village.Village2;
import clans.village.Tile2;
import clans.k.a.sequence.GoToWorkQueue;
import clans.k.a.sequence.UpgradeQueue;

import app.database.dao.Dao;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;

public class TaskQueue {

	private Task current;
	private Deque<Task> queue = new ArrayDeque(50);
	/**
	 * Interruptible tasks moved off the front of queue by advance, newest first; next serves these
	 * before current.
	 */
	private Deque<Task> secondaryQueue = new ArrayDeque(50);
	private Villager owner;
	
	public TaskQueue(Villager husk) {
		owner = husk;
	}
	
	private Task pollSecondary() {
		Task task = secondaryQueue.poll();
		task.stop();
		addToBackQueue(task);
		return task;
	}
	
	private Task takeCurrent() {
		current.stop();
		addToBackQueue(current);
		Task out = current;
		current = null;
		return out;
	}
	
	/**
	 * A non-interruptible head replaces whatever sits in current, while an interruptible one goes
	 * to the front of secondaryQueue; an empty queue is left as it is.
	 */
	public void advance() {
		if (queue.isEmpty()) {
			return;
		}
		Task first = queue.peek();
		if (!first.isInterruptible()) {
			current = first;
		} else {
			secondaryQueue.addFirst(first);
		}
		queue.poll();
	}
	
	/**
	 * A task with lower priority than the head is dropped. For example, with a head of priority 2,
	 * a priority-1 task is ignored, while a priority-2 task sends the head through advance and
	 * takes its place.
	 */
	public void enqueue(Task task) {
		Task head = queue.peek();
		if (head != null && head.getPriority() > task.getPriority()) {
			return;
		}
		advance();
		queue.addFirst(task);
	}

	/**
	 * Matches the tile by reference against every GoToWorkQueue in current, queue and
	 * secondaryQueue, and marks each match finished without removing it.
	 */
	public void cancelFor(Tile2 record) {
		boolean cancelled = false;
		if (current instanceof GoToWorkQueue) {
			GoToWorkQueue g = (GoToWorkQueue) current;
			if (record == g.getTarget()) {
				g.markFinished();
				cancelled = true;	
			}
		}
		for (Task t : queue) {
			if (t instanceof GoToWorkQueue) {
				GoToWorkQueue g = (GoToWorkQueue) t;
				if (record == g.getTarget()) {
					g.markFinished();
					cancelled = true;
				}
			}
		}
		for (Task t : secondaryQueue) {
			if (t instanceof GoToWorkQueue) {
				GoToWorkQueue g = (GoToWorkQueue) t;
				if (record == g.getTarget()) {
					g.markFinished();
					cancelled = true;
				}
			}
		}
		// no queued task was working there, so clear the site directly
		if (record != null && !cancelled) {
			record.setDweller(null);
		}
	}
	
	/**
	 * Replaces all rows for person p. Records from queue and secondaryQueue get queue types 1 and
	 * 2, with positions counted only over tasks that have a record, so skipped tasks leave no
	 * gaps; current gets type 3. The records are the tasks' own objects and are changed in place.
	 */
	public void save(String p) {
		List<ReportRecord> saved = new ArrayList();
		int i = 0;
		for (Task task : queue) {
			ReportRecord r = task.getRecord();
			if (r == null) {
				continue;
			}
			r.setQueueType(1);
			r.setPosition(i);
			saved.add(r);
			i++;
		}
		i = 0;
		for (Task task : secondaryQueue) {
			ReportRecord r = task.getRecord();
			if (r == null) {
				continue;
			}
			r.setQueueType(2);
			r.setPosition(i);
			saved.add(r);
			i++;
		}
		if (current !=null) {
			ReportRecord r = current.getRecord();
			if (r != null) {
				r.setQueueType(3);
				saved.add(r);
			}
		}
		for (ReportRecord r : saved) {
			r.setPersonJobId(KeyValueStore.randomHex(4));
			r.setPersonId(p);
		}
		Dao dao = KeyValueStore.handlers.get(ReportRecord.class);
		dao.deleteWhere("personId='"+String.valueOf(p).replace("'", "''")+"'");
		dao.insertAll(saved);
	}
	
	public void load(String p, Villager owner2, Village2 vil) {
		List<ReportRecord> saved = KeyValueStore.handlers.get(ReportRecord.class).findWhere("personId='"+String.valueOf(p).replace("'", "''")+"'");
		// Sorting by queue type, then by position, restores the saved order, so add re-appends the
		// tasks front to back.
		Collections.sort(saved, new Comparator<ReportRecord>() {

			private int compareRecords(ReportRecord lhs, ReportRecord rhs) {
		    	int another = lhs.getQueueType().compareTo(rhs.getQueueType());
		        if (another != 0) {
		            return another;
		        }
		    	return lhs.getPosition().compareTo(rhs.getPosition());
			}

			@Override
			public int compare(ReportRecord arg0, ReportRecord arg1) {
				return compareRecords(arg0, arg1);
			}
		});
		for (ReportRecord r : saved) {
			Task t = null;
			switch (r.getType()) {
			case 1:
				t = new GoToWorkQueue();
				break;
			case 2:
				t = new UpgradeQueue();
				if (r.getUpNewType() == null) {
					continue;
				}
				break;
			}
			if (t == null) {
				continue;
			}
			// Start runs before the queue type is checked, so a record with an unknown queue type
			// is still started and then dropped.
			t.start(r, owner2, vil);
			Deque<Task> target = null;
			switch (r.getQueueType()) {
			case 1:
				target = queue;
				break;
			case 2:
				target = secondaryQueue;
				break;
			case 3:
				current = t;
				continue;
			default:
				continue;
			}
			target.add(t);
		}
		TimestampLogger.log("queues", queue.size() + " " + secondaryQueue.size() + " " + (current != null));
	}
	
	public void clear() {
		while (!queue.isEmpty()) {
			queue.poll().dispose();
		}
		queue.clear();
		
		while (!secondaryQueue.isEmpty()) {
			secondaryQueue.poll().dispose();
		}
		secondaryQueue.clear();
		
		if (current != null) {
			current.dispose();
			current = null;
		}
	}
	
	public void addToBackQueue(Task task) {
		queue.add(task);
	}
	
	public Task peekNext() {
		return queue.peek();
	}
	
	public Task pollNext() {
		return queue.poll();
	}
	
	public boolean isEmpty() {
		return queue.isEmpty() && secondaryQueue.isEmpty() && current == null;
	}
	
	/**
	 * Either branch stops the returned task and also appends it to the back of queue; null means
	 * neither secondaryQueue nor current holds anything.
	 */
	public Task next() {
		if (!secondaryQueue.isEmpty()) {
			return pollSecondary();
		} else if (current != null) {
			return takeCurrent();
		}
		return null;
	}

	public int getActiveCount() {
		return queue.size();
	}
	
	public int getWaitingCount() {
		return secondaryQueue.size();
	}
	
	public int getCurrentCount() {
		return current == null ? 0 : 1;
	}
	
}
