package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.settings.TrayIconSettingProvider;
import com.elvovex.lib.gear.settings.TrayIconToggleSetting;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds a new TrayIconToggleSetting on the given view cache (the framework's own provider builds it on the
 * default environment). The host is kept but not read.
 */
class OutlineProvider extends TrayIconSettingProvider {

	final AppLoader host;

	OutlineProvider(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new TrayIconToggleSetting(viewCache);
	}

}
