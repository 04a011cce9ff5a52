package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * An abstract server-specific component to represent the server panel.
 */
public abstract class ServerPanel2 extends ViewHost {
	
	/**
	 * Shared key for server panels. Descriptors and the frame cache look up panels by this
	 * instance.
	 */
	public static final ViewKey TYPE = new ServerPanelType2();

	/**
	 * Creates new server panel.
	 * @param cache The view cache.
	 */
	protected ServerPanel2(final ViewCache cache) {
		super(cache);
	}

}
