package com.elvovex.lib.collection;

import java.util.Arrays;

/**
 * An ordered, growable list of chars backed by an array. The number of chars is read from the public
 * {@link #size} field.
 */
public class CharList {

	private char[] items;

	/** The number of chars in the list; never written by callers. */
	public int size;

	public CharList(int capacity) {
		this.items = new char[Math.max(capacity, 0)];
	}

	public char get(int index) {
		if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
		return items[index];
	}

	/**
	 * Sets the char at the index; an index at or past the end grows the list to index + 1 chars, with
	 * '\0' in any gap.
	 */
	public void set(int index, char value) {
		if (index < 0) throw new IndexOutOfBoundsException("index can't be negative: " + index);
		if (index >= size) {
			if (index >= items.length) items = Arrays.copyOf(items, Math.max(index + 1, Math.max(8, items.length * 7 / 4)));
			size = index + 1;
		}
		items[index] = value;
	}

	public void clear() {
		size = 0;
	}

	public char[] toArray() {
		return Arrays.copyOf(items, size);
	}
}
