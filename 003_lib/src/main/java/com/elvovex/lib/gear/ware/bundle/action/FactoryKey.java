/*
 * ViewKey whose createFactory returns a new WarePanelFactoryImpl bound to this key on each call.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class FactoryKey extends ViewKey {

	public WarePanelFactory create() {
		return new WarePanelFactoryImpl(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return create();
	}
	
}
