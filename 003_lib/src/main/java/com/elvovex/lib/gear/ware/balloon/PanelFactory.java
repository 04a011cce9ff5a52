/*
 * View key whose createFactory returns a fresh PanelFactoryImpl on each call, and that factory
 * builds CropTool panels.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class PanelFactory extends ViewKey {

	public PanelFactoryBase newPanelHandle() {
		return new PanelFactoryImpl(this);
	}

	@Override
	public ViewFactory createFactory() {
		return newPanelHandle();
	}

}
