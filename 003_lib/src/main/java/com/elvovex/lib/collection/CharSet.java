package com.elvovex.lib.collection;

import java.util.Arrays;

/**
 * A set of chars, kept sorted in an array so a lookup is a binary search.
 */
public final class CharSet {

	private char[] chars;
	private int size;

	public CharSet(int capacity) {
		this.chars = new char[Math.max(capacity, 1)];
	}

	/** Adds the char; returns false if it was already in the set. */
	public boolean add(char c) {
		int index = Arrays.binarySearch(chars, 0, size, c);
		if (index >= 0) return false;
		index = -index - 1;
		if (size == chars.length) chars = Arrays.copyOf(chars, size * 2);
		System.arraycopy(chars, index, chars, index + 1, size - index);
		chars[index] = c;
		size++;
		return true;
	}

	public boolean contains(char c) {
		return Arrays.binarySearch(chars, 0, size, c) >= 0;
	}

	public int size() {
		return size;
	}
}
