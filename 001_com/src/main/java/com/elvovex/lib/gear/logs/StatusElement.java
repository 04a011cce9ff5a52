package com.elvovex.lib.gear.logs;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.network.manager.info.ServerInfo;

/**
 * Abstract online-state element of a server row; the concrete one comes from the factory below.
 * Written from its callers (LogsScreen, ServerView).
 */
public abstract class StatusElement extends ViewHost {

	public static final ViewKey FACTORY = new StatusElementType();

	protected StatusElement(ViewCache parent) {
		super(parent);
	}

	/** Watches the given server; a new server resets the shown state. */
	public abstract void setConfig(ServerInfo server);

}
