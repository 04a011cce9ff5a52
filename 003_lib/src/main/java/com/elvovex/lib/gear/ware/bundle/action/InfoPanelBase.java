/*
 * Abstract ViewHost base for info panels. Its static key is an InfoPanelType, which caches resolve
 * to build an InfoPanel, and InfoPanelTypeBase.getKey reports this same key.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class InfoPanelBase extends ViewHost {
	
	public static final ViewKey factory = new InfoPanelType();  

	// ---------------------------------------------------------

	protected InfoPanelBase(ViewCache cache) {
		super(cache);
	}
	
}
