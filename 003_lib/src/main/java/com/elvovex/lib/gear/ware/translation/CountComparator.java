/*
 * Orders locators by descending second offset, with null locators placed last.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.gear.ware.article.Locator;

import java.util.Comparator;

// compare two locators by second offset (count)
class CountComparator implements Comparator {

	/** Compares two locators. */
	public int compareByCount(Locator p0, Locator p1) {
		// A null first argument sorts after the second.
		if (p0 == null) {
			return 1;
		} else if (p1 == null) {
			return -1;
		} else {
			// Larger offsets come first: 5 against 3 returns -1, so the 5 sorts ahead.
			if (p0.getSecondOffset() == p1.getSecondOffset()) {
				return 0;
			} else if (p0.getSecondOffset() > p1.getSecondOffset()) {
				return -1;
			} else {
				return 1;
			}
		}
	}

	/**
	 * Arguments that are not Locators fail the cast with ClassCastException.
	 */
	@Override
	public int compare(Object arg0, Object arg1) {
		return compareByCount((Locator) arg0, (Locator) arg1);
	}

}
