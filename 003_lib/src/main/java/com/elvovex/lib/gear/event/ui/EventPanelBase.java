/*
 * Abstract host for the events list panel, with a shared key whose provider creates EventPanel2.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;

public abstract class EventPanelBase extends ViewHost {

	public static final ViewKey factory = new EventPanelFactory();
	
	protected EventPanelBase(ViewCache context) {
		super(context);
	}
	
	/**
	 * Receives clicks on events shown by the panel.
	 */
	public abstract void setListener(EventClickListener listener);
	
	/**
	 * Loads or reloads the panel's lists from the session.
	 */
	public abstract void resolve(Session display);
	
}
