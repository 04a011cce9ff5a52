package com.elvovex.lib.boot.plaf.impl.commondesk;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.GlyphCheck;

/**
 * Runs the glyph check when the delayed action fires and sends the outcome to a GlyphReportListener.
 */
final class GlyphSetup extends ScheduledWork {

	@Override
	public void run() {
		Callback reporter = new GlyphReportListener(GlyphSetup.this);
		GlyphCheck.detectMissing(reporter);
	}
	
}
