/*
 * Factory produced by ModuleFactory; create delegates to createModule, which returns a new
 * TimelinePanel built on the given cache with a null icon set.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ModuleFactoryImpl extends ModuleFactoryBase {
	
	final ModuleFactory factory;
	
	ModuleFactoryImpl(ModuleFactory factory) {
		this.factory = factory;
	}

	public AnimationModule createModule(ViewCache cache) {
		return new TimelinePanel(cache, null);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createModule(cache);
	}
	
}
