package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.core.ui.view.ViewFactory;
import com.elvovex.lib.core.ui.view.ViewType;

/**
 * View type for event screens; its provider builds EventInfoScreen.
 */
class EventScreenType extends ViewType {

	public EventScreenTypeProvider newProvider() {
		return new EventScreenFactory(this);
	}

	@Override
	public ViewFactory createProvider() {
		return newProvider();
	}
	
}
