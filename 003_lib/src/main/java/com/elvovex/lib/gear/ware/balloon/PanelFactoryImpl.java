/*
 * Factory made by PanelFactory; create hands the cache to a new CropTool, so each call yields a
 * separate panel typed as StatusPanel.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class PanelFactoryImpl extends PanelFactoryBase {

	final PanelFactory factory;

	PanelFactoryImpl(PanelFactory factory) {
		this.factory = factory;
	}

	public StatusPanel createPanel(ViewCache cache) {
		return new CropTool(cache);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createPanel(cache);
	}

}
