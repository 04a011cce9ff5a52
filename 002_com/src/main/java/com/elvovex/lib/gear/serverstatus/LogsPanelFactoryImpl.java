/*
 * ViewFactory produced by LogsPanelFactory. create delegates to createPanel, which builds a new
 * LogsPanel for the given ViewCache and keeps the creating key in type.
 */
package com.elvovex.lib.gear.serverstatus;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class LogsPanelFactoryImpl extends LogsPanelFactoryBase {

	final LogsPanelFactory type;
	
	LogsPanelFactoryImpl(LogsPanelFactory type) {
		this.type = type;
	}
	
	public AbstractLogsPanel createPanel(ViewCache context) {
		return new LogsPanel(context);
	}

	@Override
	public ViewHandle create(ViewCache context) {
		return createPanel(context);
	}

}
