/*
 * Creates a new TileGridBoard for each ViewCache and returns it as a TileGridBase or a ViewHandle.
 * It keeps the descriptor that created it.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class TileGridFactory extends TileGridFactoryBase {
	
	final TileGridDescriptor descriptor;
	
	TileGridFactory(TileGridDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	public TileGridBase createTileGrid(ViewCache cache) {
		return new TileGridBoard(cache);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createTileGrid(cache);
	}
	
}
