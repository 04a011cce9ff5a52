/*
 * View key for tutorials whose createFactory returns a new TutorialFactoryImpl tied to this key on
 * every call.
 */
package com.elvovex.lib.gear.ware.tutorial;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class TutorialFactory extends ViewKey {

	@Override
	public ViewFactory createFactory() {
		return create();
	}
	
	public TutorialFactoryBase create() {
		return new TutorialFactoryImpl(this);
	}

}
