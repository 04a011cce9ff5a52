package com.elvovex.lib.gear.serverstatus;

import com.elvovex.lib.base.ui.component.Component;
import com.elvovex.lib.base.ui.component.ComponentContext;

/**
 * Factory that builds the concrete logs panel for a given context.
 */
class LogsPanelFactoryImpl extends LogsPanelFactoryBase {

	final LogsPanelFactory type;
	
	LogsPanelFactoryImpl(LogsPanelFactory type) {
		this.type = type;
	}
	
	public AbstractLogsPanel createPanel(ComponentContext context) {
		// Always the logs panel implementation, whatever the context.
		return new LogsPanel(context);
	}

	@Override
	public Component create(ComponentContext context) {
		return createPanel(context);
	}

}
