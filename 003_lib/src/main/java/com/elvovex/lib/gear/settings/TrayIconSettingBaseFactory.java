package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.core.ui.view.ViewType;

class TrayIconSettingBaseFactory extends ViewType {

	/**
	 * Each call returns a new provider bound to this key.
	 */
	public TrayIconSettingProvider createProvider() {
		return new TrayIconSettingBaseProvider(this);
	}

	@Override
	public ViewFactory getFactory() {
		return createProvider();
	}
}
