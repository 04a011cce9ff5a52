package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewType;

/**
 * View type whose factory builds FileView instances through FileViewCreator.
 */
class FileViewFactory extends ViewType {
	
	public FileViewProvider createProvider() {
		return new FileViewCreator(this);
	}
	
	@Override
	public ViewFactory getFactory() {
		// Each call returns a new provider rather than a cached one.
		return createProvider();
	}

}
