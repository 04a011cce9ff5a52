package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.core.gui.component.ComponentFactory;
import com.elvovex.lib.core.gui.component.Key;

/** Base implementation of the view abstract factory. */
public abstract class ViewFactoryBase implements ComponentFactory {

	@Override
	public final Key getType() {
		return ViewFactory.KEY;
	}
	
}
