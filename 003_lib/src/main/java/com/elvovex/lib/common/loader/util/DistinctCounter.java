package com.elvovex.lib.common.loader.util;

import java.util.HashSet;
import java.util.Set;

/**
 * Counts distinct int values. Values are remembered only until the count passes the limit;
 * after that the count stays at limit + 1.
 */
public class DistinctCounter {

	public int count;

	private final int limit;
	private final Set<Integer> values = new HashSet<>();

	public DistinctCounter(int limit) {
		this.limit = limit;
	}

	public void add(int value) {
		if (count > limit) {
			return;
		}
		if (values.add(value)) {
			count++;
		}
	}
}
