/*
 * Empty spec whose getBundle returns Palette.PALETTE_KEY, so Palette(ViewFactory) finds it; create
 * ignores its builder.
 */
package com.elvovex.lib.document.view;

import com.elvovex.lib.base.gui.style.CacheKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.pipeline.DirectionProvider;

public class PaletteSpec implements DirectionProvider {

	public static PaletteSpec create(ViewFactory builder) {
		return new PaletteSpec();
	}

	@Override
	public final CacheKey getBundle() {
		return Palette.PALETTE_KEY;
	}

}
