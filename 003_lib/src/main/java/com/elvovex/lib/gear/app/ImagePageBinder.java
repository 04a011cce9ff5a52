/*
 * Provides ImagePage views for ImagePageProviderSupport from the ViewCache passed to create.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.image.upload.ImagePage;
import com.elvovex.lib.image.upload.ImagePageProviderSupport;

class ImagePageBinder extends ImagePageProviderSupport {

	ImagePageBinder(AppLoader loader) {
		this.loader = loader;
	}
	
	final AppLoader loader;

	@Override
	public ViewHandle create(ViewCache cache) {
		// Creates a separate page on each call.
		return new ImagePage(cache);
	}

}
