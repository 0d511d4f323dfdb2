/*
 * Keeps the most recent items up to a capacity, dropping the oldest first, and ranks the distinct
 * items by how often they appear.
 */
package clans.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class BoundedHistory<T>
{
	public Queue<T> items = new LinkedBlockingQueue<T>();
	public int capacity;
	
	public BoundedHistory(int cap)
	{
		capacity = cap;
	}
	
	public List<T> frequencyRanking()
	{
		List<T> ranked = new ArrayList<T>();
		final Map<T, Integer> counts = new HashMap<T, Integer>();
		
		for (T t : items)
		{
			Integer i = counts.get(t);
			
			if (i == null)
				i = 0;
			
			counts.put(t, i + 1);
		}
		
		ranked.addAll(counts.keySet());

		// Sorts by descending count; the sort is stable, so tied items keep the HashMap's key
		// order, which is not defined.
		Collections.sort(ranked, new Comparator<T>() {
			@Override
			public int compare(T o1, T o2)
			{
				return counts.get(o2).compareTo(counts.get(o1));
			}
		});
		
		return ranked;
	}
	
	public void add(T t)
	{
		// A loop rather than one poll, so a capacity lowered after construction trims the queue to
		// one below it before the add.
		while (items.size() >= capacity)
			items.poll();
		
		items.add(t);
	}
}
