package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.profile.view.DefaultUserPresenter;
import com.elvovex.lib.gear.profile.view.UserPresenterFactoryBase;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds a new DefaultUserPresenter on the given view cache (the framework's own provider builds it on the
 * default environment). The host is kept but not read.
 */
class HeaderProvider extends UserPresenterFactoryBase {

	final AppLoader host;

	HeaderProvider(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new DefaultUserPresenter(viewCache);
	}

}
