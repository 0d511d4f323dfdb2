// Stand-in for libGDX's Array (utils.a_2): an ordered, resizable array; field a is the typed backing array, b the size.
package com.badlogic.gdx.utils;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class a_2<T> implements Iterable<T> {
	/** items (may have trailing nulls) */
	public T[] a;
	/** size */
	public int b;

	public a_2() {
		this(Object.class);
	}

	@SuppressWarnings("unchecked")
	public a_2(Class<?> type) {
		a = (T[]) java.lang.reflect.Array.newInstance(type, 16);
	}

	/** get */
	public T a(int index) {
		if (index >= b) {
			throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + b);
		}
		return a[index];
	}

	public T get(int index) {
		return a(index);
	}

	public void add(T value) {
		insert(b, value);
	}

	public void insert(int index, T value) {
		if (index > b) {
			throw new IndexOutOfBoundsException("index can't be > size: " + index + " > " + b);
		}
		if (b == a.length) {
			a = java.util.Arrays.copyOf(a, Math.max(8, b * 2));
		}
		System.arraycopy(a, index, a, index + 1, b - index);
		a[index] = value;
		b++;
	}

	public void set(int index, T value) {
		if (index >= b) {
			throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + b);
		}
		a[index] = value;
	}

	public int indexOf(T value, boolean identity) {
		for (int i = 0; i < b; i++) {
			if (identity ? a[i] == value : java.util.Objects.equals(a[i], value)) {
				return i;
			}
		}
		return -1;
	}

	public boolean contains(T value, boolean identity) {
		return indexOf(value, identity) >= 0;
	}

	public T removeIndex(int index) {
		T value = a(index);
		System.arraycopy(a, index + 1, a, index, b - index - 1);
		b--;
		a[b] = null;
		return value;
	}

	public boolean removeValue(T value, boolean identity) {
		int i = indexOf(value, identity);
		if (i < 0) {
			return false;
		}
		removeIndex(i);
		return true;
	}

	public void clear() {
		java.util.Arrays.fill(a, 0, b, null);
		b = 0;
	}

	/** a copy of the live items, typed like the backing array */
	public T[] toArray() {
		return java.util.Arrays.copyOf(a, b);
	}

	@Override
	public Iterator<T> iterator() {
		// Each call gives a fresh iterator, so nested loops over one array work here, unlike
		// libGDX, whose Array reuses its iterators and by default throws a GdxRuntimeException
		// when iteration is nested.
		return new Iterator<T>() {
			int i;

			public boolean hasNext() {
				return i < b;
			}

			public T next() {
				if (i >= b) {
					throw new NoSuchElementException();
				}
				return a[i++];
			}

			public void remove() {
				removeIndex(--i);
			}
		};
	}
}
