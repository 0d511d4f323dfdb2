/*
 * Tracks timestamped items over a sliding time window that advance moves forward. In delayed mode,
 * add first places items in a score-sorted pending list, and they become active once elapsed
 * reaches their score. Otherwise items become active at once. isBelowThreshold sums each active
 * item's remaining share of the window, and countByItem drops stale entries from the front before
 * counting.
 */
package clans.util;

import clans.RandomUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DecayingTally<T> 
{
	/**
	 * Current time; it moves forward through advance and is also public for direct writes.
	 */
	public float elapsed;
	
	/**
	 * moveExpired stops at the first entry still inside the window, so it relies on the oldest
	 * entries coming first.
	 */
	private List<ScoredEntry<T>> activeEntries = new ArrayList<ScoredEntry<T>>();
	/**
	 * Kept sorted by ascending score so advance can stop at the first entry not yet due.
	 */
	private List<ScoredEntry<T>> delayedEntries = new ArrayList<ScoredEntry<T>>();
	
	private float window;
	private boolean delayedMode;
	
	public DecayingTally(float w, boolean delayed)
	{
		window = w;
		delayedMode = delayed;
	}
	
	private void sortDelayed()
	{
		Collections.sort(delayedEntries, new Comparator<ScoredEntry<T>>() {
			@Override
			public int compare(ScoredEntry<T> o1, ScoredEntry<T> o2)
			{
				return o1.score.compareTo(o2.score);
			}
		});
	}
	
	private void moveExpired()
	{
		List<ScoredEntry<T>> expiring = new ArrayList<ScoredEntry<T>>();
		
		for (int i = 0; i < activeEntries.size(); i++)
		{
			ScoredEntry<T> e = activeEntries.get(i);
			
			// With window 10 and elapsed 25, an entry scored 14 (age 11) is removed, and one
			// scored 16 stays and ends the scan.
			if (elapsed - e.score > window)
				expiring.add(e);
			else
				break;
		}
		
		activeEntries.removeAll(expiring);
	}
	
	public List<ScoredEntry<T>> getEntries()
	{
		return activeEntries;
	}
	
	public void add(T item)
	{
		if (delayedMode)
		{
			// The release time is elapsed plus the window scaled by RandomUtil.nextFloat.
			float score = elapsed + RandomUtil.nextFloat() * window;
			delayedEntries.add(new ScoredEntry<T>(item, score));
			sortDelayed();
		}
		else
		{
			activeEntries.add(new ScoredEntry<T>(item, elapsed));
		}
	}

	public void addDelayed(T item, float delay)
	{
		if (delayedMode)
		{
			float score = elapsed + delay;
			
			if (!(score >= 0))
			{
				delayedEntries.add(new ScoredEntry<T>(item, score));
				sortDelayed();
			}
			else
				activeEntries.add(new ScoredEntry<T>(item, elapsed + delay));
		}
		else
		{
			activeEntries.add(new ScoredEntry<T>(item, elapsed + delay));
		}
	}
	
	public boolean isBelowThreshold(float threshold)
	{
		int count = activeEntries.size();
		
		float quantity = 0;
		
		for (int i = count - 1; i >= 0; i--)
		{
			ScoredEntry<T> e = activeEntries.get(i);
			// Each active entry adds its remaining share of the window: window 10, elapsed 25 and
			// score 20 add 0.5.
			quantity += (e.score + window - elapsed) / window;
		}
		
		int delayCount = delayedEntries.size();
		
		// Pending entries count as whole units against a doubled limit: threshold 2 needs quantity
		// under 2 and quantity plus pending under 4.
		return (quantity < threshold && quantity + delayCount < threshold * 2);
	}
	
	public Map<T, Integer> countByItem()
	{
		// Stale entries are dropped first so they are left out of the counts.
		moveExpired();
		
		Map<T, Integer> counts = new HashMap<T, Integer>();
		
		for (int i = activeEntries.size() - 1; i >= 0; i--)
		{
			T item = activeEntries.get(i).item;

			Integer itemCount = counts.get(item);
			
			if (itemCount == null)
				itemCount = 0;
			
			counts.put(item, itemCount + 1);
		}
		
		return counts;
	}
	
	public void advance(float delta)
	{
		elapsed += delta;
		
		List<ScoredEntry<T>> releasing = new ArrayList<ScoredEntry<T>>();
		
		for (int i = 0; i < delayedEntries.size(); i++)
		{
			ScoredEntry<T> e = delayedEntries.get(i);
			
			// Because the list is sorted, the scan stops at the first entry not yet due.
			if (e.score <= elapsed)
				releasing.add(e);
			else
				break;
		}
		
		delayedEntries.removeAll(releasing);
		
		// Released entries keep their scheduled score, so their age in the window counts from that
		// time rather than from release.
		activeEntries.addAll(releasing);
	}
}
