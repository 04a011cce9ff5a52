package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/** Base implementation of the view abstract factory. */
public abstract class ViewFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return ViewFactory.KEY;
	}
	
}
