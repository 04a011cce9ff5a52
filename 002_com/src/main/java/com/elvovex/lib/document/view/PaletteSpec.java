package com.elvovex.lib.document.view;

import com.elvovex.lib.base.gui.style.CacheKey;
import com.elvovex.lib.app.cache.spi.StyleFactory;
import com.elvovex.lib.app.cache.spi.Supplier;

public class PaletteSpec implements Supplier {

	public static PaletteSpec create(StyleFactory builder) {
		return new PaletteSpec();
	}

	@Override
	public final CacheKey getBundle() {
		// Only purpose is to register under the palette's key.
		return Palette.PALETTE_KEY;
	}

}
