/*
 * The view key for game containers. Both createFactory and createProvider return a new
 * GameContainerProvider that keeps this key as its owner.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Creates the provider for game containers.
 */
class GameContainerFactory extends ViewKey {

	public GameContainerFactoryBase<?> createProvider() {
		return new GameContainerProvider(this);
	}

    @Override
	public ViewFactory createFactory() {
		return createProvider();
	}
}
