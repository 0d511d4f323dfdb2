/*
 * acquire reuses an idle object when any exists or builds one with newInstance. release runs reset
 * and moves the object to idle. evictExpired drops in-use objects held longer than the timeout,
 * measured in milliseconds.
 */
package clans.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Pool that maps each object to the time it entered its current state. Subclasses supply newInstance().
 */
public abstract class ObjectPool<T>
{
	private long timeoutMillis;
	protected Map<T, Long> inUse;
	protected Map<T, Long> idle;

	public ObjectPool(long timeout)
	{
		this.timeoutMillis = timeout;
		
		this.inUse = new HashMap<T, Long>();
		this.idle = new HashMap<T, Long>();
	}

	protected abstract T newInstance();

	/**
	 * Hook that release calls before an object goes idle; it does nothing unless a subclass
	 * overrides it.
	 */
	public void reset(T o) {
		
	}

	public synchronized T acquire() {
		
		if (idle.size() > 0)
		{
			T t = null;
			
			// Takes whichever key the HashMap yields first, with no ordering by idle time.
			for (Map.Entry<T, Long> e : idle.entrySet())
			{
				t = e.getKey();
				break;
			}
			
			idle.remove(t);
			
			inUse.put(t, System.currentTimeMillis());
			
			return t;
		}
		else
		{
		T t = newInstance();
		inUse.put(t, System.currentTimeMillis());
		return t;
		}
	}

	public synchronized void release(T t) 
	{
		// Objects not in use, such as ones already released or evicted, are ignored, so a second
		// release does nothing.
		if (this.inUse.remove(t) != null)
		{
			this.reset(t);
			this.idle.put(t, System.currentTimeMillis());
		}
	}
	
	public synchronized void evictExpired()
	{
		long now = System.currentTimeMillis();
		
		Set<T> remove = new HashSet<T>();
		
		for (Map.Entry<T, Long> e : inUse.entrySet())
		{
			if (now - e.getValue() > timeoutMillis)
				remove.add(e.getKey());
		}
		
		// Evicted objects leave inUse without entering idle, so a later release of them is
		// ignored.
		for (T t : remove)
			inUse.remove(t);		
	}
}
