package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.game.ui.GameInfoScreen;
import com.elvovex.lib.gear.game.ui.GameScreenProviderBase;

/**
 * Creates a game info screen for each call; the host field is not read.
 */
class ServerFactory extends GameScreenProviderBase {

	final AppLoader host;
	
	ServerFactory(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new GameInfoScreen(viewCache);
	}
	
}
