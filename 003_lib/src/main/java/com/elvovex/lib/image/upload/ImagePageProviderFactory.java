package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.core.ui.view.ViewKey;

/**
 * View key whose factory builds ImagePage providers.
 */
class ImagePageProviderFactory extends ViewKey {

	public ImagePageProviderSupport createProviderFactory() {
		return new ImagePageProviderFactoryImpl(this);
	}
	
	@Override
	public ViewFactory getFactory() {
		// Returns a new factory on every call.
		return createProviderFactory();
	}

}
