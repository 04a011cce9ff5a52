package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

/**
 * A provider implementation for the turn limit base class.
 *
 */
public abstract class TurnLimitProvider implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		// for all providers, return the same (!) static creation factory
		return TurnLimitBase.FACTORY;
	}

}
