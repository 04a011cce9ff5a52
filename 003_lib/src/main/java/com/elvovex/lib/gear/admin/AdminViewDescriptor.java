package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * A factory to provide an admin view component to render.
 */
public abstract class AdminViewDescriptor implements ViewFactory {

	/* (non-Javadoc)
	 * @see com.elvovex.lib.ui.view.ViewFactory#getKey()
	 */
	@Override
	public final ViewKey getKey() {
		// Final so every admin view factory reports the same shared key, AdminView.TYPE.
		return AdminView.TYPE;
	}
	
}
