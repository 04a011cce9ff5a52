package com.elvovex.lib.image.upload;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/** Provides listener for handler changes to the image. */
class ImageModelChangeHandler extends HandleAdapter {
	final DefaultImageModel model;

	ImageModelChangeHandler(DefaultImageModel model) {
		this.model = model;
	}

	@Override
	public void start() {
		// No null check, so an unset listener throws here.
		model.listener.onChanged();
	}

}
