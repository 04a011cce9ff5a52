package com.elvovex.lib.gear.serverstatus;

import com.elvovex.lib.base.ui.component.Component;
import com.elvovex.lib.base.ui.component.ComponentContext;

/**
 * Factory that builds the concrete status panel for a given context.
 */
class ServerStatusPanelFactoryImpl extends ServerStatusPanelFactoryBase {

	final ServerStatusPanelFactory type;
	
	ServerStatusPanelFactoryImpl(ServerStatusPanelFactory type) {
		this.type = type;
	}
	
	public AbstractServerStatusPanel createPanel(ComponentContext context) {
		return new ServerStatusPanel(context);
	}

	@Override
	public Component create(ComponentContext context) {
		return createPanel(context);
	}

}
