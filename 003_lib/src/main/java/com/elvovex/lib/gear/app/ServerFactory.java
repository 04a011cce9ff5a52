package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.game.ui.GameInformationDialog;
import com.elvovex.lib.gear.game.ui.GameInformationFactoryBase;

/**
 * Creates a game information dialog for each call; the host field is not read.
 */
class ServerFactory extends GameInformationFactoryBase {

	final AppLoader host;
	
	ServerFactory(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new GameInformationDialog(viewCache);
	}
	
}
