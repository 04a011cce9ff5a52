package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.film.Film;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * The image GUI model that manages the contents of the image.
 * This is part of a GUI "model" design pattern where
 * a GUI model acts as a kind of "view model" that controls
 * other GUI components.
 */
public abstract class ImageModel extends ViewHost {

	/** Used as the ViewKey for the factory. */
	public static final ViewKey FACTORY = new ImageModelFactory();
	
	
	
	/** Hidden constructor for internal use only. */
	protected ImageModel(ViewCache cache) {
		// Subclasses are created through the factory key and receive the view cache.
		super(cache);
	}
	
	/** Sets the callback listener for potential changes in image.
	 * 
	 * @param listener the listener that is notified on any change of the image. */
	public abstract void setListener(ChangeListener listener);
	
	/** Sets the initial image (or null for none). */
	public abstract void setFile(Film file);

}
