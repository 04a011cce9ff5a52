/*
 * View key for the event list; createFactory returns a new factory on each call.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class EventListPanelType extends ViewKey {

	public EventListPanelTypeBase create() {
		return new EventListPanelTypeImpl(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}
	
}
