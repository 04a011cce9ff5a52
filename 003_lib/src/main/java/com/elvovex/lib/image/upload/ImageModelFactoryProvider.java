package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewCache;

/** Package private helper class creating the default image model. */
class ImageModelFactoryProvider extends ImageModelProviderBase {
	final ImageModelFactory factory;

	ImageModelFactoryProvider(ImageModelFactory factory) {
		this.factory = factory;
	}

	@Override
	public ImageModel create(ViewCache ctx) {
		// Passes null for icons; the default model calls icons.create, so construction through
		// this path needs non-null icons.
		return new DefaultImageModel(ctx, null);
	}

}
