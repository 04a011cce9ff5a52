/*
 * Supplies DefaultWareListPanel views for WareListPanelFactoryProvider, each created from only the
 * ViewCache passed to create.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.event.ui.DefaultWareListPanel;
import com.elvovex.lib.gear.event.ui.WareListPanelFactoryProvider;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class WareListPanelBinder extends WareListPanelFactoryProvider {
	
	WareListPanelBinder(AppLoader loader) {
		this.loader = loader;
	}
	
	final AppLoader loader;

	@Override
	public ViewHandle create(ViewCache cache) {
		// Returns a distinct panel on every call.
		return new DefaultWareListPanel(cache);
	}

}
