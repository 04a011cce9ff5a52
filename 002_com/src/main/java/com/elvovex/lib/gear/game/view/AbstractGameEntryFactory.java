package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.core.gui.component.ComponentFactory;
import com.elvovex.lib.core.gui.component.Key;

/** Base factory for the entries on the game list. */
public abstract class AbstractGameEntryFactory implements ComponentFactory {

	/**
	 * Ties every subclass to GameEntryBase.FACTORY.
	 */
	@Override
	public final Key getType() {
		return GameEntryBase.FACTORY;
	}
	
}
