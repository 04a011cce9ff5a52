/*
 * Receives the glyph-detection outcome. On success, succeed casts the result to String and report
 * shows one message that combines glyph availability, the detection text, system properties and
 * the in-memory log; on failure, fail only logs the exception. The runner that created the
 * listener is kept in owner.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.logging.MemoryLogHolder;
import com.elvovex.lib.boot.logging.UnsupportedPlatform;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.plaf.impl.support.util.SystemInfo;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.GlyphTool;

class GlyphReportListener extends Callback {

	/**
	 * Set once by the constructor to the runner whose detection this listener reports.
	 */
	final GlyphCheckRunner owner;
	
	GlyphReportListener(GlyphCheckRunner owner) {
		this.owner = owner;
	}

	// show the glyph report
	public void report(String detected) {
		String available = GlyphTool.getAvailability();
		String systemProps = SystemInfo.getSystemProperties();
		String logCache = MemoryLogHolder.getMemoryLog().getText();
		// The first header shows the character count of the availability text, and the sections
		// always appear in the order availability, validation, system properties, log cache.
		UnsupportedPlatform.showMessage( 
				"GLYPH AVAILABILITY (" + available.length() + "): -----------------------------------------------------------------------------\n"
				+ available + "\n\n"
				+ "GLYPH VALIDATION: ---------------------------------------------------------------------------------------\n" + detected + "\n"
				+ "SYSTEM PROPERTIES: --------------------------------------------------------------------------------------\n" + systemProps + "\n"
				+ "LOGGING CACHE: ------------------------------------------------------------------------------------------\n" + logCache); 
	}
	
	// from superclass...
	
	@Override
	public void fail(Exception e) {
		Log.error(e, "Error detecting missing glyphs.");
	}

	@Override
	public void succeed(Object result) {
		// A non-String result throws ClassCastException here, while a null result prints as "null"
		// in the validation section.
		report((String)result);
	}
	
}
