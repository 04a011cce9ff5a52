/*
 * View key for tile grids, whose createFactory returns a TileGridFactory that builds TileGridBoard
 * instances.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

class TileGridDescriptor extends ViewKey {
	
	public TileGridFactoryBase createEditor() {
		return new TileGridFactory(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return createEditor();
	}

}
