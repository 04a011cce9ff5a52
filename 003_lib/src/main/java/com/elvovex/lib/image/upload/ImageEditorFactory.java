package com.elvovex.lib.image.upload;

import com.elvovex.lib.gui.base.view.ViewFactory;
import com.elvovex.lib.gui.base.view.ViewFactoryDescriptor;

/**
 * Descriptor handing out a new provider on each getFactory call.
 */
class ImageEditorFactory extends ViewFactoryDescriptor {
	
	public ImageEditorProviderBase newProvider() {
		return new ImageEditorProvider(this);
	}

	@Override
	public ViewFactory getFactory() {
		// No provider is cached; each call builds a new one.
		return newProvider();
	}
	
}
