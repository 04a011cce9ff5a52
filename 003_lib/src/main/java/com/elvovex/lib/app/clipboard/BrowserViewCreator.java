/*
 * Provider made by BrowserViewFactory; create delegates to createView, which builds a new
 * DropBrowser over the given ViewCache, so every resolution yields a fresh instance.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class BrowserViewCreator extends BrowserViewProvider {
	
	final BrowserViewFactory owner;

	BrowserViewCreator(BrowserViewFactory owner) {
		this.owner = owner;
	}

	public BrowserView createView(ViewCache viewCache) {
		return new DropBrowser(viewCache);
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return createView(viewCache);
	}

}
