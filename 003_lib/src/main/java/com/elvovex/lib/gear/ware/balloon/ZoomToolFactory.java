/*
 * View key whose createFactory returns a new ZoomToolFactoryImpl on each call.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class ZoomToolFactory extends ViewKey {

	public ZoomToolFactoryBase create() {
		return new ZoomToolFactoryImpl(this);
	}	
	
	@Override
	public ViewFactory createFactory() {
		return create();
	}
	
}
