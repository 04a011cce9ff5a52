/*
 * Factory under the event list key. Each create call goes through createScreen and builds a new
 * EventListView2 on the given cache.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class EventListScreenFactory extends EventListScreenTypeProvider {

	final EventListScreenType type;
	
	EventListScreenFactory(EventListScreenType type) {
		this.type = type;
	}

	public EventListScreen createScreen(ViewCache cache) {
		return new EventListView2(cache);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createScreen(cache);
	}

}
