package com.elvovex.lib.gear.serverstatus;

import com.elvovex.lib.base.ui.component.ComponentFactory;
import com.elvovex.lib.base.ui.component.ComponentType;

/**
 * Component type for the status panel; each call to createFactory builds a new factory.
 */
final class ServerStatusPanelFactory extends ComponentType {

    public ServerStatusPanelFactoryBase createType() {
    	return new ServerStatusPanelFactoryImpl(this);
    }

	@Override
	public ComponentFactory createFactory() {
		return createType();
	}
	
}
