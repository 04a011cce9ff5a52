/*
 * Each create call returns a new DocumentEditor over the given view cache.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.app.clipboard.icon.TextIcons;
import com.elvovex.lib.image.upload.DocumentEditor;
import com.elvovex.lib.image.upload.DocumentModelProviderBase;

class ItemFactory extends DocumentModelProviderBase {

	final AppLoader host;
	final TextIcons textIcons;
	
	ItemFactory(AppLoader host, TextIcons textIcons) {
		this.host = host;
		this.textIcons = textIcons;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		// Every editor shares the one TextIcons instance captured in the constructor; the final
		// field keeps it fixed for this factory's life.
		return new DocumentEditor(viewCache, textIcons);
	}
	
}
