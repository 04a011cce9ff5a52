package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Key of MapViewBase views; each getFactory call builds a new TimerFactory.
 */
class BrowserFactory extends ViewKey {

	public BaseTimerFactory create() {
		return new TimerFactory(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return create();
	}
	
}
