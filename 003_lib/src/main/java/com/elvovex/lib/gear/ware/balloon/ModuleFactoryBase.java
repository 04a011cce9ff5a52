package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.core.gui.view.ViewFactory;
import com.elvovex.lib.core.gui.view.ViewType;

/**
 * Every subclass reports the shared AnimationModule.FACTORY as its key, and final stops a subclass
 * from registering under another key.
 */
public abstract class ModuleFactoryBase implements ViewFactory {

	@Override
	public final ViewType getKey() {
		return AnimationModule.FACTORY;
	}
	
}
