package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Contract for a page viewer resolved through FACTORY.
 */
public abstract class PageViewerBase extends Painter {

	/**
	 * The shared key under which every page viewer factory registers.
	 */
	public static final ViewKey FACTORY = new PageViewerFactory();

	protected PageViewerBase(ViewCache viewer) {
	    super(viewer);
	}

	/**
	 * Sets the pages to be displayed.
	 */
	public abstract void setPages(Picture2... pages);
	
	/**
	 * Sets whether the viewer is active.
	 */
	public abstract void setActive(boolean active);
	
}
