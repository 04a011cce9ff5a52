package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Pins the key of every ConnectedPlayersBase provider to ConnectedPlayersBase.FACTORY.
 */
public abstract class ConnectedPlayersProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return ConnectedPlayersBase.FACTORY;
	}
}
