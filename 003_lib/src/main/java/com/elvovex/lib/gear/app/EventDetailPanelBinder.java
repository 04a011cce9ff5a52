/*
 * Builds EventDetailPanel views for EventDetailProviderBase, using the IconSet from the game ui
 * package given at construction for every panel.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.game.ui.IconSet;
import com.elvovex.lib.gear.event.ui.EventDetailPanel;
import com.elvovex.lib.gear.event.ui.EventDetailProviderBase;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class EventDetailPanelBinder extends EventDetailProviderBase {

	EventDetailPanelBinder(AppLoader loader, IconSet key) {
		this.loader = loader;
		this.key = key;
	}

	final AppLoader loader;
	final IconSet key;
	
	@Override
	public ViewHandle create(ViewCache cache) {
		// Each call returns a fresh panel; the cache comes from the caller.
		return new EventDetailPanel(cache, key);
	}

}
