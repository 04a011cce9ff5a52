package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Creates ware panel views for the shared panel key.
 */
class WarePanelFactoryImpl extends WarePanelFactoryBase {

	final WarePanelFactory2 owner;

	WarePanelFactoryImpl(WarePanelFactory2 owner) {
		this.owner = owner;
	}

	public WarePanelBase createPanel(ViewCache parent) {
		// Uses the default environment and does not use the parent cache.
		return new WarePanelView();
	}

	@Override
	public ViewHandle create(ViewCache parent) {
		return createPanel(parent);
	}
}
