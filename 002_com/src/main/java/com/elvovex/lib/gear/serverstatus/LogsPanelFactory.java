package com.elvovex.lib.gear.serverstatus;

import com.elvovex.lib.base.ui.component.ComponentFactory;
import com.elvovex.lib.base.ui.component.ComponentType;

/**
 * Component type for the logs panel; every call to createFactory builds a new factory.
 */
final class LogsPanelFactory extends ComponentType {

    public LogsPanelFactoryBase createType() {
    	return new LogsPanelFactoryImpl(this);
    }

	@Override
	public ComponentFactory createFactory() {
		return createType();
	}
	
}
