package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewKey;

/** The factory for the image input GUI model. For use in view cache
 * in order to obtain the model through the factory key.  */
class ImageInputModelFactory extends ViewKey {

	@Override
	public ImageInputModelProviderBase createFactory() {
		// Each call returns a new provider bound to this key.
		return new ImageInputModelProvider(this);
	}

}
