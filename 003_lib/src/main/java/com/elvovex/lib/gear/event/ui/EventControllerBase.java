/*
 * Abstract view host for a single event row: subclasses accept a change handler and render a
 * session, a filter mode and a plan space. TYPE is the key under which the concrete view is built.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.plan.PlanSpaceHandle;

public abstract class EventControllerBase extends ViewHost {

	public static final ViewKey TYPE = new EventControllerType();
	
	protected EventControllerBase(ViewCache cache) {
		super(cache);
	}

	public abstract void setCallback(GameChangeHandler listener);
	
	public abstract void setEvent(Session selectedEvent, GameFilterMode filter, PlanSpaceHandle selectedItem);
	
}
