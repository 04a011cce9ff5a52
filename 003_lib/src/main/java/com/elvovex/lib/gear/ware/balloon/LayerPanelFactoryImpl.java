/*
 * Factory under the LayerTool.FACTORY key that creates a new LayerPanel with a null second
 * argument for each view cache; create delegates to createLayerEditor.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class LayerPanelFactoryImpl extends FactoryBase {

	final LayerPanelFactory outer;
	
	LayerPanelFactoryImpl(LayerPanelFactory outer) {
		this.outer = outer;
	}
	
	public LayerTool createLayerEditor(ViewCache cache) {
		return new LayerPanel(cache, null);
	}
	
	@Override
	public ViewHandle create(ViewCache cache) {
		return createLayerEditor(cache);
	}

}
