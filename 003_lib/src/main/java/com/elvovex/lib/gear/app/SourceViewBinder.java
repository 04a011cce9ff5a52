/*
 * Acts as the PageProviderSupport that creates RemovableImageEditor views from a ViewCache and the
 * TextIcons kept in source.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.image.upload.PageProviderSupport;
import com.elvovex.lib.image.upload.RemovableImageEditor;
import com.elvovex.lib.app.clipboard.icon.TextIcons;

class SourceViewBinder extends PageProviderSupport {

	SourceViewBinder(AppLoader loader, TextIcons source) {
		this.loader = loader;
		this.source = source;
	}
	
	final AppLoader loader;
	final TextIcons source;

	@Override
	public ViewHandle create(ViewCache cache) {
		// Each call returns a new editor; all editors share source.
		return new RemovableImageEditor(cache, source);
	}

}
