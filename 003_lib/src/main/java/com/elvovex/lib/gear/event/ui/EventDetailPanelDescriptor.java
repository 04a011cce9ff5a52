/*
 * Provider returned by the detail panel key; create delegates to createPanel, which builds an
 * EventDetailPanel in the supplied context.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class EventDetailPanelDescriptor extends EventDetailProviderBase {

	final EventDetailPanelFactory owner;
	
	EventDetailPanelDescriptor(EventDetailPanelFactory owner) {
		this.owner = owner;
	}

	public EventDetailPanelBase createPanel(ViewCache context) {
		return new EventDetailPanel(context, null);
	}
	
	@Override
	public ViewHandle create(ViewCache context) {
		return createPanel(context);
	}
	
}
