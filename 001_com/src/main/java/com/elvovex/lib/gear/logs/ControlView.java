/*
 * Abstract view host that takes a ServerInfo through bind. ControlPanel gets an instance by
 * resolving FACTORY, and LogsScreen is one subclass.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.gear.network.manager.info.ServerInfo;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ControlView extends ViewHost {

	public static final ViewKey FACTORY = new ViewFactory();

	protected ControlView(ViewCache parent) {
		super(parent);
	}
	
    public abstract void bind(ServerInfo content);
    
}
