/*
 * Key object held in ScreenBase.FACTORY; each createFactory call returns a new ScreenFactory bound
 * to this key.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class ScreenFactoryProvider extends ViewKey {

	public ScreenFactoryBase createScreenFactory() {
		return new ScreenFactory(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createScreenFactory();
	}
	
}
