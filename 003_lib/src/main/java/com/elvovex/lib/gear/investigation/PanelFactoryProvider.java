/*
 * Key object held in PanelBase.FACTORY; each createFactory call returns a new PanelFactory bound
 * to this key.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class PanelFactoryProvider extends ViewKey {

	public PanelFactoryBase create() {
		return new PanelFactory(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}
	
}
