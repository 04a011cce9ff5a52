package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class GameOptionsProvider implements ViewFactory {

	/**
	 * Sealed so that every subclass reports the one static GameOptionsBase factory.
	 */
	@Override
	public final ViewKey getKey() {
		// for all providers, return the same (!) static creation factory
		return GameOptionsBase.FACTORY;
	}
}
