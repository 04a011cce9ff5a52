package com.elvovex.lib.gear.admin;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * A view provided to the admin guide.
 */
public abstract class AdminView extends ViewHost {
	
	/**
	 * The view type.
	 */
	public static final ViewKey TYPE = new AdminViewType();

	/**
	 * Creates a new admin view.
	 * @param cache The view cache.
	 */
	protected AdminView(final ViewCache cache) {
		// Subclasses are expected to call resolve with a session after construction to fill the
		// view.
		super(cache);
	}

	
	/**
	 * Resolves the view.
	 */
	public abstract void resolve(Session server);
	
}
