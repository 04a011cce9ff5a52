package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Registry key for tray icon items; each getFactory call makes a new provider.
 */
class TrayIconItemFactory extends ViewKey {
	
	public TrayIconProvider createProvider() {
		return new TrayIconItemProvider(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
}
