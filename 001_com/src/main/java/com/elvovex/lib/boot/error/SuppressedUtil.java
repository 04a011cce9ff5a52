package com.elvovex.lib.boot.error;

import com.elvovex.lib.util.List2;

/**
 * This class safely merges and accesses the suppressed list.
 */
public final class SuppressedUtil {

	/*
	 * Takes as list of exceptions and uses the first one as the the main exception adding
	 * all others as suppressed exceptions.
	 */
	public static Throwable combine(List2 exceptions) {
		// A null list and an empty list both give null. A single entry is returned as it stands,
		// even when it is null.
		if (exceptions != null) {
			if (exceptions.size() == 0) {
				return null;
			} else if (exceptions.size() == 1) {
				return (Throwable)exceptions.get(0);
			} else {
				// scan for first non-null exception
				Throwable main = null;
				// This stays -1 when every entry is null, and then the method falls through and
				// returns null.
				int mainIndex = -1;
				for (int i = 0; i < exceptions.size(); i++) {
					if (exceptions.get(i) != null) {
						main = (Throwable)exceptions.get(i);
						mainIndex = i;
						break;
					}
				}
				// add all others...
				if (main != null) {
					// The main exception is skipped by index and by identity, so a second
					// reference to the same object is not added as suppressed.
					for (int i = 0; i < exceptions.size(); i++) {
						if (i != mainIndex && exceptions.get(i) != null && exceptions.get(i) != main) {
							main.addSuppressed((Throwable)exceptions.get(i));
						}
					}
					return main;
				}
			}
		}
		// all other cases: return null
		return null;
	}

	/**
	 * A null throwable counts as having no suppressed exceptions.
	 */
	public static boolean hasSuppressed(Throwable throwable) {
		if (throwable != null) {
			return throwable.getSuppressed().length > 0;
		} else {
			return false;
		}
	}

	/**
	 * This returns null, not an empty array, for a null throwable, so callers must check
	 * hasSuppressed first.
	 */
	public static Throwable[] getSuppressed(Throwable throwable) {
		if (throwable != null) {
			return throwable.getSuppressed();
		} else {
			return null;
		}
	}

}
