/*
 * Abstract host view for the admin panel, configured with a handler and a session; FACTORY is the
 * key used to resolve its concrete implementation.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Admin panel.
 * 
 */
public abstract class AdminPanel extends ViewHost {

	public static final ViewKey FACTORY = new AdminPanelFactory();

	protected AdminPanel(ViewCache cache) {
		super(cache);
	}
	
	public abstract void setHandler(Handler handler);
	
	public abstract void resolve(Session config);
	
}
