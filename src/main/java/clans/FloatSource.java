/*
 * Supplies a single float value on demand through getValue.
 */
package clans;

public interface FloatSource
{
	public float getValue();
}
