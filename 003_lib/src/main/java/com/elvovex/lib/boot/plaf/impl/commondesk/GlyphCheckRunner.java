/*
 * Scheduled work that runs glyph detection and passes the outcome to a GlyphReportListener that
 * holds this runner; AppLauncher registers it as the global glyph detector.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.GlyphTool;

class GlyphCheckRunner extends ScheduledWork {

	@Override
	public void run() {
		// detect missing glyphs...
		GlyphTool.detect(new GlyphReportListener(this));
	}
	
}
