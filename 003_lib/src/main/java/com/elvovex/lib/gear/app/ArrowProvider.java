package com.elvovex.lib.gear.app;

import com.elvovex.lib.boot.action.FriendRowProvider;
import com.elvovex.lib.boot.action.FriendRowView;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds a new FriendRowView on the given view cache (the framework's own provider builds it on the
 * default environment). The host is kept but not read.
 */
class ArrowProvider extends FriendRowProvider {

	final AppLoader host;

	ArrowProvider(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new FriendRowView(viewCache);
	}

}
