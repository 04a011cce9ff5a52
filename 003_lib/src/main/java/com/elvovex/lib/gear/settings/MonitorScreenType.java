/*
 * Key for monitor screens; each createFactory call returns a new PanelFactory bound to this key.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class MonitorScreenType extends ViewKey {
	
	public AbstractPanelFactory createScreen() {
		return new PanelFactory(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return createScreen();
	}
}
