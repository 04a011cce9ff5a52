package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.common.resource.AsyncResource;
import com.elvovex.lib.common.util.text.MessageBundle;

class MessageGlyphTask extends ThreadSafeVoidCallback {
	
	final GlyphDetectorTask owner;
	final AsyncResource[] resources;
	
	MessageGlyphTask(GlyphDetectorTask owner, AsyncResource[] resources) {
		this.owner = owner;
		this.resources = resources;
	}
	
	/**
	 * One line of stamps per locale, in the order of the locales array.
	 */
	public void doDone() {
		Log.debug("Glyphs: running missing glyph detector...");
		
		// collect stats on missing glyphs
		String result = "";

		// build report out of all stamps
		for (int i = 0; i < resources.length; i++) {
			// collect messages
			result += MissingGlyphDetector.stamps((MessageBundle)resources[i].value) + "\n";
		}
		
		
		// done!
		owner.callback.succeed(result);
	}

	@Override
	public void onFail(Exception reason) {
		// log error
		Log.warn("Error loading message bundles to detect missing glyphs", reason);
		
		// pass on error
		owner.callback.fail(reason);
	}	
}
