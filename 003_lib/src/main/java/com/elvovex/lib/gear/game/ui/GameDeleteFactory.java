/*
 * The view key for game delete views. createFactory and createProvider each return a new
 * GameDeleteProvider owned by this key.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Creates the provider for game delete views.
 * 
 */
class GameDeleteFactory extends ViewKey {

	public GameDeleteFactoryBase<?> createProvider() {
		return new GameDeleteProvider(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
	
}
