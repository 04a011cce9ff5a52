package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.gear.ware.translation.Submission;

import java.util.Comparator;

/**
 * Sorting first by account then by language therefore grouping together by account and language.
 * 
 *
 */
final class SubmissionComparator implements Comparator {
	
	/**
	 * Nulls sort last, both for the submission itself and for its user id; otherwise the order is
	 * user id, then language.
	 */
	public int compareSubmissions(Submission o1, Submission o2) {
		if (o1 == null) {
			return ((o2 == null) ? 0 : 1);
		}
		if (o2 == null) {
			return -1;
		}
		
		if (o1.getUserId() == null) {
			return ((o2.getUserId() == null) ? 0 : 1);
		}
		if (o2.getUserId() == null) {
			return -1;
		}
		// eventually we reach here - comparing two submission objects
		// compare by account first
		int account = o1.getUserId().compareTo(o2.getUserId());
		if (account != 0) {
			// account is different
			return account;
		} else {
			// same account: compare by language now
			int language = o1.getLanguage().compare(o2.getLanguage());
			return language;
		}
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareSubmissions((Submission) o1, (Submission) o2);
	}
}
