package com.elvovex.lib.app.clipboard;

/**
 * Screenshot guarding of the app: a view that shows private data turns it off while it has focus
 * (disable) and turns it back on when focus leaves (restore). Calls nest: guarding is on again
 * only when every disable has been matched by a restore.
 * Written from its callers (the profile page's loader button).
 */
public final class ScreenshotGuard {

	/** Number of disable calls not yet matched by a restore. */
	private static int disabled = 0;

	private ScreenshotGuard() {
		// static only
	}

	/**
	 * Turns screenshot guarding off until the matching restore.
	 */
	public static synchronized void disable() {
		disabled++;
	}

	/**
	 * Undoes one disable; an unmatched restore does nothing.
	 */
	public static synchronized void restore() {
		if (disabled > 0) {
			disabled--;
		}
	}

}
