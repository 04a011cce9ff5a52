/*
 * Each create call returns a new GameListPage bound to the supplied view cache; the constructor
 * only stores the AppLoader in a final field.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.game.ui.GameListPage;
import com.elvovex.lib.gear.game.ui.JoinGamePanelProviderBase;

class SocketFactory extends JoinGamePanelProviderBase {

	final AppLoader host;
	
	SocketFactory(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new GameListPage(viewCache);
	}
	
}
