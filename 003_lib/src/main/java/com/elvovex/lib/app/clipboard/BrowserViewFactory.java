/*
 * Key object behind BrowserView.FACTORY; each createFactory call returns a new BrowserViewCreator
 * bound to this key.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

class BrowserViewFactory extends ViewKey {
	
	public BrowserViewProvider createProvider() {
		return new BrowserViewCreator(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}

}
