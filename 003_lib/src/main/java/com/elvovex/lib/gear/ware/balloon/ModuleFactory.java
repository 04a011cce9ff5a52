/*
 * View key whose createFactory returns a new ModuleFactoryImpl on each call, each holding a
 * reference back to this key.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class ModuleFactory extends ViewKey {

	public ModuleFactoryBase newFactory() {
		return new ModuleFactoryImpl(this);
	}

	@Override
	public ViewFactory createFactory() {
		return newFactory();
	}
	
}
