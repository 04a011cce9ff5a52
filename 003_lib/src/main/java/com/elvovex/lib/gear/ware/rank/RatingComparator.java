package com.elvovex.lib.gear.ware.rank;

import java.util.Comparator;

/* Compares two rank records by their settings; null sorts last. */
class RatingComparator implements Comparator {
	
	/**
	 * Null-safe ordering; null records go after all non-null ones.
	 */
	public int compareRatings(RankData rating1, RankData rating2) {
		// handle null values
		if (rating1 == null) {
			if (rating2 == null) {
				return 0;
			} else {
				return +1; // null sorts last
			}
		} else {
			if (rating2 == null) {
				return -1; // null sorts last
			} else {
				// The order of two non-null records is whatever their settings' compare returns.
				return rating1.getSettings().compare(rating2.getSettings());
			}
		}
	}
	
	@Override
	public int compare(Object rating1, Object rating2) {
		return compareRatings((RankData)rating1, (RankData)rating2);
	}

}
