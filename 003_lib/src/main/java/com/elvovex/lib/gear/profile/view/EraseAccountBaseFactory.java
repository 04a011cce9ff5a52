/*
 * Key for the erase-account view; every createFactory call returns a new EraseAccountViewFactory
 * bound to this key.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class EraseAccountBaseFactory extends ViewKey {

	public ViewFactoryBase2 createProvider() {
		return new EraseAccountViewFactory(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
	
}
