/*
 * Abstract view for one server's status, registered under the static key factory. Subclasses
 * render the ServerInfo passed to update.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.gear.network.manager.info.ServerInfo;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;

public abstract class ServerStatusComponent extends ViewHost {

	public static final ViewKey factory = new ServerStatusComponentFactory();
	
	protected ServerStatusComponent(ViewCache parent) {
		super(parent);
	}

	public abstract void update(ServerInfo status);

}
