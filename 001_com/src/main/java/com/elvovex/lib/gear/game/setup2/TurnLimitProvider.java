package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.base.ui.part.Factory;
import com.elvovex.lib.base.ui.part.Provider;

/**
 * A provider implementation for the turn limit base class.
 *
 */
public abstract class TurnLimitProvider implements Provider {

	@Override
	public final Factory getFactory() {
		// for all providers, return the same (!) static creation factory
		return TurnLimitBase.FACTORY;
	}

}
