package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewType;

/**
 * Creates the provider for game delete views.
 * 
 */
class GameDeleteFactory extends ViewType<GameDeleteBase> {

	/**
	 * Each call makes a new provider.
	 */
	public GameDeleteFactoryBase<?> createProvider() {
		return new GameDeleteProvider(this);
	}

	@Override
	public ViewFactory<?,?> getFactory() {
		// Returns a new provider on every call.
		return createProvider();
	}
	
}
