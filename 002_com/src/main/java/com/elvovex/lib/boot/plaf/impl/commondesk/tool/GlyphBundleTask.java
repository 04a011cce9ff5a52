/*
 * Completion callback for the batch of message bundle loads that LocaleDetectTask starts. On
 * success it passes each loaded bundle, in array order, to DesktopLauncher.detectMissingGlyphs. On
 * failure it only logs a warning, and progress updates are ignored.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.codec.Holder;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.i18n.Messages;

class GlyphBundleTask extends ThreadSafeVoidCallback {
	
	final LocaleDetectTask parent;
	final Holder[] bundles;
	
	GlyphBundleTask(LocaleDetectTask parent, Holder[] bundles) {
		this.parent = parent;
		this.bundles = bundles;
	}
	
	@Override
	public void onUpdate(float progress) { }
	
	@Override
	public void onSucceed() {
		Log.debug("Glyphs: running missing glyph detector...");
		for (int i = 0; i < bundles.length; i++) {
			// Each holder's value must be a Messages by now; any other value makes the
			// cast throw.
			DesktopLauncher.detectMissingGlyphs(((Messages) bundles[i].value));
		}
	}

	@Override
	public void onFail(Exception exception) {
		Log.warn("Error loading bundles to detect missing glyps", exception);
	}
	
}
