package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.settings.AvatarIcon;
import com.elvovex.lib.gear.settings.LoginComponentFactoryBase;
import com.elvovex.lib.gear.settings.MainScreen;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds the main login screen with the shared avatar icon. The host is kept but not read.
 */
class AvatarProvider extends LoginComponentFactoryBase {

	final AppLoader host;
	final AvatarIcon avatarIcon;

	AvatarProvider(AppLoader host, AvatarIcon avatarIcon) {
		this.host = host;
		this.avatarIcon = avatarIcon;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new MainScreen(viewCache, avatarIcon);
	}

}
