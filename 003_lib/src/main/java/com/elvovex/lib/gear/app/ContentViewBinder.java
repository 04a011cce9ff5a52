/*
 * Acts as the ContentViewerFactoryBase that builds RemovableContentView instances from a ViewCache
 * and the TextIcons kept in source.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.image.upload.ContentViewerFactoryBase;
import com.elvovex.lib.image.upload.RemovableContentView;
import com.elvovex.lib.app.clipboard.icon.TextIcons;

class ContentViewBinder extends ContentViewerFactoryBase {
	
	ContentViewBinder(AppLoader loader, TextIcons source) {
		this.loader = loader;
		this.source = source;
	}
	
	final AppLoader loader;
	final TextIcons source;

	@Override
	public ViewHandle create(ViewCache cache) {
		// The returned view is new per call; source is shared by all of them.
		return new RemovableContentView(cache, source);
	}

}
