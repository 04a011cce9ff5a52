package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Base for ware panel factories, keyed to WarePanelBase.FACTORY.
 */
public abstract class WarePanelFactoryBase implements ViewFactory {

    /**
     * Ware panel factories share a key.
     */
    @Override
    public final ViewKey getKey() {
		// Final, so every subclass registers under the same key.
		return WarePanelBase.FACTORY;
	}

}
