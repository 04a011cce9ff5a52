package com.brineno.app.ai.tactics;

import com.brineno.app.map.Province;
import com.elvovex.lib.a.d.values.Pair;

import java.util.Comparator;

/**
 * Orders pairs of (Province, Integer) by value from largest to smallest. Equal values fall back to
 * the province key, so ties are sorted the same way every time.
 */
final class EntryComparator implements Comparator {

	public int compareEntries(Pair pair1, Pair pair2) {
		// equal values: sort by the province key
		if (((Integer)pair1.getSecond()).intValue() == ((Integer)pair2.getSecond()).intValue()) {
			// The tie-break on province key makes the order independent of input order, as long as
			// the keys are distinct.
			return ((Province)pair1.getFirst()).getKey().compareTo(((Province)pair2.getFirst()).getKey());
		}

		// pair1 larger than pair2?
		else if (((Integer)pair1.getSecond()).intValue() > ((Integer)pair2.getSecond()).intValue()) {
			// larger value first (negative)
			return -1;
		}

		// pair1 smaller than pair2!
		else {
			// Only reached when pair1's value is smaller, so this return puts it after pair2.
			return 1;
		}
	}

	@Override
	public int compare(Object o, Object o1) {
		return compareEntries((Pair)o, (Pair)o1);
	}

}
