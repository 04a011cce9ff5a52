package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Key of ConnectedPlayersBase; makes its default provider.
 */
class ConnectedPlayersType extends ViewKey {

	/**
	 * Each call makes a new provider.
	 */
	public ConnectedPlayersProviderBase createProvider() {
		return new ConnectedPlayersProvider(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
}
