package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.gear.ware.article.TranslationEntry;

import java.util.Comparator;

/**
 * Compares 2 items.
 */
class SubmissionComparator implements Comparator {

	/**
	 * Compares two submission entries.
	 * @param pend1 The 1st submission entry to compare.
	 * @param pend2 The 2nd submission entry to compare.
	 * @return The result of the comparison.
	 */
	public int compareEntries(TranslationEntry pend1, TranslationEntry pend2) {
		// Null entries sort after non-null ones.
		if (pend1 == null) {
			if (pend2 == null) return 0;
			return 1;
		}
		if (pend2 == null) return -1;

		// compare valUser
		if (pend1.getPendValUser() == null) {
			if (pend2.getPendValUser() == null) return 0;
			return 1;
		}
		if (pend2.getPendValUser() == null) return -1;
		int result = pend1.getPendValUser().compareTo(pend2.getPendValUser());
		if (result != 0) {
			return result;
		}

		// compare locale
		return pend1.getLocale().compareWith(pend2.getLocale());
	}

	/**
	 * Compares two entries.
	 * @param o1 The 1st object to compare.
	 * @param o2 The 2nd object to compare.
	 * @return The result of the comparison.
	 */
	@Override
	public int compare(Object o1, Object o2) {
		return compareEntries((TranslationEntry)o1, (TranslationEntry)o2);
	}
}
