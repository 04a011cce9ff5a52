/*
 * View key for PageProvider; each createFactory call returns a new PageProviderFactoryImpl that
 * builds RemovableImageEditor views.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

class PageProviderFactory extends ViewKey {

	public PageProviderSupport createProvider() {
		return new PageProviderFactoryImpl(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}

}
