package com.elvovex.lib.pipeline;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.a.e.text.MonospacedFont;

/**
 * Merges the loaded "txx" font into the default font.
 */
class MonospacedFontLoader extends Callback {
	
	final MonospacedFont targetFont;
	final FontLoader fontLoader;

	MonospacedFontLoader(FontLoader fontLoader, MonospacedFont targetFont) {
		this.fontLoader = fontLoader;
		this.targetFont = targetFont;
	}

	public void onLoaded(MonospacedFont fallbackFont) {
		// what's loaded here is the monospaced font which is merged
		// into the default font and then released
		targetFont.append(fallbackFont);
		// Released only after its glyphs were appended to the target.
		fallbackFont.release();
		fontLoader.progress.succeed(targetFont);
	}

	/**
	 * A missing "txx" font is not fatal: the default font alone still succeeds.
	 */
	@Override
	public void fail(Exception e) {
		// if font did not load we continue from here
		Log.debug(e, "Error loading monospaced font (we continue without).");
		fontLoader.progress.succeed(targetFont);
	}

	@Override
	public void succeed(Object metaText) {
		onLoaded((MonospacedFont)metaText);
	}
	
}
