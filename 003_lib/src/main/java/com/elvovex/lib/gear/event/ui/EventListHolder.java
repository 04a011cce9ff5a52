/*
 * Delegating wrapper around an EventListScreen resolved from the default registry by screenType.
 * refresh only forwards the session, level filter and visible cap to that screen. getContext
 * returns the same screen, so callers see the list screen as the host.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;

public class EventListHolder extends DelegatingView {

	public EventListHolder() {
		this((EventListScreen)DelegatingView.DEFAULT.resolve(EventListScreen.screenType));
	}
	
	public EventListHolder(EventListScreen view) {
		super(view);
	}
	
	public EventListScreen getListScreen() {
		return (EventListScreen)super.getContext();
	}

	public void refresh(Session selectedEvent, Level filter, int maxVisible) {
		getListScreen().refresh(selectedEvent, filter, maxVisible);
	}

	@Override
	public ViewHost getContext() {
		return getListScreen();
	}

}
