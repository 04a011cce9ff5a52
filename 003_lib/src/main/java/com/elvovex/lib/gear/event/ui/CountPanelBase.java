/*
 * Abstract view host for the count panel, tied to one shared static key whose factory creates the
 * concrete panel.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class CountPanelBase extends ViewHost {

	public static final ViewKey factory = new CountPanelFactory();
	
	protected CountPanelBase(ViewCache context) {
		super(context);
	}
	
}
