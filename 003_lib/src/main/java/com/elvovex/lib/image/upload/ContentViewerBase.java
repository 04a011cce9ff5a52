package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.film.Toon;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * Contract for a content viewer resolved through FACTORY.
 */
public abstract class ContentViewerBase extends ViewHost {

	public static final ViewKey FACTORY = new ContentViewerFactory();

	protected ContentViewerBase(ViewCache viewer) {
	    super(viewer);
	}

	/**
	 * Sets the listener notified when the content button is pressed.
	 */
	public abstract void setRemoveListener(RemoveListener listener);
	
    /**
     * Sets the content shown by this viewer. 
     */
	public abstract void setContent(Toon content);
	
}
