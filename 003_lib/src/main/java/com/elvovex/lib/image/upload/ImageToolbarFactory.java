package com.elvovex.lib.image.upload;

import com.elvovex.lib.gui.base.view.ViewFactory;
import com.elvovex.lib.gui.base.view.ViewFactoryDescriptor;

/**
 * Descriptor handing out a new toolbar provider on each getFactory call.
 */
class ImageToolbarFactory extends ViewFactoryDescriptor {
	
	public ImageToolbarProviderBase newProvider() {
		return new ImageToolbarProvider(this);
	}

	@Override
	public ViewFactory getFactory() {
		// A new provider is built on each call.
		return newProvider();
	}
	
}
