/*
 * Acts as the KeyValueFieldProviderBase that builds KeyDisplay views, giving each the caller's
 * ViewCache and the TextIcons held in source.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.app.clipboard.KeyDisplay;
import com.elvovex.lib.app.clipboard.KeyValueFieldProviderBase;
import com.elvovex.lib.app.clipboard.icon.TextIcons;

class KeyDisplayBinder extends KeyValueFieldProviderBase {
	
	KeyDisplayBinder(AppLoader loader, TextIcons source) {
		this.loader = loader;
		this.source = source;
	}
	
	final AppLoader loader;
	final TextIcons source;

	@Override
	public ViewHandle create(ViewCache cache) {
		// Returns a new display per call.
		return new KeyDisplay(cache, source);
	}

}
