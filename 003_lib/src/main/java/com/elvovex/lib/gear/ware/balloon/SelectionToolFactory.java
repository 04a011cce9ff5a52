/*
 * View key whose createFactory returns a new SelectionToolFactoryImpl on each call.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class SelectionToolFactory extends ViewKey {

	public SelectionToolFactoryBase create() {
		return new SelectionToolFactoryImpl(this);
	}	
	
	@Override
	public ViewFactory createFactory() {
		return create();
	}
	
}
