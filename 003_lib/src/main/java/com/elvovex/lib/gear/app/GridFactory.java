/*
 * Each create call returns a new FilenameEditor over the given view cache.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.app.clipboard.FilenameEditor;
import com.elvovex.lib.app.clipboard.TextFieldProviderBase;
import com.elvovex.lib.app.clipboard.icon.IconImage;

class GridFactory extends TextFieldProviderBase {

	final AppLoader host;
	final IconImage iconImage;

	GridFactory(AppLoader host, IconImage iconImage) {
		this.host = host;
		this.iconImage = iconImage;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		// All editors built here receive the same IconImage captured by the constructor and held
		// in a final field.
		return new FilenameEditor(viewCache, iconImage);
	}
	
}
