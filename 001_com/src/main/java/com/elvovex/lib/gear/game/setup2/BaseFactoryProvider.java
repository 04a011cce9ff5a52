package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.base.ui.part.Factory;
import com.elvovex.lib.base.ui.part.Provider;

/**
 * A provider implementation for the game setup base class.
 *
 */
public abstract class BaseFactoryProvider implements Provider {

	/**
	 * Sealed so that every subclass reports the single shared GameSetupBase factory.
	 */
	@Override
	public final Factory getFactory() {
		// for all providers, return the same (!) static creation factory
		return GameSetupBase.FACTORY;
	}

}
