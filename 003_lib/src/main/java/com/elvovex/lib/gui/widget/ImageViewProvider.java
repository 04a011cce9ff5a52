package com.elvovex.lib.gui.widget;

import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;

/**
 * Provides access to a reusable image view.
 */
public class ImageViewProvider implements DirectionProvider {

	/**
	 * Constructs a image view provider.
	 */
	public ImageViewProvider() {
	}

	@Override
	public final ComponentKey getDirection() {
	  // Pairs this provider with ImageView's key in the factory.
	  return ImageView.FACTORY;
	}

}
