// Stand-in for libGDX's ShortArray: a growable short list (the triangulators' result).
package com.badlogic.gdx.utils;

public class ShortArray {
	public short[] items = new short[16];
	public int size;

	public void add(int value) {
		if (size == items.length) {
			items = java.util.Arrays.copyOf(items, size * 2);
		}
		items[size++] = (short) value;
	}

	/** get */
	public short b(int index) {
		if (index >= size) {
			throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
		}
		return items[index];
	}

	/** toArray: exactly size long */
	public short[] b() {
		return java.util.Arrays.copyOf(items, size);
	}
}
