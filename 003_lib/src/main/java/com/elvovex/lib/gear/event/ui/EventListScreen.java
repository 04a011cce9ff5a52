/*
 * Abstract host for an event list: subclasses rebuild the list from a session, a Level filter and
 * a cap on visible entries. screenType keys the factory that builds an EventListView2.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;

public abstract class EventListScreen extends ViewHost {
	
	public static final ViewKey screenType = new EventListScreenType();

	protected EventListScreen(ViewCache cache) {
		super(cache);
	}

	public abstract void refresh(Session selectedEvent, Level filter, int maxVisible);

}
