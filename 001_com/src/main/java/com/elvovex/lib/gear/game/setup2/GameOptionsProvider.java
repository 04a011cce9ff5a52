package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.base.ui.part.Factory;
import com.elvovex.lib.base.ui.part.Provider;

public abstract class GameOptionsProvider implements Provider {

	/**
	 * Sealed so that every subclass reports the one static GameOptionsBase factory.
	 */
	@Override
	public final Factory getFactory() {
		// for all providers, return the same (!) static creation factory
		return GameOptionsBase.FACTORY;
	}
}
