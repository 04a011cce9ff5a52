package com.elvovex.lib.boot.plaf.impl.commondesk;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.io.base.DelayedAction;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.GlyphCheck;

/**
 * Runs the glyph check when the delayed action fires and sends the outcome to a GlyphReporter.
 */
final class GlyphSetup extends DelayedAction {

	@Override
	public void run() {
		Callback reporter = new GlyphReporter(GlyphSetup.this);
		GlyphCheck.detectMissing(reporter);
	}
	
}
