package com.elvovex.lib.document.view;

import com.elvovex.lib.base.gui.style.CacheKey;
import com.elvovex.lib.app.cache.spi.StyleFactory;
import com.elvovex.lib.app.cache.spi.Supplier;

/**
 * A simple fixed-size color tile grid.
 * 
 */

public class TileGridSpec implements Supplier {

	public static TileGridSpec create(StyleFactory builder) {
		// Takes no settings; the builder is not read.
		return new TileGridSpec();
	}

	@Override
	public final CacheKey getBundle() {
		return TileGrid.TILE_KEY;
	}

}
