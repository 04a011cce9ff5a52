package com.elvovex.lib.pipeline;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.a.e.text.MonospacedFont;

/**
 * Last attempt once the default font failed.
 */
class FallbackFontLoader extends Callback {

	final FontLoader fontLoader;
	
	FallbackFontLoader(FontLoader fontLoader) {
		this.fontLoader = fontLoader;
	}

	/**
	 * Fallback loading fills the remaining 20%, e.g. 0.5 reports 0.9.
	 */
	@Override
	public void update(float progress) {
		// update proportionally load status
		fontLoader.progress.update(0.8f + (0.2f * progress));
	}
	
	public void onLoaded(MonospacedFont fallbackFont) {
		// what's loaded here is the fallback font which is stored and passed on
		fontLoader.fontRef.value = fallbackFont;
		fontLoader.progress.succeed(fallbackFont);
	}

	/**
	 * No further font is tried; the failure reaches the progress callback.
	 */
	@Override
	public void fail(Exception e) {
		// with loading the fallback font we give up
		Log.error(e, "Error loading fallback font also.");
		fontLoader.progress.fail(e);
	}

	@Override
	public void succeed(Object metaText) {
		onLoaded((MonospacedFont)metaText);
	}
	
}
