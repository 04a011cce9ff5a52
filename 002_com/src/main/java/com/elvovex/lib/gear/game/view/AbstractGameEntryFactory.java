package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/** Base factory for the entries on the game list. */
public abstract class AbstractGameEntryFactory implements ViewFactory {

	/**
	 * Ties every subclass to GameEntryBase.FACTORY.
	 */
	@Override
	public final ViewKey getKey() {
		return GameEntryBase.FACTORY;
	}
	
}
