package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Key of the event presenter; its default factory builds an EventEditPanel without coin icons
 * (the application registers a factory that supplies them).
 */
class EventPresenterKey extends com.elvovex.lib.ui.view.ViewKey {

	@Override
	public ViewFactory createFactory() {
		return new EventPresenterFactoryBase() {
			@Override
			public ViewHandle create(ViewCache cache) {
				return new EventEditPanel(cache, null);
			}
		};
	}
}
