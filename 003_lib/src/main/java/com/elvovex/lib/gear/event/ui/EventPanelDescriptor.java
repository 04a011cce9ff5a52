/*
 * Provider returned by the event panel key; create delegates to createPanel, which builds an
 * EventPanel2 in the supplied context.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class EventPanelDescriptor extends EventPanelProviderBase {

	final EventPanelFactory owner;
	
	EventPanelDescriptor(EventPanelFactory owner) {
		this.owner = owner;
	}

	public EventPanelBase createPanel(ViewCache context) {
		return new EventPanel2(context);
	}
	
	@Override
	public ViewHandle create(ViewCache context) {
		return createPanel(context);
	}
	
}
