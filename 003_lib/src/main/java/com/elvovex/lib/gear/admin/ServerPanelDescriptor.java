package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * A factory to provide a ServerPanel component to render.
 */
public abstract class ServerPanelDescriptor implements ViewFactory {

	/* (non-Javadoc)
	 * @see com.elvovex.lib.ui.view.ViewFactory#getKey()
	 */
	@Override
	public final ViewKey getKey() {
		// Final so every server panel factory maps to the shared ServerPanel2.TYPE key.
		return ServerPanel2.TYPE;
	}
	
}
