/*
 * ViewKey stored as AbstractLogsPanel.TYPE. createFactory returns a new LogsPanelFactoryImpl,
 * which builds LogsPanel instances.
 */
package com.elvovex.lib.gear.serverstatus;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

final class LogsPanelFactory extends ViewKey {

    public LogsPanelFactoryBase createType() {
    	return new LogsPanelFactoryImpl(this);
    }

	@Override
	public ViewFactory createFactory() {
		return createType();
	}
	
}
