package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.chat.ui2.UserListView;
import com.elvovex.lib.gear.chat.ui2.UserListViewDescriptorBase;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds a new UserListView on the given view cache (the framework's own provider builds it on the
 * default environment). The host is kept but not read.
 */
class PopupProvider extends UserListViewDescriptorBase {

	final AppLoader host;

	PopupProvider(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new UserListView(viewCache);
	}

}
