/*
 * Abstract painter for the official events view, with a shared key whose provider creates
 * OfficialEventsPanel.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;

public abstract class OfficialEventsPanelBase extends Painter {

	public static final ViewKey factory = new OfficialEventsFactory();
	
	protected OfficialEventsPanelBase(ViewCache context) {
		super(context);
	}
	
	/**
	 * Stores the session and loads the events.
	 */
	public abstract void resolve(Session display);
	
}
