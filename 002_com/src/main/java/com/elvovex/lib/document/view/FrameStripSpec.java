/*
 * Cuts one horizontal image strip into seven equal-width visuals and holds them together with a
 * minimum-size style and the builder's primary image.
 */
package com.elvovex.lib.document.view;

import com.elvovex.lib.base.data.config.Config;
import com.elvovex.lib.base.graphics.visual.Visual;
import com.elvovex.lib.base.gui.style.CacheKey;
import com.elvovex.lib.app.cache.spi.StyleFactory;
import com.elvovex.lib.app.cache.spi.Supplier;
import com.elvovex.lib.base.gui.style.value.Style;
import com.elvovex.lib.boot.audio.Audio;
import com.elvovex.lib.boot.draw.ScalableImage;

/**
 * Configuration with seven visuals cut from one horizontal image strip.
 * 
 */

public class FrameStripSpec implements Supplier {

	// --- CONFIG ---

	Style style;
	/**
	 * Taken from builder.getPrimaryImage(), not from the config.
	 */
	Audio view;

	/**
	 * visual0 through visual6 are the strip's columns from left to right.
	 */
	Visual visual0;

	Visual visual1;

	Visual visual2;

	Visual visual3;

	Visual visual4;

	Visual visual5;

	Visual visual6;
	
	// --- CONSTRUCTOR ---

	public FrameStripSpec(Style style, Audio view, Visual visual0, Visual visual1, Visual visual2, Visual visual3, Visual visual4, Visual visual5, Visual visual6) {
		this.style = style;
		this.view = view;
		this.visual0 = visual0;
		this.visual1 = visual1;
		this.visual2 = visual2;
		this.visual3 = visual3;
		this.visual4 = visual4;
		this.visual5 = visual5;
		this.visual6 = visual6;
	}

	/**
	 * Every visual uses the same "visuals" config value and differs only in its x offset; a strip
	 * narrower than seven pixels gives a width of zero.
	 */
	public static FrameStripSpec create(StyleFactory builder, Config config, ScalableImage drawables) {
		// Integer division: a 700-pixel strip gives 100-wide columns at x 0, 100 … 600, and a
		// 705-pixel strip also gives 100, leaving its rightmost 5 pixels unused.
		final int width = drawables.getWidth() / 7;
		final int height = drawables.getHeight();
		return new FrameStripSpec(builder.parsePoint(config.get("minimum")), builder.getPrimaryImage(), builder.createDrawable(drawables, config.get("visuals"), 0*width, 0, width, height), builder.createDrawable(drawables, config.get("visuals"), 1*width, 0, width, height), builder.createDrawable(drawables, config.get("visuals"), 2*width, 0, width, height),
				builder.createDrawable(drawables, config.get("visuals"), 3*width, 0, width, height), builder.createDrawable(drawables, config.get("visuals"), 4*width, 0, width, height), builder.createDrawable(drawables, config.get("visuals"), 5*width, 0, width, height), builder.createDrawable(drawables, config.get("visuals"), 6*width, 0, width, height));
	}

	@Override
	public final CacheKey getBundle() {
		// Returns FrameStripView.STYLE_KEY, the key this spec is filed under.
		return FrameStripView.STYLE_KEY;
	}

}
