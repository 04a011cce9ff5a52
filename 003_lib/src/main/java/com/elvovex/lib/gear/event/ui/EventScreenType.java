/*
 * View key for the event info screen; each createFactory call returns a new EventScreenFactory
 * bound to this key.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class EventScreenType extends ViewKey {

	public EventScreenTypeProvider newProvider() {
		return new EventScreenFactory(this);
	}

	@Override
	public ViewFactory createFactory() {
		return newProvider();
	}
	
}
