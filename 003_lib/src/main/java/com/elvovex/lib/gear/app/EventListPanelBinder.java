/*
 * Provides EventListPanel views for EventListPanelTypeBase; create needs nothing but the
 * ViewCache.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.event.ui.EventListPanel;
import com.elvovex.lib.gear.event.ui.EventListPanelTypeBase;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class EventListPanelBinder extends EventListPanelTypeBase {

	EventListPanelBinder(AppLoader loader) {
		this.loader = loader;
	}

	final AppLoader loader;

	@Override
	public ViewHandle create(ViewCache cache) {
		// Every call constructs a distinct panel.
		return new EventListPanel(cache);
	}

}
