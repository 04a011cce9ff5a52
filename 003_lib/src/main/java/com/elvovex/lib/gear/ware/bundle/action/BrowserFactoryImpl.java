package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Default factory of the BrowserKey: every browser it creates is a BundleBrowser.
 */
class BrowserFactoryImpl extends BaseOverlayFactory {

	final BrowserKey key;

	BrowserFactoryImpl(BrowserKey key) {
		this.key = key;
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return new BundleBrowser(cache);
	}

}
