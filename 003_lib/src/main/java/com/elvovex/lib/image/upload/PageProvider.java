/*
 * Abstract view host for a page editor that accepts load listeners and a replacement Clip through
 * updatePage. Its static key makes a ViewCache produce RemovableImageEditor instances.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.film.Clip;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;

public abstract class PageProvider extends ViewHost {

	// singleton factory key
	public static final ViewKey factory = new PageProviderFactory();
	
	protected PageProvider(ViewCache cache) {
		super(cache);
	}
	
	public abstract void addLoadListener(PageLoadListener listener);
	
	public abstract void updatePage(Clip page);
	
}
