package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.core.gui.view.ViewFactory;
import com.elvovex.lib.core.gui.view.ViewType;

/**
 * View type whose factories build timeline panels.
 */
class ModuleFactory extends ViewType {

	public ModuleFactoryBase newFactory() {
		return new ModuleFactoryImpl(this);
	}

	@Override
	public ViewFactory createFactory() {
		return newFactory();
	}
	
}
