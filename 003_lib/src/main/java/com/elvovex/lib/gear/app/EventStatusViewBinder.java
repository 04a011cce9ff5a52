/*
 * Extends EditorProviderBase to yield EventStatusView instances, each given the caller's ViewCache
 * and the IconSet fixed at construction.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.game.ui.IconSet;
import com.elvovex.lib.gear.event.ui.EditorProviderBase;
import com.elvovex.lib.gear.event.ui.EventStatusView;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class EventStatusViewBinder extends EditorProviderBase {

	EventStatusViewBinder(AppLoader loader, IconSet key) {
		this.loader = loader;
		this.key = key;
	}
	
	final AppLoader loader;
	final IconSet key;

	@Override
	public ViewHandle create(ViewCache cache) {
		// New view per call; key is the same object for all.
		return new EventStatusView(cache, key);
	}

}
