package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Default provider of ConnectedPlayersBase: builds a ConnectedPlayersScreen on the given cache.
 */
class ConnectedPlayersProvider extends ConnectedPlayersProviderBase {

	/**
	 * Key that made this provider. Nothing here reads it.
	 */
	final ConnectedPlayersType owner;

	ConnectedPlayersProvider(ConnectedPlayersType owner) {
		this.owner = owner;
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return new ConnectedPlayersScreen(cache);
	}
}
