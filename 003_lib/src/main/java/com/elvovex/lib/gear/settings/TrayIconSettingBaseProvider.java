package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class TrayIconSettingBaseProvider extends TrayIconSettingProvider {
	final TrayIconSettingBaseFactory factory;
	
	TrayIconSettingBaseProvider(TrayIconSettingBaseFactory factory) {
		this.factory = factory;
	}
	
	/**
	 * The context argument is not passed on; the toggle is built with Environment.DEFAULT.
	 */
	public TrayIconSettingBase createItem(ViewCache context) {
		return new TrayIconToggleSetting();
	}

	@Override
	public ViewHandle create(ViewCache context) {
		return createItem(context);
	}
}
