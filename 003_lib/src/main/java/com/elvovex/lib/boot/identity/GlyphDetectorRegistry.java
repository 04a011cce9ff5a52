package com.elvovex.lib.boot.identity;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ScheduledWork;

/**
 * Registry that holds the glyph detector service.
 */
public final class GlyphDetectorRegistry {

	// set default glyph detector
	public static ScheduledWork glyphDetector = null;
	
	/**
	 * With no detector installed, this only logs a warning and does nothing else.
	 */
	public static void detect() {
		// detect
		if (glyphDetector != null) {
			glyphDetector.run();
		} else {
			Log.warn("Missing glyph detector not installed.");
		}
	}
	
}
