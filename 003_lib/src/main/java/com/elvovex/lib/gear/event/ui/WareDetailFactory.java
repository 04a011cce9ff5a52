package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Key whose factory builds WareDetailView instances.
 */
class WareDetailFactory extends ViewKey {
    
    /**
     * Each call returns a new factory instance tied to this key.
     */
    public WareDetailFactoryBase createDetailFactory() {
        return new WareDetailFactoryImpl(this);
    }

	@Override
	public ViewFactory createFactory() {
		return createDetailFactory();
	}

}
