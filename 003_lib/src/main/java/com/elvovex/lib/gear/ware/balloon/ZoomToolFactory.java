package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.core.ui.view.ViewFactory;
import com.elvovex.lib.core.ui.view.ViewKey;

/**
 * View key whose factory creates ZoomCanvas instances.
 */
class ZoomToolFactory extends ViewKey {

	public ZoomToolFactoryBase createFactory() {
		return new ZoomToolFactoryImpl(this);
	}	
	
	@Override
	public ViewFactory getFactory() {
		// Each call returns a new factory instance.
		return createFactory();
	}
	
}
