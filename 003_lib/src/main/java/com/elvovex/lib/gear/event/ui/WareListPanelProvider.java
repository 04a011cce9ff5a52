package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Default provider of WareListPanelBase: builds a DefaultWareListPanel on the given cache.
 */
class WareListPanelProvider extends WareListPanelFactoryProvider {

	/**
	 * Key that made this provider. Nothing here reads it.
	 */
	final WareListPanelType owner;

	WareListPanelProvider(WareListPanelType owner) {
		this.owner = owner;
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return new DefaultWareListPanel(cache);
	}
}
