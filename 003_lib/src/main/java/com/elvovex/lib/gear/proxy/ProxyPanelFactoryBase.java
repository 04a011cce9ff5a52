/*
 * Ties every proxy panel factory to the single key ProxySettingsPanelBase.FACTORY; getKey is
 * final.
 */
package com.elvovex.lib.gear.proxy;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ProxyPanelFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return ProxySettingsPanelBase.FACTORY;
	}
	
}
