package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class TrayIconItemProvider extends TrayIconProvider {
	final TrayIconItemFactory factory;
	
	TrayIconItemProvider(TrayIconItemFactory factory) {
		this.factory = factory;
	}
	
	/**
	 * Always a TrayIconPanel, built with the given context.
	 */
	public TrayIconItem createItem(ViewCache context) {
		return new TrayIconPanel(context);
	}
	
	@Override
	public ViewHandle create(ViewCache context) {
		return createItem(context);
	}
}
