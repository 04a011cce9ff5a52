package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Base for game ware panels. FACTORY is the key the view system uses to look up implementations.
 * Written from the call in SearchViewBinder (gear.app), on the pattern of the other view bases of this package.
 */
public abstract class GameWarePanelBase extends ViewHost {

	/**
	 * Shared key returned by WareGamePanelFactoryProvider.getKey for every provider.
	 */
	public static final ViewKey FACTORY = new GameWarePanelType();

	protected GameWarePanelBase(ViewCache cache) {
		super(cache);
	}

}
