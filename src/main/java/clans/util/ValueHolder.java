/*
 * Mutable box around a single value, which stays null until setValue is called.
 */
package clans.util;

public class ValueHolder<T>
{
	private T value;
	
	public T getValue()
	{
		return value;
	}
	
	public void setValue(T v)
	{
		value = v;
	}
}
