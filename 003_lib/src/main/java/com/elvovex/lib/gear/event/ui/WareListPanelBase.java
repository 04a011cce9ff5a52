package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Base for ware list panels. FACTORY is the key the view system uses to look up implementations.
 * Written from the call in WareListPanelBinder (gear.app), on the pattern of the other view bases of this package.
 */
public abstract class WareListPanelBase extends ViewHost {

	/**
	 * Shared key returned by WareListPanelFactoryProvider.getKey for every provider.
	 */
	public static final ViewKey FACTORY = new WareListPanelType();

	protected WareListPanelBase(ViewCache cache) {
		super(cache);
	}

}
