package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Base for template detail factories, keyed to WareDetailBase.FACTORY.
 */
public abstract class WareDetailFactoryBase implements ViewFactory {

    /**
     * Template detail factories share a key.
     */
    @Override
    public final ViewKey getKey() {
		// Final, so every subclass registers under the same key.
		return WareDetailBase.FACTORY;
	}

}
