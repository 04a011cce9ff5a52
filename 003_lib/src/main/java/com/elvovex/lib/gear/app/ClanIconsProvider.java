package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.profile.view.ClanIcons;
import com.elvovex.lib.gear.profile.view.ProfileDetailView;
import com.elvovex.lib.gear.profile.view.ProfileViewProviderBase;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds the profile detail view with the shared row caption icons (the framework's own provider
 * passes none). The host is kept but not read.
 */
class ClanIconsProvider extends ProfileViewProviderBase {

	final AppLoader host;
	final ClanIcons clanIcons;

	ClanIconsProvider(AppLoader host, ClanIcons clanIcons) {
		this.host = host;
		this.clanIcons = clanIcons;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new ProfileDetailView(viewCache, clanIcons);
	}

}
