package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.core.ui.view.ViewKey;

/**
 * View key whose factory builds RemovableImageEditor providers.
 */
class PageProviderFactory extends ViewKey {

	public PageProviderSupport createProvider() {
		return new PageProviderFactoryImpl(this);
	}
	
	@Override
	public ViewFactory getFactory() {
		// Returns a new factory on every call.
		return createProvider();
	}

}
