package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.note.factory.NotificationPanelImpl;
import com.elvovex.lib.gear.note.factory.NotificationPanelProviderBase;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds a new NotificationPanelImpl on the given view cache (the framework's own provider builds it on the
 * default environment). The host is kept but not read.
 */
class BulletProvider extends NotificationPanelProviderBase {

	final AppLoader host;

	BulletProvider(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new NotificationPanelImpl(viewCache);
	}

}
