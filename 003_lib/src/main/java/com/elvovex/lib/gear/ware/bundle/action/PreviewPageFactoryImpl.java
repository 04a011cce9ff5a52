/*
 * Builds a new PreviewPageImpl on every create call, making it the concrete page behind
 * PreviewPageBase.FACTORY.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class PreviewPageFactoryImpl extends PreviewPageFactoryBase {

	final PreviewPageFactory factory;

	PreviewPageFactoryImpl(PreviewPageFactory factory) {
		this.factory = factory;
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createPage(cache);
	}
	
	/**
	 * Typed as PreviewPageBase, so direct callers get the page type without casting a ViewHandle.
	 */
	public PreviewPageBase createPage(ViewCache cache) {
		return new PreviewPageImpl(cache);
	}
	
}
