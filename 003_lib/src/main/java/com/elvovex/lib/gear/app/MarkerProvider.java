package com.elvovex.lib.gear.app;

import com.elvovex.lib.boot.action.FriendListPanel;
import com.elvovex.lib.boot.action.FriendListProvider;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds a new FriendListPanel on the given view cache (the framework's own provider builds it on the
 * default environment). The host is kept but not read.
 */
class MarkerProvider extends FriendListProvider {

	final AppLoader host;

	MarkerProvider(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new FriendListPanel(viewCache);
	}

}
