/*
 * Holds an item with a float score fixed at construction; DecayingTally uses the score as a time.
 */
package clans.util;

public class ScoredEntry<T>
{
	public final T item;
	public final Float score;
	
	public ScoredEntry(T t, Float s)
	{
		item = t;
		score = s;
	}
}
