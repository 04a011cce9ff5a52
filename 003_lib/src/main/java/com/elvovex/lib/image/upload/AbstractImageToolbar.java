/*
 * Abstract toolbar view host resolved through FACTORY; it shows one image and reports selection
 * changes to a ToolbarStateListener.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.film.Picture2;

public abstract class AbstractImageToolbar extends ViewHost {
	
	/**
	 * Same instance that ImageToolbarProviderBase.getKey returns.
	 */
	public final static ViewKey FACTORY = new ImageToolbarFactory();

	protected AbstractImageToolbar(ViewCache cache) {
		super(cache);
	}

	public abstract void setStateListener(ToolbarStateListener listener);	
	public abstract void setImage(Picture2 image);
	
}
