package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.base.ui.part.Context;
import com.elvovex.lib.base.ui.part.Element;

/**
 * The provider behind GameOptionsBase.FACTORY, which always builds the concrete GameOptions.
 */
class GameOptionsFactoryImpl extends GameOptionsProvider {
	
	final GameOptionsFactory factory;
	
	GameOptionsFactoryImpl(GameOptionsFactory factory) {
		this.factory = factory;
	}
	
	public GameOptionsBase create(Context context) {
		return new GameOptions(context);
	}
	
	@Override
	public Element createElement(Context context) {
		return create(context);
	}
}
