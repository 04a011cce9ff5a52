package com.elvovex.lib.gear.proxy;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.core.ui.view.ViewFactoryRoot;

public abstract class ProxyPanelFactoryBase implements ViewFactory {

	@Override
	public final ViewFactoryRoot getKey() {
		return ProxySettingsPanelBase.FACTORY;
	}
	
}
