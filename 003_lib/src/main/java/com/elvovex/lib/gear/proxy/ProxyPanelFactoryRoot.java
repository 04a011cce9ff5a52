package com.elvovex.lib.gear.proxy;

import com.elvovex.lib.core.ui.view.ViewFactoryRoot;

/**
 * Root factory that makes ProxyPanelFactory instances for the proxy panel key.
 */
class ProxyPanelFactoryRoot extends ViewFactoryRoot {

	@Override
	public ProxyPanelFactoryBase createFactory() {
		return new ProxyPanelFactory(this);
	}

}
