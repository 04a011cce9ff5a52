/*
 * Factory behind the event controller key. Each create call goes through createController and
 * builds a new EventStatusView on the given cache, passing null for its icon set.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class EventControllerFactory extends EditorProviderBase {

	final EventControllerType type;
	
	EventControllerFactory(EventControllerType type) {
		this.type = type;
	}

	public EventControllerBase createController(ViewCache cache) {
		return new EventStatusView(cache, null);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createController(cache);
	}

}
