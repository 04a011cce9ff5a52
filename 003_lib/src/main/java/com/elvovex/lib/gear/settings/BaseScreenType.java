/*
 * Key for the base screen; each createFactory call returns a fresh ScreenCreator linked back to
 * this key.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class BaseScreenType extends ViewKey {
	
	public AbstractScreenCreator createScreenCreator() {
		return new ScreenCreator(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return createScreenCreator();
	}
}
