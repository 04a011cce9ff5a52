package com.elvovex.lib.pipeline;

import com.elvovex.lib.boot.handle.Path;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.a.e.text.MonospacedFont;

/**
 * Loads the default font, then merges "txx" into it; if the default fails, loads the fallback font
 * and reports that instead.
 */
class FontLoader extends Callback {
	
	/**
	 * Receives the final font or the final failure.
	 */
	final com.elvovex.lib.boot.render.task.Callback progress;
	final Path resources;
	final ResultHolder fontRef;
	
	FontLoader(com.elvovex.lib.boot.render.task.Callback progress, Path resources, ResultHolder fontRef) {
		this.progress = progress;
		this.resources = resources;
		this.fontRef = fontRef;
	}

	/**
	 * Default font loading fills the first 80% of overall progress, e.g. 0.5 reports 0.4.
	 */
	@Override
	public void update(float progress) {
		// update proportionally load status
		this.progress.update(0.0f + (0.8f * progress));
	}
	
	public void loadFont(MonospacedFont font) {
		// once the default font is loaded, load "txx" and merge it into the default font
		MonospacedFont.render(new MonospacedFontLoader(this, font), resources.getChild("txx.fnt"));
	}

	/**
	 * Only a failed default font leads to the fallback; "txx" is not tried then.
	 */
	@Override
	public void fail(Exception e) {
		// if font did not load we continue from here
		Log.error(e, "Error loading default font (loading fallback font instead).");

		// load fallback font
		MonospacedFont.render(new FallbackFontLoader(this), resources.getChild("txt_fallback.fnt"));
	}

	@Override
	public void succeed(Object metaText) {
		loadFont((MonospacedFont)metaText);
	}
	

}
