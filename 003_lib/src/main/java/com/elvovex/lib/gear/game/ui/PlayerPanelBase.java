/*
 * Base for player panels. Its static factory key is the one that PanelFactoryBase.getKey returns
 * for every panel factory.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewHost;

public abstract class PlayerPanelBase extends ViewHost {
	
	public static final ViewKey factory = new PanelFactoryProvider();
	  
	//
	// constructors
	//
	
	protected PlayerPanelBase(final ViewCache cache) {
		super(cache);
	}
	
}
