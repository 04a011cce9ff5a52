/*
 * Base view factory whose key is always LayerTool.FACTORY; subclasses supply creation.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class FactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return LayerTool.FACTORY;
	}
	
}
