package com.elvovex.lib.collection;

import java.util.Arrays;

/**
 * An ordered, growable list of ints backed by an array. The number of values is read from the public
 * {@link #size} field or from {@link #size()}.
 */
public class IntList {

	private int[] items;

	/** The number of values in the list; never written by callers. */
	public int size;

	public IntList() {
		this(16);
	}

	public IntList(int capacity) {
		this.items = new int[Math.max(capacity, 0)];
	}

	public int size() {
		return size;
	}

	public int get(int index) {
		if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
		return items[index];
	}

	public void set(int index, int value) {
		if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
		items[index] = value;
	}

	public void add(int value) {
		if (size == items.length) items = Arrays.copyOf(items, Math.max(8, size * 7 / 4));
		items[size++] = value;
	}

	public void insert(int index, int value) {
		if (index < 0 || index > size) throw new IndexOutOfBoundsException("index can't be > size: " + index + " > " + size);
		add(0);
		System.arraycopy(items, index, items, index + 1, size - 1 - index);
		items[index] = value;
	}

	/** Returns the index of the first occurrence of the value, or -1. */
	public int indexOf(int value) {
		for (int i = 0; i < size; i++) {
			if (items[i] == value) return i;
		}
		return -1;
	}

	public boolean contains(int value) {
		return indexOf(value) >= 0;
	}

	/** Removes and returns the value at the index; later values move down by one. */
	public int remove(int index) {
		if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
		int value = items[index];
		size--;
		System.arraycopy(items, index + 1, items, index, size - index);
		return value;
	}

	public void ensureCapacity(int capacity) {
		if (capacity > items.length) items = Arrays.copyOf(items, capacity);
	}

	public void clear() {
		size = 0;
	}

	public int[] toArray() {
		return Arrays.copyOf(items, size);
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder("[");
		for (int i = 0; i < size; i++) {
			if (i > 0) b.append(", ");
			b.append(items[i]);
		}
		return b.append(']').toString();
	}
}
