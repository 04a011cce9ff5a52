/*
 * Abstract view factory pinned, through the final getKey, to the AnimationModule.FACTORY key for
 * every subclass.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ModuleFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return AnimationModule.FACTORY;
	}
	
}
