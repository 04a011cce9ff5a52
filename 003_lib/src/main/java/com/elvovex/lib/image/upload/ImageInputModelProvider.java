package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewCache;

/** Package private helper class creating the image upload panel. */
class ImageInputModelProvider extends ImageInputModelProviderBase {
	final ImageInputModelFactory factory;

	ImageInputModelProvider(ImageInputModelFactory factory) {
		this.factory = factory;
	}

	@Override
	public ImageInputModel create(ViewCache ctx) {
		// The default input model is the upload panel.
		return new ImageUploadPanel(ctx);
	}

}
