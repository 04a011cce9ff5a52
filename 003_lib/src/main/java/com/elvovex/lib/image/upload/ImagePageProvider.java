/*
 * Abstract view host for image pages. Its static key lets a ViewCache build ImagePage instances
 * through ImagePageProviderFactory.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;

public abstract class ImagePageProvider extends ViewHost {

	// singleton factory key
	public static final ViewKey factory = new ImagePageProviderFactory();
	
	protected ImagePageProvider(ViewCache cache) {
		super(cache);
	}
	
}
