package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewType;

/**
 * View type whose factory builds BrowserView instances, always as DropBrowser.
 */
class BrowserViewFactory extends ViewType {
	
	public BrowserViewProvider createProvider() {
		return new BrowserViewCreator(this);
	}

	@Override
	public ViewFactory getFactory() {
		// Each call returns a new provider.
		return createProvider();
	}

}
