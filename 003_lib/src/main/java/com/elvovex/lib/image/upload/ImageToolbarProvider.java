/*
 * Builds ImageToolbar instances for a view cache; create delegates to createToolbar, which is the
 * one method to override for a different toolbar.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ImageToolbarProvider extends ImageToolbarProviderBase {
	
	final ImageToolbarFactory factory;
	
	ImageToolbarProvider(ImageToolbarFactory factory) {
		this.factory = factory;
	}

	public AbstractImageToolbar createToolbar(ViewCache cache) {
		return new ImageToolbar(cache);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createToolbar(cache);
	}
	
}
