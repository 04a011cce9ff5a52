/*
 * Receives the outcome of glyph detection. On success the output is cast to String and written as
 * one report log entry in four sections: glyph availability (headed with its length), the passed
 * validation text, system properties, and the in-memory log cache. On error it only logs a
 * warning.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.log.MemoryLoggerHolder;
import com.elvovex.lib.boot.api.app.log.ReportLog;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.GlyphCheck;
import com.elvovex.lib.boot.plaf.impl.runtime.SystemInfo;

class GlyphReporter extends Callback {

	final GlyphSetup owner;
	
	GlyphReporter(GlyphSetup owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(Object output) {
		// A non-String result would fail this cast with a ClassCastException.
		logGlyphReport((String)output);
	}
	
	public void logGlyphReport(String fontGlyphInfo) {
		String glyphAvailability = GlyphCheck.getAvailability();
		String systemProperties = SystemInfo.getSystemProperties();
		String memoryLogging = MemoryLoggerHolder.getInstance().getContent();

		// log report
		ReportLog.write(
				"GLYPH AVAILABILITY (" + glyphAvailability.length() + "): -----------------------------------------------------------------------------\n" +
				glyphAvailability + "\n\n"
				+ "GLYPH VALIDATION: ---------------------------------------------------------------------------------------\n" + fontGlyphInfo + "\n"
				+ "SYSTEM PROPERTIES: --------------------------------------------------------------------------------------\n" + systemProperties + "\n"
				+ "LOGGING CACHE: ------------------------------------------------------------------------------------------\n" + memoryLogging);
	}

	@Override
	public void onError(Exception e) {
		Log.warn("Error detecting missing glyphs.", e);
	}
	
}
