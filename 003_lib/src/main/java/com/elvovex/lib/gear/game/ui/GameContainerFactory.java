package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewType;

/**
 * Creates the provider for game containers.
 */
class GameContainerFactory extends ViewType<GameContainer> {

	/**
	 * Each call makes a new provider.
	 */
	public GameContainerFactoryBase<?> createProvider() {
		return new GameContainerProvider(this);
	}

    @Override
	public ViewFactory<?,?> getFactory() {
		// Returns a new provider on every call.
		return createProvider();
	}
}
