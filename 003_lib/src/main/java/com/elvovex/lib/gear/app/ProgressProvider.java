package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.profile.view.UserLinkPanelImpl;
import com.elvovex.lib.gear.profile.view.UserLinkPanelProviderBase;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds a new UserLinkPanelImpl on the given view cache (the framework's own provider builds it on the
 * default environment). The host is kept but not read.
 */
class ProgressProvider extends UserLinkPanelProviderBase {

	final AppLoader host;

	ProgressProvider(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new UserLinkPanelImpl(viewCache);
	}

}
