/*
 * ViewFactory produced by ServerStatusPanelFactory. create delegates to createPanel, which builds
 * a new ServerStatusPanel for the given ViewCache and keeps the creating key in type.
 */
package com.elvovex.lib.gear.serverstatus;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class ServerStatusPanelFactoryImpl extends ServerStatusPanelFactoryBase {

	final ServerStatusPanelFactory type;
	
	ServerStatusPanelFactoryImpl(ServerStatusPanelFactory type) {
		this.type = type;
	}
	
	public AbstractServerStatusPanel createPanel(ViewCache context) {
		return new ServerStatusPanel(context);
	}

	@Override
	public ViewHandle create(ViewCache context) {
		return createPanel(context);
	}

}
