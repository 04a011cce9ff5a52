package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.core.ui.view.ViewFactory;
import com.elvovex.lib.core.ui.view.ViewType;

/**
 * View type for event controllers; its provider builds EventStatusView.
 */
class EventControllerType extends ViewType {

	public EditorProviderBase newProvider() {
		return new EventControllerFactory(this);
	}

	@Override
	public ViewFactory createProvider() {
		return newProvider();
	}
	
}
