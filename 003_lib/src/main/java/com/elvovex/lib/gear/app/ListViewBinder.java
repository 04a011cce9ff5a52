/*
 * Supplies ImageUploadPanel views for ImageInputModelProviderBase, each built from the caller's
 * ViewCache alone.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.image.upload.ImageInputModelProviderBase;
import com.elvovex.lib.image.upload.ImageUploadPanel;

class ListViewBinder extends ImageInputModelProviderBase {
	
	ListViewBinder(AppLoader loader) {
		this.loader = loader;
	}
 
	final AppLoader loader;

	@Override
	public ViewHandle create(ViewCache cache) {
		// The panel type built here is ImageUploadPanel, new per call.
		return new ImageUploadPanel(cache);
	}

}
