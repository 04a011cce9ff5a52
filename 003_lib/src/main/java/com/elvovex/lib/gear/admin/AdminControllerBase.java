/*
 * Abstract painter for the admin controller: callers give it a close listener and a session before
 * painting, and FACTORY is the key that resolves the concrete controller.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class AdminControllerBase extends Painter {

	public static final ViewKey FACTORY = new AdminControllerBaseFactory();

	protected AdminControllerBase(ViewCache cache) {
		super(cache);
	}

	public abstract void setCloseListener(CloseListener listener);
	
	public abstract void resolve(Session config);
	
}
