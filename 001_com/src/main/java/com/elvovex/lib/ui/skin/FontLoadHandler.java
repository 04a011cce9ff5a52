package com.elvovex.lib.ui.skin;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.io.file.FileLocator;
import com.elvovex.lib.core.data.Bitmap;
import com.elvovex.lib.font.TextLayout;

/**
 * Loads the default font and forwards progress and the result to the listener, switching to the
 * fallback font on error.
 */
final class FontLoadHandler extends Callback {
	// reference to parent environment
	final Callback listener;
	final Bitmap holder;
	final FileLocator locator;
	
	/**
	 * The holder and locator are kept for the fallback path, and FallbackFontHandler reads them
	 * through this object.
	 */
	FontLoadHandler(Callback listener, Bitmap holder, FileLocator locator) {
		this.listener = listener;
		this.holder = holder;
		this.locator = locator;
	}

	@Override
	public void onProgress(float percent) {
		// map to corresponding progress...
		// we save 20% for the loading of the fallback placeholder font
		this.listener.onProgress(0.0f + 0.8f * percent);
	}

	/**
	 * The default font goes to the listener only; it is not stored in the holder.
	 */
	public void onFontLoaded(TextLayout font) {
		this.listener.onResult(font);
	}

	@Override
	public void onError(Exception e) {
		// error, try "fallback" font
		Log.warn("Error loading default font (loading fallback font instead).", e);
		// The listener is not told of this error; it only hears from the fallback outcome,
		// reported through FallbackFontHandler.
		TextLayout.create(new FallbackFontHandler(this), locator.resolve("txt_fallback.fnt"));
	}

	@Override
	public void onResult(Object result) {
		// The cast throws ClassCastException if the result is not a TextLayout.
		onFontLoaded((TextLayout)result);
	}	
}
