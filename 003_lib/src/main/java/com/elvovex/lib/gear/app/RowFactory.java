/*
 * Each create call returns a new PageViewer bound to the supplied view cache; the constructor only
 * stores the AppLoader in a final field.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.image.upload.PageViewer;
import com.elvovex.lib.image.upload.PageViewerFactoryBase;

class RowFactory extends PageViewerFactoryBase {

	final AppLoader host;
	
	RowFactory(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new PageViewer(viewCache);
	}
	
}
