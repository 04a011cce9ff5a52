/*
 * Factory whose key is ImagePageProvider.factory. create forwards to createImagePageProvider,
 * which builds a new ImagePage bound to the given cache on every call.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ImagePageProviderFactoryImpl extends ImagePageProviderSupport {

	final ImagePageProviderFactory owner;
	
	ImagePageProviderFactoryImpl(ImagePageProviderFactory owner) {
		this.owner = owner;
	}

	public ImagePageProvider createImagePageProvider(ViewCache cache) {
		return new ImagePage(cache);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createImagePageProvider(cache);
	}

}
