/*
 * Factory under the event screen key. Each create call goes through createScreen and builds a new
 * EventInfoScreen on the given cache.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class EventScreenFactory extends EventScreenTypeProvider {

	final EventScreenType type;
	
	EventScreenFactory(EventScreenType type) {
		this.type = type;
	}

	public EventScreen createScreen(ViewCache cache) {
		return new EventInfoScreen(cache);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createScreen(cache);
	}

}
