/*
 * View key whose factory is a LayerPanelFactoryImpl bound to this key.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class LayerPanelFactory extends ViewKey {
	
	public FactoryBase createProvider() {
		return new LayerPanelFactoryImpl(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
	
	
}
