/*
 * Backs EventListScreenTypeProvider by constructing EventListView2 views from the supplied
 * ViewCache.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.event.ui.EventListScreenTypeProvider;
import com.elvovex.lib.gear.event.ui.EventListView2;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class EventListViewBinder extends EventListScreenTypeProvider {

	EventListViewBinder(AppLoader loader) {
		this.loader = loader;
	}

	final AppLoader loader;

	@Override
	public ViewHandle create(ViewCache cache) {
		// EventListView2 is the class built here, one per call.
		return new EventListView2(cache);
	}

}
