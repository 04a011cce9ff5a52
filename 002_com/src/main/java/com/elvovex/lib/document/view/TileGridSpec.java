package com.elvovex.lib.document.view;

import com.elvovex.lib.base.gui.style.CacheKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.pipeline.DirectionProvider;

/**
 * A simple fixed-size color tile grid.
 * 
 */

public class TileGridSpec implements DirectionProvider {

	public static TileGridSpec create(ViewFactory builder) {
		// Takes no settings; the builder is not read.
		return new TileGridSpec();
	}

	@Override
	public final CacheKey getBundle() {
		return TileGrid.TILE_KEY;
	}

}
