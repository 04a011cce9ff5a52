package com.elvovex.lib.ui.skin;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.font.TextLayout;

/**
 * Handles the fallback font load and reports to the original listener through the owning handler.
 */
class FallbackFontHandler extends Callback {
	// reference to parent environment
	final FontLoadHandler owner;
	
	FallbackFontHandler(FontLoadHandler handler) {
		this.owner = handler;
	}

	/**
	 * Progress covers the last fifth of the bar, so 0.5 maps to 0.8 + 0.1 = 0.9.
	 */
	@Override
	public void onProgress(float percent) {
		// we use the rest of the progress bar for the fallback font
		owner.listener.onProgress(0.8f + 0.2f * percent);
	}

	/**
	 * Only the fallback font is stored in the holder, before the listener gets the result.
	 */
	public void onFontLoaded(TextLayout font) {
		// remember the fallback font
		owner.holder.font = font;
		owner.listener.onResult(font);
	}

	@Override
	public void onError(Exception e) {
		// When both loads fail, the listener receives only this second exception.
		Log.warn("Error loading fallback font also.", e);
		owner.listener.onError(e);
	}

	@Override
	public void onResult(Object result) {
		onFontLoaded((TextLayout)result);
	}	
}
