package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class TrayIconSettingBaseFactory extends ViewKey {

	/**
	 * Each call returns a new provider bound to this key.
	 */
	public TrayIconSettingProvider createProvider() {
		return new TrayIconSettingBaseProvider(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
}
