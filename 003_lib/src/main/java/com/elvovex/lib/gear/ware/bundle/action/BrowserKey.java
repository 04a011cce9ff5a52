package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Key of BrowserBase views; the default factory builds a BundleBrowser.
 */
class BrowserKey extends ViewKey {

	@Override
	public ViewFactory createFactory() {
		return create();
	}

	public BaseOverlayFactory create() {
		return new BrowserFactoryImpl(this);
	}

}
