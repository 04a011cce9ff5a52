package com.elvovex.lib.boot.app;

import com.elvovex.lib.boot.io.base.DelayedAction;
import com.elvovex.lib.boot.log.Log;

/**
 * Holds the missing glyph detector and runs it if one was installed.
 */
public final class GlyphDetector {

    public static DelayedAction detector = null;

	/**
	 * Run the glyph detector.
	 */
	public static void run() {
		// When no detector was installed, only an error is logged and nothing is thrown, so
		// callers continue without detection.
		if (detector != null) {
			detector.run();
		} else {
			Log.error("Missing glyph detector not installed.");
		}
	}

}
