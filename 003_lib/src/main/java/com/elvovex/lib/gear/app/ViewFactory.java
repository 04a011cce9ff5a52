package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.proxy.ProxySettingsPanel;
import com.elvovex.lib.gear.proxy.ProxyPanelFactoryBase;

/**
 * Builds a proxy settings panel for each request; holds the host reference without using it.
 */
class ViewFactory extends ProxyPanelFactoryBase {

	final AppLoader host;
	
	ViewFactory(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new ProxySettingsPanel(viewCache);
	}
	
}
