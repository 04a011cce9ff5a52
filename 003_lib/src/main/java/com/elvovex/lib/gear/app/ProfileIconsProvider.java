package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.profile.view.Icons;
import com.elvovex.lib.gear.profile.view.ProfilePresenterProviderBase;
import com.elvovex.lib.gear.profile.view.UserInfoViewImpl;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds the user info view with the shared profile icons (the framework's own provider builds it without them). The host is kept but not read.
 */
class ProfileIconsProvider extends ProfilePresenterProviderBase {

	final AppLoader host;
	final Icons icons;

	ProfileIconsProvider(AppLoader host, Icons icons) {
		this.host = host;
		this.icons = icons;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new UserInfoViewImpl(viewCache, icons);
	}

}
