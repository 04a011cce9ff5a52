/*
 * View key for the event list screen; each createFactory call returns a new EventListScreenFactory
 * bound to this key.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class EventListScreenType extends ViewKey {

	public EventListScreenTypeProvider newProvider() {
		return new EventListScreenFactory(this);
	}

	@Override
	public ViewFactory createFactory() {
		return newProvider();
	}
	
}
