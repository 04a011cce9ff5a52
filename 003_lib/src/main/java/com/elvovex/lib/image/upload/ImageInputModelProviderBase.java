package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

/**
 * Base class for providers of the image input GUI model.
 * Here platform specific implementations for
 * the GUI model needs to be provided.
 */
public abstract class ImageInputModelProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		// Final, so every subclass registers under the same input model key.
		return ImageInputModel.FACTORY;
	}

}
