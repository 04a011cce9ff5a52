/*
 * Abstract host for event detail panels, with a shared key whose provider creates the concrete
 * EventDetailPanel; callers fill it through showDetails.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.plan.PlanHandle;

public abstract class EventDetailPanelBase extends ViewHost {

	public static final ViewKey factory = new EventDetailPanelFactory();
	
	protected EventDetailPanelBase(ViewCache context) {
		super(context);
	}
	
	/**
	 * Shows the plan with date as its next start; EventDetailPanel accepts a null date.
	 */
	public abstract void showDetails(Session display, PlanHandle eventData, CalendarTime date);
	
}
