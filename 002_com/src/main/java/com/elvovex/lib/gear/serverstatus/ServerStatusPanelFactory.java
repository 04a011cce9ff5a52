/*
 * ViewKey stored as AbstractServerStatusPanel.TYPE. createFactory returns a new
 * ServerStatusPanelFactoryImpl, which builds ServerStatusPanel instances.
 */
package com.elvovex.lib.gear.serverstatus;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

final class ServerStatusPanelFactory extends ViewKey {

    public ServerStatusPanelFactoryBase createType() {
    	return new ServerStatusPanelFactoryImpl(this);
    }

	@Override
	public ViewFactory createFactory() {
		return createType();
	}
	
}
