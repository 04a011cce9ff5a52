/*
 * Provider made by GameOptionsFactory: create returns a new GameOptions for the given context
 * through createOptions, and factory keeps the key that made it.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class GameOptionsFactoryImpl extends GameOptionsProvider {
	
	final GameOptionsFactory factory;
	
	GameOptionsFactoryImpl(GameOptionsFactory factory) {
		this.factory = factory;
	}
	
	public GameOptionsBase createOptions(ViewCache context) {
		return new GameOptions(context);
	}
	
	@Override
	public ViewHandle create(ViewCache context) {
		return createOptions(context);
	}
}
