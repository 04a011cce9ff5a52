/*
 * View key for the proxy panel; creates a ProxyPanelFactory bound to itself.
 */
package com.elvovex.lib.gear.proxy;

import com.elvovex.lib.ui.view.ViewKey;

class ProxyPanelFactoryRoot extends ViewKey {

	@Override
	public ProxyPanelFactoryBase createFactory() {
		return new ProxyPanelFactory(this);
	}

}
