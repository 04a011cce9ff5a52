/*
 * Concrete event list factory: create delegates to createPanel, which returns a new EventListPanel
 * each time, and factory keeps the key that made it.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class EventListPanelTypeImpl extends EventListPanelTypeBase {

	final EventListPanelType factory;
	
	EventListPanelTypeImpl(EventListPanelType factory) {
		this.factory = factory;
	}
	
	public EventListPanelBase createPanel(ViewCache b) {
		return new EventListPanel();
	}

	@Override
	public ViewHandle create(ViewCache b) {
		return createPanel(b);
	}

}
