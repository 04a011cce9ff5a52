package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.base.ui.part.Factory;
import com.elvovex.lib.base.ui.part.Provider;

/**
 * Each call to getProvider hands out a new provider bound to this factory.
 */
final class GameOptionsFactory extends Factory {

	public GameOptionsProvider newProvider() {
		return new GameOptionsFactoryImpl(this);
	}
	
	@Override
	public Provider getProvider() {
		return newProvider();
	}
}
