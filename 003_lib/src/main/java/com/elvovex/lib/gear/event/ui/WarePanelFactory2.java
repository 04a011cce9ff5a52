package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Key whose factory builds WarePanelView instances.
 */
class WarePanelFactory2 extends ViewKey {
    
    /**
     * Each call returns a new factory instance tied to this key.
     */
    public WarePanelFactoryBase createPanelFactory() {
        return new WarePanelFactoryImpl(this);
    }

	@Override
	public ViewFactory createFactory() {
		return createPanelFactory();
	}

}
