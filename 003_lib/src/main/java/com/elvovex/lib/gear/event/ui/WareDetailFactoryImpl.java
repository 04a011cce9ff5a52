package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Creates template detail views for the shared detail key.
 */
class WareDetailFactoryImpl extends WareDetailFactoryBase {

	final WareDetailFactory owner;

	WareDetailFactoryImpl(WareDetailFactory owner) {
		this.owner = owner;
	}

	public WareDetailBase createDetail(ViewCache parent) {
		// Passes null as the icon set and does not use the parent cache.
		return new WareDetailView(null);
	}

	@Override
	public ViewHandle create(ViewCache parent) {
		return createDetail(parent);
	}
}
