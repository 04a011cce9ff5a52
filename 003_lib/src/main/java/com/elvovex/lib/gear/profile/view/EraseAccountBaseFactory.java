package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewFactoryRef;

class EraseAccountBaseFactory extends ViewFactoryRef {

	/**
	 * Creates a new EraseAccountViewFactory on each call.
	 */
	public ViewFactoryBase2 createProvider() {
		return new EraseAccountViewFactory(this);
	}
	
	@Override
	public ViewFactory getFactory() {
		return createProvider();
	}
	
}
