/*
 * View key for the event controller; each createFactory call returns a new EventControllerFactory
 * bound to this key.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class EventControllerType extends ViewKey {

	public EditorProviderBase newProvider() {
		return new EventControllerFactory(this);
	}

	@Override
	public ViewFactory createFactory() {
		return newProvider();
	}
	
}
