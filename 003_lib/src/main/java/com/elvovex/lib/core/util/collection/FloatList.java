package com.elvovex.lib.core.util.collection;

import java.util.Arrays;

/**
 * An ordered, growable list of floats backed by an array (the float counterpart of IntList).
 */
public class FloatList {

	private float[] items;

	/** The number of values in the list; never written by callers. */
	public int size;

	public FloatList() {
		this(16);
	}

	public FloatList(int capacity) {
		this.items = new float[Math.max(capacity, 0)];
	}

	public int size() {
		return size;
	}

	public float get(int index) {
		if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
		return items[index];
	}

	public void add(float value) {
		if (size == items.length) items = Arrays.copyOf(items, Math.max(8, size * 7 / 4));
		items[size++] = value;
	}

	public float remove(int index) {
		if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
		float value = items[index];
		size--;
		System.arraycopy(items, index + 1, items, index, size - index);
		return value;
	}

	public void clear() {
		size = 0;
	}

}
