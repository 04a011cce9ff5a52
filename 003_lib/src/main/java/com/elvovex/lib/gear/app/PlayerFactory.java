/*
 * Each create call returns a new DefaultImageModel over the given view cache.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.app.clipboard.icon.TextIcons;
import com.elvovex.lib.image.upload.DefaultImageModel;
import com.elvovex.lib.image.upload.ImageModelProviderBase;

class PlayerFactory extends ImageModelProviderBase {

	final AppLoader host;
	final TextIcons textIcons;
	
	PlayerFactory(AppLoader host, TextIcons textIcons) {
		this.host = host;
		this.textIcons = textIcons;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		// Every model receives the same TextIcons instance stored by the constructor, so all of
		// them share it.
		return new DefaultImageModel(viewCache, textIcons);
	}
	
}
