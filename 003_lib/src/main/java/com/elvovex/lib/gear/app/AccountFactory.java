/*
 * Each create call returns a fresh ConnectedPlayersScreen bound to the supplied view cache; the
 * AppLoader given at construction is kept in a final field.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.game.ui.ConnectedPlayersScreen;
import com.elvovex.lib.gear.game.ui.ConnectedPlayersProviderBase;

class AccountFactory extends ConnectedPlayersProviderBase {

	final AppLoader host;
	
	AccountFactory(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new ConnectedPlayersScreen(viewCache);
	}
	
}
