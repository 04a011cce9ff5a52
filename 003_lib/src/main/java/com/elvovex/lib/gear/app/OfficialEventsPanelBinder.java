/*
 * Supplies OfficialEventsPanel views for OfficialEventsProviderBase; the ViewCache is the only
 * input each panel receives.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.event.ui.OfficialEventsPanel;
import com.elvovex.lib.gear.event.ui.OfficialEventsProviderBase;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class OfficialEventsPanelBinder extends OfficialEventsProviderBase {

	OfficialEventsPanelBinder(AppLoader loader) {
		this.loader = loader;
	}

	final AppLoader loader;
	
	@Override
	public ViewHandle create(ViewCache cache) {
		// A new panel is created per call.
		return new OfficialEventsPanel(cache);
	}

}
