package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * The image input GUI model that selects the contents of the image.
 * This is part of a GUI "model" design pattern where
 * a GUI model acts as a kind of "view model" that controls
 * other GUI components.
 */
public abstract class ImageInputModel extends ViewHost {

	/** Used as the ViewKey for the factory. */
	public static final ViewKey FACTORY = new ImageInputModelFactory();
	
	
	
	/** Hidden constructor for internal use only. */
	protected ImageInputModel(ViewCache cache) {
		// Subclasses are created through the factory key and receive the view cache.
		super(cache);
	}

}
