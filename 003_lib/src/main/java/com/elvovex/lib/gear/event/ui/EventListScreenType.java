package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.core.ui.view.ViewFactory;
import com.elvovex.lib.core.ui.view.ViewType;

/**
 * View type for event list screens; its provider builds EventListView2.
 */
class EventListScreenType extends ViewType {

	public EventListScreenTypeProvider newProvider() {
		return new EventListScreenFactory(this);
	}

	@Override
	public ViewFactory createProvider() {
		return newProvider();
	}
	
}
