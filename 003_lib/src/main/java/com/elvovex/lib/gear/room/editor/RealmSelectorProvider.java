/*
 * Builds a GameFilterPanel, with null as its second argument, for a given view cache. create
 * returns what createView returns.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class RealmSelectorProvider extends RealmSelectorProviderBase {

	final RealmSelectorFactory factory;
	
	RealmSelectorProvider(RealmSelectorFactory factory) {
		this.factory = factory;
	}

	public FilterPanelBase createView(ViewCache cache) {
		return new GameFilterPanel(cache, null);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createView(cache);
	}
}
