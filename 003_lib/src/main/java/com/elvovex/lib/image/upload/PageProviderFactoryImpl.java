/*
 * Factory whose key is PageProvider.factory. create forwards to createPageProvider, which returns
 * a new RemovableImageEditor on the given cache each call.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class PageProviderFactoryImpl extends PageProviderSupport {

	final PageProviderFactory factory;
	
	PageProviderFactoryImpl(PageProviderFactory factory) {
		this.factory = factory;
	}

	public PageProvider createPageProvider(ViewCache cache) {
		return new RemovableImageEditor(cache);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createPageProvider(cache);
	}

}
