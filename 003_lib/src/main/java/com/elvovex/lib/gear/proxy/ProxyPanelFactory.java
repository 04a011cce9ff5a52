/*
 * Creates the proxy settings panel for the view system, using the no-argument constructor and thus
 * Environment.DEFAULT rather than the passed cache.
 */
package com.elvovex.lib.gear.proxy;

import com.elvovex.lib.ui.view.ViewCache;

class ProxyPanelFactory extends ProxyPanelFactoryBase {

	final ProxyPanelFactoryRoot root;
	
	ProxyPanelFactory(ProxyPanelFactoryRoot root) {
		this.root = root;
	}

	@Override
	public ProxySettingsPanelBase create(ViewCache cache) {
		return new ProxySettingsPanel();
	}

}
