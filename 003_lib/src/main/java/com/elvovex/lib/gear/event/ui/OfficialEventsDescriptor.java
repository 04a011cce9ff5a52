/*
 * Provider returned by the official events key; create delegates to createPanel, which builds an
 * OfficialEventsPanel in the supplied context.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class OfficialEventsDescriptor extends OfficialEventsProviderBase {

	final OfficialEventsFactory owner;
	
	OfficialEventsDescriptor(OfficialEventsFactory owner) {
		this.owner = owner;
	}

	public OfficialEventsPanelBase createPanel(ViewCache context) {
		return new OfficialEventsPanel(context);
	}
	
	@Override
	public ViewHandle create(ViewCache context) {
		return createPanel(context);
	}
	
}
