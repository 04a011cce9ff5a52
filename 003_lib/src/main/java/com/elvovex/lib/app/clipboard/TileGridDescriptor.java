package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewType;

/**
 * View type whose factory builds TileGridBoard instances.
 */
class TileGridDescriptor extends ViewType {
	
	public TileGridFactoryBase createEditor() {
		return new TileGridFactory(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return createEditor();
	}

}
